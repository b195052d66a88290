/*
 * Drives OfferWallSession's static entry points under Robolectric for interstitial and rewarded
 * video ads, and checks which bridge reports reach the Engine log. Ads open as activities started
 * for result. The test feeds results back through ShadowActivity.receiveResult and idles the main
 * looper before reading the reports. setUp resets the static state the session and the ad request
 * fields keep between tests, then clears the log of whatever the launch reported.
 */
package com.welletec.android.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.welletec.android.GameStart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import fatappengine.Engine;
import fatappengine.ShadowBridge;

@RunWith(RobolectricTestRunner.class)
public class OfferWallSessionTest {
  private Activity activity;
  private ShadowActivity shadow;
  private final Intent video = new Intent("video");
  private final Intent finished = new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED");

  @Before
  public void setUp() throws InterruptedException {
    // These static values outlive a test, so each is reset before the launch; video is the intent
    // a rewarded launch is later expected to start.
    OfferWallSession.instance = null;
    c.a.c.a_2.fill = null;
    c.a.c.e.fill = video;
    c.a.c.g.coins = 5;
    ShadowBridge.rewardHandled = false;
    activity = GameStart.launch().get();
    shadow = shadowOf(activity);
    // Drops what the launch reported, so each test starts from an empty log.
    reports();
  }

  // Runs what the entry points posted; returns the bridge's reports since the last call.
  private static String reports() {
    shadowOf(Looper.getMainLooper()).idle();
    StringBuilder text = new StringBuilder();
    // Only calls whose names begin with report are kept, separated by spaces; Engine.clear then
    // empties the whole log, including any other calls made meanwhile.
    for (Engine.Call call : Engine.log()) {
      if (call.name.startsWith("report")) {
        text.append(call).append(' ');
      }
    }
    Engine.clear();
    return text.toString().trim();
  }

  /**
   * Moves the main looper's clock forward and runs timed tasks such as the delayed currency
   * request.
   */
  private static void waitSeconds(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void interstitialRequestShowAndResult() {
    Intent ad = new Intent("interstitial");
    c.a.c.a_2.fill = ad;
    OfferWallSession.requestInterstitial();
    // The interstitial is reported with provider 0 and format 2; the video request in the next
    // test reports format 1.
    assertEquals("reportAvailability(0, 2, true)", reports());

    // Neither show call reports anything, and the loop below checks that the ad intent was started
    // only once, with request code 524546.
    OfferWallSession.showInterstitial();
    OfferWallSession.showInterstitial();
    assertEquals("", reports());
    int shown = 0;
    ShadowActivity.IntentForResult started;
    while ((started = shadow.getNextStartedActivityForResult()) != null) {
      if (started.intent == ad) {
        assertEquals(524546, started.requestCode);
        shown++;
      }
    }
    assertEquals(1, shown);

    // A result for an unrelated activity and request code produces no report.
    Intent other = new Intent("other");
    activity.startActivityForResult(other, 7);
    shadow.receiveResult(other, Activity.RESULT_CANCELED, null);
    assertEquals("", reports());
    // A user-closed ad reports a shown result of true, and an error reports false.
    shadow.receiveResult(ad, Activity.RESULT_OK,
        new Intent().putExtra("AD_STATUS", c.a.a.a.a_2.ReasonUserClosedAd));
    assertEquals("reportShowResult(true)", reports());
    shadow.receiveResult(ad, Activity.RESULT_OK,
        new Intent().putExtra("AD_STATUS", c.a.a.a.a_2.ReasonError));
    assertEquals("reportShowResult(false)", reports());
  }

  @Test
  public void rewardedVideoLaunchFinishAndCurrency() {
    // With rewardHandled true, finishing the video pays no local 1.0 reward, unlike the next test.
    ShadowBridge.rewardHandled = true;
    OfferWallSession.requestAvailability();
    assertEquals("reportAvailability(0, 1, true)", reports());

    OfferWallSession.launchRewardedVideoWithCurrency("gems");
    assertEquals("", reports());
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertSame(video, started.intent);
    // 524545 is the video's request code, one below the interstitial's 524546.
    assertEquals(524545, started.requestCode);

    shadow.receiveResult(video, Activity.RESULT_OK, finished);
    assertEquals("reportRewardState(true, false) reportShowResult(true)", reports());
    // The currency is asked for 3 s later, in the currency of the moment the video finished.
    OfferWallSession.instance.bridge.currencyId = "coins";
    waitSeconds(3);
    // The 5.0 matches the 5 assigned in setUp, and the currency is gems, not the coins set just
    // before.
    assertEquals("reportReward(5.0, gems, null)", reports());
  }

  @Test
  public void fallbackRewardIsPaidOnceUnlessPlayWithCurrencyAsks() {
    OfferWallSession.launchRewardedVideoWithCurrency("gems");
    reports();
    // With rewardHandled false, the finish pays a fallback reward of 1.0 at once and then reports
    // the state as a local reward.
    shadow.receiveResult(video, Activity.RESULT_OK, finished);
    assertEquals("reportRewardState(true, false) reportShowResult(true) "
        + "reportReward(1.0, gems, null) reportRewardState(true, true)", reports());
    // Three seconds on, the delayed step only reports that no currency is awaited; the fallback is
    // not paid again.
    waitSeconds(3);
    assertEquals("reportRewardState(false, true)", reports());

    // playWithCurrency asks for the currency again, and this time the 5.0 from setUp is reported.
    OfferWallSession.playWithCurrency("gems");
    assertEquals("reportRewardState(true, true) reportReward(5.0, gems, null)", reports());
  }
}
