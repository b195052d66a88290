package com.welletec.android.framework.fatappbilling.iab;

/** Called by IabHelper on the main thread. */
public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
