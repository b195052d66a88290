/*
 * Feeds messages to TimecodeHandler and ServiceHandler and runs PlaybackTask directly, all on
 * Robolectric's main looper. It then checks the fields and call lists that are left on the
 * controller, owner and device objects. send builds a message from what, arg1, arg2 and optional
 * data, delivers it, and idles the looper so the handler has run before any assert.
 */
package playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.a_2;
import com.immersion.hapticmediasdk.a.c_2;
import com.immersion.hapticmediasdk.a.f;
import com.immersion.hapticmediasdk.b_2;
import com.immersion.hapticmediasdk.e;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackHandlersTest {
    private final e device = new e();
    private final c_2 controller = new c_2(new Handler(Looper.getMainLooper()), device);
    /**
     * One-element counter that the callback and next runnables increment, showing whether they
     * ran.
     */
    private final int[] posted = new int[1];

    /**
     * Data is set only when non-null; otherwise the handler reads an empty Bundle, whose missing
     * keys give 0.
     */
    private static void send(Handler handler, int what, int arg1, int arg2, Bundle data) {
        Message msg = handler.obtainMessage(what, arg1, arg2);
        if (data != null) {
            msg.setData(data);
        }
        msg.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void timecodeHandlerDrivesController() {
        TimecodeHandler handler = new TimecodeHandler(controller, null);
        // Message 1 cancels the callback pending for 10 ms, so it never runs; it also copies arg1
        // and arg2, resets counter from 7 to 0, and sets running.
        controller.callback = () -> posted[0]++;
        controller.handler.postDelayed(controller.callback, 10);
        controller.counter = 7;
        send(handler, 1, 3, 4, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(0, posted[0]);
        assertEquals(Arrays.asList(3, 4, 0, 1), Arrays.asList(controller.arg1, controller.arg2, controller.counter, controller.running ? 1 : 0));

        Bundle data = new Bundle();
        data.putInt("playback_timecode", 500);
        data.putLong("playback_uptime", 600L);
        // Message 2 takes timecode and uptime from its data; without data both read as 0.
        send(handler, 2, 0, 0, data);
        assertEquals(500, controller.timecode);
        assertEquals(600L, controller.uptime);
        send(handler, 2, 0, 0, null);
        assertEquals(0L, controller.timecode + controller.uptime);

        // With timecode 0, message 3 makes a new timer holding syncTimecode 40 and arg1 11.
        controller.syncTimecode = 40;
        send(handler, 3, 11, 0, null);
        a_2 timer = controller.timer;
        assertEquals(Arrays.asList(40, 11), Arrays.asList(timer.timecode, timer.value));
        // A second message 3 at timecode 0 replaces the timer again; once timecode is 9, the same
        // timer is kept and only its value becomes 13.
        send(handler, 3, 12, 0, null);
        assertNotSame(timer, controller.timer);
        timer = controller.timer;
        controller.timecode = 9;
        send(handler, 3, 13, 0, null);
        assertSame(timer, controller.timer);
        assertEquals(13, timer.value);

        // Sent in this order, the five messages must leave exactly these four entries, with
        // message 8 logged by its number.
        for (int what : new int[] {4, 5, 7, 8, 9}) {
            send(handler, what, 0, 0, null);
        }
        assertEquals(Arrays.asList("h", "i", "message 8", "j"), controller.calls);
    }

    @Test
    public void serviceHandlerServesOwner() {
        f owner = new f(device);
        ServiceHandler handler = new ServiceHandler(owner, Looper.getMainLooper());
        // Message 7 logs arg1 as a 3; message 8 is logged by its number.
        send(handler, 7, 3, 0, null);
        send(handler, 8, 0, 0, null);
        // value 4 and token 9 match message 6's arg1 and arg2, so the device state moves from
        // b_2.h to b_2.PLAYING and no call is logged.
        owner.value.set(4);
        owner.token.set(9);
        device.state = b_2.h;
        send(handler, 6, 4, 9, null);
        assertEquals(b_2.PLAYING, device.state);
        assertEquals(Arrays.asList("a 3", "message 8"), owner.calls);
        // A second matching message 6, with the device now PLAYING, records value 4 and the
        // current uptime and logs e.
        send(handler, 6, 4, 9, null);
        assertEquals(4, owner.recordedValue);
        assertEquals(SystemClock.uptimeMillis(), owner.recordedUptime);
        assertEquals(Arrays.asList("a 3", "message 8", "e"), owner.calls);
    }

    @Test
    public void staleMessage6IsDropped() {
        f owner = new f(device);
        ServiceHandler handler = new ServiceHandler(owner, Looper.getMainLooper());
        owner.value.set(4);
        owner.token.set(9);
        // arg1 must equal value and arg2 must equal token; a mismatch in either, 3 against 4 or 8
        // against 9, drops the message with no effect.
        send(handler, 6, 3, 9, null);
        send(handler, 6, 4, 8, null);
        assertNull(device.state);
        assertTrue(owner.calls.isEmpty());
    }

    @Test
    public void playbackTaskHandsPayloadOnceStartReachesEnd() {
        byte[] payload = {1, 2, 3};
        // Start and end are both 100. The device should get the payload length 3 as length, 77 as
        // timecode and 5 as flags.
        PlaybackTask task = new PlaybackTask(controller, 100, 100, payload, 5, 77);
        controller.tasks.add(task);
        controller.next = () -> posted[0]++;
        // With running false and the device not ready, run hands over nothing and the task stays
        // queued.
        task.run();
        assertEquals(0, device.payloads);
        assertTrue(controller.tasks.contains(task));

        // Once running and ready, the device receives the same payload array. Timecode 30 and
        // uptime 31 become the sync point along with the current uptime, the task leaves the
        // queue, and next runs once.
        controller.running = true;
        controller.timecode = 30;
        controller.uptime = 31;
        device.ready = true;
        task.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(payload, device.payload);
        assertEquals(Arrays.asList(3L, 77L, 5L), Arrays.asList((long) device.length, device.timecode, (long) device.flags));
        assertEquals(Arrays.asList(30L, 31L, SystemClock.uptimeMillis()), Arrays.asList((long) controller.syncTimecode, controller.syncUptime, controller.syncedAt));
        assertTrue(controller.tasks.isEmpty());
        assertEquals(1, posted[0]);
    }

    @Test
    public void playbackTaskBeforeEndOnlyReposts() {
        controller.running = true;
        controller.timecode = 30;
        device.ready = true;
        controller.next = () -> posted[0]++;
        // With start 99 short of end 100, the run sends no payload and sets no sync point; it only
        // posts next.
        new PlaybackTask(controller, 99, 100, new byte[1], 0, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0, 0, 1), Arrays.asList(device.payloads, controller.syncTimecode, posted[0]));
    }
}
