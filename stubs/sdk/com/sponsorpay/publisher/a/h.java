// Stand-in for the SponsorPay ad SDK's auto-play setting.
package com.sponsorpay.publisher.a;

public class h {
	public static boolean autoPlay;

	public static void a(boolean enabled) {
		autoPlay = enabled;
	}
}
