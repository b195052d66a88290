package com.welletec.android.framework.fatappbilling;

/**
 * Receives BillingManager's results, on the main thread.
 */
public interface PurchaseObserver {
	void onPurchased(String sku, boolean consumed);
	void onPurchaseFailed(String sku);
	void onPurchaseCancelled(String sku);
	void onProductsReceived(ProductData[] products);
	void onPurchasesRefreshed();
}
