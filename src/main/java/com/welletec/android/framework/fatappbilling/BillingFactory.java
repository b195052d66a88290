/*
 * Builds a BillingManager for an observer and request prefix, returned as a BillingService.
 */
package com.welletec.android.framework.fatappbilling;

public final class BillingFactory {
  static public BillingService createManager(PurchaseObserver observer, String requestPrefix) {
    return new BillingManager(observer, requestPrefix);
  }
}
