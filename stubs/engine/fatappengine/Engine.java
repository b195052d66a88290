package fatappengine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for libFatApp, the game's native engine (C++, not in this repository). The shadows
 * beside this class take the place of the project's native methods under Robolectric; each call
 * is recorded here, with its arguments, in one log that the tests and the start read.
 */
public final class Engine {
  /** One native call: its name and arguments. */
  public static final class Call {
    public final String name;
    public final Object[] args;

    Call(String name, Object[] args) {
      this.name = name;
      this.args = args;
    }

    @Override
    public String toString() {
      String text = Arrays.deepToString(args);
      return name + "(" + text.substring(1, text.length() - 1) + ")";
    }
  }

  private static final List<Call> log = new ArrayList<>();

  private Engine() {
  }

  public static void record(String name, Object... args) {
    synchronized (log) {
      log.add(new Call(name, args));
    }
  }

  /** A copy of the log, oldest call first. */
  public static List<Call> log() {
    synchronized (log) {
      return new ArrayList<>(log);
    }
  }

  /** The calls of one name, oldest first. */
  public static List<Call> calls(String name) {
    List<Call> found = new ArrayList<>();
    for (Call call : log()) {
      if (call.name.equals(name)) {
        found.add(call);
      }
    }
    return found;
  }

  /**
   * Runs the main looper's tasks until the log holds count calls of that name; fails after ten
   * seconds.
   */
  public static List<Call> await(String name, int count) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (calls(name).size() < count) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("engine never got " + count + " x " + name + ": " + log());
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return calls(name);
  }

  public static void clear() {
    synchronized (log) {
      log.clear();
    }
  }
}
