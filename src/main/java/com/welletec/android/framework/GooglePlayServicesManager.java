/*
 * Registers the Play Services module. After the base registration, on first setup it checks
 * whether Play Services is usable and adds either the sign-in actor or the error actor to the
 * activity's actor group. It holds the GoogleApiClient shared with GoogleSignInHandler and the
 * preferences file that stores the cancelled sign-in count.
 */
package com.welletec.android.framework;

import android.content.SharedPreferences;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.CallbackTriple;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public class GooglePlayServicesManager extends PlayServicesModule
{
	public static final GooglePlayServicesManager INSTANCE = new GooglePlayServicesManager();
	public static boolean flagged = false;

	protected static GoogleApiClient apiClient;

	static SharedPreferences getPreferences()
	{
		return AppContext.context.getSharedPreferences("ffgoogleservicesmanager", 0);
	}

	@Override
	public void register
	(
		CallbackTriple callbacks
	)
	{
		super.register(callbacks);
		
		// Skipped while PlayServicesModule.resumed is set, so no sign-in or error actor is added
		// then.
		if (PlayServicesModule.resumed == false)
		{
			final int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppContext.activity);
	
			if(errorCode == ConnectionResult.SUCCESS)
			{
				GoogleSignInHandler handler = new GoogleSignInHandler();
				AppContext.actorGroup.register(handler);
			}
			else
			{
				GooglePlayErrorHandler handler = new GooglePlayErrorHandler(errorCode);
				AppContext.actorGroup.register(handler);
			}
		}
	}
}
