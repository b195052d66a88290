package com.welletec.android.framework.fatappbilling.iab;

/** Called by IabHelper on the main thread. */
public interface OnIabPurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
