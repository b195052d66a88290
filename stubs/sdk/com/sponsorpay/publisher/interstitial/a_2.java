// Stand-in for the SponsorPay ad SDK's interstitial close reasons.
package com.sponsorpay.publisher.interstitial;

public enum a_2 {
	ReasonUnknown,
	ReasonUserClickedOnAd,
	ReasonUserClosedAd,
	ReasonError
}
