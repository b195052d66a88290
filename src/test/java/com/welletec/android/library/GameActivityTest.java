/*
 * Checks the game activity's start-up, lifecycle, input and notification paths under Robolectric
 * by reading the engine calls recorded by the fatappengine Engine and its shadows.
 * GameStart.launch builds and starts a GameActivity, and tests wait with Engine.await where
 * main-loop calls arrive from another thread. Other tests drive FatApp's task queues,
 * ThreadSignal, touch and back input, and the path from a local notification through
 * LaunchTopActivity to the engine.
 */
package com.welletec.android.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welletec.android.GameStart;
import com.welletec.android.framework.FatAppProcess;
import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.LaunchTopActivity;
import com.welletec.android.trunk.lifecycle.NoOpActor;

import fatappengine.Engine;
import fatappengine.ShadowFatApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
  @Test
  public void startBindsTheEngineThenRunsTheMainLoop() throws Exception {
    ActivityController<GameActivity> game = GameStart.launch();
    // Waits for at least two main-loop updates, so binding and initialisation have happened before
    // the log is read.
    Engine.await("mainThreadUpdate", 2);
    FatAppProcess process = FatAppProcess.getInstance();
    String userId = process.getInfo(4122);
    assertNotNull(userId);
    Object[] bind = Engine.calls("bindNativeCode").get(0).args;
    // The first eight bind arguments are plain values, the user id among them; the last three are
    // checked by identity or equality below.
    assertEquals(Arrays.asList(2, Build.VERSION.SDK_INT, Build.MODEL, "FatApp Game", "Ver P-????? S-?????", "1.0", userId, 0),
        Arrays.asList(bind).subList(0, 8));
    assertSame(FatApp.resources, bind[8]);
    assertSame(FacebookManager.getInstance(), bind[9]);
    assertEquals(userId, bind[10]);

    List<String> names = new ArrayList<>();
    for (Engine.Call call : Engine.log()) {
      names.add(call.name);
    }
    // Start-up order: the activity is created before pause/resume, the bind comes before
    // initialisation, and initialisation comes before the last update.
    assertTrue(names.indexOf("nativeActivityCreate") < names.indexOf("mainThreadPauseResume"));
    // An engine call named e must appear during start-up.
    assertTrue(names.indexOf("e") >= 0);
    assertTrue(names.indexOf("bindNativeCode") < names.indexOf("mainThreadOnInitialisation"));
    assertTrue(names.indexOf("mainThreadOnInitialisation") < names.lastIndexOf("mainThreadUpdate"));
    assertEquals(true, Engine.calls("mainThreadOnInitialisation").get(0).args[0]);
    // The process's game-save prefs are the activity's preferences named after GameActivity with a
    // $gamesave suffix; commit writes synchronously, so the read below sees v.
    process.getGameSavePrefs().edit().putString("k", "v").commit();
    assertEquals("v", game.get().getSharedPreferences(GameActivity.class.getName() + "$gamesave", 0).getString("k", null));

    List<String> events = new ArrayList<>();
    // A registered actor receives the activity's result and lifecycle callbacks in the order they
    // occur.
    AppContext.actorGroup.register(new NoOpActor() {
      @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        events.add("result " + requestCode);
      }
      @Override public void onPause() {
        events.add("pause");
      }
      @Override public void onStop() {
        events.add("stop");
      }
      @Override public void onSaveInstanceState(Bundle outState) {
        events.add("save");
      }
      @Override public void onDestroy() {
        events.add("destroy");
      }
    });
    game.get().onActivityResult(5, 0, null);
    game.pause().stop().saveInstanceState(new Bundle()).destroy();
    assertEquals(Arrays.asList("result 5", "pause", "stop", "save", "destroy"), events);
    // The second pause/resume call is the pause, passing false.
    assertEquals(false, Engine.calls("mainThreadPauseResume").get(1).args[0]);
    assertEquals(1, Engine.calls("nativeActivityDestroy").size());
    // A destroyed activity is let go: an alert then has no activity to show on.
    NativeAlerts.showMessage(new String[] {"Goal", "", "OK"}, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // Launching again returns the same user id, so it outlives a single activity.
    GameStart.launch();
    assertEquals(userId, FatAppProcess.getInstance().getInfo(4122));
  }

  @Test
  public void failedBindThrows() throws Exception {
    GameStart.launch();
    // With the shadow's bind set to fail, initialise throws; the static flag is restored in
    // finally so that it does not leak into other tests.
    ShadowFatApp.bindResult = false;
    try {
      assertThrows(RuntimeException.class, () -> FatApp.initialise(AppContext.activity));
    } finally {
      ShadowFatApp.bindResult = true;
    }
  }

  @Test
  public void signalRunsPostsThenActionOnce() {
    List<String> order = new ArrayList<>();
    ThreadSignal signal = new ThreadSignal();
    signal.post(() -> order.add("a"));
    signal.setAction(() -> order.add("action"));
    signal.post(() -> order.add("b"));
    // Posts run in order, then the action, and only on the first run; a post after that runs at
    // once, so late comes last.
    signal.run();
    signal.run();
    signal.post(() -> order.add("late"));
    assertEquals(Arrays.asList("a", "b", "action", "late"), order);
  }

  @Test
  public void drainRunsTasksPostedWhileDrainingAndEverySyncTask() {
    List<String> order = new ArrayList<>();
    // A task that posts another task: the drain continues until the queue is empty, so nested runs
    // in the same drain.
    FatApp.mainTasks.add(() -> FatApp.mainTasks.add(() -> order.add("nested")));
    Runnable sync = () -> order.add("sync");
    // syncTasks stay registered and run on every drain, hence twice; the task is removed in
    // finally because the list is static.
    FatApp.syncTasks.add(sync);
    try {
      FatApp.drainMainTasks();
      FatApp.drainMainTasks();
    } finally {
      FatApp.syncTasks.remove(sync);
    }
    assertEquals(Arrays.asList("nested", "sync", "sync"), order);
  }

  @Test
  public void waitForSignalReturnsOnceTheMainThreadAnswers() throws Exception {
    GameStart.launch();
    // waitForSignal blocks its thread until the main thread answers; after a five-second join the
    // thread must have ended.
    Thread waiter = new Thread(FatApp::waitForSignal);
    waiter.start();
    waiter.join(5000);
    assertTrue(!waiter.isAlive());
  }

  @Test
  public void touchesReachTheEngineFilteredByMultiTouch() throws Exception {
    GameActivity activity = GameStart.launch().get();
    Engine.await("mainThreadUpdate", 1);
    long t = SystemClock.uptimeMillis();
    MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
    ids[1].id = 1;
    MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
    at[0].x = 10;
    at[1].x = 20;
    // A two-pointer move with pointer 0 at x 10 and pointer 1 at x 20.
    MotionEvent move = MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    // A pointer-down for the pointer at index 1, encoded in the action's index bits.
    MotionEvent secondDown = MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);

    activity.onTouchEvent(move);
    activity.onTouchEvent(secondDown);
    // With multi-touch off, the move reaches the engine once with the first pointer's x, and the
    // second pointer's down is dropped.
    assertEquals(1, Engine.calls("inputTouchEvent").size());
    assertEquals(10f, Engine.calls("inputTouchEvent").get(0).args[3]);

    FatApp.SetMultiTouchEnabled(true);
    try {
      // With multi-touch on, the same pointer-down gives two more engine touches, a move and then
      // a down.
      activity.onTouchEvent(secondDown);
    } finally {
      FatApp.SetMultiTouchEnabled(false);
    }
    List<Engine.Call> touches = Engine.calls("inputTouchEvent");
    assertEquals(3, touches.size());
    assertArrayEquals(new Object[] {MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN},
        new Object[] {touches.get(1).args[1], touches.get(2).args[1]});

    // A cancel reaches the engine as clearTouchCount.
    activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    assertEquals(1, Engine.calls("clearTouchCount").size());
  }

  @Test
  public void backPressReachesTheEngineOnlyWhenNoActorConsumesIt() throws Exception {
    GameActivity activity = GameStart.launch().get();
    activity.onBackPressed();
    assertEquals(1, Engine.calls("inputBackButtonPress").size());
    AppContext.actorGroup.register(new NoOpActor() {
      @Override public boolean onBackPressed() {
        return true;
      }
    });
    // Once an actor returns true from onBackPressed, the press never reaches the engine, so the
    // count stays at 1.
    activity.onBackPressed();
    assertEquals(1, Engine.calls("inputBackButtonPress").size());
  }

  @Test
  public void aTappedNotificationsTagReachesTheEngineThroughTheLauncher() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    List<List<Object>> actions = new ArrayList<>();
    // One tagged alarm and one untagged alarm; each posts notification 0, whose tap intent starts
    // LaunchTopActivity, and that activity's next intent launches the game.
    for (Intent alarm : Arrays.asList(new Intent().putExtra("Tag", "daily"), new Intent())) {
      new LocalNotificationReceiver().onReceive(app, alarm.putExtra("bodyText", "Come back"));
      Intent tap = shadowOf(shadowOf(notifications).getNotification(0).contentIntent).getSavedIntent();
      LaunchTopActivity launcher = Robolectric.buildActivity(LaunchTopActivity.class, tap).setup().get();
      GameStart.launch(shadowOf(launcher).getNextStartedActivity());
      actions.add(Arrays.asList(Engine.await("inputLocalNotificationAction", 1).get(0).args));
    }
    // The untagged alarm reaches the engine as nil, the same default the receiver puts into LNTag.
    assertEquals(Arrays.asList(Arrays.asList("daily", null, true), Arrays.asList("nil", null, true)), actions);
  }
}
