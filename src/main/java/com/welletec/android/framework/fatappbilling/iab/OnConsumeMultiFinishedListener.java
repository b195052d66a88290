package com.welletec.android.framework.fatappbilling.iab;

import java.util.List;

/** Called by IabHelper on the main thread. */
public interface OnConsumeMultiFinishedListener {
	void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
}
