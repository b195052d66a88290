package com.welletec.android.framework;

/**
 * Static, so one value is shared by the whole process.
 */
public abstract class GameFlags
{
	public static boolean enabled;
}
