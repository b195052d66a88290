// Stand-in for the Fyber SDK's virtual currency requester (an ad service, not rebuilt): answers
// at once with the coins a test sets for the currency asked for, or with the error it sets.
package c.a.c;

import android.content.Context;

public class g {
  public static double coins;
  public static c.a.b.a_2 error;

  private final f callback;
  private String currencyId;

  private g(f callback) {
    this.callback = callback;
  }

  public static g a(f callback) {
    return new g(callback);
  }

  public g a(String currencyId) {
    this.currencyId = currencyId;
    return this;
  }

  public void a(Context context) {
    if (error != null) {
      callback.a(error);
    } else {
      callback.a(new c.a.b.b_2(coins, currencyId, null));
    }
  }
}
