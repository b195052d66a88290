package com.welletec.android.modules;

import android.content.Intent;
import android.util.Log;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;
import com.welletec.android.trunk.lifecycle.NoOpActor;

/**
 * The Fyber offer wall: one interstitial and one rewarded video. The engine drives it through the
 * static entry points below, which run on the main thread; reports go back through the bridge.
 */
public class OfferWallSession {
  static OfferWallSession instance;

  final Bridge bridge = new Bridge();
  final FyberInterstitial interstitial = new FyberInterstitial(this);
  final FyberRewardedVideo rewardedVideo = new FyberRewardedVideo(this);

  OfferWallSession() {
    // Both formats see every activity result; each ignores other request codes.
    AppContext.actorGroup.register(new NoOpActor() {
      @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        interstitial.onActivityResult(requestCode, resultCode, data);
        rewardedVideo.onActivityResult(requestCode, resultCode, data);
      }
    });
  }

  void log(String message) {
    Log.d("OfferWallSession", message);
  }

  // created on first use, on the main thread
  static OfferWallSession session() {
    if (instance == null) {
      instance = new OfferWallSession();
    }
    return instance;
  }

  @NativeUse
  static void requestInterstitial() {
    AppContext.handler.post(new Runnable() {
      public void run() {
        session().interstitial.requestAd();
      }
    });
  }

  @NativeUse
  static void showInterstitial() {
    AppContext.handler.post(new Runnable() {
      public void run() {
        session().interstitial.show();
      }
    });
  }

  @NativeUse
  static void requestAvailability() {
    AppContext.handler.post(new Runnable() {
      public void run() {
        session().rewardedVideo.requestAd();
      }
    });
  }

  @NativeUse
  static void launchRewardedVideoWithCurrency(final String currencyId) {
    AppContext.handler.post(new Runnable() {
      public void run() {
        OfferWallSession session = session();
        session.bridge.currencyId = currencyId;
        session.rewardedVideo.requestWithCurrency(currencyId);
      }
    });
  }

  @NativeUse
  static void playWithCurrency(final String currencyId) {
    AppContext.handler.post(new Runnable() {
      public void run() {
        session().rewardedVideo.playWithCurrency(currencyId);
      }
    });
  }
}
