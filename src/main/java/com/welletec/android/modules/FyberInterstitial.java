/*
 * Keeps at most one ready interstitial intent and reports its state to host.bridge. requestAd
 * clears the state and starts a request through requestListener, whose three callbacks store the
 * returned intent or clear it and then report availability. show takes the stored intent and
 * passes it to startActivityForResult under a fixed request code. onActivityResult turns that
 * activity's result into a show result for the bridge, so requestAd must come before show.
 */
package com.welletec.android.modules;

import android.app.Activity;
import android.content.Intent;

import com.welletec.android.trunk.AppContext;

class FyberInterstitial {
  /**
   * Request code used by show; onActivityResult ignores every other code, so it must stay distinct
   * from the rewarded video's 524545.
   */
  private static final int REQUEST_CODE_FYBER_INTERSTITIAL = 524546;

  final OfferWallSession host;

  FyberInterstitial(OfferWallSession host) {
    this.host = host;
  }

  final c.a.c.c_2 requestListener = new c.a.c.c_2() {
    @Override
    public void a(Intent intent) {
      pendingIntent = intent;
      // The third argument is true only when the callback delivered a non-null intent.
      host.bridge.reportAvailability(0, 2, pendingIntent != null);
    }

    @Override
    public void a(c.a.a.a_2 adFormat) {
      pendingIntent = null;
      host.bridge.reportAvailability(0, 2, pendingIntent != null);
    }

    @Override public void a(c.a.c.d error) {
      host.log("AdFramework-Fyber:Interstitial:onRequestError:" + error);
      pendingIntent = null;
      host.bridge.reportAvailability(0, 2, pendingIntent != null);
    }
  };

  Intent pendingIntent;
  /**
   * Set by show and cleared by requestAd; an error close reason is reported as a failed show only
   * while this is set.
   */
  boolean showRequested;

  void requestAd() {
    pendingIntent = null;
    showRequested = false;

    host.log("AdFramework-Fyber:requestInterstitial:Interstitial request");
    c.a.c.a_2.a(requestListener).a(AppContext.context);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    host.log("AdFramework-Fyber:Interstitial:onActivityResult:code " + resultCode);
    if (requestCode != REQUEST_CODE_FYBER_INTERSTITIAL) {
      return;
    }
    if (resultCode == Activity.RESULT_OK) {
      // The close reason comes from the AD_STATUS extra, and any reason other than ReasonError
      // counts as a successful show.
      c.a.a.a.a_2 closeReason = c.a.a.a.a_2.a(data.getSerializableExtra("AD_STATUS"));
      host.log("AdFramework-Fyber:Interstitial:onActivityResult:" + closeReason);
      if (closeReason.equals(c.a.a.a.a_2.ReasonError)) {
        if (showRequested) {
          host.bridge.reportShowResult(false);
        }
      } else {
        host.bridge.reportShowResult(true);
      }
    }
    else {
      // Any result code other than RESULT_OK reports a failed show, whatever showRequested holds.
      host.bridge.reportShowResult(false);
    }
  }

  void show() {
    // The intent is cleared before launching, so a second show call starts nothing; with no
    // pending intent nothing starts and no result is reported.
    Intent tmp = pendingIntent;
    pendingIntent = null;
    showRequested = true;
    if (tmp != null) {
      AppContext.activity.startActivityForResult(tmp, REQUEST_CODE_FYBER_INTERSTITIAL);
    }
  }

  boolean hasPendingIntent() {
    return pendingIntent != null;
  }
}
