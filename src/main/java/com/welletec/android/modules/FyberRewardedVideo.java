/*
 * Requests and plays rewarded videos and reports availability, show outcomes and rewards to
 * host.bridge. requestAd only checks availability, while requestWithCurrency sets launchPending so
 * the request listener launches the video as soon as an intent arrives. onActivityResult handles
 * the closed video: on CLOSE_FINISHED it reports a local reward if the bridge has none, then
 * queries currency through engagementListener three seconds later. playWithCurrency starts the
 * same query directly. The flags showedFallback and currencyRequested, shared by these paths, keep
 * a reward from being reported twice.
 */
package com.welletec.android.modules;

import android.app.Activity;
import android.content.Intent;

import com.welletec.android.trunk.AppContext;

class FyberRewardedVideo {
  /**
   * Distinct from the interstitial's 524546, so each class's onActivityResult reacts only to its
   * own activity.
   */
  private static final int REQUEST_CODE_FYBER_REWARDED_VIDEO = 524545;

  final OfferWallSession host;
  boolean launchPending;
  final c.a.c.c_2 requestListener = new c.a.c.c_2() {
    @Override
    public void a(Intent intent) {
      // With launchPending the intent is launched at once and no availability is reported;
      // otherwise the video is only marked available.
      if (launchPending) {
        AppContext.activity.startActivityForResult(intent, REQUEST_CODE_FYBER_REWARDED_VIDEO);
      } else {
        host.bridge.reportAvailability(0, 1, true);
      }
    }

    @Override
    public void a(c.a.a.a_2 adFormat) {
      // When a launch was pending, a failed request also answers the waiting show as failed.
      if (launchPending) {
        host.bridge.reportShowResult(false);
      }
      host.bridge.reportAvailability(0, 1, false);
    }

    @Override public void a(c.a.c.d error) {
      host.log("AdFramework-Fyber:RewardedVideo:onRequestError:" + error);
      if (launchPending) {
        host.bridge.reportShowResult(false);
      }
      host.bridge.reportAvailability(0, 1, false);
    }
  };
  final c.a.c.f engagementListener = new c.a.c.f() {
    @Override
    public void a(c.a.b.a_2 error) {
      host.bridge.reportRewardState(false, showedFallback);
    }

    @Override
    public void a(c.a.b.b_2 response) {
      // If a fallback reward was already reported and no playWithCurrency query is running, only
      // the reward state is reported, not a second reward. Otherwise the response's three values
      // become the reward, and currencyRequested is reset either way.
      if (showedFallback && !currencyRequested) {
        host.bridge.reportRewardState(false, true);
      } else {
        host.bridge.reportReward(response.a(), response.b(), response.c());
      }
      currencyRequested = false;
    }
  };

  // showedFallback: a local reward was already reported when the video finished;
  // currencyRequested: a currency request was started by playWithCurrency
  boolean showedFallback, currencyRequested;
  

  FyberRewardedVideo(OfferWallSession host) {
    this.host = host;
  }

  void requestAd() {
    launchPending = false;
    host.log("AdFramework-Fyber:requestAvailability:RewardedVideo request");
    c.a.c.e.a(requestListener).a(AppContext.context);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    host.log("AdFramework-Fyber:RewardedVideo:onActivityResult:code " + resultCode);

    if (requestCode != REQUEST_CODE_FYBER_REWARDED_VIDEO) {
      return;
    }
    if (resultCode == Activity.RESULT_OK) {
      String rewardedVideoStatus = data.getStringExtra("ENGAGEMENT_STATUS");
      host.log("AdFramework-Fyber:RewardedVideo:onActivityResult:" + rewardedVideoStatus);
      // Only CLOSE_FINISHED and CLOSE_ABORTED count as shown; any other status reports a failed
      // show and marks the video unavailable.
      if (rewardedVideoStatus.equals("CLOSE_FINISHED")) {
        host.bridge.reportRewardState(true, false);
        host.bridge.reportShowResult(true);
        showedFallback = currencyRequested = false;
        // If the bridge has no handled reward, a reward of 1.0 in bridge.currencyId is reported
        // now and showedFallback is set, so the later currency response does not report it again.
        if (!host.bridge.isRewardHandled()) {
          host.bridge.reportReward(1.0, host.bridge.currencyId, null);
          host.bridge.reportRewardState(true, true);
          showedFallback = true;
        }
        // The id is copied at close time so the delayed query uses it; a null id sends the query
        // without a currency.
        final String strCurrency = host.bridge.currencyId;
        AppContext.handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            c.a.c.g tmp = c.a.c.g.a(engagementListener);
            if (strCurrency != null) {
              tmp = tmp.a(strCurrency);
            }
            tmp.a(AppContext.context);
          }
        }, 3000); // 3 sec in msec
      }
      else if (rewardedVideoStatus.equals("CLOSE_ABORTED")) {
        // An aborted video still counts as shown, but if no reward was handled a reward of 0.0 is
        // reported.
        host.bridge.reportShowResult(true);
        if (!host.bridge.isRewardHandled()) {
          host.bridge.reportReward(0.0, host.bridge.currencyId, null);
        }
      }
      else {
        host.bridge.reportShowResult(false);
        host.bridge.reportAvailability(0, 1, false);
      }
    }
    else {
      host.bridge.reportShowResult(false);
      host.bridge.reportAvailability(0, 1, false);
    }
  }

  void requestWithCurrency(String currencyCode) {
    // The code is stored in the static field before the request starts, and launchPending makes
    // the listener launch the video instead of reporting availability.
    c.a.c.e.a = currencyCode;
    launchPending = true;
    host.log("AdFramework-Fyber:launchRewardedVideoWithCurrency:RewardedVideo request");
    c.a.c.e.a(requestListener).a(AppContext.context);
  }

  public void playWithCurrency(String code) {
    // Lets the next currency response report a reward even after a fallback was shown.
    currencyRequested = true;
    host.bridge.reportRewardState(true, true);

    c.a.c.g tmp = c.a.c.g.a(engagementListener);
    if (code != null) {
      tmp = tmp.a(code);
    }
    tmp.a(AppContext.context);
  }
}
