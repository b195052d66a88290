package fatappengine;

import com.welletec.android.framework.FatAppProcess;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (libFatApp is not in this repository): FatAppProcess's native calls, recorded
 * in Engine's log. The engine holds no info strings: b answers null for every key, unless a test
 * puts one in {@link #info}.
 */
@Implements(FatAppProcess.class)
public class ShadowFatAppProcess {
  public static final Map<Integer, String> info = new HashMap<>();

  @Implementation
  protected String[] b(int[] fields) {
    Engine.record("b", fields);
    String[] found = new String[fields.length];
    for (int n = 0; n < fields.length; n++) {
      found[n] = info.get(fields[n]);
    }
    return found;
  }

  @Implementation
  protected static void e() {
    Engine.record("e");
  }

  @Implementation
  protected static void c(long ptr) {
    Engine.record("c", ptr);
  }
}
