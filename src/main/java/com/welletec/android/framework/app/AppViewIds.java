/*
 * Re-exports two view ids from resources.ViewIds as non-final statics copied at class
 * initialization, so neither can be a switch case label.
 */
package com.welletec.android.framework.app;

public final class AppViewIds {
    public static int fatappframework_fragment_container =
            com.welletec.android.framework.resources.ViewIds.fatappframework_fragment_container;
    public static int fatappframework_plain_text_input_edittext =
            com.welletec.android.framework.resources.ViewIds.fatappframework_plain_text_input_edittext;
}
