/*
 * Static key-value store for game saves, backed by the SharedPreferences that
 * FatAppProcess.initialize opens, so initialize must run before this class is first used. Setters
 * and remove stage changes in one shared editor, and commit writes them and starts a fresh editor.
 * Getters read the stored preferences, so they do not return a value set since the last commit.
 * Every access holds lock.
 */
package com.welletec.android.framework;

import android.content.SharedPreferences;

import com.welletec.android.trunk.NativeUse;

public class FatAppLocalSaveContainer
{
	private static final Object lock = new Object();
	private static SharedPreferences.Editor editor;
	private static final SharedPreferences prefs;

	static
	{
		synchronized(lock)
		{
			prefs = FatAppProcess.getInstance().getGameSavePrefs();
			editor = prefs.edit();
		}
	}

	@NativeUse
	public static void commit()
	{
		synchronized(lock)
		{
			editor.commit();
			editor = prefs.edit();
		}
	}

	@NativeUse
	public static boolean contains(String key)
	{
		synchronized(lock)
		{
			return prefs.contains(key);
		}
	}

	@NativeUse
	public static boolean getBool(String key)
	{
		synchronized(lock)
		{
			return prefs.getBoolean(key, false);
		}
	}
	
	@NativeUse
	public static double getDouble(String key)
	{
		synchronized(lock)
		{
			// Doubles are kept as their raw long bits; a missing key gives bits 0, which decodes
			// to 0.0.
			long longBits = prefs.getLong(key, 0L);
			return Double.longBitsToDouble(longBits);
		}
	}

	@NativeUse
	public static int getInteger(String key)
	{
		synchronized(lock)
		{
			return prefs.getInt(key, 0);
		}
	}

	@NativeUse
	public static String getString(String key)
	{
		synchronized(lock)
		{
			return prefs.getString(key, null);
		}
	}

	@NativeUse
	public static void remove(String key)
	{
		synchronized(lock)
		{
			editor.remove(key);
		}
	}

	@NativeUse
	public static void setBool(String key, boolean val)
	{
		synchronized(lock)
		{
			editor.putBoolean(key, val);
		}
	}

	@NativeUse
	public static void setDouble(String key, double val)
	{
		// Raw bits keep -0.0 and NaN bit patterns exactly, and pair with longBitsToDouble in
		// getDouble.
		long longBits = Double.doubleToRawLongBits(val);
		synchronized(lock)
		{
			editor.putLong(key, longBits);
		}
	}
	
	@NativeUse
	public static void setInteger(String key, int val)
	{
		synchronized(lock)
		{
			editor.putInt(key, val);
		}
	}
	
	@NativeUse
	public static void setString(String key, String val)
	{
		synchronized(lock)
		{
			editor.putString(key, val);
		}
	}
}
