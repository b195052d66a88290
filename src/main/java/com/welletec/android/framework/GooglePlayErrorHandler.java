/*
 * Lifecycle actor used when Play Services reports an error. It attaches a null client to
 * FatAppSocialGaming, so all social calls see the service as unavailable, and it shows the Play
 * Services error dialog. The dialog appears only after onAllowed has been received and the
 * activity is resumed, whichever comes last, and at most once per actor.
 */
package com.welletec.android.framework;

import android.os.Bundle;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.lifecycle.NoOpActor;
import com.google.android.gms.common.GooglePlayServicesUtil;

class GooglePlayErrorHandler extends NoOpActor
{
	final int errorCode;

	protected boolean connected = false;
	protected boolean resumed = false;
	protected boolean dialogShown = false;
	
	final void showErrorDialog()
	{
		if(!dialogShown)
		{
			// 262146: error dialog request code
			GooglePlayServicesUtil.getErrorDialog(errorCode, AppContext.activity, 262146).show();
			
			dialogShown = true;
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		FatAppSocialGaming.getInstance().attach(null, new AuthCallback()
		{
			@Override
			public void onAllowed()
			{
				if(!connected)
				{
					connected = true;

					if(resumed)
						showErrorDialog();
				}
			}

			@Override
			public void onDenied()
			{
			}
		});
	}

	@Override
	public void onPause()
	{
		resumed = false;
	}

	@Override
	public void onDestroy()
	{
		FatAppSocialGaming.getInstance().detach();
	}

	@Override
	public void onResume()
	{
		resumed = true;
		if(connected)
			showErrorDialog();
	}
	
	public GooglePlayErrorHandler(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
