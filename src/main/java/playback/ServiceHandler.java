/*
 * Handler on a supplied looper that dispatches messages by their what code to static methods of f
 * for its owner. Codes 7 and 8 are forwarded directly, code 6 acts only when both arguments match
 * the owner's two current values, and all other codes are ignored.
 */
package playback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.immersion.hapticmediasdk.a.f;
import com.immersion.hapticmediasdk.b_2;
import com.immersion.hapticmediasdk.e;

public class ServiceHandler extends Handler {
    public final f owner;

    public ServiceHandler(f owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 7:
                f.a(owner, msg.arg1);
                return;
            case 8:
                f.a(owner, msg);
                return;
            case 6:
                // A code 6 message whose arg1 or arg2 differs is dropped; for example, arg1 3 is
                // ignored when f.a(owner) currently holds 4.
                if (f.a(owner).get() != msg.arg1 || f.b(owner).get() != msg.arg2) {
                    return;
                }
                e device = f.c(owner);
                // When the device state equals b_2.h, it is set to PLAYING; otherwise f.a is
                // called with the current value and the present uptime, and then owner.e runs.
                if (device.g() == b_2.h) {
                    f.c(owner).a(b_2.PLAYING);
                    return;
                } else {
                    f.a(owner, f.a(owner).get(), SystemClock.uptimeMillis());
                    owner.e();
                    return;
                }
            default:
                return;
        }
    }
}
