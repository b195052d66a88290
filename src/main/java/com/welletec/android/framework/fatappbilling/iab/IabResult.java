package com.welletec.android.framework.fatappbilling.iab;

/**
 * A store response code (0 ok, 1 user cancel, 3 billing unavailable, ...) or one of IabHelper's
 * own negative codes.
 */
public class IabResult {
	final int response;

	IabResult(int response) {
		this.response = response;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == IabHelper.OK;
	}

	public String toString() {
		return "IabResult " + response;
	}
}
