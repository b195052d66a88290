/*
 * Re-exports sixty-one string resource ids from StringIds as public static int fields, each read
 * from its StringIds namesake once while the class is initialized. Later reads return that copy
 * rather than a fresh lookup. The fields aren't final, so any code can reassign one and every
 * reader of FrameworkStrings then sees the new value. None of them can appear as a switch case
 * label.
 */
package com.welletec.android.framework.strings;

public final class FrameworkStrings {
    /**
     * Fields are ordered by name. Static initializers run top to bottom, but each reads only its
     * own StringIds entry, so reordering them changes no value.
     */
    public static int accept = com.welletec.android.framework.resources.StringIds.accept;
    public static int app_id = com.welletec.android.framework.resources.StringIds.app_id;
    public static int app_misconfigured = com.welletec.android.framework.resources.StringIds.app_misconfigured;
    /**
     * app_name also exists in AppStrings as an independent static fed from the same StringIds
     * entry, so assigning to one of the two leaves the other holding the original id.
     */
    public static int app_name = com.welletec.android.framework.resources.StringIds.app_name;
    public static int auth_google_play_services_client_facebook_display_name = com.welletec.android.framework.resources.StringIds.auth_google_play_services_client_facebook_display_name;
    public static int auth_google_play_services_client_google_display_name = com.welletec.android.framework.resources.StringIds.auth_google_play_services_client_google_display_name;
    public static int common_android_wear_notification_needs_update_text = com.welletec.android.framework.resources.StringIds.common_android_wear_notification_needs_update_text;
    public static int common_android_wear_update_text = com.welletec.android.framework.resources.StringIds.common_android_wear_update_text;
    public static int common_android_wear_update_title = com.welletec.android.framework.resources.StringIds.common_android_wear_update_title;
    public static int common_google_play_services_api_unavailable_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_api_unavailable_text;
    public static int common_google_play_services_enable_button = com.welletec.android.framework.resources.StringIds.common_google_play_services_enable_button;
    public static int common_google_play_services_enable_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_enable_text;
    public static int common_google_play_services_enable_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_enable_title;
    public static int common_google_play_services_error_notification_requested_by_msg = com.welletec.android.framework.resources.StringIds.common_google_play_services_error_notification_requested_by_msg;
    public static int common_google_play_services_install_button = com.welletec.android.framework.resources.StringIds.common_google_play_services_install_button;
    /**
     * The install text comes in phone and tablet variants held as two separate ids. Nothing in
     * this class selects between them, so the choice rests with whoever reads them.
     */
    public static int common_google_play_services_install_text_phone = com.welletec.android.framework.resources.StringIds.common_google_play_services_install_text_phone;
    public static int common_google_play_services_install_text_tablet = com.welletec.android.framework.resources.StringIds.common_google_play_services_install_text_tablet;
    public static int common_google_play_services_install_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_install_title;
    public static int common_google_play_services_invalid_account_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_invalid_account_text;
    public static int common_google_play_services_invalid_account_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_invalid_account_title;
    public static int common_google_play_services_needs_enabling_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_needs_enabling_title;
    public static int common_google_play_services_network_error_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_network_error_text;
    public static int common_google_play_services_network_error_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_network_error_title;
    public static int common_google_play_services_notification_needs_update_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_notification_needs_update_title;
    public static int common_google_play_services_notification_ticker = com.welletec.android.framework.resources.StringIds.common_google_play_services_notification_ticker;
    public static int common_google_play_services_sign_in_failed_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_sign_in_failed_text;
    public static int common_google_play_services_sign_in_failed_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_sign_in_failed_title;
    /**
     * unknown_issue and the sign_in_failed text and title under common_google_play_services are
     * separate from the unprefixed unknown_error and sign_in_failed further down. Each is copied
     * from its own StringIds entry.
     */
    public static int common_google_play_services_unknown_issue = com.welletec.android.framework.resources.StringIds.common_google_play_services_unknown_issue;
    public static int common_google_play_services_unsupported_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_unsupported_text;
    public static int common_google_play_services_unsupported_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_unsupported_title;
    public static int common_google_play_services_update_button = com.welletec.android.framework.resources.StringIds.common_google_play_services_update_button;
    public static int common_google_play_services_update_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_update_text;
    public static int common_google_play_services_update_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_update_title;
    public static int common_google_play_services_updating_text = com.welletec.android.framework.resources.StringIds.common_google_play_services_updating_text;
    public static int common_google_play_services_updating_title = com.welletec.android.framework.resources.StringIds.common_google_play_services_updating_title;
    public static int common_open_on_phone = com.welletec.android.framework.resources.StringIds.common_open_on_phone;
    /**
     * common_signin_button_text and its _long variant are two distinct ids, and as with the phone
     * and tablet texts, nothing here picks one.
     */
    public static int common_signin_button_text = com.welletec.android.framework.resources.StringIds.common_signin_button_text;
    public static int common_signin_button_text_long = com.welletec.android.framework.resources.StringIds.common_signin_button_text_long;
    /**
     * create_calendar here and store_picture lower down each come as a title and message pair of
     * ids, read independently at class initialization.
     */
    public static int create_calendar_message = com.welletec.android.framework.resources.StringIds.create_calendar_message;
    public static int create_calendar_title = com.welletec.android.framework.resources.StringIds.create_calendar_title;
    public static int decline = com.welletec.android.framework.resources.StringIds.decline;
    /**
     * The nine fatappactivity fields form button, caption and title triples and duplicate the same
     * names in AppStrings. Both classes copy from the same StringIds entries, but each holds its
     * own copy.
     */
    public static int fatappactivity_autohaptic_warning_button = com.welletec.android.framework.resources.StringIds.fatappactivity_autohaptic_warning_button;
    public static int fatappactivity_autohaptic_warning_caption = com.welletec.android.framework.resources.StringIds.fatappactivity_autohaptic_warning_caption;
    public static int fatappactivity_autohaptic_warning_title = com.welletec.android.framework.resources.StringIds.fatappactivity_autohaptic_warning_title;
    public static int fatappactivity_facebook_login_error_button = com.welletec.android.framework.resources.StringIds.fatappactivity_facebook_login_error_button;
    public static int fatappactivity_facebook_login_error_caption = com.welletec.android.framework.resources.StringIds.fatappactivity_facebook_login_error_caption;
    public static int fatappactivity_facebook_login_error_title = com.welletec.android.framework.resources.StringIds.fatappactivity_facebook_login_error_title;
    public static int fatappactivity_lack_of_audio_resources_button = com.welletec.android.framework.resources.StringIds.fatappactivity_lack_of_audio_resources_button;
    public static int fatappactivity_lack_of_audio_resources_caption = com.welletec.android.framework.resources.StringIds.fatappactivity_lack_of_audio_resources_caption;
    public static int fatappactivity_lack_of_audio_resources_title = com.welletec.android.framework.resources.StringIds.fatappactivity_lack_of_audio_resources_title;
    /**
     * fb_app_id and app_id are distinct fields from distinct StringIds entries, and fb_app_id is
     * also mirrored in AppStrings.
     */
    public static int fb_app_id = com.welletec.android.framework.resources.StringIds.fb_app_id;
    /**
     * Each of the four gamehelper fields has an unprefixed counterpart here: app_misconfigured,
     * license_failed, sign_in_failed and unknown_error. The two sets are read from different
     * StringIds entries and can be reassigned apart from each other.
     */
    public static int gamehelper_app_misconfigured = com.welletec.android.framework.resources.StringIds.gamehelper_app_misconfigured;
    public static int gamehelper_license_failed = com.welletec.android.framework.resources.StringIds.gamehelper_license_failed;
    public static int gamehelper_sign_in_failed = com.welletec.android.framework.resources.StringIds.gamehelper_sign_in_failed;
    public static int gamehelper_unknown_error = com.welletec.android.framework.resources.StringIds.gamehelper_unknown_error;
    public static int license_failed = com.welletec.android.framework.resources.StringIds.license_failed;
    public static int sign_in_failed = com.welletec.android.framework.resources.StringIds.sign_in_failed;
    /**
     * signin_other_error lacks the underscore used by sign_in_failed just above and is a different
     * entry, so the two names aren't interchangeable.
     */
    public static int signin_other_error = com.welletec.android.framework.resources.StringIds.signin_other_error;
    public static int store_picture_message = com.welletec.android.framework.resources.StringIds.store_picture_message;
    public static int store_picture_title = com.welletec.android.framework.resources.StringIds.store_picture_title;
    public static int unknown_error = com.welletec.android.framework.resources.StringIds.unknown_error;
}
