/*
 * Every callback here only appends its name and arguments to the Engine log, where tests read them
 * back through Engine.calls or Engine.log.
 */
package fatappengine;

import android.os.Bundle;

import com.welletec.android.library.FacebookManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Engine stand-in for FacebookManager's native callbacks: each is recorded in the Engine log. */
@Implements(FacebookManager.class)
public class ShadowFacebookManager {
  @Implementation
  protected static void css(boolean completed, String gesture, String postId) {
    Engine.record("css", completed, gesture, postId);
  }

  @Implementation
  protected static void cdip(String err) {
    Engine.record("cdip", err);
  }

  @Implementation
  protected static void fre() {
    Engine.record("fre");
  }

  @Implementation
  protected static void frs() {
    Engine.record("frs");
  }

  /** The row's fields are copied: the caller refills the same array for every row. */
  @Implementation
  protected static void fr(String[] results) {
    Engine.record("fr", (Object[]) results.clone());
  }

  @Implementation
  protected static void sli() {
    Engine.record("sli");
  }

  @Implementation
  protected static void slo() {
    Engine.record("slo");
  }

  @Implementation
  protected static void clia(String err) {
    Engine.record("clia", err);
  }

  @Implementation
  protected static void cloa(String err) {
    Engine.record("cloa", err);
  }

  @Implementation
  protected static void dis() {
    Engine.record("dis");
  }

  @Implementation
  protected static void dir(Bundle data) {
    Engine.record("dir", data);
  }

  @Implementation
  protected static void des() {
    Engine.record("des");
  }

  @Implementation
  protected static void cder(String error) {
    Engine.record("cder", error);
  }

  @Implementation
  protected static void cfq(String error) {
    Engine.record("cfq", error);
  }
}
