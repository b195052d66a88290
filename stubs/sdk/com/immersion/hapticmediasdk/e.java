// Stand-in for the Immersion haptic media SDK's haptics device: keeps its state and what it was given.
package com.immersion.hapticmediasdk;

public class e {
    public b_2 state;
    public boolean ready;
    public byte[] payload;
    public int length;
    public long timecode;
    public int flags;
    public int payloads;

    public b_2 g() {
        return state;
    }

    public void a(b_2 state) {
        this.state = state;
    }

    public boolean b() {
        return ready;
    }

    public void a(byte[] payload, int length, long timecode, int flags) {
        this.payload = payload;
        this.length = length;
        this.timecode = timecode;
        this.flags = flags;
        payloads++;
    }
}
