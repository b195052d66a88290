package com.welletec.android.modules;

/**
 * The offer wall's reports to native code, and the currency the rewarded video pays in.
 */
public class Bridge {
  String currencyId;

  static native void reportAvailability(int provider, int format, boolean available);
  static native void reportShowResult(boolean shown);
  static native void reportRewardState(boolean awaitingCurrency, boolean localReward);
  static native void reportReward(double amount, String currencyId, String currencyName);
  static native boolean isRewardHandled();
}
