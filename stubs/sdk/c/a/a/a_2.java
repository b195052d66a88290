// Stand-in for the Fyber SDK's ad format (an ad service, not rebuilt).
package c.a.a;

public enum a_2 {
  INTERSTITIAL, REWARDED_VIDEO
}
