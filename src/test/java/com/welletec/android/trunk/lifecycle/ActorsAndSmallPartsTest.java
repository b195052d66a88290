/*
 * Tests how ActorGroup and GatedActor deliver lifecycle events: catching up and rolling back
 * actors, back-press consumption, and registration during delivery. It also checks the native
 * lifecycle actor's engine calls, plus EglConfig, AssetLoader and FatApp.isBulldogRunning.
 * Recorder logs each event it gets as a word, so a test can compare exact event order with one
 * take call.
 */
package com.welletec.android.trunk.lifecycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.EGL14;
import android.os.Bundle;

import com.welletec.android.GameStart;
import com.welletec.android.framework.assets.AssetLoader;
import com.welletec.android.framework.egl.EglConfig;
import com.welletec.android.library.FatApp;
import com.welletec.android.library.GameActivity;

import fatappengine.Engine;

import java.io.FileNotFoundException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class ActorsAndSmallPartsTest {
  /** Notes the events it gets; consumes back when told to. */
  static class Recorder extends NoOpActor {
    final List<String> seen = new ArrayList<>();
    /**
     * The value onBackPressed returns; true makes the group stop passing the press on.
     */
    boolean consume;

    /**
     * Returns a copy and clears seen, so each assertion sees only the events since the last take.
     */
    List<String> take() {
      List<String> taken = new ArrayList<>(seen);
      seen.clear();
      return taken;
    }

    @Override public void onCreate(Bundle b) { seen.add("create"); }
    @Override public void setUserVisible(boolean v) { seen.add("visible " + v); }
    @Override public void onPostResume() { seen.add("postResume"); }
    @Override public void onResume() { seen.add("resume"); }
    @Override public void onStart() { seen.add("start"); }
    @Override public void onStop() { seen.add("stop"); }
    @Override public void onPause() { seen.add("pause"); }
    @Override public void onDestroy() { seen.add("destroy"); }
    @Override public boolean onBackPressed() { seen.add("back"); return consume; }
  }

  @Test
  public void lateActorIsCaughtUpAndRolledBackInOrder() {
    // The group reaches created, started, resumed, post-resumed and visible before any actor
    // joins.
    ActorGroup group = new ActorGroup();
    group.onCreate(null);
    group.onStart();
    group.onResume();
    group.onPostResume();
    group.setUserVisible(true);
    Recorder late = new Recorder();
    // The late actor is replayed the group's state in this order, with visibility right after
    // create.
    group.register(late);
    assertEquals(asList("create", "visible true", "start", "resume", "postResume"), late.take());
    // Registering the same actor twice throws.
    assertThrows(RuntimeException.class, () -> group.register(late));
    // Unregistering rolls the actor back through pause, stop, hidden and destroy, the reverse of
    // the catch-up.
    group.unregister(late);
    assertEquals(asList("pause", "stop", "visible false", "destroy"), late.take());
    // So does unregistering an actor that is no longer registered.
    assertThrows(RuntimeException.class, () -> group.unregister(late));
  }

  @Test
  public void actorRegisteredByTheGameThreadDuringAnEventLeavesTheDeliveryWhole() {
    // FatApp.initialise registers Facebook's actor on the game thread while the UI thread delivers.
    ActorGroup group = new ActorGroup();
    Recorder late = new Recorder();
    Recorder last = new Recorder();
    group.register(new NoOpActor() {
      @Override public void onStart() {
        // The join makes the registration from another thread complete while onStart is still
        // being delivered.
        Thread game = new Thread(() -> group.register(late));
        game.start();
        try {
          game.join();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
      }
    });
    group.register(last);
    // last still gets exactly one start, though the actor list changed during the delivery.
    group.onStart();
    assertEquals(asList("start"), last.take());
  }

  @Test
  public void firstActorThatConsumesBackStopsTheRest() {
    ActorGroup group = new ActorGroup();
    Recorder first = new Recorder();
    Recorder second = new Recorder();
    group.register(first);
    group.register(second);
    // While first consumes, the group returns true and second never sees the press.
    first.consume = true;
    assertTrue(group.onBackPressed());
    assertEquals(asList(), second.take());
    // When nobody consumes, the press reaches second and the group returns false.
    first.consume = false;
    assertFalse(group.onBackPressed());
    assertEquals(asList("back"), second.take());
  }

  @Test
  public void gatedActorPassesEventsOnlyWhileAttached() {
    Recorder inner = new Recorder();
    GatedActor gate = new GatedActor(inner);
    // While detached, events only change the gate's remembered state; nothing reaches inner.
    gate.onCreate(null);
    gate.onStart();
    gate.onResume();
    gate.onPostResume();
    gate.setUserVisible(true);
    assertEquals(asList(), inner.take());
    // Attaching replays that state in catch-up order; a second attach adds nothing.
    gate.attach();
    gate.attach();
    assertEquals(asList("create", "visible true", "start", "resume", "postResume"), inner.take());
    // pause is forwarded, and detaching then rolls inner back from there. onResume while detached
    // is not passed on.
    gate.onPause();
    gate.detach();
    gate.onResume();
    assertEquals(asList("pause", "stop", "visible false", "destroy"), inner.take());
    // Reattaching replays up to resume but not postResume, since the last state reached while
    // detached was a plain resume.
    gate.attach();
    assertEquals(asList("create", "visible true", "start", "resume"), inner.take());
    // onDestroy while attached is forwarded alone, without pause or stop first; after it, detach
    // and attach deliver nothing.
    gate.onDestroy();
    gate.detach();
    gate.attach();
    assertEquals(asList("destroy"), inner.take());
    // Created then paused while detached, a reattach replays create, the visibility set earlier,
    // and start.
    gate.detach();
    gate.onCreate(null);
    gate.onPause();
    gate.attach();
    assertEquals(asList("create", "visible true", "start"), inner.take());
  }

  @Test
  public void nativeActorSendsEachEventAsItsOpcode() throws Exception {
    ActivityController<GameActivity> game = GameStart.launch();
    Class<SimpleNativeLifecycleActor> type = SimpleNativeLifecycleActor.class;
    // The constructor and the methods a and b are not public, so they are reached by reflection.
    Constructor<SimpleNativeLifecycleActor> make = type.getDeclaredConstructor(long.class);
    Method register = type.getDeclaredMethod("a");
    Method unregister = type.getDeclaredMethod("b");
    AccessibleObject.setAccessible(new AccessibleObject[] {make, register, unregister}, true);
    // 42 is expected back as the first argument of every engine call named a.
    SimpleNativeLifecycleActor actor = make.newInstance(42L);
    register.invoke(actor);
    // The pause and resume between the two reflective calls must yield exactly 0, 4, 2, 3, 2, 3,
    // 5, 1 as second arguments, in this order.
    game.pause().resume();
    unregister.invoke(actor);
    List<Object> sent = new ArrayList<>();
    for (Engine.Call call : Engine.calls("a")) {
      assertEquals(42L, call.args[0]);
      sent.add(call.args[1]);
    }
    assertEquals(asList(0, 4, 2, 3, 2, 3, 5, 1), sent);
  }

  @Test
  public void eglConfigReadsAttributesUpToNone() {
    // The pair after EGL_NONE sits where a key would be read.
    int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_NONE, EGL10.EGL_NONE, EGL10.EGL_GREEN_SIZE, 5};
    // Reading stops at the first EGL_NONE key, so GREEN_SIZE 5 after it is ignored and G stays 0;
    // sizes never given read 0.
    assertEquals("{ R 8 G 0 B 0 A 0 D 0 S 0 CLIENT 2}", EglConfig.fromAttributes(attributes).toString());
  }

  @Test
  public void assetLoaderFindsNoAsset() {
    // The asset's name becomes the exception message.
    FileNotFoundException thrown = assertThrows(FileNotFoundException.class, () -> AssetLoader.openAsset("level1.dat", "main"));
    assertEquals("level1.dat", thrown.getMessage());
    assertEquals(0, AssetLoader.getSupportedFlags(RuntimeEnvironment.getApplication(), false));
  }

  @Test
  public void bulldogRunsOnlyWhenAProcessNameStartsWithItsPackage() {
    Context context = RuntimeEnvironment.getApplication();
    // A name that only contains the package, org.com.example.bulldog, does not count;
    // com.example.bulldog:remote, which starts with it, does.
    ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("org.com.example.bulldog", 1, null);
    ShadowActivityManager manager = shadowOf(context.getSystemService(ActivityManager.class));
    manager.setProcesses(asList(other));
    assertFalse(FatApp.isBulldogRunning(context));
    manager.setProcesses(asList(other, new ActivityManager.RunningAppProcessInfo("com.example.bulldog:remote", 2, null)));
    assertTrue(FatApp.isBulldogRunning(context));
  }
}
