// Stand-in for the Fyber SDK's ad request callback (an ad service, not rebuilt).
package c.a.c;

import android.content.Intent;

public interface c_2 {
  /** A fill: the intent that shows the ad. */
  void a(Intent intent);

  /** No fill. */
  void a(c.a.a.a_2 adFormat);

  void a(d error);
}
