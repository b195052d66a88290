/*
 * Every call opens the same private preferences file through AppContext.context, so that context
 * must be set before first use. get returns null for a key that is absent or removed.
 */
package com.welletec.android.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.welletec.android.trunk.AppContext;

/**
 * String values kept by key in the app's private shared preferences.
 */
public class Keychain
{
	private static SharedPreferences preferences()
	{
		return AppContext.context.getSharedPreferences("com.welletec.android.framework.Keychain", Context.MODE_PRIVATE);
	}

	public static String get(String key)
	{
		return preferences().getString(key, null);
	}

	public static void set(String key, String value)
	{
		// commit writes synchronously, so the value is stored by the time set returns.
		preferences().edit().putString(key, value).commit();
	}

	public static void remove(String key)
	{
		preferences().edit().remove(key).commit();
	}
}
