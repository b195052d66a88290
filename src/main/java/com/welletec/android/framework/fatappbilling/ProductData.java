package com.welletec.android.framework.fatappbilling;

/**
 * One product as the store lists it, title without its "(App name)" suffix.
 */
public class ProductData {
	public String mId;
	public String mTitle;
	public String mDescription;
	public String mPrice;
}
