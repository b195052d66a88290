/*
 * Callback pair through which the social gaming layer reports whether sign-in may go ahead.
 */
package com.welletec.android.framework;

public interface AuthCallback
{
	public void onAllowed();
	public void onDenied();
}
