/*
 * Exposes eight string resource ids as static int fields, each read from the same-named StringIds
 * entry.
 */
package com.google.a.a.a;

import com.welletec.android.framework.resources.StringIds;

// String resource ids used by the game helper, taken from the app's resource table.
public final class c_2 {

    /**
     * These fields are not final, so each value is set when the class initializes and can later be
     * reassigned by any code.
     */
    public static int app_misconfigured = StringIds.app_misconfigured;
    /**
     * Each gamehelper_ field is read from its own StringIds entry, so it need not equal the
     * unprefixed field with the same suffix.
     */
    public static int gamehelper_app_misconfigured = StringIds.gamehelper_app_misconfigured;
    public static int gamehelper_license_failed = StringIds.gamehelper_license_failed;
    public static int gamehelper_sign_in_failed = StringIds.gamehelper_sign_in_failed;
    public static int gamehelper_unknown_error = StringIds.gamehelper_unknown_error;
    public static int license_failed = StringIds.license_failed;
    public static int sign_in_failed = StringIds.sign_in_failed;
    public static int unknown_error = StringIds.unknown_error;
}
