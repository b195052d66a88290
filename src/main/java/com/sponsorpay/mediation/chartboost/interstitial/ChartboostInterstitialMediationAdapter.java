package com.sponsorpay.mediation.chartboost.interstitial;

import com.sponsorpay.mediation.chartboost.ChartboostMediationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the interstitial availability and events that the Chartboost delegate reports.
 */
public class ChartboostInterstitialMediationAdapter {

	final ChartboostMediationAdapter mAdapter;

	boolean mAdAvailable;

	/**
	 * "impression", "click", "close" or "error: " and the error's text, in the order reported
	 */
	final List<String> mEvents = new ArrayList<String>();

	public ChartboostInterstitialMediationAdapter(ChartboostMediationAdapter adapter) {
		mAdapter = adapter;
	}

	public boolean isAdAvailable() {
		return mAdAvailable;
	}

	public List<String> getEvents() {
		return mEvents;
	}

	public void fyberSetAdAvailable() {
		mAdAvailable = true;
	}

	public void fyberFireImpressionEvent() {
		mEvents.add("impression");
	}

	public void fyberFireClickEvent() {
		mEvents.add("click");
	}

	public void fyberFireCloseEvent() {
		mEvents.add("close");
	}

	public void fyberFireValidationErrorEvent(String message) {
		mEvents.add("error: " + message);
	}
}
