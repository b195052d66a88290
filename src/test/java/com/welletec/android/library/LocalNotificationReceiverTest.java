/*
 * Checks that LocalNotificationReceiver turns an alarm intent into a posted notification whose tap
 * launches the app's launch activity with the alarm's tag and id. launchIntentOf runs the
 * receiver, asserts that notification 0's content PendingIntent starts an activity, and returns
 * the intent saved in it.
 */
package com.welletec.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.welletec.android.flicksoccer15.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ShadowNotificationManager notifications =
      shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));

  private Intent launchIntentOf(Intent alarm) {
    new LocalNotificationReceiver().onReceive(app, alarm);
    // Reads notification 0, so each caller expects the receiver to post under id 0.
    ShadowPendingIntent content = shadowOf(notifications.getNotification(0).contentIntent);
    assertTrue(content.isActivityIntent());
    return content.getSavedIntent();
  }

  @Test
  public void alarmPostsNotificationThatLaunchesWithItsTag() {
    Intent launch = launchIntentOf(new Intent(app, LocalNotificationReceiver.class)
        .putExtra("Tag", "daily").putExtra("bodyText", "Come back").putExtra("notificationId", 5));
    Notification posted = notifications.getNotification(0);
    // The title comes from the app_name string, and the text comes from the bodyText extra.
    assertEquals(app.getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Come back", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals(R.layout.custom_local_notfn, posted.contentView.getLayoutId());
    // The tap starts the same component as the package's launch intent.
    assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
        launch.getComponent());
    assertEquals("daily", launch.getStringExtra("LNTag"));
    // The alarm's notificationId of 5 is copied into the launch intent, while the notification
    // itself is still found as 0.
    assertEquals(5, launch.getIntExtra("notificationId", 0));
  }

  @Test
  public void untaggedAlarmLaunchesWithNilAndNoId() {
    Intent launch = launchIntentOf(new Intent().putExtra("bodyText", "Come back"));
    // Without a Tag extra the launch carries nil, and no notificationId is added.
    assertEquals("nil", launch.getStringExtra("LNTag"));
    assertFalse(launch.hasExtra("notificationId"));
  }

  @Test
  public void alarmWithoutExtrasPostsNothing() {
    // An intent with no extras posts nothing, so the manager holds no notification.
    new LocalNotificationReceiver().onReceive(app, new Intent());
    assertEquals(0, notifications.size());
    assertNull(notifications.getNotification(0));
  }
}
