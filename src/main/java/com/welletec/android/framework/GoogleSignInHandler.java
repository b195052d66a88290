/*
 * Lifecycle actor that owns the GoogleApiClient for Play Games sign-in. onCreate builds the client
 * into GooglePlayServicesManager.apiClient and attaches it to FatAppSocialGaming. Automatic
 * connection happens on resume only after onAllowed and only while autoSignIn holds, which is off
 * once the persisted cancel count reaches 1. onDenied starts an explicit sign-in. Connection
 * failures and the sign-in activity result update the flags and the count.
 */
package com.welletec.android.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.welletec.android.framework.resources.StringIds;
import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.lifecycle.NoOpActor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

class GoogleSignInHandler extends NoOpActor implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
	/**
	 * Set by the first onAllowed; it gates the connect on resume and the disconnect on pause.
	 */
	protected boolean authAllowed = false;
	/**
	 * True while an explicit sign-in asked for by onDenied is in progress, which lets
	 * onConnectionFailed try a resolution even with autoSignIn off.
	 */
	protected boolean signingIn = false;
	protected boolean resumed = false;
	/**
	 * Holds the result of the last resolution attempt; while true, the next connection failure is
	 * reported as a sign-in failure instead of being tried again.
	 */
	protected boolean errorShown = false;
	protected boolean autoSignIn = false;
	
	final void connectIfAutoSignIn()
	{
		if(autoSignIn)
			GooglePlayServicesManager.apiClient.connect();
	}
	
	private void disconnectIfConnected()
	{
		if(GooglePlayServicesManager.apiClient.isConnected())
			GooglePlayServicesManager.apiClient.disconnect();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 262145: sign-in request code
		if (requestCode == 262145)
		{
			signingIn = false;
			errorShown = false;

			if (resultCode == Activity.RESULT_OK)
			{
				autoSignIn = true;
				GooglePlayServicesManager.apiClient.connect();
			}
			else if (resultCode == Activity.RESULT_CANCELED)
			{
				// A cancel counts against automatic sign-in: from the first cancel on, a later
				// instance's onCreate leaves autoSignIn off.
				incrementCanceledSignInCount();
				FatAppSocialGaming.getInstance().onSignInCancelled();
			}
			else
			{
				com.google.a.a.a.a_2.a(AppContext.activity, requestCode, resultCode, StringIds.signin_other_error);
				FatAppSocialGaming.getInstance().onSignInFailed();
			}
		}
		else if(FatAppSocialGaming.getInstance().handlesActivityResult(requestCode, resultCode))
		{
			// A reconnect-required result from the achievements or leaderboard screen is treated
			// like a cancel and stops automatic connection.
			incrementCanceledSignInCount();
			autoSignIn = false;
		}
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		// A count of 0 enables automatic sign-in; 1 or more disables it until onDenied resets the
		// count.
		autoSignIn = getCanceledSignInCount() < 1;
		
		GooglePlayServicesManager.apiClient = new GoogleApiClient.Builder(AppContext.activity).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();

		FatAppSocialGaming.getInstance().attach(GooglePlayServicesManager.apiClient, new AuthCallback()
		{
			@Override
			public void onAllowed()
			{
				if (!authAllowed)
				{
					authAllowed = true;
					if (resumed)
					{
						connectIfAutoSignIn();
					}
	
				}
			}
	
			@Override
			public void onDenied()
			{
				// Resetting the count first means an explicit request restores automatic sign-in
				// for later instances.
				resetCanceledSignInCount();
				
				signingIn = true;
				GooglePlayServicesManager.apiClient.connect();
			}
		});
	}

	int getCanceledSignInCount()
	{
		return GooglePlayServicesManager.getPreferences().getInt( "canceledSignInCounter", 0 );
	}
	
	int incrementCanceledSignInCount()
	{
		int count = getCanceledSignInCount();

		SharedPreferences.Editor editor = GooglePlayServicesManager.getPreferences().edit();

		// Stops at Integer.MAX_VALUE instead of overflowing.
		if ( count < count + 1 )
		{
			// With count at Integer.MAX_VALUE, count + 1 wraps to Integer.MIN_VALUE, the test
			// fails, and the stored count stays at the maximum.
			count++;
		}

		editor.putInt( "canceledSignInCounter", count );
		
		editor.commit();
		return count;
	}
	
	void resetCanceledSignInCount()
	{

		SharedPreferences.Editor editor = GooglePlayServicesManager.getPreferences().edit();
			editor.putInt( "canceledSignInCounter", 0 );
		editor.commit();
	}
	
	@Override
	public void onPause()
	{
		resumed = false;

		// Pause disconnects only after onAllowed, the same condition under which onResume
		// connects.
		if(authAllowed)
			disconnectIfConnected();
	}

	@Override
	public void onDestroy()
	{
		// The disconnect runs before the shared client is cleared because disconnectIfConnected
		// reads it.
		disconnectIfConnected();
		GooglePlayServicesManager.apiClient = null;
		FatAppSocialGaming.getInstance().detach();
	}

	@Override
	public void onResume()
	{
		resumed = true;

		if(authAllowed)
			connectIfAutoSignIn();
	}

	@Override
	public void onConnected(Bundle arg0)
	{
		// Replays any achievements or leaderboard request queued while signed out.
		FatAppSocialGaming.getInstance().showPendingUi();
	}


	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		// After a resolution was already shown, a further failure ends the attempt and clears the
		// queued UI requests.
		if(errorShown)
		{
			FatAppSocialGaming.getInstance().onSignInFailed();
		}
		else
		{
			// Failures while neither explicit nor automatic sign-in is active are ignored. Both
			// flags are cleared before trying, so one failure leads to at most one resolution
			// attempt.
			if(signingIn || autoSignIn)
			{
				signingIn = false;
				autoSignIn = false;
		
				errorShown = com.google.a.a.a.a_2.a(AppContext.activity, GooglePlayServicesManager.apiClient, connectionResult, 262145, AppContext.activity.getString(StringIds.signin_other_error));
			}
		}
	}
	
	@Override
	public void onConnectionSuspended(int cause)
	{
		// Reconnects right away whenever the connection is suspended.
		GooglePlayServicesManager.apiClient.connect();
	}
}
