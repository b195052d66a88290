/*
 * Shared state is the bound service plus the pending purchase's request code and listener.
 * startSetup must report success before other calls: until then service is null, and
 * launchPurchaseFlow would fail on it. A purchase runs through the store's buy screen and ends in
 * handleActivityResult, which matches it by request code. Queries and consumptions run on the
 * single worker thread, which captures the service at call time, and post results to the main
 * looper. Listeners are checked against disposed only when the posted result runs.
 */
package com.welletec.android.framework.fatappbilling.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-app billing v3 client. Binds the store's billing service, runs queries and consumptions on
 * its own thread and reports them on the main thread, unless dispose has run by then. A purchase
 * counts only when its data verifies (SHA1withRSA) against the base64 X.509 public key given: with
 * no key none does.
 */
public class IabHelper {
	/**
	 * Non-negative codes come from the store. Negative ones are produced here for local failures
	 * such as a RemoteException, a malformed bundle or a signature that fails to verify.
	 */
	static final int OK = 0;
	static final int BILLING_UNAVAILABLE = 3;
	static final int REMOTE_EXCEPTION = -1001;
	static final int BAD_RESPONSE = -1002;
	static final int VERIFICATION_FAILED = -1003;
	static final int SEND_INTENT_FAILED = -1004;
	static final int USER_CANCELLED = -1005;
	static final int UNKNOWN_PURCHASE_RESPONSE = -1006;

	/**
	 * Every service call passes version 3 and the "inapp" type, so subscriptions are never queried
	 * or bought.
	 */
	static final int API_VERSION = 3;
	static final String INAPP = "inapp";

	final Context context;
	final String publicKey;
	/**
	 * The handler delivers callbacks on the main thread. The single-thread worker runs queries and
	 * consumptions one at a time, in call order.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	final ExecutorService worker = Executors.newSingleThreadExecutor();
	IInAppBillingService service;
	ServiceConnection connection;
	boolean debug;
	String tag = "IabHelper";
	/**
	 * These two fields hold the one purchase flow in progress; launching another replaces them.
	 */
	int requestCode;
	OnIabPurchaseFinishedListener purchaseListener;
	/** Set by dispose: results that arrive after it are dropped. */
	boolean disposed;

	public IabHelper(Context context, String base64PublicKey) {
		// Holding the application context rather than the one passed in keeps the helper from
		// retaining an activity, and binds and unbinds through one context.
		this.context = context.getApplicationContext();
		this.publicKey = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable, String tag) {
		debug = enable;
		this.tag = tag;
	}

	void log(String message) {
		if( debug )
			Log.d(tag, message);
	}

	/**
	 * Reports later on the main thread: ok once the bound service supports in-app items.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		connection = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder binder) {
				// A null binder gives a null service, leaving the response at BILLING_UNAVAILABLE.
				service = IInAppBillingService.Stub.asInterface(binder);
				int response = BILLING_UNAVAILABLE;
				try {
					if( service != null )
						response = service.isBillingSupported(API_VERSION, context.getPackageName(), INAPP);
				} catch( RemoteException e ) {
					response = REMOTE_EXCEPTION;
				}
				listener.onIabSetupFinished(new IabResult(response));
			}

			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		};
		// Setting the package makes the bind intent explicit, which newer Android versions require
		// for bindService.
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// A failed bind is reported through the handler rather than directly, so the listener runs
		// after startSetup returns, as it does on success.
		if( !context.bindService(intent, connection, Context.BIND_AUTO_CREATE) ) {
			connection = null;
			handler.post(new Runnable() { public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_UNAVAILABLE));
			}});
		}
	}

	public void dispose() {
		if( connection != null )
			context.unbindService(connection);
		connection = null;
		service = null;
		purchaseListener = null;
		// After dispose, the worker finishes tasks already queued but rejects new ones. Calling
		// queryInventoryAsync or consumeAsync afterwards throws RejectedExecutionException.
		disposed = true;
		worker.shutdown();
	}

	/**
	 * A missing code counts as OK, and any Number is accepted. For example, Integer 7 gives 7,
	 * while a String "0" gives BAD_RESPONSE.
	 */
	static int responseOf(Bundle bundle) {
		Object code = bundle.get("RESPONSE_CODE");
		if( code == null )
			return OK;
		return code instanceof Number ? ((Number) code).intValue() : BAD_RESPONSE;
	}

	/**
	 * The purchase in data when signature verifies against the key, else null.
	 */
	Purchase verify(String data, String signature) {
		// With no key, every purchase fails here. That becomes VERIFICATION_FAILED in the purchase
		// flow, and the purchase is left out of query results.
		if( publicKey == null || data == null || signature == null )
			return null;
		try {
			Signature check = Signature.getInstance("SHA1withRSA");
			check.initVerify(KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			// The signature covers the UTF-8 bytes of the data string exactly as received.
			check.update(data.getBytes(StandardCharsets.UTF_8));
			if( check.verify(Base64.decode(signature, Base64.DEFAULT)) )
				return new Purchase(data);
		} catch( GeneralSecurityException | IllegalArgumentException | JSONException e ) {
			log("Purchase not verified: " + e);
		}
		// This line is reached both on a failed check and after a caught exception, so an
		// exception logs two lines.
		log("Purchase signature verification failed: " + data);
		return null;
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String developerPayload) {
		int response;
		try {
			Bundle bundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku, INAPP, developerPayload);
			response = responseOf(bundle);
			if( response == OK ) {
				// The request code and listener are kept only on OK. They are stored before
				// starting the screen, because its result arrives later in handleActivityResult.
				PendingIntent buyIntent = bundle.getParcelable("BUY_INTENT");
				this.requestCode = requestCode;
				purchaseListener = listener;
				activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
		} catch( RemoteException e ) {
			// A RemoteException occurs before the listener is stored. A SendIntentException occurs
			// after, so the listener is cleared and a later result with that code is ignored.
			response = REMOTE_EXCEPTION;
		} catch( IntentSender.SendIntentException e ) {
			purchaseListener = null;
			response = SEND_INTENT_FAILED;
		}
		// A store refusal arrives with its own code unchanged, for example 7, together with a null
		// purchase.
		listener.onIabPurchaseFinished(new IabResult(response), null);
	}

	/**
	 * Ends the purchase flow with the store screen's result; false when no flow waits for it.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		OnIabPurchaseFinishedListener listener = purchaseListener;
		// Returning false lets the caller pass the result to other handlers.
		if( requestCode != this.requestCode || listener == null )
			return false;
		// The listener is cleared before reporting, so a flow finishes once and a repeat result
		// with the same code returns false.
		purchaseListener = null;

		Purchase purchase = null;
		int response;
		// Cancellation is checked first, even when extras are present. RESULT_OK without extras
		// gives BAD_RESPONSE.
		if( resultCode == Activity.RESULT_CANCELED )
			response = USER_CANCELLED;
		else if( data == null || data.getExtras() == null )
			response = BAD_RESPONSE;
		else if( resultCode != Activity.RESULT_OK )
			response = UNKNOWN_PURCHASE_RESPONSE;
		else {
			// A non-zero store code, for example 7, is reported as is, without verifying.
			response = responseOf(data.getExtras());
			if( response == OK ) {
				purchase = verify(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
				if( purchase == null )
					response = VERIFICATION_FAILED;
			}
		}
		listener.onIabPurchaseFinished(new IabResult(response), purchase);
		return true;
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		queryInventoryAsync(false, null, listener);
	}

	/**
	 * Lists the owned purchases that verify and, with querySkuDetails, the details of moreSkus.
	 */
	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		// The service is captured on the calling thread. A later dispose does not take it away
		// from a task already queued.
		final IInAppBillingService service = this.service;
		worker.execute(new Runnable() { public void run() {
			final Inventory inventory = new Inventory();
			int response;
			try {
				response = queryPurchases(service, inventory);
				// Product details are fetched only after the purchase query succeeds.
				if( response == OK && querySkuDetails && moreSkus != null )
					response = querySkuDetails(service, moreSkus, inventory);
			} catch( RemoteException e ) {
				response = REMOTE_EXCEPTION;
			} catch( JSONException e ) {
				response = BAD_RESPONSE;
			}
			final IabResult result = new IabResult(response);
			handler.post(new Runnable() { public void run() {
				if( !disposed )
					listener.onQueryInventoryFinished(result, inventory);
			}});
		}});
	}

	/**
	 * Pages are fetched until no continuation token comes back. Purchases failing verification are
	 * skipped, and the result is still OK.
	 */
	int queryPurchases(IInAppBillingService service, Inventory inventory) throws RemoteException {
		String continuation = null;
		do {
			Bundle bundle = service.getPurchases(API_VERSION, context.getPackageName(), INAPP, continuation);
			int response = responseOf(bundle);
			ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			// The response code is checked before the lists, so a store error wins over a
			// malformed bundle.
			if( response != OK )
				return response;
			// Mismatched list lengths reject the whole page as BAD_RESPONSE.
			if( data == null || signatures == null || data.size() != signatures.size() )
				return BAD_RESPONSE;
			for( int i = 0; i < data.size(); i++ ) {
				Purchase purchase = verify(data.get(i), signatures.get(i));
				if( purchase != null )
					inventory.purchases.put(purchase.getSku(), purchase);
			}
			continuation = bundle.getString("INAPP_CONTINUATION_TOKEN");
		} while( continuation != null );
		return OK;
	}

	/** The store takes at most 20 skus a request. */
	int querySkuDetails(IInAppBillingService service, List<String> skus, Inventory inventory)
			throws RemoteException, JSONException {
		// For example, 45 skus go in three requests covering indices 0–19, 20–39 and 40–44. An
		// empty list sends nothing and returns OK.
		for( int i = 0; i < skus.size(); i += 20 ) {
			Bundle request = new Bundle();
			request.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus.subList(i, Math.min(i + 20, skus.size()))));
			Bundle bundle = service.getSkuDetails(API_VERSION, context.getPackageName(), INAPP, request);
			int response = responseOf(bundle);
			ArrayList<String> details = bundle.getStringArrayList("DETAILS_LIST");
			// A failing batch stops the loop. Earlier batches' details stay in the inventory, but
			// the result is not OK.
			if( response != OK )
				return response;
			if( details == null )
				return BAD_RESPONSE;
			for( String json : details ) {
				// One malformed entry throws JSONException, and the whole query reports
				// BAD_RESPONSE.
				SkuDetails sku = new SkuDetails(json);
				inventory.details.put(sku.getSku(), sku);
			}
		}
		return OK;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		consumeAsync(Collections.singletonList(purchase), new OnConsumeMultiFinishedListener() {
			public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
				// The single-item list makes index 0 this purchase's result.
				listener.onConsumeFinished(purchase, results.get(0));
			}
		});
	}

	/**
	 * Consumes each purchase in turn; results line up by index with purchases.
	 */
	public void consumeAsync(final List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
		final IInAppBillingService service = this.service;
		worker.execute(new Runnable() { public void run() {
			// One failed consumption does not stop the rest; each purchase gets its own result.
			final List<IabResult> results = new ArrayList<IabResult>(purchases.size());
			for( Purchase purchase : purchases ) {
				int response;
				try {
					response = service.consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
				} catch( RemoteException e ) {
					response = REMOTE_EXCEPTION;
				}
				results.add(new IabResult(response));
			}
			handler.post(new Runnable() { public void run() {
				if( !disposed )
					listener.onConsumeMultiFinished(purchases, results);
			}});
		}});
	}
}
