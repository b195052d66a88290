// Stand-in for the app store's in-app billing service: answers unpaid. It lists no products and
// no purchases, answers "item unavailable" to a purchase of a product it does not list, and its
// purchase screen returns a cancel, unless a test's own call gives it a product (addProduct), an
// owned purchase (addPurchase) or the next sale (sell).
package com.android.vending.billing;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInBillingService extends IInAppBillingService.Stub {
	final Context context;
	final Map<String, String> products = new LinkedHashMap<String, String>();
	/** Owned purchases by token: {sku, data, signature}. */
	final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();
	String[] sale;
	/** The developer payload of the last buy intent. */
	public String lastPayload;

	public StandInBillingService(Context context) {
		this.context = context;
	}

	public void addProduct(String sku, String title, String description, String price) throws JSONException {
		products.put(sku, new JSONObject().put("productId", sku).put("type", "inapp").put("title", title)
				.put("description", description).put("price", price).toString());
	}

	/** data is the purchase's JSON (productId, purchaseToken, developerPayload). */
	public synchronized void addPurchase(String data, String signature) throws JSONException {
		JSONObject o = new JSONObject(data);
		owned.put(o.getString("purchaseToken"), new String[] {o.getString("productId"), data, signature});
	}

	/** Makes the next purchase screen end in this purchase instead of a cancel. */
	public void sell(String data, String signature) {
		sale = new String[] {data, signature};
	}

	/** What the purchase screen of the last buy intent returns to the activity. */
	public synchronized Instrumentation.ActivityResult purchaseResult() throws JSONException {
		Intent result = new Intent();
		if( sale == null ) {
			result.putExtra("RESPONSE_CODE", 1);
			return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, result);
		}
		addPurchase(sale[0], sale[1]);
		result.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", sale[0]).putExtra("INAPP_DATA_SIGNATURE", sale[1]);
		sale = null;
		return new Instrumentation.ActivityResult(Activity.RESULT_OK, result);
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return apiVersion >= 3 && "inapp".equals(type) ? 0 : 3;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for( String sku : skusBundle.getStringArrayList("ITEM_ID_LIST") )
			if( products.containsKey(sku) )
				details.add(products.get(sku));
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		lastPayload = developerPayload;
		Bundle bundle = new Bundle();
		if( !products.containsKey(sku) ) {
			bundle.putInt("RESPONSE_CODE", 4); // item unavailable
			return bundle;
		}
		Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for( String[] purchase : owned.values() ) {
			skus.add(purchase[0]);
			data.add(purchase[1]);
			signatures.add(purchase[2]);
		}
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return bundle;
	}

	/** 0 when the token was owned, else 8 (item not owned). */
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.remove(purchaseToken) != null ? 0 : 8;
	}
}
