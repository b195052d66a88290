/*
 * Process-wide singleton that gathers app facts into an integer-keyed info map and exposes them,
 * plus a few Android objects, to native code. initialize must run first: it fills the map, sets
 * the changelist and the game-save preferences, and only then loads the FatApp library, so the
 * native methods here work only after it. getInfo and getInfoStrings read the map under lock, and
 * a key never filled reads as null.
 */
package com.welletec.android.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.util.SparseArray;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;

import java.util.UUID;

public class FatAppProcess
{
	@NativeUse
	private static Handler getHandler()
	{
		return AppContext.handler;
	}

	@NativeUse
	private static Object getContextObject()
	{
		return AppContext.context;
	}

	@NativeUse
	private static String[] getInfoStrings(final int[] fields)
	{
		String[] output = new String[fields.length];

		// One lock hold covers the whole batch, so all values come from the same state of the map.
		synchronized (instance.lock)
		{
			for (int n = 0; n < fields.length; n++)
				output[n] = instance.infoMap.get(fields[n]);
		}

		return output;
	}

	public String getInfo(int field)
	{
		synchronized(lock)
		{
			return infoMap.get(field);
		}
	}

	public native String[] b(final int[] fields);

	/**
	 * Wraps one field in an array for the native batch lookup and returns its single answer.
	 */
	public String lookupInfo(int field)
	{
		int[] fields = new int[] {field};
		return b(fields)[0];
	}

	public final DisplayState displayState = new DisplayState();

	static native void e();
	
	public void initialize()
	{
		Context context = AppContext.context;
		SharedPreferences sharedPrefs = context.getSharedPreferences("com.welletec.android.framework.FatAppProcess", 0);
		Resources resources = context.getResources();
		int perforceNumber = 0;
		String appName = "";
		String versionLabel = "";
		String packageName = context.getPackageName();
		displayState.display = AppContext.activity.getWindowManager().getDefaultDisplay();

		synchronized(lock)
		{
			// The id is created once from a random UUID and persisted, so later launches reuse it.
			String userId = sharedPrefs.getString("UniqueUserID", null);
			
			if(userId == null)
			{
				SharedPreferences.Editor editor = sharedPrefs.edit();
				userId = UUID.randomUUID().toString();
				editor.putString("UniqueUserID", userId);
				editor.commit();
			}
			
			// Info key 4122: unique user id
			infoMap.append(4122, userId);

			// A missing string resource gives identifier 0, and a fixed placeholder name is used
			// instead.
			int id = resources.getIdentifier        ("app_name", "string", packageName);
			if (id == 0)
				appName = "\u003f\u003f";
			else
				appName = resources.getString(id);

			// Info key 16553: app name
			infoMap.append(16553, appName);

			String versionName = "";
			try
			{
				// If the package lookup fails, the version name stays empty.
				versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}
			// Info key 20010: version name
			infoMap.append(20010, versionName);

			id = resources.getIdentifier("Perforce_Number", "string", packageName);
			int id2 = resources.getIdentifier("SVN_Number", "string", packageName);
			String perforceNumberString;
			String svnNumberString;
			
			if (id == 0)
				perforceNumberString = "P-\u003f\u003f\u003f\u003f\u003f";
			else
				perforceNumberString = resources.getString(id);
			
			if (id2 == 0)
				svnNumberString = "S-\u003f\u003f\u003f\u003f\u003f";
			else
				svnNumberString = resources.getString(id2);

			try
			{
				// Only the Perforce string feeds changelist. With "P-" removed it must parse as an
				// int, so "P-12345" gives 12345; otherwise the exception is logged and changelist
				// stays 0.
				perforceNumber = Integer.parseInt(perforceNumberString.replaceAll("P-", ""));
			}
			catch (NumberFormatException e)
			{
				e.printStackTrace();
			}
			
			// For example, "P-12345" and "S-678" give "Ver P-12345 S-678".
			versionLabel = "Ver " + perforceNumberString + " " + svnNumberString;

			// Info key 13129: version label
			infoMap.append(13129, versionLabel);
		}

		changelist = perforceNumber;
		// saveName is chosen only on the first call, so later calls keep the same preference file
		// even if the activity class differs.
		if (saveName == null)
			saveName = AppContext.activity.getLocalClassName() + "$gamesave";
		gameSavePrefs = context.getSharedPreferences(saveName, 0);

		// Loaded last, after the map and preferences are ready.
		System.loadLibrary("FatApp");
	}

	public int getChangelist()
	{
		return changelist;
	}
	
	private final Object lock = new Object();
	private final SparseArray<String> infoMap = new SparseArray<String>(16);
	private int changelist;
	private String saveName;
	private SharedPreferences gameSavePrefs;
	
	public SharedPreferences getGameSavePrefs()
	{
		return gameSavePrefs;
	}
	
	static native void c(final long ptr);
	
	/**
	 * Wraps a native pointer in a Runnable so native code can post work to a Java handler; running
	 * it passes the pointer back to c.
	 */
	@NativeUse
	private static Runnable createRunnable(final long ptr)
	{
		return new Runnable()
		{
			@Override
			public void run()
			{
				c(ptr);
			}
		};
	}

	static
	{
		// This static block runs before the instance below is created and turns off HTTP
		// keep-alive for HttpURLConnection use such as DownloadTask.
		System.setProperty("http.keepAlive", "false");
	}

	private static final FatAppProcess instance = new FatAppProcess();

	public static FatAppProcess getInstance()
	{
		return instance;
	}
}
