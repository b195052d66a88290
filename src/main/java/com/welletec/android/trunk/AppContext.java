package com.welletec.android.trunk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.welletec.android.trunk.lifecycle.ActorGroup;

/**
 * Process-wide references set during startup: the game activity, the application context, a
 * handler on the main looper and the group that receives the activity's lifecycle events.
 */
public class AppContext {
  public static Activity activity;
  public static Context context;
  public static Handler handler;
  public static ActorGroup actorGroup;
}
