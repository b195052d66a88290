package com.sponsorpay.mediation.chartboost.mbe;

import com.sponsorpay.mediation.chartboost.ChartboostMediationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rewarded video events that the Chartboost delegate reports.
 */
public class ChartboostVideoMediationAdapter {

	final ChartboostMediationAdapter mAdapter;

	/**
	 * "started", "played" or "closed", in the order reported
	 */
	final List<String> mEvents = new ArrayList<String>();

	public ChartboostVideoMediationAdapter(ChartboostMediationAdapter adapter) {
		mAdapter = adapter;
	}

	public List<String> getEvents() {
		return mEvents;
	}

	public void fyberNotifyVideoStarted() {
		mEvents.add("started");
	}

	public void fyberSetVideoPlayed() {
		mEvents.add("played");
	}

	public void fyberNotifyCloseEngagement() {
		mEvents.add("closed");
	}
}
