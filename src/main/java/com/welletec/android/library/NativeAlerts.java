/*
 * Shows dialogs requested by native code and reports the choice through resultFunction with the
 * caller's requestId. Each method reads strings from fixed positions of messageData, then posts
 * the dialog work to AppContext.handler, the main-looper handler. If Gateway has no current
 * activity when that work runs, no dialog appears and no result is sent.
 */
package com.welletec.android.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.welletec.android.flicksoccer15.R;
import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;

public class NativeAlerts {
	@NativeUse
	static void showMessage(String[] messageData, final int requestId) {
		final String title = messageData[0];
		final String message = messageData[1];
		final String positive = messageData[2];
	    AppContext.handler.post(new Runnable() {
	    	public void run() {
				final GameActivity activity = Gateway.getActivity();
				if (activity != null) {
		            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
		            alertDialog.setTitle(title);
		            if (message != null && ! message.isEmpty()) {
		            	alertDialog.setMessage(message);
		            }
				    // The single button sits in the negative slot and reports positive as true
				    // with no text.
				    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, positive,
						       new DialogInterface.OnClickListener()
						       {
							       @Override
							       public void onClick(DialogInterface dialog, int which)
							       {
									   dialog.dismiss();
									   resultFunction(requestId, true, null);
								   }
						       });
				    alertDialog.show();
		        }
	    	}
	    });
	}

	@NativeUse
	static void showUIKitTextInput(String[] messageData, final int requestId) {
		final String title = messageData[0];
		final String message = messageData[1];
		final String positive = messageData[2];
		final String negative = messageData[3];
	    AppContext.handler.post(new Runnable() {
	    	public void run() {
				final Activity activity = Gateway.getActivity();
				if (activity != null) {
					LayoutInflater factory = activity.getLayoutInflater();

					// Inflate final DialogView view from xml
					final View alphabeticalDialogView = factory.inflate(R.layout.fatappframework_plain_text_input_layout, null);

					// Retrieve EditText from DialogView
					final EditText et = (EditText) alphabeticalDialogView.findViewById(R.id.fatappframework_plain_text_input_edittext);

		            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
					alertDialog.setView(alphabeticalDialogView);
					alertDialog.setTitle(title);
		            if (message != null && ! message.isEmpty()) {
		            	alertDialog.setMessage(message);
		            }
				    // The label from messageData[2] reports true with null, like the single button
				    // in showMessage.
				    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, positive, new DialogInterface.OnClickListener() {
							       @Override
							       public void onClick(DialogInterface dialog, int which)
							       {
									   dialog.dismiss();
									   resultFunction(requestId, true, null);
								   }
						       });
				    // The label from messageData[3] sits in the positive slot and reports false
				    // along with the typed text.
				    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, negative, new DialogInterface.OnClickListener() {
							       @Override
							       public void onClick(DialogInterface dialog, int which)
							       {
									   dialog.dismiss();
									   resultFunction(requestId, false, et.getText().toString());
								   }
						       });
				    alertDialog.show();
		        }
	    	}
	    });
	}

	/**
	 * Implemented in native code; called on the main thread from the button handlers.
	 */
	static native void resultFunction(int requestId, boolean positive, String result);
}
