/*
 * Static pass-throughs that let native code get, set and remove named values in Keychain.
 */
package com.welletec.android.framework;

import com.welletec.android.trunk.NativeUse;

public class FatAppKeychain
{
	@NativeUse
	public static String GetKCS(String keyname)
	{
		return Keychain.get(keyname);
	}

	@NativeUse
	public static void RemoveKCS(String keyname)
	{
		Keychain.remove(keyname);
	}


	@NativeUse
	public static void SetKCS(String keyname, String keyvalue)
	{
		Keychain.set(keyname, keyvalue);
	}
}
