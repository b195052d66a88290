// Stand-in for the Immersion haptic media SDK's playback service owner: keeps the state that
// playback.ServiceHandler reads and writes through its static accessors.
package com.immersion.hapticmediasdk.a;

import android.os.Message;

import com.immersion.hapticmediasdk.e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class f {
    public final AtomicInteger value = new AtomicInteger();
    public final AtomicInteger token = new AtomicInteger();
    public final e device;
    public int recordedValue;
    public long recordedUptime;
    /** Calls that keep no other state here, in order. */
    public final List<String> calls = new ArrayList<String>();

    public f(e device) {
        this.device = device;
    }

    public static AtomicInteger a(f owner) { return owner.value; }
    public static AtomicInteger b(f owner) { return owner.token; }
    public static e c(f owner) { return owner.device; }
    public static void a(f owner, int arg1) { owner.calls.add("a " + arg1); }
    public static void a(f owner, Message msg) { owner.calls.add("message " + msg.what); }

    public static void a(f owner, int value, long uptime) {
        owner.recordedValue = value;
        owner.recordedUptime = uptime;
    }

    public void e() {
        calls.add("e");
    }
}
