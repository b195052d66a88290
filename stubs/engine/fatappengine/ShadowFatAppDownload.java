package fatappengine;

import com.welletec.android.framework.FatAppDownload;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (libFatApp is not in this repository): FatAppDownload's native results,
 * recorded in Engine's log.
 */
@Implements(FatAppDownload.class)
public class ShadowFatAppDownload {
  @Implementation
  protected static void downloadCompleted(int downloadId, int[] sizes, byte[][] data) {
    Engine.record("downloadCompleted", downloadId, sizes, data);
  }

  @Implementation
  protected static void downloadFailed(int downloadId) {
    Engine.record("downloadFailed", downloadId);
  }
}
