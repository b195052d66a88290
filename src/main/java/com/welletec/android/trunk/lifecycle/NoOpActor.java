/*
 * Implements every callback as an empty body and answers false to back presses, so subclasses
 * override only the events they need. Returning false means the press is not consumed, so an
 * ActorGroup keeps offering it to later actors.
 */
package com.welletec.android.trunk.lifecycle;

import android.content.Intent;
import android.os.Bundle;

public class NoOpActor extends LifecycleActor {
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { }
  @Override public void onCreate(Bundle savedInstanceState) { }
  @Override public void setUserVisible(boolean userVisible) { }
  @Override public void onSaveInstanceState(Bundle outState) { }
  @Override public void onStart() { }
  @Override public void onRestoreInstanceState(Bundle savedInstanceState) { }
  @Override public void onStop() { }
  @Override public void onPause() { }
  @Override public void onPostResume() { }
  @Override public void onDestroy() { }
  @Override public boolean onBackPressed() { return false; }
  @Override public void onResume() { }
}
