// Stand-in for the SponsorPay ad SDK's rewarded video listener.
package com.sponsorpay.publisher.mbe;

import android.content.Intent;

public interface e {
	void a();

	void a(Intent intent);

	void a(String message);
}
