// Stand-in for the SponsorPay ad SDK's currency error answer (no members are read).
package com.sponsorpay.publisher.a;

public class a_2 {
}
