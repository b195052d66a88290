// Stand-in for the SponsorPay ad SDK's interstitial listener.
package com.sponsorpay.publisher.interstitial;

import android.content.Intent;

public interface f {
	void a();

	void a(Intent intent);
}
