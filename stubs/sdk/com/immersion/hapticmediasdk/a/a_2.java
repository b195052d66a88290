// Stand-in for the Immersion haptic media SDK's playback timer: a sync point and its last update.
package com.immersion.hapticmediasdk.a;

public class a_2 {
    public final int timecode;
    public final long uptime;
    public int value;

    private a_2(int timecode, long uptime) {
        this.timecode = timecode;
        this.uptime = uptime;
    }

    public static a_2 a(int timecode, long uptime) {
        return new a_2(timecode, uptime);
    }

    /** A new timer from the same sync point. */
    public a_2 a() {
        return new a_2(timecode, uptime);
    }

    public void a(int value) {
        this.value = value;
    }
}
