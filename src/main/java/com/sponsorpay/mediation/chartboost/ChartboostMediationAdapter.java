package com.sponsorpay.mediation.chartboost;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.sponsorpay.a_2;
import com.sponsorpay.d.k;
import com.sponsorpay.d.n;
import com.sponsorpay.mediation.SPMediationAdapter;
import com.sponsorpay.mediation.SPMediationConfigurator;
import com.sponsorpay.mediation.chartboost.interstitial.ChartboostInterstitialMediationAdapter;
import com.sponsorpay.mediation.chartboost.mbe.ChartboostVideoMediationAdapter;

import java.util.Set;

/**
 * Starts the Chartboost SDK from mediation configuration, holds the caching flags, and owns the
 * interstitial and rewarded video sub-adapters that the delegate reports events to.
 */
public class ChartboostMediationAdapter extends SPMediationAdapter {

	private static final String TAG = "ChartboostAdapter";

	private static final String ADAPTER_NAME = "Chartboost";

	private static final String ADAPTER_VERSION = "6.0.2-r1";

	/**
	 * Bound to the main looper, so a Runnable posted from any thread runs on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public static final String APP_ID_KEY = "AppId";
	public static final String APP_SIGNATURE_KEY = "AppSignature";
	public static final String AUTOCACHE_ENABLED_KEY = "AutocacheEnabled";
	public static final String LOG_LEVEL_KEY = "LogLevel";

	public static final String RV_CACHE_KEY = "CacheRewardedVideo";
	public static final String INT_CACHE_KEY = "CacheInterstitials";

	/* Default Chartboost locations for interstitials and rewarded videos */
	public static final String LOCATION_INTERSTITIAL_DEFAULT = "fyber_interstitial";
	public static final String LOCATION_REWARDED_VIDEO_DEFAULT = "fyber_rewarded_video";

	/**
	 * The <code>ChartboostInterstitialMediationAdapter</code> instance
	 */
	ChartboostInterstitialMediationAdapter mInterstitialMediationAdapter;

	/**
	 * The <code>ChartboostVideoMediationAdapter</code> instance
	 */
	ChartboostVideoMediationAdapter mVideoMediationAdapter;

	/**
	 * Whether Interstitials should be cached automatically or not
	 */
	boolean mCacheInterstitials;

	/**
	 * Whether Rewarded Videos should be cached automatically or not
	 */
	boolean mCacheRewardedVideo;

	/**
	 * The Boolean is unboxed here, so a null result from the configurator would throw.
	 */
	private boolean getBooleanParameter(String key, boolean defaultValue) {		
		Boolean result = SPMediationConfigurator.getConfiguration(
				ADAPTER_NAME, key, defaultValue, Boolean.class);

		return result.booleanValue();
	}

	final String getStringParameter(String key) {		
		return SPMediationConfigurator.getConfiguration(ADAPTER_NAME, key, String.class);
	}

	public ChartboostMediationAdapter() {
	}

	@Override
	public boolean startAdapter(final Activity activity) {		
		k.c(TAG, "Starting Chartboost adapter.");

		boolean result = false;

		// Below API level 11 the adapter is never started. No configuration is read and false is
		// returned.
		if (Build.VERSION.SDK_INT < 11) {
			k.b(TAG, "Chartboost SDK 6.0.2 requires Android Version 4.0 or higher.\nThe mediation adapter will not be started");
		} else {
			// Read on the calling thread and captured as finals for the posted Runnable.
			final String appId = getStringParameter(APP_ID_KEY);
			final String appSignature = getStringParameter(APP_SIGNATURE_KEY);

			// If either check fails, nothing is posted and startAdapter returns false.
			if (n.a(appId)) {
				k.d(TAG, "Chartboost App ID is missing. Adapter won't start.");
			} else if (n.a(appSignature)) {
				k.d(TAG, "Chartboost App Signature is missing. Adapter won't start.");
			} else {
				// The adapter configuration is correct

				mCacheRewardedVideo = getBooleanParameter(RV_CACHE_KEY, false);

				// Both flags default to false and are set before the post, so the Runnable reads
				// their final values.
				mCacheInterstitials = getBooleanParameter(INT_CACHE_KEY, false);

				// Chartboost is started on the main thread
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						Chartboost.startWithAppId(activity, appId, appSignature);

						// startAdapter runs after the host activity already exists, so the
						// lifecycle calls are made here by hand. They follow Android's order:
						// create, then start, then resume.
						Chartboost.setImpressionsUseActivities(true);
						Chartboost.onCreate(activity);
						Chartboost.onStart(activity);
						Chartboost.onResume(activity);

                        Chartboost.setMediation(Chartboost.CBMediation.CBMediationFyber,a_2.a);

						Chartboost.setDelegate(new FyberChartboostDelegate(ChartboostMediationAdapter.this));

						// Falls back to ALL when the log level is missing or invalid
						String logLevel = getStringParameter(LOG_LEVEL_KEY);
						CBLogging.Level level;
						try {
							// Enum.valueOf matches names exactly and is case-sensitive, so "all"
							// also falls back to ALL. A null level throws NullPointerException,
							// which is why both exceptions are caught.
							level = CBLogging.Level.valueOf(logLevel);
						} catch (IllegalArgumentException | NullPointerException e) {
							k.c(TAG, "No or not proper value has been passed to '"+LOG_LEVEL_KEY+"' setting key, setting ALL by default.");
							level = CBLogging.Level.ALL;
						}
						Chartboost.setLoggingLevel(level);

						// Auto-cache is enabled if either ad format should be cached
						Chartboost.setAutoCacheAds(mCacheInterstitials || mCacheRewardedVideo);

						// Chartboost uses the SDK's user id as custom id
                        try {
                            // Any RuntimeException from this call chain is caught and logged. No
                            // custom id is set, and startup carries on.
                            Chartboost.setCustomId(a_2.a().c());
                        } catch (RuntimeException e) {
                            k.d(TAG, e.getMessage());
                            k.d(TAG, "Default Chartboost UserID will be used");
                            e.printStackTrace();
                        }

						// Both sub-adapters are created last, in the same main-thread task as
						// setDelegate. The delegate callbacks dereference these fields directly,
						// so they are expected to be assigned before any interstitial or video
						// callback arrives.
						mInterstitialMediationAdapter = new ChartboostInterstitialMediationAdapter(ChartboostMediationAdapter.this);
						mVideoMediationAdapter = new ChartboostVideoMediationAdapter(ChartboostMediationAdapter.this);
					}
				});

				// True only means the configuration passed the checks and the start task was
				// queued. The Chartboost SDK and both sub-adapters are set up later on the main
				// thread, so the getters can still return null right after this returns.
				result = true;
			}
		}

		return result;
	}

	@Override
	protected Set<?> getListeners() {
		// No listener set is exposed, and callers receive null rather than an empty set.
		return null;
	}

	@Override
	public String getName() {
		return ADAPTER_NAME;
	}

	@Override
	public String getVersion() {
		return ADAPTER_VERSION;
	}

	public boolean shouldCacheInterstitials() {
		return mCacheInterstitials;
	}

	@Override
	public ChartboostInterstitialMediationAdapter getInterstitialMediationAdapter() {
		// Logs and returns null instead of throwing. This happens before the main-thread start
		// task has run, or after startAdapter returned false.
		if (mInterstitialMediationAdapter == null)
			k.a(TAG, "Interstitial adapter is null");
		return mInterstitialMediationAdapter;
	}

	public boolean shouldCacheRewardedVideo() {
		return mCacheRewardedVideo;
	}

	@Override
	public ChartboostVideoMediationAdapter getVideoMediationAdapter() {
		// Same rule as the interstitial getter: null until the posted start task has run.
		if (mVideoMediationAdapter == null)
			k.a(TAG, "RV adapter is null");
		return mVideoMediationAdapter;
	}
	
	/**
	 * Delegate class for Chartboost event notifications.
	 */
	public class FyberChartboostDelegate extends ChartboostDelegate  {
		final ChartboostMediationAdapter adapter;
		/**
		 * Shadows the outer TAG, so every delegate log uses the delegate's own tag.
		 */
		private final String TAG = "FyberChartboostDelegate";

		public FyberChartboostDelegate(ChartboostMediationAdapter adapter) {
			this.adapter = adapter;
		}

		private void logMessage(String message) {
			k.d(TAG, message);
		}

		/**
		 * Called after an interstitial has been displayed on the screen.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didDisplayInterstitial(String location) {
			logMessage("Interstitial has been displayed.");
			super.didDisplayInterstitial(location);

			// The impression is reported only after the SDK's own handling has run.
			adapter.mInterstitialMediationAdapter.fyberFireImpressionEvent();
		}

		/**
		 * Called after an interstitial has been loaded from the Chartboost API
		 * servers and cached locally.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didCacheInterstitial(String location) {
			super.didCacheInterstitial(location);

			logMessage("Interstitial has been cached.");

			adapter.mInterstitialMediationAdapter.fyberSetAdAvailable();
		}

		/**
		 * Called after an interstitial has failed to load from the Chartboost
		 * API servers and cached locally.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @param error The reason for the error defined via a CBImpressionError.
		 */
		@Override
		public void		didFailToLoadInterstitial(String location, CBImpressionError error) {	   
			logMessage("Interstitial load failed.");
			super.didFailToLoadInterstitial(location, error);

			// "No ad" and "no connectivity" failures are only logged. Every other error is
			// forwarded as a validation error, carrying the error's string form.
			if(error.equals(CBImpressionError.NO_AD_FOUND) || error.equals(CBImpressionError.INTERNET_UNAVAILABLE)) {
				k.d(TAG, "Location: "+ location);
				k.d(TAG, "Error: "+ error);
			} else {
				k.a(TAG, "Location: "+ location);
				k.a(TAG, "Error: "+ error);

				adapter.mInterstitialMediationAdapter.fyberFireValidationErrorEvent(error.toString());	
			}
		}

		/**
		 * Called before requesting an interstitial from the Chartboost API
		 * servers.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @return boolean specifying whether load the interstitial automatically
		 */
		@Override
		public boolean shouldRequestInterstitial(String location) {
			boolean shouldRequestInterstitial = super.shouldRequestInterstitial(location);

			logMessage("Should we request for an interstitial? " + shouldRequestInterstitial);

			return shouldRequestInterstitial;
		}

		/**
		 * Called before displaying an interstitial on the screen.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @return boolean specifying whether to open the interstitial immediately
		 */
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			boolean shouldDisplayInterstitial = super.shouldDisplayInterstitial(location);

			logMessage("Should we display an interstitial? " + shouldDisplayInterstitial);

			return shouldDisplayInterstitial;
		}

		/**
		 * Called after an interstitial has been dismissed.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didDismissInterstitial(String location) {
			logMessage("Interstitial has been dismissed.");
			super.didDismissInterstitial(location);
		}
		
		/**
		 * Called after an interstitial has been closed by the user.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didCloseInterstitial(String location) {
			logMessage("Interstitial has been closed.");
			super.didCloseInterstitial(location);

			adapter.mInterstitialMediationAdapter.fyberFireCloseEvent();
		}
		
		/**
		 * Called after an interstitial has been clicked.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didClickInterstitial(String location) {
			logMessage("Interstitial has been clicked.");
			super.didClickInterstitial(location);
			
			adapter.mInterstitialMediationAdapter.fyberFireClickEvent();
		}
		
		/**
		 * Called after a URI has failed to record a click.
		 *
		 * @param uri The URI that failed to record the click.
		 * @param error The reason for the error defined via a CBClickError.
		 */
		@Override
		public void didFailToRecordClick(String uri, CBClickError error) {
			logMessage("Click failed to be recorded.");
			k.a(TAG, "URI: "+uri);
			k.a(TAG, "Error: "+error);
			super.didFailToRecordClick(uri, error);
		}
		
		/**
		 * Called before displaying a rewarded video on the screen.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @return boolean specifying whether to open the rewarded video immediately
		 */
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			boolean shouldRequestInterstitial = super.shouldRequestInterstitial(location);

			logMessage("Should we display RV? " + shouldRequestInterstitial);

			return shouldRequestInterstitial;
		}

		/**
		 * Called after a rewarded video has been viewed completely and the user
		 * should be issued a reward.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @param reward The reward to assign the user.
		 */
		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			logMessage("RV has been completed");
			super.didCompleteRewardedVideo(location, reward);
			
			// Marks the video as played. The reward amount passed in is not forwarded.
			adapter.mVideoMediationAdapter.fyberSetVideoPlayed();
		}

		/**
		 * Called after a rewarded video has been dismissed. The close event is
		 * not notified here.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didDismissRewardedVideo(String location) {
			// Dismissal is deliberately not reported as a close. The close engagement is sent only
			// from didCloseRewardedVideo.
			logMessage("RV has been dismissed - let's DO NOT notify as closed");
			super.didDismissRewardedVideo(location);
		}

		/**
		 * Called after a rewarded video has been loaded from the Chartboost API
		 * servers and cached locally.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didCacheRewardedVideo(String location) {
			logMessage("RV has been cached");
			// Only logged; the video adapter is not told that a video is cached.
			super.didCacheRewardedVideo(location);
		}

		/**
		 * Called after a rewarded video has been closed.
		 *
		 * @param location The location for the Chartboost impression type
		 */
		@Override
		public void didCloseRewardedVideo(String location) {
			logMessage("RV has been closed");
			// Unlike the other callbacks, the close engagement is notified before the superclass
			// call.
			adapter.mVideoMediationAdapter.fyberNotifyCloseEngagement();
			super.didCloseRewardedVideo(location);
		}

		/**
		 * Called after a rewarded video has been clicked.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didClickRewardedVideo(String location) {
			logMessage("RV has been clicked");
			super.didClickRewardedVideo(location);
		}

		/**
		 * Called before a rewarded video is presented on the screen.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void willDisplayVideo(String location) {
			logMessage("RV is about to be displayed");
			super.willDisplayVideo(location);
		}

		/**
		 * Called after a rewarded video has been displayed.
		 *
		 * @param location The location for the Chartboost impression type.
		 */
		@Override
		public void didDisplayRewardedVideo(String location) {
			logMessage("RV has just been shown");
			super.didDisplayRewardedVideo(location);

			adapter.mVideoMediationAdapter.fyberNotifyVideoStarted();
		}

		/**
		 * Called after a rewarded video has failed to load from the Chartboost API
		 * servers.
		 *
		 * @param location The location for the Chartboost impression type.
		 * @param error The reason for the error defined via a CBImpressionError.
		 */
		@Override
		public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
			logMessage("RV failed to be loaded.");
			k.a(TAG, "Location: "+ location);
			k.a(TAG, "Error: "+ error);

			// Load failures for rewarded video are only logged and never forwarded to the video
			// adapter.
			super.didFailToLoadRewardedVideo(location, error);
		}


		/**
		 * Called when a click has been paused for confirmation.
		 */
		@Override
		public void didPauseClickForConfirmation() {
			logMessage("didPauseClickForConfirmation() has been invoked");
			super.didPauseClickForConfirmation();
		}
		
	}
}
