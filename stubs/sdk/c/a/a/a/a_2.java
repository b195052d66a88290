// Stand-in for the Fyber SDK's interstitial close reason (an ad service, not rebuilt).
package c.a.a.a;

import java.io.Serializable;

public enum a_2 {
  ReasonUserClosedAd, ReasonError;

  /** The reason an interstitial activity put in its result. */
  public static a_2 a(Serializable extra) {
    return (a_2) extra;
  }
}
