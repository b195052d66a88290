/*
 * Values are captured once in the constructor, and both build paths set the icon, time, custom
 * layout and tap intent with auto-cancel, so a tap removes the notification.
 */
package com.welletec.android.library;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Holds the content of one local notification and builds it per API level: buildLegacy below 11,
 * buildNotification from 11.
 */
class NotificationFactory {
	final LocalNotificationReceiver receiver;
	final int iconRes;
	final CharSequence title;
	final long time;
	final RemoteViews contentView;
	final PendingIntent contentIntent;
	final Context context;
	final CharSequence text;

	
	NotificationFactory(LocalNotificationReceiver r, int ires, CharSequence t, long tm, RemoteViews v, PendingIntent i, Context ctx, CharSequence txt) {
		
		receiver = r;
		iconRes = ires;
		title = t;
		time = tm;
		contentView = v;
		contentIntent = i;
		context = ctx;
		text = txt;
	}
	
	@TargetApi(11)
	private Notification.Builder buildBuilder() {
		return new Notification.Builder(context)
				.setContentTitle(title)
				.setContentText(text)
				.setSmallIcon(iconRes)
				.setContent(contentView)
				.setContentIntent(contentIntent)
				.setWhen(time)
				.setAutoCancel(true);
	}
	
	public Notification buildLegacy() {
		// This constructor takes title as ticker text; the visible content comes only from the
		// custom layout.
		Notification n = new Notification(iconRes, title, time); 
		n.contentView = contentView;
		n.contentIntent = contentIntent;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		return n;
	}
	
	@TargetApi(11)
	public Notification buildNotification() {
		// getNotification is the API 11 way to build; the TargetApi annotation tells lint this
		// method targets that level.
		return buildBuilder().getNotification();		
	}
}
