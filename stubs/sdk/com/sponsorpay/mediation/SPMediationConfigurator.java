// Stand-in for the SponsorPay ad SDK's mediation configuration: settings per adapter name.
package com.sponsorpay.mediation;

import java.util.HashMap;
import java.util.Map;

public class SPMediationConfigurator {
	public static final Map<String, Map<String, Object>> configurations = new HashMap<String, Map<String, Object>>();

	/** The adapter's setting for key when it has that type, else defaultValue. */
	public static <T> T getConfiguration(String adapter, String key, T defaultValue, Class<T> type) {
		Map<String, Object> configuration = configurations.get(adapter);
		Object value = configuration == null ? null : configuration.get(key);
		return type.isInstance(value) ? type.cast(value) : defaultValue;
	}

	public static <T> T getConfiguration(String adapter, String key, Class<T> type) {
		return getConfiguration(adapter, key, null, type);
	}
}
