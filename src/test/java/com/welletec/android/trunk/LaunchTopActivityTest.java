/*
 * Checks how LaunchTopActivity hands over to GameActivity on a normal launch and in recovery mode,
 * and how the recoveryMode flag survives recreation. It also checks how
 * FatApp.chooseStartingActivity picks an entry by its meta-data, and that the application
 * relaunches in recovery mode. launch builds the activity with a recoveryMode extra, sets whether
 * it is the task root, and only then creates it.
 */
package com.welletec.android.trunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;

import com.welletec.android.framework.FatApp;
import com.welletec.android.library.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTopActivityTest {
  private static ActivityController<LaunchTopActivity> launch(boolean recovery, boolean taskRoot) {
    ActivityController<LaunchTopActivity> controller = Robolectric.buildActivity(LaunchTopActivity.class,
        new Intent().putExtra("recoveryMode", recovery));
    // Task-root status is set on the shadow before create, so that onCreate already sees it.
    shadowOf(controller.get()).setIsTaskRoot(taskRoot);
    return controller.create();
  }

  @Test
  public void launchStartsTheMainActivityAndFinishes() {
    LaunchTopActivity launcher = launch(false, true).get();
    Intent started = shadowOf(launcher).getNextStartedActivity();
    assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    // Exactly these two flags are expected, with no others set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags());
    assertTrue(launcher.isFinishing());
  }

  @Test
  public void recoveryStartsOnlyWhenNotTaskRootAndSurvivesRecreation() {
    // In recovery mode as task root, nothing is started and the activity just finishes.
    LaunchTopActivity root = launch(true, true).get();
    assertNull(shadowOf(root).getNextStartedActivity());
    assertTrue(root.isFinishing());

    // When it is not the task root, recovery starts GameActivity and saves recoveryMode true in
    // the instance state for a recreated activity.
    ActivityController<LaunchTopActivity> inner = launch(true, false);
    assertEquals(GameActivity.class.getName(), shadowOf(inner.get()).getNextStartedActivity().getComponent().getClassName());
    Bundle saved = new Bundle();
    inner.saveInstanceState(saved);
    assertTrue(saved.getBoolean("recoveryMode"));

    // A normal launch writes no recoveryMode key at all.
    ActivityController<LaunchTopActivity> normal = launch(false, true);
    saved = new Bundle();
    normal.saveInstanceState(saved);
    assertTrue(!saved.containsKey("recoveryMode"));
  }

  @Test
  public void preflightIsPreferredOverMainAndEntriesWithoutMetaDataAreSkipped() {
    // The name returned is that of the entry flagged as preflight, even when it is listed after
    // main; otherwise it is the main one, or null. Entries without meta-data, or with another key,
    // are passed over.
    FatApp app = (FatApp) RuntimeEnvironment.getApplication();
    ActivityInfo bare = activity("Bare", null);
    ActivityInfo main = activity("Main", "welletec.MainActivity");
    ActivityInfo preflight = activity("Preflight", "welletec.PreflightActivity");
    assertEquals("Preflight", app.chooseStartingActivity(new ActivityInfo[] {bare, main, preflight}));
    assertEquals("Main", app.chooseStartingActivity(new ActivityInfo[] {bare, main}));
    assertNull(app.chooseStartingActivity(new ActivityInfo[] {bare, activity("Other", "other")}));
  }

  @Test
  public void applicationRelaunchesInRecoveryModeWhenNothingWasChosen() {
    // Idling runs the work the application posted at start; in this test it relaunches
    // LaunchTopActivity with recoveryMode true.
    shadowOf(Looper.getMainLooper()).idle();
    Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LaunchTopActivity.class.getName(), relaunch.getComponent().getClassName());
    assertTrue(relaunch.getBooleanExtra("recoveryMode", false));
  }

  /**
   * A non-null flag becomes the only meta-data key, set to true; a null flag leaves metaData null,
   * as a fresh ActivityInfo has it.
   */
  private static ActivityInfo activity(String name, String flag) {
    ActivityInfo info = new ActivityInfo();
    info.name = name;
    if (flag != null) {
      info.metaData = new Bundle();
      info.metaData.putBoolean(flag, true);
    }
    return info;
  }
}
