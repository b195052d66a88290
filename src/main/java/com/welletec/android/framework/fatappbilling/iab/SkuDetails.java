/*
 * Parses one DETAILS_LIST entry. A missing productId throws JSONException, which fails the whole
 * query, while a missing title, description or price reads as an empty string.
 */
package com.welletec.android.framework.fatappbilling.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details as the store lists them.
 */
public class SkuDetails {
	final String sku;
	final String title;
	final String description;
	final String price;

	SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		sku = o.getString("productId");
		title = o.optString("title");
		description = o.optString("description");
		price = o.optString("price");
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}
}
