/*
 * Declares the lifecycle callbacks each participant receives, mirroring activity events plus a
 * user-visibility flag. onBackPressed returns whether the actor consumed the press, and ActorGroup
 * stops at the first actor that returns true.
 */
package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

public abstract class LifecycleActor {
  public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
  public abstract void onCreate(Bundle savedInstanceState);
  public abstract void setUserVisible(boolean userVisible);
  public abstract void onSaveInstanceState(Bundle outState);
  public abstract void onStart();
  public abstract void onRestoreInstanceState(Bundle savedInstanceState);
  public abstract void onStop();
  public abstract void onPause();
  public abstract void onPostResume();
  public abstract void onDestroy();
  public abstract boolean onBackPressed();
  public abstract void onResume();
}
