/*
 * Re-exports one layout id from resources.LayoutIds as a non-final static copied at class
 * initialization.
 */
package com.welletec.android.framework.notification;

public final class CustomNotificationIds {
    public static int custom_local_notfn = com.welletec.android.framework.resources.LayoutIds.custom_local_notfn;
}
