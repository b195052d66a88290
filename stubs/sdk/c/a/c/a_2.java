// Stand-in for the Fyber SDK's interstitial requester (an ad service, not rebuilt): answers a
// request at once as a test sets it.
package c.a.c;

import android.content.Context;
import android.content.Intent;

public class a_2 {
  /** The answer to a request: a fill with this intent, else this error, else no fill. */
  public static Intent fill;
  public static d error;

  private final c_2 callback;

  private a_2(c_2 callback) {
    this.callback = callback;
  }

  public static a_2 a(c_2 callback) {
    return new a_2(callback);
  }

  public void a(Context context) {
    if (fill != null) {
      callback.a(fill);
    } else if (error != null) {
      callback.a(error);
    } else {
      callback.a(c.a.a.a_2.INTERSTITIAL);
    }
  }
}
