package com.welletec.android.framework.fatappbilling.iab;

/** Called by IabHelper on the main thread. */
public interface OnConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, IabResult result);
}
