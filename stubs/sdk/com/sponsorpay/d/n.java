// Stand-in for the SponsorPay ad SDK's string helper.
package com.sponsorpay.d;

public class n {
	/** Whether a string is null or empty. */
	public static boolean a(String s) {
		return s == null || s.length() == 0;
	}
}
