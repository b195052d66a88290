/*
 * Tests ChartboostMediationAdapter against test doubles of the Chartboost SDK and of the mediation
 * configurator. Each test fills one config map registered under "Chartboost". startAdapter returns
 * at once with whether the app id and signature are usable, while the SDK fields are written only
 * when the main looper runs. For that reason the tests check the SDK's static fields only after
 * idling the looper. The last test drives the delegate the SDK received and checks the events that
 * each sub-adapter records.
 */
package com.sponsorpay.mediation.chartboost;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.sponsorpay.a_2;
import com.sponsorpay.mediation.SPMediationConfigurator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartboostMediationAdapterTest {
	/**
	 * The configurator holds this same map object, so puts, removes and clear done later in a test
	 * reach the adapter.
	 */
	private final Map<String, Object> config = new HashMap<String, Object>();
	private Activity activity;
	private ChartboostMediationAdapter adapter = new ChartboostMediationAdapter();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SPMediationConfigurator.configurations.put("Chartboost", config);
		config.put("AppId", "app");
		config.put("AppSignature", "signature");
		// The SDK double's static fields would otherwise keep the values written by an earlier
		// test.
		Chartboost.appId = null;
		Chartboost.customId = null;
		a_2.current = null;
	}

	/**
	 * Checks startAdapter's answer, then idles the main looper so that any setup the adapter
	 * posted has run before the caller asserts.
	 */
	private void start(boolean started) {
		assertEquals(started, adapter.startAdapter(activity));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void configuredStartStartsChartboostOnTheMainLooper() {
		config.put("CacheRewardedVideo", true);
		config.put("LogLevel", "verbose");
		// The customId asserted below is the "user" passed here.
		a_2.a("placement", null, "user", activity);
		// Before the looper runs, start has already returned true, but neither sub-adapter exists
		// and appId is still null; the last log line reports the missing video adapter.
		assertTrue(adapter.startAdapter(activity));
		assertNull(adapter.getInterstitialMediationAdapter());
		assertNull(adapter.getVideoMediationAdapter());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ChartboostAdapter");
		assertEquals("RV adapter is null", logs.get(logs.size() - 1).msg);
		assertNull(Chartboost.appId);
		shadowOf(Looper.getMainLooper()).idle();
		// "verbose" becomes CBLogging.Level.ALL, and CacheRewardedVideo alone turns on
		// autoCacheAds.
		assertEquals(asList("app", "signature", true, CBLogging.Level.ALL, "user"), asList(Chartboost.appId,
				Chartboost.appSignature, Chartboost.autoCacheAds, Chartboost.loggingLevel, Chartboost.customId));
		assertTrue(adapter.shouldCacheRewardedVideo() && !adapter.shouldCacheInterstitials());
		assertNotNull(Chartboost.delegate);
		assertNotNull(adapter.getInterstitialMediationAdapter());
		assertNotNull(adapter.getVideoMediationAdapter());
	}

	@Test
	public void logLevelAndCachingFollowTheConfiguration() {
		config.put("CacheInterstitials", true);
		// "NONE" maps to Level.NONE.
		config.put("LogLevel", "NONE");
		start(true);
		assertEquals(asList(true, CBLogging.Level.NONE), asList(Chartboost.autoCacheAds, Chartboost.loggingLevel));
		config.clear();
		config.put("AppId", "app");
		config.put("AppSignature", "signature");
		adapter = new ChartboostMediationAdapter();
		// With neither caching option nor LogLevel set, caching is off and logging falls back to
		// Level.ALL; customId stays null because no user was given in this test.
		start(true);
		assertEquals(asList(false, CBLogging.Level.ALL), asList(Chartboost.autoCacheAds, Chartboost.loggingLevel));
		assertNull(Chartboost.customId);
	}

	@Test
	public void missingAppIdOrSignatureStartsNothing() {
		config.remove("AppSignature");
		// A missing signature makes start return false, and so does an empty AppId.
		start(false);
		config.put("AppSignature", "signature");
		config.put("AppId", "");
		start(false);
		// appId is still null after idling, so neither failed start posted any setup.
		assertNull(Chartboost.appId);
		assertNull(adapter.getInterstitialMediationAdapter());
	}

	@Test
	public void delegateForwardsToTheSubAdapters() {
		start(true);
		ChartboostDelegate delegate = Chartboost.delegate;
		assertFalse(adapter.getInterstitialMediationAdapter().isAdAvailable());
		// An interstitial is available only after the SDK reports that one is cached.
		delegate.didCacheInterstitial("l");
		assertTrue(adapter.getInterstitialMediationAdapter().isAdAvailable());
		delegate.didDisplayInterstitial("l");
		delegate.didClickInterstitial("l");
		delegate.didDismissInterstitial("l");
		delegate.didCloseInterstitial("l");
		// Every impression error is fed in, yet only INTERNAL appears among the events, and
		// dismiss followed by close leaves a single close entry.
		for (CBImpressionError error : CBImpressionError.values()) {
			delegate.didFailToLoadInterstitial("l", error);
		}
		assertEquals(asList("impression", "click", "close", "error: INTERNAL"),
				adapter.getInterstitialMediationAdapter().getEvents());
		delegate.didDisplayRewardedVideo("l");
		delegate.didCacheRewardedVideo("l");
		delegate.didDismissRewardedVideo("l");
		delegate.didFailToLoadRewardedVideo("l", CBImpressionError.INTERNAL);
		delegate.didCompleteRewardedVideo("l", 10);
		delegate.didCloseRewardedVideo("l");
		// Of the six rewarded-video calls, only three leave events, in the order asserted.
		assertEquals(asList("started", "played", "closed"), adapter.getVideoMediationAdapter().getEvents());
	}
}
