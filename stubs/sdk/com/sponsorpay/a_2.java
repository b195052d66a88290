// Stand-in for the SponsorPay ad SDK's start (an ad service, not rebuilt): keeps the credentials of the last start.
package com.sponsorpay;

import android.app.Activity;

import java.util.UUID;

public class a_2 {
	/** The SDK version handed to mediated networks. */
	public static final String a = "stand-in";

	/** The credentials of the last start, or null before any. */
	public static a_2 current;

	public final String appId;
	public final String userId;
	public final String token;

	a_2(String appId, String userId) {
		this.appId = appId;
		this.userId = userId;
		this.token = UUID.nameUUIDFromBytes((appId + "/" + userId).getBytes()).toString();
	}

	/** Starts the SDK for an app and user and returns the token of their credentials. */
	public static String a(String appId, String b, String userId, Activity activity) {
		current = new a_2(appId, userId);
		return current.token;
	}

	public static a_2 a() {
		if (current == null) {
			throw new IllegalStateException("The SDK has not been started");
		}
		return current;
	}

	public String c() {
		return userId;
	}
}
