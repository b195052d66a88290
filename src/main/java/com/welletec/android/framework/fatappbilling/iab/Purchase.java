/*
 * Parses the JSON the store signed. A missing productId throws JSONException, while a missing
 * token or payload becomes an empty string.
 */
package com.welletec.android.framework.fatappbilling.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase whose signed data IabHelper has verified.
 */
public class Purchase {
	final String sku;
	final String token;
	final String developerPayload;

	Purchase(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		sku = o.getString("productId");
		token = o.optString("purchaseToken");
		developerPayload = o.optString("developerPayload");
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
