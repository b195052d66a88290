package com.welletec.android.boot;

import com.welletec.android.trunk.AppContext;
import com.welletec.android.trunk.lifecycle.ActorGroup;

/**
 * Boots the trunk; runs during startup before any actor is registered.
 */
public class Bootstrap {
  public static void start() {
    if (AppContext.actorGroup == null) {
      AppContext.actorGroup = new ActorGroup();
    }
  }
}
