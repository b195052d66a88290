// Stand-in for the SponsorPay ad SDK's currency answer: amount earned, label and currency.
package com.sponsorpay.publisher.a;

public class g {
	private final double amount;
	private final String label;
	private final String currency;

	public g(double amount, String label, String currency) {
		this.amount = amount;
		this.label = label;
		this.currency = currency;
	}

	public double a() {
		return amount;
	}

	public String b() {
		return currency;
	}

	public String d() {
		return label;
	}
}
