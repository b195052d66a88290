package fatappengine;

import com.welletec.android.trunk.lifecycle.SimpleNativeLifecycleActor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Engine stand-in (libFatApp is not in this repository): the lifecycle opcodes that
 * SimpleNativeLifecycleActor sends, recorded in Engine's log.
 */
@Implements(SimpleNativeLifecycleActor.class)
public class ShadowSimpleNativeLifecycleActor {
  @Implementation
  protected static void a(long handle, int opcode) {
    Engine.record("a", handle, opcode);
  }
}
