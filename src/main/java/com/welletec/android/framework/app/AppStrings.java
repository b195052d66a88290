/*
 * Re-exports eleven string resource ids from StringIds as public static int fields, each copied
 * once when the class is initialized. The fields aren't final, so any code may reassign them and
 * none can serve as a switch case label.
 */
package com.welletec.android.framework.app;

import com.welletec.android.framework.resources.StringIds;

public final class AppStrings {
    public static int app_name = StringIds.app_name;
    /**
     * The fatappactivity fields come in button, caption and title triples. Each of the eleven
     * names here also exists in FrameworkStrings as its own field, so reassigning one copy leaves
     * the other unchanged.
     */
    public static int fatappactivity_autohaptic_warning_button = StringIds.fatappactivity_autohaptic_warning_button;
    public static int fatappactivity_autohaptic_warning_caption = StringIds.fatappactivity_autohaptic_warning_caption;
    public static int fatappactivity_autohaptic_warning_title = StringIds.fatappactivity_autohaptic_warning_title;
    public static int fatappactivity_facebook_login_error_button = StringIds.fatappactivity_facebook_login_error_button;
    public static int fatappactivity_facebook_login_error_caption = StringIds.fatappactivity_facebook_login_error_caption;
    public static int fatappactivity_facebook_login_error_title = StringIds.fatappactivity_facebook_login_error_title;
    public static int fatappactivity_lack_of_audio_resources_button = StringIds.fatappactivity_lack_of_audio_resources_button;
    public static int fatappactivity_lack_of_audio_resources_caption = StringIds.fatappactivity_lack_of_audio_resources_caption;
    public static int fatappactivity_lack_of_audio_resources_title = StringIds.fatappactivity_lack_of_audio_resources_title;
    public static int fb_app_id = StringIds.fb_app_id;
}
