// Stand-in for the SponsorPay ad SDK's logger: writes to android.util.Log.
package com.sponsorpay.d;

import android.util.Log;

public class k {
	public static void a(String tag, String message) {
		Log.e(tag, message);
	}

	public static void b(String tag, String message) {
		Log.w(tag, message);
	}

	public static void c(String tag, String message) {
		Log.i(tag, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
