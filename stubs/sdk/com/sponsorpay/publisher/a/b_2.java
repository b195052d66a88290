// Stand-in for the SponsorPay ad SDK's currency answer listener.
package com.sponsorpay.publisher.a;

public interface b_2 {
	void a(a_2 response);

	void a(g response);
}
