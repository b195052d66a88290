/*
 * Each native Gateway entry point here logs its arguments to Engine; beyond that, mainThreadUpdate
 * returns, after a 50 ms sleep, only on the thread that last called mainThreadOnInitialisation,
 * any other caller sleeping until interrupted, which throws InterruptedException, and
 * onRenderDrawFrame always answers true.
 */
package fatappengine;

import com.welletec.android.library.Gateway;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (libFatApp is not in this repository): Gateway's native calls, recorded in
 * Engine's log. Each update takes a frame's time; a main thread of an earlier start-up is ended
 * there, as its engine is gone.
 */
@Implements(Gateway.class)
public class ShadowGateway {
  private static Thread mainThread;

  @Implementation
  protected static void mainThreadOnInitialisation(boolean done) {
    mainThread = Thread.currentThread();
    Engine.record("mainThreadOnInitialisation", done);
  }

  @Implementation
  protected static void mainThreadUpdate() throws InterruptedException {
    while (Thread.currentThread() != mainThread) {
      Thread.sleep(Long.MAX_VALUE);
    }
    Engine.record("mainThreadUpdate");
    Thread.sleep(50);
  }

  @Implementation
  protected static void clearTouchCount() {
    Engine.record("clearTouchCount");
  }

  @Implementation
  protected static void mainThreadPauseResume(boolean done) {
    Engine.record("mainThreadPauseResume", done);
  }

  @Implementation
  protected static void onRenderSurfaceCreated() {
    Engine.record("onRenderSurfaceCreated");
  }

  @Implementation
  protected static void onRenderSurfaceChanged(int width, int height, int orientation) {
    Engine.record("onRenderSurfaceChanged", width, height, orientation);
  }

  @Implementation
  protected static boolean onRenderDrawFrame() {
    Engine.record("onRenderDrawFrame");
    return true;
  }

  @Implementation
  protected static void nativeActivityCreate(Class<?> daemonClass, Object savedInstanceState) {
    Engine.record("nativeActivityCreate", daemonClass, savedInstanceState);
  }

  @Implementation
  protected static void nativeActivityDestroy() {
    Engine.record("nativeActivityDestroy");
  }

  @Implementation
  protected static void inputOptionsButtonPress(double time) {
    Engine.record("inputOptionsButtonPress", time);
  }

  @Implementation
  protected static void inputBackButtonPress(double time) {
    Engine.record("inputBackButtonPress", time);
  }

  @Implementation
  protected static void inputTouchEvent(double time, int eventCode, int tapCount, float x, float y, float pressure, float size) {
    Engine.record("inputTouchEvent", time, eventCode, tapCount, x, y, pressure, size);
  }

  @Implementation
  protected static void inputAccelerometerUpdate(float x, float y, float z) {
    Engine.record("inputAccelerometerUpdate", x, y, z);
  }

  @Implementation
  protected static void inputMusicAllowed(boolean set) {
    Engine.record("inputMusicAllowed", set);
  }

  @Implementation
  protected static void inputOnlineStatus(boolean online, boolean wifi) {
    Engine.record("inputOnlineStatus", online, wifi);
  }

  @Implementation
  protected static void inputLocalNotificationAction(String tag, String cmd, boolean inputAllowed) {
    Engine.record("inputLocalNotificationAction", tag, cmd, inputAllowed);
  }

  @Implementation
  protected static void inputResponseToAskForReview(int code) {
    Engine.record("inputResponseToAskForReview", code);
  }
}
