package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

/**
 * Records lifecycle state and forwards events only while attached; attach replays the recorded
 * state and detach unwinds it.
 */
public class GatedActor extends LifecycleActor {
  private boolean postResumed, resumed, started;
  private Bundle savedState;
  private boolean userVisible, created;
  public boolean attached;
  protected LifecycleActor wrapped;
  
  public GatedActor(LifecycleActor wrapped) {
    super();
    this.wrapped = wrapped;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (attached) {
      wrapped.onActivityResult(requestCode, resultCode, data);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    created = true;
    // Saved state is kept only until it is delivered, so a later attach can pass it to onCreate.
    savedState = savedInstanceState;
    if (attached) {
      wrapped.onCreate(savedState);
      savedState = null;
    }
  }
  
  /**
   * Replays in this order: create, visibility, start, resume, then post-resume. Nothing is replayed
   * if not created.
   */
  protected void catchUp(LifecycleActor target) {
    if (created) {
      target.onCreate(savedState);
      
      if (userVisible) {
        target.setUserVisible(userVisible);
      }
      
      if (started) {
        target.onStart();
      }
      
      if (resumed) {
        target.onResume();
      }
      
      if (postResumed) {
        target.onPostResume();
      }
    }
  }
  
  @Override
  public void setUserVisible(boolean userVisible) {
    this.userVisible = userVisible;
    if (attached) {
      wrapped.setUserVisible(userVisible);
    }
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    if (attached) {
      wrapped.onSaveInstanceState(outState);
    }
  }
  
  /**
   * Unwinds in this order: pause, stop, hide, destroy. Does nothing if not created.
   */
  protected void rollBack(LifecycleActor target) {
    if (created) {
      if (resumed) {
        target.onPause();
      }
      
      if (started) {
        target.onStop();
      }
      
      if (userVisible) {
        target.setUserVisible(false);
      }
      
      target.onDestroy();
    }
  }
  
  @Override
  public void onStart() {
    started = true;
    if (attached) {
      wrapped.onStart();
    }
  }
  
  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    if (attached) {
      wrapped.onRestoreInstanceState(savedInstanceState);
    }
  }
  
  @Override
  public void onStop() {
    started = false;
    if (attached) {
      wrapped.onStop();
    }
  }
  
  /**
   * Starts forwarding events to the wrapped actor, first replaying to it the
   * recorded lifecycle state ({@link #catchUp(LifecycleActor)}). Replays
   * nothing if already {@link #attached}; the saved state is dropped either way.
   */
  public void attach() {
    if (!attached) {
      attached = true;
      catchUp(wrapped);
    }
    
    savedState = null;
  }
  
  /**
   * Stops forwarding events to the wrapped actor and unwinds the recorded
   * lifecycle state on it ({@link #rollBack(LifecycleActor)}). Does nothing if
   * not {@link #attached}.
   */
  public void detach() {
    if (attached) {
      attached = false;
      rollBack(wrapped);
    }
  }
  
  @Override
  public void onPause() {
    // Pause also clears post-resume, so a replay after a pause skips it.
    resumed = false;
    postResumed = false;
    if (attached) {
      wrapped.onPause();
    }
  }
  
  @Override
  public void onPostResume() {
    postResumed = true;
    if (attached) {
      wrapped.onPostResume();
    }
  }
  
  @Override
  public void onDestroy() {
    // After destroy, catchUp and rollBack do nothing until the next onCreate.
    created = false;
    if (attached) {
      wrapped.onDestroy();
    }
    savedState = null;
  }
  
  @Override
  public boolean onBackPressed() {
    // When unattached, the press is never consumed.
    return attached ? wrapped.onBackPressed() : false;
  }
  
  @Override
  public void onResume() {
    resumed = true;
    if (attached) {
      wrapped.onResume();
    }
  }
}
