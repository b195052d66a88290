package com.welletec.android.library;

/**
 * The build flavour handed to the native code at bind time.
 */
public class FlavourConfig {
	private final String flavour;

	public FlavourConfig(String flavour) {
		this.flavour = flavour;
	}

	public String getFlavour() {
		return flavour;
	}
}
