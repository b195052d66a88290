/*
 * Clears AppContext's static references and the Engine double's recorded calls, then builds
 * GameActivity through its full setup. It blocks until the engine has seen one
 * mainThreadOnInitialisation call, so a test starts only after the game has initialised.
 */
package com.welletec.android;

import android.content.Intent;

import com.welletec.android.library.GameActivity;
import com.welletec.android.trunk.AppContext;

import fatappengine.Engine;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android would, on a fresh process state, and waits for its main thread. */
public final class GameStart {
  public static ActivityController<GameActivity> launch() throws InterruptedException {
    return launch(new Intent(RuntimeEnvironment.getApplication(), GameActivity.class));
  }

  public static ActivityController<GameActivity> launch(Intent intent) throws InterruptedException {
    // These fields are static, so without this reset the previous test's activity, handler and
    // actor group would still be set.
    AppContext.activity = null;
    AppContext.context = null;
    AppContext.handler = null;
    AppContext.actorGroup = null;
    Engine.clear();
    ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
    Engine.await("mainThreadOnInitialisation", 1);
    return game;
  }
}
