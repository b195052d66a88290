/*
 * Tests the ad wrapper classes against the SDK test doubles, with each case reached both before
 * and after an ad has been built. setUp resets static fields in the doubles and in AdBuilder, so
 * nothing built in one test is seen by the next. Callback events are recorded as text in one list,
 * so a single assertEquals checks both which events arrived and their order.
 */
package ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.sponsorpay.a_2;
import com.sponsorpay.publisher.a.h;
import com.welletec.android.trunk.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.close.CloseReason;
import ads.data.AdDetails;
import ads.data.AdInfo;
import ads.listener.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private final List<Object> calls = new ArrayList<Object>();
	private final AdCallback callback = new AdCallback() {
		// Messages and failures are recorded with their argument, and intents by their action.
		public void onMessage(AdMessage msg) { calls.add("message " + msg); }
		public void onFailure(CloseReason reason) { calls.add("failure " + reason); }
		public void onIntent(Intent intent) { calls.add(intent.getAction()); }
	};
	private Activity activity;

	@Before
	public void setUp() {
		// The same activity is stored in AppContext, so clearing that field later makes it differ
		// from the activity passed to show.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppContext.activity = activity;
		// These fields are static, so they would otherwise carry over between tests run in the
		// same JVM.
		a_2.current = null;
		AdBuilder.lastAdId = null;
		com.sponsorpay.publisher.a_2.videosOnOffer = false;
	}

	private void build() {
		AdBuilder.create("placement", activity).setUserId("user").build();
	}

	@Test
	public void buildStartsTheSdkAndTheControllerSetsIt() {
		build();
		assertEquals("placement", a_2.a().appId);
		assertEquals("user", a_2.a().userId);
		assertEquals(a_2.a().token, AdBuilder.lastAdId);
		h.autoPlay = false;
		com.sponsorpay.publisher.mbe.a_2.a.soundEnabled = false;
		// Both flags start false, so the assertion below passes only if each setter on the current
		// ad wrote its own flag.
		AdBuilder.currentAd.setSoundEnabled(true);
		AdBuilder.currentAd.setAutoPlay(true);
		assertTrue(h.autoPlay && com.sponsorpay.publisher.mbe.a_2.a.soundEnabled);
		// A second build without setUserId leaves userId null rather than keeping "user".
		AdBuilder.create("other", activity).build();
		assertNull(a_2.a().userId);
	}

	@Test
	public void launcherGivesTheOfferWallIntentOrFails() {
		// The launch before any build reports a failure with a null reason; the launch after build
		// gives the offer wall action.
		AdLauncher.create(callback).launch(activity);
		build();
		AdLauncher.create(callback).launch(activity);
		assertEquals(asList("failure null", com.sponsorpay.publisher.a_2.ACTION_OFFER_WALL), calls);
	}

	@Test
	public void requestAnswersReachDetailsOrSuccess() {
		AdRequest request = AdRequest.create(new InfoCallback() {
			public void onDetails(AdInfo info) { calls.add(info); }
			public void onSuccess(AdDetails details) { calls.add(details); }
		});
		// The first request, made before build, is answered with AdDetails; the two after build
		// are answered with AdInfo.
		request.request(activity);
		build();
		request.withPlacement("p").request(activity);
		request.request(activity);
		assertTrue(calls.get(0) instanceof AdDetails);
		AdInfo info = (AdInfo) calls.get(1);
		assertEquals(asList(0.0, "user", "p"), asList(info.amount, info.label, info.currency));
		// The placement from withPlacement is used by the next request only; the request after it
		// has a null currency.
		assertNull(((AdInfo) calls.get(2)).currency);
	}

	@Test
	public void interstitialShowGivesIntentFailureOrRefusal() {
		InterstitialCallback interstitial = InterstitialCallback.create(callback);
		interstitial.show(activity);
		build();
		interstitial.show(activity);
		AppContext.activity = null;
		// With AppContext.activity cleared, show reports a failure even though an activity is
		// passed to it.
		interstitial.show(activity);
		assertEquals(asList("message null", com.sponsorpay.publisher.a_2.ACTION_INTERSTITIAL, "failure null"), calls);
	}

	@Test
	public void mbeShowUsesTheLastBuiltId() {
		MbeListener.adSource = "coins";
		MbeListener mbe = MbeListener.create(callback);
		mbe.show(activity);
		AdBuilder.create("first", activity).build();
		build();
		mbe.show(activity);
		com.sponsorpay.publisher.a_2.videosOnOffer = true;
		// The show before any build fails; after a build with no videos on offer it sends a
		// message naming adSource; once videos are on offer it gives the rewarded video action.
		mbe.show(activity);
		assertEquals(asList("failure null", "message No videos available for coins",
				com.sponsorpay.publisher.a_2.ACTION_REWARDED_VIDEO), calls);
	}

	@Test
	public void closeReasonMapsTheSdkReasons() {
		assertEquals(CloseReason.ReasonUserClickedOnAd, CloseReason.fromObject(com.sponsorpay.publisher.interstitial.a_2.ReasonUserClickedOnAd));
		assertEquals(CloseReason.ReasonUserClosedAd, CloseReason.fromObject(com.sponsorpay.publisher.interstitial.a_2.ReasonUserClosedAd));
		assertEquals(CloseReason.ReasonError, CloseReason.fromObject(com.sponsorpay.publisher.interstitial.a_2.ReasonError));
		// Only the SDK's own reason objects are mapped: a string with the same name, and null,
		// both fall back to ReasonUnknown.
		for (Object other : asList(com.sponsorpay.publisher.interstitial.a_2.ReasonUnknown, "ReasonError", null)) {
			assertEquals(CloseReason.ReasonUnknown, CloseReason.fromObject(other));
		}
	}
}
