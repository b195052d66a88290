/*
 * Wraps an IabHelper to drive in-app billing for one activity: attach starts an asynchronous
 * setup, and calls made before setup finishes are refused (purchase checks and refreshes return
 * false) or parked (queueSkus) and replayed once setup succeeds. Queued SKUs are split into two
 * sets; owned purchases of nonConsumableSkus are consumed and then reported, while owned
 * consumableSkus are reported without being consumed. checkUnobservedPurchase queries inventory
 * and consumes leftover purchases before launching a purchase flow, whose returned developer
 * payload is checked. Results reach the caller through the PurchaseObserver rather than through
 * return values.
 */
package com.welletec.android.framework.fatappbilling;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.welletec.android.framework.FatAppProcess;
import com.welletec.android.framework.GameFlags;
import com.welletec.android.framework.fatappbilling.iab.IabHelper;
import com.welletec.android.framework.fatappbilling.iab.OnConsumeFinishedListener;
import com.welletec.android.framework.fatappbilling.iab.OnConsumeMultiFinishedListener;
import com.welletec.android.framework.fatappbilling.iab.OnIabPurchaseFinishedListener;
import com.welletec.android.framework.fatappbilling.iab.OnIabSetupFinishedListener;
import com.welletec.android.framework.fatappbilling.iab.QueryInventoryFinishedListener;
import com.welletec.android.framework.fatappbilling.iab.IabResult;
import com.welletec.android.framework.fatappbilling.iab.Inventory;
import com.welletec.android.framework.fatappbilling.iab.Purchase;
import com.welletec.android.framework.fatappbilling.iab.SkuDetails;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager implements BillingService {

	final PurchaseObserver observer;
	final String requestPrefix;
	Activity activity;
	int requestCode;
	IabHelper helper;
	/**
	 * SKU list and count saved by queueSkus while setup is unfinished; the setup callback replays
	 * or answers them and then clears both.
	 */
	List<String> pendingSkus;
	int pendingCount;
	/**
	 * Set only when setup succeeded for the helper that is still current; dispose and a failed
	 * setup clear it.
	 */
	boolean setupDone;
	/**
	 * True while a startSetup is in flight, so resume does not start a second one.
	 */
	boolean setupPending;
  /**
   * Set by attach and cleared by dispose; resume retries setup only while it is set.
   */
  boolean started;

	/**
	 * Filled by queueSkus from the first count entries; owned purchases of these SKUs are consumed
	 * before being reported.
	 */
	Set<String> nonConsumableSkus = new HashSet<String>(16);
	/**
	 * Filled from the entries after count; owned ones are reported with onPurchased(sku, false)
	 * and are not consumed here.
	 */
	Set<String> consumableSkus = new HashSet<String>(16);

	public BillingManager( PurchaseObserver purchasedCallback, String requestString ) {
		this.observer = purchasedCallback;
		this.requestPrefix = requestString;
	}

	/**
	 * Reports the purchase as new (second argument true) only if consumption succeeded; otherwise
	 * it is reported as failed.
	 */
	private void consumePurchase(Purchase purchase) {
		helper.consumeAsync(purchase,
			new OnConsumeFinishedListener() {
				public void onConsumeFinished(Purchase purchase, IabResult result) {
					if( result.isSuccess() )
						observer.onPurchased(purchase.getSku(), true);
					else
						observer.onPurchaseFailed(purchase.getSku());
				}
			}
		);
	}

	/**
	 * Results are read index by index alongside purchases. The callback runs after every report,
	 * or immediately for an empty list, so callers always get their continuation.
	 */
	private void consumePurchases(List<Purchase> purchases, final Runnable callback) {
		if( purchases.isEmpty() )
			callback.run();
		else
			helper.consumeAsync(purchases,
				new OnConsumeMultiFinishedListener() {
					public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
						for( int i = 0; i < purchases.size(); ++i )
							if( results.get(i).isSuccess() )
								observer.onPurchased(purchases.get(i).getSku(), true);
							else
								observer.onPurchaseFailed(purchases.get(i).getSku());
						callback.run();
					}
				}
			);
	}

	/**
	 * Drops a trailing parenthesised part and one space before it: "Gold (My App)" finds "(" at 5,
	 * sees a space at 4 and returns "Gold". A title that starts with "(" or has no "(" is returned
	 * unchanged.
	 */
	protected String stripTitleSuffix(String title) {
		if( title.endsWith(")") ) {
			int index = title.lastIndexOf( "(" );
			if( index > 0 )
				title = title.substring( 0, title.charAt(index - 1) == ' ' ? index - 1 : index );
		}
		return title;
	}

	final void launchPurchaseFlow( final String sku ) {

		// Unique for each launch within a run; the listener below accepts only a purchase whose
		// payload matches it.
		final String payload = requestPrefix + SystemClock.uptimeMillis();

		if( GameFlags.enabled ) {
			Log.d("IABGoogle3", "IAB launch purchase flow:");
			Log.d("IABGoogle3", "  Activity: "  + activity);
			Log.d("IABGoogle3", "  Item: " + sku);
			Log.d("IABGoogle3", "  RequestCode: " + requestCode);
		}

		helper.launchPurchaseFlow(
			activity, sku, requestCode,
			new OnIabPurchaseFinishedListener() {
				public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
					if( result.isSuccess() ) {
						if( purchase.getDeveloperPayload().equals(payload) ) {
							if( nonConsumableSkus.contains(sku) )
								consumePurchase(purchase);
							else
								observer.onPurchased(sku, true);
						} else {
							if( GameFlags.enabled ) {
								Log.d("IABGoogle3", "Purchase developerPayload does not match:");
								Log.d("IABGoogle3", " " + purchase.getDeveloperPayload() +" vs. " + payload );
							}
							observer.onPurchaseFailed(sku);
						}
					} else {
						if( GameFlags.enabled && !result.isSuccess() )
							Log.d("IABGoogle3", "Error purchasing: " + result);
						// Response codes -1005 and 1 are reported as a cancellation; any other
						// failure code is reported as a failure.
						switch( result.getResponse() ) {
							case -1005:
							case 1:
								observer.onPurchaseCancelled(sku);
								break;
							default:
								observer.onPurchaseFailed(sku);
						}
					}
				}
			}, payload
		);
	}

	/**
	 * The helper is disposed here only after setup has finished. A setup still in flight finds the
	 * helper field no longer matches and disposes its own helper in the callback if it succeeded.
	 */
	public void dispose() {
		if( setupDone )
			helper.dispose();
		pendingSkus = null;
		pendingCount = 0;
		setupDone = false;
		activity = null;
		helper = null;
    started = false;
	}

	public void pause(Activity activity) {
	}

	private void startSetup() {

		// The key handed to IabHelper comes from process info entry 45654.
		String k = FatAppProcess.getInstance().lookupInfo(45654);
		final IabHelper helper = new IabHelper(activity, k);
		this.helper = helper;
		if( GameFlags.enabled )
			helper.enableDebugLogging(true, "IABGoogle3-Helper");

		helper.startSetup(
			new OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if( GameFlags.enabled ) {
						if( result.isSuccess() )
							Log.d("IABGoogle3", "IAB setup succeeded.");
						else
							Log.d("IABGoogle3", "IAB setup failed: " + result  );
					}

					// Only the current helper may change state; one replaced by dispose or by a
					// later startSetup is ignored.
					if( helper == BillingManager.this.helper ) {
						setupDone = result.isSuccess();

						if( setupDone ) {
							if( pendingSkus != null )
								queueSkus( pendingSkus, pendingCount );
						}
						else {
							// A caller waiting on queueSkus gets an empty product array instead of
							// no answer.
							if( pendingSkus != null )
								observer.onProductsReceived( new ProductData[ 0 ] );
							BillingManager.this.helper = null;
						}
						pendingSkus = null;
						pendingCount = 0;
					}
					else if( result.isSuccess() )
						helper.dispose(); // deferred cleanup

					setupPending = false;
				}
			}
		);
		// Marks a setup as in flight; the listener resets it.
		setupPending = true;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public void attach(Activity activity, int requestCode ) {
		this.activity = activity;
		this.requestCode = requestCode;
    started = true;
		startSetup();
	}

	public void resume(Activity activity) {
    // Retries after a failed setup, but only between attach and dispose and when no setup is
    // running.
    if( started && !setupPending && !setupDone )
      startSetup(); // reconnect
	}

	@Override
	public boolean isReady() {
		return setupDone;
	}

  @Override
  public void handleActivityResult( Activity activity, int requestCode, int resultCode, Intent data ) {
    // Results for another activity or arriving before setup are dropped; the stored request code
    // is forwarded, not the one passed in.
    if( this.activity == activity && setupDone )
      helper.handleActivityResult(this.requestCode, resultCode, data);
  }

	/**
	 * Needs a finished setup, because helper is used directly. With a null sku, owned
	 * consumableSkus are reported and every owned nonConsumableSkus purchase is consumed. With a
	 * sku, only the other nonConsumable purchases are consumed. action.complete runs after
	 * consumption, with purchased set to false.
	 */
	public void queryInventory( final BillingAction action, final String sku ) {
		helper.queryInventoryAsync(
			new QueryInventoryFinishedListener() {
				public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
					boolean success = result.isSuccess();
					if( GameFlags.enabled && !success )
						Log.d("IABGoogle3", "IAB queryInventoryAsync failed: " + result);

					final List<Purchase> purchases = new ArrayList<Purchase>(8);
					if( success ) {
						if( sku == null )
							for( String s : consumableSkus )
								if( inventory.hasPurchase(s) )
									observer.onPurchased(s, false);
						for( String s : nonConsumableSkus )
							if( inventory.hasPurchase(s) )
								if( sku == null )
									purchases.add( inventory.getPurchase(s) );
								else if( false == s.equals(sku) )
									purchases.add( inventory.getPurchase(s) );
					}
					consumePurchases( purchases, new Runnable() { public void run() {
						action.complete(success, false);
					}});
				}
			}
		);
	}

  /**
   * Returns false if setup hasn't finished. Otherwise it consumes leftover purchases of other
   * SKUs, then launches the flow if the query succeeded or reports a failure if it didn't.
   */
  public boolean checkUnobservedPurchase(final String sku) {
    if( !setupDone )
      return false;

    if( GameFlags.enabled )
      Log.d("IABGoogle3", "Starting check for unobserved purchase");
    queryInventory(
      new BillingAction(this) {
        void complete(boolean success, boolean purchased) {
          if( success )
            if( purchased ) {
              if( GameFlags.enabled )
                Log.d("IABGoogle3", "Detected existing purchase - not starting purchase flow");
            } else
              launchPurchaseFlow(sku);
          else
            observer.onPurchaseFailed(sku);
        }
      }, sku
    );
    return true;
  }

	/**
	 * Returns false before setup. Otherwise onPurchasesRefreshed fires after owned purchases are
	 * reported and consumed, even if the query failed.
	 */
	public boolean refreshPurchases() {
		if( !setupDone )
			return false;

		queryInventory( new BillingAction(this) {
			void complete(boolean success, boolean purchased) {
				observer.onPurchasesRefreshed();
			}
		}, null );
		return true;
	}

	/**
	 * Before setup, the list is saved, replacing any earlier one, and replayed from the setup
	 * callback.
	 */
	public boolean queueSkus(final List<String> skus, final int count) {
		if( !setupDone ) {
			pendingSkus = skus;
			pendingCount = count;
			return true;
		}

		// For [a, b, c] with count 1, a joins nonConsumableSkus and b and c join consumableSkus;
		// both sets keep growing across calls.
		for( int i = 0; i < count; i++ )
			nonConsumableSkus.add(skus.get(i));
		for( int i = count; i < skus.size(); i++ )
			consumableSkus.add( skus.get(i) );

		helper.queryInventoryAsync(
			true, skus,
			new QueryInventoryFinishedListener() {
				public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
					if( GameFlags.enabled && !result.isSuccess() )
						Log.d("IABGoogle3", "IAB queryInventoryAsync failed: " + result);
					final List<ProductData> products = new ArrayList<ProductData>(skus.size());
					final List<Purchase> purchases = new ArrayList<Purchase>(8);

					if( result.isSuccess() ) {
						for( String sku : skus ) {
							ProductData product = new ProductData();
							SkuDetails details = inventory.getSkuDetails(sku);
							// A SKU without details is left out of products, and its purchase is
							// neither reported nor consumed here.
							if( details != null ) {
								product.mId = details.getSku();
								product.mTitle = stripTitleSuffix(details.getTitle());
								product.mDescription = details.getDescription();
								product.mPrice = details.getPrice();
								products.add(product);

								if( consumableSkus.contains(sku) && inventory.hasPurchase(sku) )
									observer.onPurchased(sku,false);
								if( nonConsumableSkus.contains(sku) && inventory.hasPurchase(sku) )
									purchases.add(inventory.getPurchase(sku));
							}
						}
					}
					// Products are delivered only after every consumption result is reported; a
					// failed query still delivers an empty array.
					consumePurchases( purchases, new Runnable() { public void run() {
						ProductData[] productDetails = products.toArray(new ProductData[0]);
						observer.onProductsReceived(productDetails);
					}});
				}
			}
		);
		return true;
	}

}
