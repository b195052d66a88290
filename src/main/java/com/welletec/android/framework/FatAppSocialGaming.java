/*
 * Singleton bridge between native code and Google Play Games achievements and leaderboards. A
 * lifecycle actor attaches the API client and an AuthCallback. Calls take effect only while signed
 * in. A UI request made while signed out is remembered and replayed by showPendingUi once the
 * client connects, or dropped when sign-in is cancelled or fails. onAllowed and onDenied are how
 * this class asks the attached actor to proceed or to start sign-in.
 */
package com.welletec.android.framework;

import android.content.ActivityNotFoundException;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;

public class FatAppSocialGaming
{
	private static final FatAppSocialGaming instance = new FatAppSocialGaming();

	/**
	 * Null before attach and after detach, which makes isAvailable and isSignedIn false.
	 */
	private GoogleApiClient apiClient;

	AuthCallback callback;
	boolean showAchievementsPending;
	/**
	 * Only one leaderboard request is remembered; a newer one replaces it.
	 */
	String pendingLeaderboard;
	
	public void detach()
	{
		apiClient = null;
		callback = null;
	}

	public void attach(GoogleApiClient apiClient, AuthCallback callback)
	{
		this.apiClient = apiClient;
		this.callback = callback;
	}

	// 262154: achievements UI request, 262155: leaderboard UI request
	public boolean handlesActivityResult(int requestCode, int resultCode)
	{
		// True only for a result from one of this class's two UI requests that says the games
		// connection must be re-established.
		return (requestCode == 262154 || requestCode == 262155) && resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED;
	}

	final boolean startLeaderboardIntent(String name)
	{
		if(isSignedIn())
		{
			try
			{
				AppContext.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, name), 262155);
			}
			catch (ActivityNotFoundException e)
			{
			}
			
			// Returns true once signed in even if no activity handled the intent, so such a
			// request is not queued for replay.
			return true;
		}
		else
		{
			return false;
		}
	}
	
	final boolean startAchievementsIntent()
	{
		if(isSignedIn())
		{
			try
			{
				AppContext.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient), 262154);
			}
			catch (ActivityNotFoundException e)
			{
			}
			
			return true;
		}
		else
		{
			return false;
		}
	}

	@NativeUse
	public void authenticateIfNotAuthenticated(boolean relevantToCurrentScreen)
	{
		// Passing false calls onDenied, which in the sign-in actor starts an explicit sign-in.
		if (relevantToCurrentScreen)
		{
			if (callback != null)
				callback.onAllowed();
		}
		else
		{
			if (callback != null)
				callback.onDenied();
		}
	}


	public void onSignInCancelled()
	{
		showAchievementsPending = false;
		pendingLeaderboard = null;
	}


	public void onSignInFailed()
	{
		showAchievementsPending = false;
		pendingLeaderboard = null;
	}
	

	public void showPendingUi()
	{
		// Each pending flag is cleared before its intent is started, so a request is replayed at
		// most once.
		if(showAchievementsPending)
		{
			showAchievementsPending = false;
			startAchievementsIntent();
		}
		
		if(pendingLeaderboard != null)
		{
			final String name = pendingLeaderboard;
			pendingLeaderboard = null;
			startLeaderboardIntent(name);
		}
	}


	@NativeUse
	public static FatAppSocialGaming getInstance()
	{
		return instance;
	}
	
	@NativeUse
	public String getAlias()
	{
		return null;
	}

	@NativeUse
	public boolean isAvailable()
	{
		return apiClient != null;
	}

	@NativeUse
	public boolean isSignedIn()
	{
		return apiClient != null && apiClient.isConnected();
	}

	@NativeUse
	public void reportAchievement(String achievementName, float percentComplete)
	{
		// Progress is not reported in steps: anything below 100, such as 99.5, is ignored, and 100
		// or more unlocks the achievement.
		if(percentComplete >= 100.0f && isSignedIn())
			Games.Achievements.unlock(apiClient, achievementName);
	}

	@NativeUse
	public void reportScore(long score, String leaderboardName)
	{
		if(isSignedIn())
			Games.Leaderboards.submitScore(apiClient, leaderboardName, score);
	}

	@NativeUse
	public void showAccount()
	{

	}

	/**
	 * Posted to the handler. When not signed in, the request is remembered for showPendingUi and,
	 * while attached, onDenied asks for sign-in.
	 */
	@NativeUse
	public void showAchievements()
	{
		AppContext.handler.post
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					if(!startAchievementsIntent())
					{
						showAchievementsPending = true;
						if (callback != null)
							callback.onDenied();
					}
				}
			}
		);
	}

	@NativeUse
	public void showLeaderboard(final String name)
	{
		AppContext.handler.post
		(
			new Runnable()
			{
				@Override
				public void run()
				{
					if(!startLeaderboardIntent(name))
					{
						pendingLeaderboard = name;
						if (callback != null)
							callback.onDenied();
					}
				}
			}
		);
	}
}
