/*
 * Runnable that carries one timed payload for a controller. When run, it removes itself from the
 * collection from c_2.n under one lock, may hand the payload on, updates values under a second
 * lock, and then posts the runnable from c_2.s through c_2.b.
 */
package playback;

import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.c_2;

public class PlaybackTask implements Runnable {
    private final byte[] mPayload;
    private final int mFlags;
    private final long mEndTime;
    private final long mStartTime;
    private final long mTimecode;
    public final c_2 controller;

    public PlaybackTask(c_2 controller,
            long startTime, long endTime, byte[] payload, int flags, long timecode) {
        this.controller = controller;
        this.mPayload = payload;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mFlags = flags;
        this.mTimecode = timecode;
    }

    @Override
    public void run() {
        // When c_2.l is false for the controller, the task returns at once and does no removal or
        // posting.
        if (!c_2.l(controller)) {
            return;
        }
        synchronized (c_2.m(controller)) {
            c_2.n(controller).remove(this);
        }
        // The payload step and the value updates run only when the start time is at or past the
        // end time; for example, start 500 with end 500 runs them, while start 400 with end 500
        // goes straight to the post.
        if (this.mStartTime >= mEndTime) {
            if (c_2.o(controller).b()) {
                // Reads mPayload.length, so the payload must be non-null on this path.
                c_2.p(controller).a(mPayload, mPayload.length, mTimecode, mFlags);
            }
            synchronized (c_2.q(controller)) {
                c_2.e(controller, c_2.g(controller));
                c_2.f(controller, c_2.r(controller));
                c_2.a(controller, SystemClock.uptimeMillis());
            }
        }
        // Runs for every task that passed the first check, whether or not the payload branch ran.
        c_2.b(controller).post(c_2.s(controller));
    }
}
