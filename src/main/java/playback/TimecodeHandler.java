/*
 * Handler that turns numbered messages into calls on static methods of c_2 for one controller; it
 * handles codes 1 to 5, 8 and 9 and ignores any other code.
 */
package playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.immersion.hapticmediasdk.a.a_2;
import com.immersion.hapticmediasdk.a.c$b;
import com.immersion.hapticmediasdk.a.c_2;

public class TimecodeHandler extends Handler {
    public final c_2 controller;
    
    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so instances must
     * be created on a thread that has one.
     */
    private TimecodeHandler(c_2 controller) {
        this.controller = controller;
    }

    public TimecodeHandler(c_2 controller, c$b marker) {
        this(controller);
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data;
        switch (msg.what) {
            case 1:
                // Case 1 first removes any pending post of the c_2.a runnable, so an earlier post
                // cannot run after the new arg1 and arg2 are stored; it then sets a value to 0 and
                // calls c_2.c.
                c_2.b(controller).removeCallbacks(c_2.a(controller));
                c_2.a(controller, msg.arg1);
                c_2.b(controller, msg.arg2);
                c_2.c(controller, 0);
                c_2.c(controller);
                return;
            case 2:
                data = msg.getData();
                // Case 2 reads the timecode as an int and the uptime as a long from the bundle; a
                // missing key yields 0 for either.
                c_2.a(controller, data.getInt("playback_timecode"), data.getLong("playback_uptime"));
                return;
            case 3:
                // Case 3 creates the object through a_2.a only when c_2.d is null, so later
                // messages reuse the same object.
                if (c_2.d(controller) == null) {
                    c_2.a(controller, a_2.a(c_2.e(controller), c_2.f(controller)));
                }
                // Reads as: the object is non-null and c_2.g is 0, in which case it is replaced by
                // its own a() result.
                if (!(c_2.d(controller) == null || c_2.g(controller) != 0)) {
                    c_2.d(controller, c_2.d(controller).a());
                }
                // arg1 is passed on only when an object exists after the steps above; otherwise
                // the message is dropped.
                if (c_2.d(controller) != null) {
                    c_2.d(controller).a(msg.arg1);
                    return;
                }
                return;
            case 4:
                c_2.h(controller);
                return;
            case 5:
                c_2.i(controller);
                return;
            case 8:
                c_2.a(controller, msg);
                return;
            case 9:
                c_2.j(controller);
                return;
            default:
                return;
        }
    }
}
