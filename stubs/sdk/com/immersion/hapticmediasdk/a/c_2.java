// Stand-in for the Immersion haptic media SDK's playback controller: keeps the state that
// playback.TimecodeHandler and playback.PlaybackTask read and write through its static accessors.
package com.immersion.hapticmediasdk.a;

import android.os.Handler;
import android.os.Message;

import com.immersion.hapticmediasdk.e;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class c_2 {
    public final Handler handler;
    public final e device;
    public Runnable callback;
    public Runnable next;
    public int arg1;
    public int arg2;
    public int counter;
    public boolean running;
    public int timecode;
    public long uptime;
    public a_2 timer;
    public int syncTimecode;
    public long syncUptime;
    public long syncedAt;
    public final Object tasksLock = new Object();
    public final Set<Runnable> tasks = new HashSet<Runnable>();
    public final Object syncLock = new Object();
    /** Calls that keep no other state here, in order. */
    public final List<String> calls = new ArrayList<String>();

    public c_2(Handler handler, e device) {
        this.handler = handler;
        this.device = device;
    }

    public static Runnable a(c_2 c) { return c.callback; }
    public static Handler b(c_2 c) { return c.handler; }
    public static void a(c_2 c, int arg1) { c.arg1 = arg1; }
    public static void b(c_2 c, int arg2) { c.arg2 = arg2; }
    public static void c(c_2 c, int counter) { c.counter = counter; }
    public static void c(c_2 c) { c.running = true; }

    public static void a(c_2 c, int timecode, long uptime) {
        c.timecode = timecode;
        c.uptime = uptime;
    }

    public static a_2 d(c_2 c) { return c.timer; }
    public static void a(c_2 c, a_2 timer) { c.timer = timer; }
    public static void d(c_2 c, a_2 timer) { c.timer = timer; }
    public static int e(c_2 c) { return c.syncTimecode; }
    public static long f(c_2 c) { return c.syncUptime; }
    public static void e(c_2 c, int timecode) { c.syncTimecode = timecode; }
    public static void f(c_2 c, long uptime) { c.syncUptime = uptime; }
    public static int g(c_2 c) { return c.timecode; }
    public static long r(c_2 c) { return c.uptime; }
    public static void a(c_2 c, long syncedAt) { c.syncedAt = syncedAt; }

    public static void h(c_2 c) { c.calls.add("h"); }
    public static void i(c_2 c) { c.calls.add("i"); }
    public static void j(c_2 c) { c.calls.add("j"); }
    public static void a(c_2 c, Message msg) { c.calls.add("message " + msg.what); }

    public static boolean l(c_2 c) { return c.running; }
    public static Object m(c_2 c) { return c.tasksLock; }
    public static Set<Runnable> n(c_2 c) { return c.tasks; }
    public static e o(c_2 c) { return c.device; }
    public static e p(c_2 c) { return c.device; }
    public static Object q(c_2 c) { return c.syncLock; }
    public static Runnable s(c_2 c) { return c.next; }
}
