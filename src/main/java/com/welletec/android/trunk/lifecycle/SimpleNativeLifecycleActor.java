package com.welletec.android.trunk.lifecycle;

import android.os.Bundle;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.NativeUse;

/**
 * Lifecycle actor created and (un)registered from native code; passes each
 * lifecycle event on to native code, encoded as an {@code int}.
 */
public class SimpleNativeLifecycleActor extends NoOpActor {
  /**
   * Handle passed back to native code with every event.
   */
  private final long nativeHandle;
  
  @NativeUse
  private SimpleNativeLifecycleActor(long withHandle) {
    nativeHandle = withHandle;
  }
  
  // registers this actor; called from native code
  @NativeUse
  private void a() {
    AppContext.actorGroup.register(this);
  }
  
  /**
   * Opcodes sent: create 0, destroy 1, resume 2, pause 3, start 4, stop 5. Other events are not
   * forwarded.
   */
  private static native void a(long handle, int opcode);
  
  // unregisters this actor; called from native code
  @NativeUse
  private void b() {
    AppContext.actorGroup.unregister(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    a(nativeHandle, 0);
  }
  
  
  @Override
  public void onStart() {
    a(nativeHandle, 4);
  }
  
  @Override
  public void onStop() {
    a(nativeHandle, 5);
  }
  
  @Override
  public void onPause() {
    a(nativeHandle, 3);
  }
  
  @Override
  public void onDestroy() {
    a(nativeHandle, 1);
  }
  
  @Override
  public void onResume() {
    a(nativeHandle, 2);
  }
}
