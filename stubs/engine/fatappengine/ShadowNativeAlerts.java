package fatappengine;

import com.welletec.android.library.NativeAlerts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Engine stand-in for NativeAlerts' native result callback: recorded in the Engine log. */
@Implements(NativeAlerts.class)
public class ShadowNativeAlerts {
  @Implementation
  protected static void resultFunction(int requestId, boolean positive, String result) {
    Engine.record("resultFunction", requestId, positive, result);
  }
}
