/*
 * Shows native alert dialogs through NativeAlerts under Robolectric, presses their buttons, and
 * checks the resultFunction calls that reach the engine: the request id, a flag, and any entered
 * text.
 */
package com.welletec.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.welletec.android.GameStart;
import com.welletec.android.flicksoccer15.R;

import fatappengine.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeAlertsTest {
  @Before
  public void setUp() throws Exception {
    GameStart.launch();
  }

  /**
   * Runs pending main-looper work so the dialog NativeAlerts posted is showing, then returns the
   * latest one.
   */
  private static AlertDialog shown() {
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /**
   * Clicks the button, lets the resulting work run, checks that the dialog closed, and returns
   * every resultFunction call logged so far, as text.
   */
  private static String press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    return Engine.calls("resultFunction").toString();
  }

  @Test
  public void messageButtonReportsPositive() {
    NativeAlerts.showMessage(new String[] {"Goal", "You scored", "OK"}, 7);
    AlertDialog dialog = shown();
    assertEquals("Goal", shadowOf(dialog).getTitle().toString());
    assertEquals("You scored", shadowOf(dialog).getMessage().toString());
    // The single label goes on the negative button.
    assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    // Even so, pressing it reports true with no text.
    assertEquals("[resultFunction(7, true, null)]", press(dialog, AlertDialog.BUTTON_NEGATIVE));
  }

  @Test
  public void textInputFirstButtonConfirmsSecondReturnsTheText() {
    String[] data = {"Name", "", "Skip", "Send"};
    NativeAlerts.showUIKitTextInput(data, 8);
    // The first label, Skip, sits on the negative button; pressing it reports true with no text.
    assertEquals("[resultFunction(8, true, null)]", press(shown(), AlertDialog.BUTTON_NEGATIVE));

    // The log is not cleared between dialogs, so the first press is still listed in the next
    // check.
    NativeAlerts.showUIKitTextInput(data, 8);
    AlertDialog dialog = shown();
    ((EditText) dialog.findViewById(R.id.fatappframework_plain_text_input_edittext)).setText("Kim");
    // The positive button, labelled Send, reports false together with the text typed into the
    // field.
    assertEquals("[resultFunction(8, true, null), resultFunction(8, false, Kim)]",
        press(dialog, AlertDialog.BUTTON_POSITIVE));
  }
}
