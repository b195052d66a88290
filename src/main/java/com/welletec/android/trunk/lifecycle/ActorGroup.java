/*
 * Fans lifecycle events out to the registered actors. It is a GatedActor whose wrapped actor loops
 * over the list, and it attaches itself at construction, so events are forwarded at once.
 * GatedActor meanwhile records the state used to catch up actors registered later and to roll back
 * removed ones. register rejects duplicates and unregister rejects unknown actors, both with a
 * RuntimeException.
 */
package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards every lifecycle event to all actors {@link #register(LifecycleActor)}ed
 * with it; a newly registered actor is first brought up to the current state.
 */
public class ActorGroup extends GatedActor {
  /**
   * Registration order is also delivery order. The game's main thread registers actors while the UI
   * thread delivers events, so each delivery walks a snapshot of the list.
   */
  List<LifecycleActor> actors = new CopyOnWriteArrayList<LifecycleActor>();
  public ActorGroup() {
    // The fan-out actor refers to this instance's list, so it cannot be built before super returns
    // and is assigned afterwards.
    super(null);
    wrapped = new LifecycleActor() {
      @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleActor target : actors) {
          target.onActivityResult(requestCode, resultCode, data);
        }
      }
      
      @Override public void onCreate(Bundle savedInstanceState) {
        for (LifecycleActor target : actors) {
          target.onCreate(savedInstanceState);
        }
      }

      @Override public void setUserVisible(boolean userVisible) {
        for (LifecycleActor target : actors) {
          target.setUserVisible(userVisible);
        }
      }
      
      @Override public void onSaveInstanceState(Bundle outState) {
        for (LifecycleActor target : actors) {
          target.onSaveInstanceState(outState);
        }
      }

      @Override public void onStart() {
        for (LifecycleActor target : actors) {
          target.onStart();
        }
      }

      @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (LifecycleActor target : actors) {
          target.onRestoreInstanceState(savedInstanceState);
        }
      }

      @Override public void onStop() {
        for (LifecycleActor target : actors) {
          target.onStop();
        }
      }

      @Override public void onPause() {
        for (LifecycleActor target : actors) {
          target.onPause();
        }
      }

      @Override public void onPostResume() {
        for (LifecycleActor target : actors) {
          target.onPostResume();
        }
      }

      @Override public void onDestroy() {
        for (LifecycleActor target : actors) {
          target.onDestroy();
        }
      }

      // The first actor in registration order that returns true consumes the press and later
      // actors never see it; false means none handled it.
      @Override public boolean onBackPressed() {
        for (LifecycleActor target : actors) {
          if (target.onBackPressed()) {
            return true;
          }
        }
        return false;
      }

      @Override public void onResume() {
        for (LifecycleActor target : actors) {
          target.onResume();
        }
      }
    };
    // Starts forwarding right away; the catch-up replay that attach performs reaches nobody
    // because the list is still empty.
    attach();
  }

  public void register(LifecycleActor actor) {
    // contains uses equals, so an actor equal to a registered one is rejected instead of receiving
    // events twice.
    if (actors.contains(actor)) {
      throw new RuntimeException("Actor already registered");
    }
    actors.add(actor);
    // Replays the recorded state to the new actor. For example, an actor registered while the
    // group is resumed gets onCreate, onStart, onResume and onPostResume, plus setUserVisible if
    // visible.
    catchUp(actor);
  }

  public void unregister(LifecycleActor actor) {
    if (!actors.remove(actor)) {
      throw new RuntimeException("Actor was not registered");
    }
    // Unwinds the removed actor, but only if the group is created: pause if resumed, stop if
    // started, hide if visible, then destroy.
    rollBack(actor);
  }
}
