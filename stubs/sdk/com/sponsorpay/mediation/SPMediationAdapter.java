// Stand-in for the SponsorPay ad SDK's mediation adapter base class.
package com.sponsorpay.mediation;

import android.app.Activity;

import java.util.Set;

public abstract class SPMediationAdapter {
	public abstract boolean startAdapter(Activity activity);

	protected abstract Set<?> getListeners();

	public abstract String getName();

	public abstract String getVersion();

	public abstract Object getInterstitialMediationAdapter();

	public abstract Object getVideoMediationAdapter();
}
