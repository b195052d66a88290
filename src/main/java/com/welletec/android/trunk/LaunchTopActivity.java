/*
 * Starts the activity the application chooses and then finishes itself. onCreate reads
 * recoveryMode from the launch intent or the saved state. It starts an activity only when the task
 * position matches the mode: normally only as task root, and in recovery mode only when it is not
 * the root. The class name comes from the application's chooseStartingActivity, called by
 * reflection with the package's declared activities. onSaveInstanceState keeps recoveryMode across
 * re-creation.
 */
package com.welletec.android.trunk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starting activity: asks the application, through its
 * {@code chooseStartingActivity(ActivityInfo[])} method found by reflection,
 * which activity to start, starts it and finishes.
 */
public class LaunchTopActivity extends Activity {
  private boolean recoveryMode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    recoveryMode = getIntent() != null && getIntent().getBooleanExtra("recoveryMode", false);
    // Either source can turn recovery mode on, and neither clears what the other set.
    recoveryMode |= savedInstanceState != null && savedInstanceState.getBoolean("recoveryMode", false);
    try {
      Application app = getApplication();
      Method chooseActivity = getApplication().getClass().getMethod("chooseStartingActivity", ActivityInfo[].class);
      
      // A normal launch into a fresh task starts the chosen activity, while a normal launch onto
      // an existing task starts nothing and just finishes.
      boolean shouldStart = !recoveryMode && isTaskRoot();
      shouldStart |= recoveryMode && !isTaskRoot();
      if (shouldStart) {
        // GET_META_DATA makes each ActivityInfo carry its meta-data; the returned string must be a
        // class name that Class.forName can load.
        String chosen = (String) chooseActivity.invoke(app, (Object) getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities);
        Intent startIntent = new Intent(this, Class.forName(chosen));
        // The launch intent's extras, such as a tapped notification's LNTag, go on to the chosen activity.
        if (getIntent() != null)
          startIntent.putExtras(getIntent());
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(startIntent);
      }
    } catch (NoSuchMethodException e) {
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (IllegalArgumentException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    } catch (ClassNotFoundException e) {
      throw new RuntimeException(e);
    } catch (PackageManager.NameNotFoundException e) {
      throw new RuntimeException(e);
    }
    // Runs whether or not an activity was started.
    finish();
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only true is written, and an absent key reads back as false.
    if (recoveryMode) {
      outState.putBoolean("recoveryMode", true);
    }
  }
}
