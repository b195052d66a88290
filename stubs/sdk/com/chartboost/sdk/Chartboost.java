// Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): keeps what its caller sets.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
	public enum CBMediation {
		CBMediationFyber
	}

	public static String appId;
	public static String appSignature;
	public static boolean impressionsUseActivities;
	public static CBMediation mediation;
	public static String mediationVersion;
	public static ChartboostDelegate delegate;
	public static CBLogging.Level loggingLevel;
	public static boolean autoCacheAds;
	public static String customId;

	/**
	 * Unlike the Chartboost SDK, which initialises itself here, this only stores id and signature;
	 * the lifecycle hooks below do nothing.
	 */
	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
		appSignature = signature;
	}

	public static void setImpressionsUseActivities(boolean use) {
		impressionsUseActivities = use;
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void setMediation(CBMediation library, String version) {
		mediation = library;
		mediationVersion = version;
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void setLoggingLevel(CBLogging.Level level) {
		loggingLevel = level;
	}

	public static void setAutoCacheAds(boolean autoCache) {
		autoCacheAds = autoCache;
	}

	public static void setCustomId(String id) {
		customId = id;
	}
}
