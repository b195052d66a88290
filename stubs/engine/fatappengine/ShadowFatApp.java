package fatappengine;

import com.welletec.android.library.FatApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (libFatApp is not in this repository): library.FatApp's native bind, recorded
 * in Engine's log. It answers {@link #bindResult}, true unless a test sets it.
 */
@Implements(FatApp.class)
public class ShadowFatApp {
  public static boolean bindResult = true;

  @Implementation
  protected static boolean bindNativeCode(int nativeApi, int currentApi, String model, String bindKey, String appId, String currentLanguage, String preferredLanguages, int changelist, Object assets, Object facebook, Object flavour) {
    Engine.record("bindNativeCode", nativeApi, currentApi, model, bindKey, appId, currentLanguage, preferredLanguages, changelist, assets, facebook, flavour);
    return bindResult;
  }
}
