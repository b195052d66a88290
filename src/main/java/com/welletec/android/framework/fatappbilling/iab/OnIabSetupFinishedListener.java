package com.welletec.android.framework.fatappbilling.iab;

/** Called by IabHelper on the main thread. */
public interface OnIabSetupFinishedListener {
	void onIabSetupFinished(IabResult result);
}
