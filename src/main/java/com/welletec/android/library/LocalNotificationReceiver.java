/*
 * Posts a local notification when the broadcast arrives: it looks up the app icon and name by
 * resource name, fills a custom layout with title and body text, and attaches a launch intent
 * carrying the tag and an optional id back to the app. Any exception, such as a missing resource
 * or absent extras, is printed and nothing is shown.
 */
package com.welletec.android.library;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.widget.RemoteViews;

import com.welletec.android.framework.notification.CustomNotificationIds;
import com.welletec.android.framework.notification.NotificationIds;

public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {

			NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			Resources res = context.getResources();
			PackageManager pm = context.getPackageManager();
			String pkgname = context.getPackageName();

			// getIdentifier returns 0 when no drawable named icon exists.
			int iconID = res.getIdentifier("icon", "drawable", pkgname);

			int labelId = res.getIdentifier("app_name", "string", pkgname);
			CharSequence contentTitle = res.getText(labelId);

			final String tag = intent.getStringExtra("Tag");
			CharSequence contentText = intent.getCharSequenceExtra("bodyText");
			long when = System.currentTimeMillis();

			Intent notificationIntent = pm.getLaunchIntentForPackage(pkgname);

			// A null tag is sent as the string nil, so the launched activity always finds an LNTag
			// extra.
			if(tag == null) {
				notificationIntent.putExtra("LNTag", "nil");
			} else {
				notificationIntent.putExtra("LNTag", tag);
			}

			// getExtras is null when the intent has no extras; that throws here and ends in the
			// catch.
			if(intent.getExtras().containsKey("notificationId")) {
				notificationIntent.putExtra("notificationId", Integer.valueOf(intent.getIntExtra("notificationId", 0)));
			}
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras with the latest ones.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


			RemoteViews contentView = new RemoteViews(pkgname, CustomNotificationIds.custom_local_notfn);
			contentView.setImageViewResource(NotificationIds.local_notfn_icon, iconID);
			contentView.setTextViewText(NotificationIds.local_notfn_title, contentTitle);

			contentView.setTextViewText(NotificationIds.local_notfn_text, contentText);

			int ver = Build.VERSION.SDK_INT;
			Notification notification = null;
			if (ver >= 11) {
				NotificationFactory nw = new NotificationFactory(this, iconID, contentTitle, when, contentView,
																 contentIntent, context, contentText);
				notification = nw.buildNotification();
			}
			else {
				NotificationFactory nw = new NotificationFactory(this, iconID, contentTitle, when, contentView,
																 contentIntent, context, contentText);
				notification = nw.buildLegacy();
			}

			// A constant id means each new notification replaces the previous one instead of
			// stacking.
			final int id = 0;

			mNM.notify(id, notification);

		} catch(Exception e) {
			e.printStackTrace();
		}

	}

}
