// Stand-in for the SponsorPay ad SDK's publisher calls (an ad service, not rebuilt): answers each
// call at once, from whether the SDK was started and, for rewarded videos, whether a test has put
// videos on offer; there is no ad server, so nothing is earned.
package com.sponsorpay.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sponsorpay.publisher.a.b_2;
import com.sponsorpay.publisher.a.g;
import com.sponsorpay.publisher.interstitial.f;
import com.sponsorpay.publisher.mbe.e;

import java.util.HashMap;

public class a_2 {
	public static final String ACTION_OFFER_WALL = "com.sponsorpay.OFFER_WALL";
	public static final String ACTION_INTERSTITIAL = "com.sponsorpay.INTERSTITIAL";
	public static final String ACTION_REWARDED_VIDEO = "com.sponsorpay.REWARDED_VIDEO";

	/** Set by a test: rewarded videos are on offer. None are otherwise. */
	public static boolean videosOnOffer;

	/** The offer wall's intent for the started credentials; null when the SDK was not started. */
	public static Intent a(Context context, Boolean closeOnRedirect) {
		com.sponsorpay.a_2 credentials = com.sponsorpay.a_2.current;
		if (credentials == null) {
			return null;
		}
		return new Intent(ACTION_OFFER_WALL).putExtra("token", credentials.token)
				.putExtra("closeOnRedirect", closeOnRedirect.booleanValue());
	}

	/** Asks for the currency earned: the error answer when not started, else a zero delta. */
	public static void a(Context context, String currencyId, b_2 listener) {
		com.sponsorpay.a_2 credentials = com.sponsorpay.a_2.current;
		if (credentials == null) {
			listener.a(new com.sponsorpay.publisher.a.a_2());
		} else {
			listener.a(new g(0.0, credentials.userId, currencyId));
		}
	}

	/** Shows an interstitial: refused when not started, fails without an activity. */
	public static boolean a(Activity activity, f listener) {
		com.sponsorpay.a_2 credentials = com.sponsorpay.a_2.current;
		if (credentials == null) {
			return false;
		}
		if (activity == null) {
			listener.a();
		} else {
			listener.a(new Intent(ACTION_INTERSTITIAL).putExtra("token", credentials.token));
		}
		return true;
	}

	/** Requests a rewarded video: refused for a token not started; else a video's intent, or none on offer. */
	public static boolean a(String token, Activity activity, e listener, String currencyId,
			HashMap<String, String> parameters, String placementId) {
		com.sponsorpay.a_2 credentials = com.sponsorpay.a_2.current;
		if (credentials == null || !credentials.token.equals(token)) {
			return false;
		}
		if (videosOnOffer) {
			listener.a(new Intent(ACTION_REWARDED_VIDEO).putExtra("token", credentials.token));
		} else {
			listener.a("No videos available for " + currencyId);
		}
		return true;
	}
}
