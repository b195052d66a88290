/*
 * Application subclass that picks the first activity to launch from manifest metadata and
 * relaunches the package in recovery mode if that choice never happens. Native code calls
 * chooseStartingActivity, which sets activityChosen. onCreate posts a check to the main looper;
 * when it runs with no choice made, it starts the launch intent with recoveryMode set to true.
 */
package com.welletec.android.framework;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.welletec.android.trunk.NativeUse;

public class FatApp extends Application
{
	boolean activityChosen = false;

	/**
	 * Prefers an activity flagged welletec.PreflightActivity over one flagged welletec.MainActivity.
	 * Entries without metadata are skipped, and null means neither flag was found.
	 */
	@NativeUse
	public String chooseStartingActivity(ActivityInfo[] activities)
	{
		activityChosen = true;

		for (ActivityInfo info : activities)
		{
			if (info.metaData == null)
				continue;
			if (info.metaData.getBoolean("welletec.PreflightActivity", false))
			{
				return info.name;
			}
		}

		for (ActivityInfo info : activities)
		{
			if (info.metaData == null)
				continue;
			if (info.metaData.getBoolean("welletec.MainActivity", false))
			{
				return info.name;
			}
		}

		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		new Handler().post(new Runnable()
		{
			@Override
			public void run()
			{
				if (!activityChosen)
				{
					Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());

					intent.putExtra("recoveryMode", true);

					startActivity(intent);
				}
			}
		});
	}
}
