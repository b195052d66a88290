// Stand-in for the Chartboost ad SDK's error kinds.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND, INTERNET_UNAVAILABLE, INTERNAL
	}

	public enum CBClickError {
	}
}
