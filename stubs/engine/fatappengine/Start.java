package fatappengine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welletec.android.library.GameActivity;
import com.welletec.android.trunk.LaunchTopActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part (Android's, here Robolectric's) and no more. It creates
 * LaunchTopActivity as the launcher would, follows the intent it starts to the game activity,
 * lets the game's main thread start up and run a few updates, and prints the engine stand-in's
 * log. Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Start.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    // Robolectric leaves threads running.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws InterruptedException {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    LaunchTopActivity launcher = Robolectric.buildActivity(LaunchTopActivity.class, launch).setup().get();
    Intent started = shadowOf(launcher).getNextStartedActivity();
    Robolectric.buildActivity(GameActivity.class, started).setup();
    Engine.await("mainThreadUpdate", 3);
    for (Engine.Call call : Engine.log()) {
      System.out.println(call);
    }
  }
}
