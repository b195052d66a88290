/*
 * Re-exports four view ids from resources.ViewIds as non-final statics, each copied once at class
 * initialization. Any code can reassign them, and none works as a switch case label.
 */
package com.welletec.android.framework.notification;

public final class NotificationIds {
    public static int local_notfn_icon = com.welletec.android.framework.resources.ViewIds.local_notfn_icon;
    public static int local_notfn_layout = com.welletec.android.framework.resources.ViewIds.local_notfn_layout;
    public static int local_notfn_text = com.welletec.android.framework.resources.ViewIds.local_notfn_text;
    public static int local_notfn_title = com.welletec.android.framework.resources.ViewIds.local_notfn_title;
}
