/*
 * Final class with no fields or methods; only the implicit public constructor exists.
 */
package com.welletec.android.framework.notification;

public final class NotificationPlaceholder {}
