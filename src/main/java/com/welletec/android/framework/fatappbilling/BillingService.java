/*
 * Declares the billing calls a caller makes across an activity's life. attach and
 * handleActivityResult tie it to an activity, pause and resume follow that activity, and dispose
 * ends it.
 */
package com.welletec.android.framework.fatappbilling;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * The billing requests callers make; BillingFactory hands out a BillingManager behind it.
 */
public interface BillingService {
	boolean isSupported();
	void attach(Activity activity, int requestCode);
	boolean isReady();
	void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void dispose();
	void pause(Activity activity);
	void resume(Activity activity);
	void queryInventory(BillingAction action, String sku);
	boolean checkUnobservedPurchase(String sku);
	boolean refreshPurchases();
	boolean queueSkus(List<String> skus, int count);
}
