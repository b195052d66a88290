// Stand-in for the Fyber SDK's rewarded video requester (an ad service, not rebuilt): answers a
// request at once as a test sets it.
package c.a.c;

import android.content.Context;
import android.content.Intent;

public class e {
  /** The currency the video rewards in. */
  public static String a;

  /** The answer to a request: a fill with this intent, else this error, else no fill. */
  public static Intent fill;
  public static d error;

  private final c_2 callback;

  private e(c_2 callback) {
    this.callback = callback;
  }

  public static e a(c_2 callback) {
    return new e(callback);
  }

  public void a(Context context) {
    if (fill != null) {
      callback.a(fill);
    } else if (error != null) {
      callback.a(error);
    } else {
      callback.a(c.a.a.a_2.REWARDED_VIDEO);
    }
  }
}
