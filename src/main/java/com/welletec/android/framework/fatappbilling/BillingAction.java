/*
 * Base for callbacks that BillingManager runs when an inventory query finishes.
 */
package com.welletec.android.framework.fatappbilling;

abstract class BillingAction {
  final BillingManager manager;

  BillingAction(BillingManager manager) {
    this.manager = manager;
  }

  abstract void complete(boolean ok, boolean purchased);
}
