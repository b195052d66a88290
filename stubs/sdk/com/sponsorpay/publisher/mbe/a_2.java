// Stand-in for the SponsorPay ad SDK's rewarded video sound setting.
package com.sponsorpay.publisher.mbe;

public class a_2 {
	public static class a {
		public static boolean soundEnabled;

		public static void a(boolean enabled) {
			soundEnabled = enabled;
		}
	}
}
