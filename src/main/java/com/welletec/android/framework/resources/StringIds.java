/*
 * Publishes an int id for each named string; most are blank finals set in the static block and one
 * is a compile-time constant fixed at its declaration. The 91 values form an unbroken, repeat-free
 * run from 2131034112 to 2131034202, but the run does not follow the alphabetical field order, so
 * no id can be worked out from a field's position. The run starts 65536 above XmlIds.gtm_analytics
 * (2130968576) and ends below ViewIds' lowest value (2131296256), so a string id here never equals
 * an id of another kind in these classes.
 */
package com.welletec.android.framework.resources;

public final class StringIds
{
  /**
   * accept and decline are neighbours in value (2131034115 and 2131034116) though far apart in
   * declaration, because the values follow their own order, not the alphabet.
   */
  public static final int accept;
  /**
   * app_id and fb_app_id are separate fields with separate ids, 2131034158 and 2131034157, so
   * reading one never yields the other's value.
   */
  public static final int app_id;
  /**
   * Similar names under different prefixes stay distinct: app_misconfigured is 2131034190 while
   * gamehelper_app_misconfigured is 2131034154, so the prefix a caller picks decides which id it
   * passes on.
   */
  public static final int app_misconfigured;
  /**
   * app_name holds 2131034112, the lowest value in the class.
   */
  public static final int app_name;
  public static final int auth_google_play_services_client_facebook_display_name;
  public static final int auth_google_play_services_client_google_display_name;
  public static final int com_facebook_choose_friends;
  public static final int com_facebook_dialogloginactivity_ok_button;
  public static final int com_facebook_image_download_unknown_error;
  public static final int com_facebook_internet_permission_error_message;
  public static final int com_facebook_internet_permission_error_title;
  /**
   * This liked/not-liked pair is numbered against its declaration order:
   * com_facebook_like_button_not_liked is 2131034161 and com_facebook_like_button_liked is
   * 2131034162.
   */
  public static final int com_facebook_like_button_liked;
  public static final int com_facebook_like_button_not_liked;
  public static final int com_facebook_loading;
  public static final int com_facebook_loginview_cancel_action;
  public static final int com_facebook_loginview_log_in_button;
  public static final int com_facebook_loginview_log_out_action;
  public static final int com_facebook_loginview_log_out_button;
  public static final int com_facebook_loginview_logged_in_as;
  public static final int com_facebook_loginview_logged_in_using_facebook;
  public static final int com_facebook_logo_content_description;
  public static final int com_facebook_nearby;
  public static final int com_facebook_picker_done_button_text;
  public static final int com_facebook_placepicker_subtitle_catetory_only_format;
  public static final int com_facebook_placepicker_subtitle_format;
  public static final int com_facebook_placepicker_subtitle_were_here_only_format;
  public static final int com_facebook_requesterror_password_changed;
  public static final int com_facebook_requesterror_permissions;
  public static final int com_facebook_requesterror_reconnect;
  public static final int com_facebook_requesterror_relogin;
  public static final int com_facebook_requesterror_web_login;
  public static final int com_facebook_tooltip_default;
  public static final int com_facebook_usersettingsfragment_log_in_button;
  public static final int com_facebook_usersettingsfragment_logged_in;
  public static final int com_facebook_usersettingsfragment_not_logged_in;
  /**
   * The common_ entries fall between 2131034121 and 2131034152 and interleave. For example,
   * common_android_wear_update_title is 2131034134, between
   * common_google_play_services_update_title at 2131034133 and
   * common_google_play_services_update_text at 2131034135.
   */
  public static final int common_android_wear_notification_needs_update_text;
  public static final int common_android_wear_update_text;
  public static final int common_android_wear_update_title;
  public static final int common_google_play_services_api_unavailable_text;
  public static final int common_google_play_services_enable_button;
  public static final int common_google_play_services_enable_text;
  public static final int common_google_play_services_enable_title;
  public static final int common_google_play_services_error_notification_requested_by_msg;
  public static final int common_google_play_services_install_button;
  public static final int common_google_play_services_install_text_phone;
  public static final int common_google_play_services_install_text_tablet;
  public static final int common_google_play_services_install_title;
  public static final int common_google_play_services_invalid_account_text;
  public static final int common_google_play_services_invalid_account_title;
  public static final int common_google_play_services_needs_enabling_title;
  public static final int common_google_play_services_network_error_text;
  public static final int common_google_play_services_network_error_title;
  public static final int common_google_play_services_notification_needs_update_title;
  public static final int common_google_play_services_notification_ticker;
  public static final int common_google_play_services_sign_in_failed_text;
  public static final int common_google_play_services_sign_in_failed_title;
  public static final int common_google_play_services_unknown_issue;
  public static final int common_google_play_services_unsupported_text;
  public static final int common_google_play_services_unsupported_title;
  public static final int common_google_play_services_update_button;
  public static final int common_google_play_services_update_text;
  public static final int common_google_play_services_update_title;
  public static final int common_google_play_services_updating_text;
  public static final int common_google_play_services_updating_title;
  public static final int common_open_on_phone;
  public static final int common_signin_button_text;
  public static final int common_signin_button_text_long;
  public static final int create_calendar_message;
  public static final int create_calendar_title;
  public static final int decline;
  /**
   * The fatappactivity_ entries hold the top of the range, 2131034193 to 2131034201, in groups of
   * three numbered title, caption, button, the reverse of declaration order. For example, the
   * autohaptic title, caption and button are 2131034199, 2131034200 and 2131034201.
   */
  public static final int fatappactivity_autohaptic_warning_button;
  public static final int fatappactivity_autohaptic_warning_caption;
  public static final int fatappactivity_autohaptic_warning_title;
  public static final int fatappactivity_facebook_login_error_button;
  public static final int fatappactivity_facebook_login_error_caption;
  public static final int fatappactivity_facebook_login_error_title;
  public static final int fatappactivity_lack_of_audio_resources_button;
  public static final int fatappactivity_lack_of_audio_resources_caption;
  public static final int fatappactivity_lack_of_audio_resources_title;
  public static final int fb_app_id;
  public static final int gamehelper_app_misconfigured;
  public static final int gamehelper_license_failed;
  public static final int gamehelper_sign_in_failed;
  public static final int gamehelper_unknown_error;
  public static final int license_failed;
  /**
   * Assigned at its declaration, so this is a constant variable that javac inlines into callers as
   * 2131034159 and that can serve as a case label, which the blank finals around it cannot. Its
   * value fills the slot between app_id (2131034158) and
   * com_facebook_dialogloginactivity_ok_button (2131034160). ViewIds.local_notfn_icon shares the
   * name but holds 2131296299, so the two are not interchangeable.
   */
  public static final int local_notfn_icon = 2131034159;
  /**
   * sign_in_failed (2131034189), gamehelper_sign_in_failed (2131034153) and the two
   * common_google_play_services_sign_in_failed_ fields are four distinct ids.
   */
  public static final int sign_in_failed;
  public static final int signin_other_error;
  public static final int store_picture_message;
  public static final int store_picture_title;
  /**
   * unknown_error (2131034192) is distinct from gamehelper_unknown_error (2131034156) and
   * common_google_play_services_unknown_issue (2131034143).
   */
  public static final int unknown_error;

  /**
   * Runs once when the class is first initialized and must assign each of the 90 blank finals
   * declared above exactly once. local_notfn_icon is absent because its declaration already fixes
   * it, and a second assignment would not compile.
   */
  static
  {
    // Assignments follow field order, not value order, so the values jump around. Nothing in the
    // code enforces uniqueness, so an edit has to keep the run free of gaps and repeats by hand.
    accept = 2131034115;
    app_id = 2131034158;
    app_misconfigured = 2131034190;
    app_name = 2131034112;
    auth_google_play_services_client_facebook_display_name = 2131034120;
    auth_google_play_services_client_google_display_name = 2131034119;
    com_facebook_choose_friends = 2131034177;
    com_facebook_dialogloginactivity_ok_button = 2131034160;
    com_facebook_image_download_unknown_error = 2131034188;
    com_facebook_internet_permission_error_message = 2131034181;
    com_facebook_internet_permission_error_title = 2131034180;
    com_facebook_like_button_liked = 2131034162;
    com_facebook_like_button_not_liked = 2131034161;
    com_facebook_loading = 2131034179;
    com_facebook_loginview_cancel_action = 2131034168;
    com_facebook_loginview_log_in_button = 2131034164;
    com_facebook_loginview_log_out_action = 2131034167;
    com_facebook_loginview_log_out_button = 2131034163;
    com_facebook_loginview_logged_in_as = 2131034165;
    com_facebook_loginview_logged_in_using_facebook = 2131034166;
    com_facebook_logo_content_description = 2131034169;
    com_facebook_nearby = 2131034178;
    com_facebook_picker_done_button_text = 2131034176;
    com_facebook_placepicker_subtitle_catetory_only_format = 2131034174;
    com_facebook_placepicker_subtitle_format = 2131034173;
    com_facebook_placepicker_subtitle_were_here_only_format = 2131034175;
    com_facebook_requesterror_password_changed = 2131034184;
    com_facebook_requesterror_permissions = 2131034186;
    com_facebook_requesterror_reconnect = 2131034185;
    com_facebook_requesterror_relogin = 2131034183;
    com_facebook_requesterror_web_login = 2131034182;
    com_facebook_tooltip_default = 2131034187;
    com_facebook_usersettingsfragment_log_in_button = 2131034170;
    com_facebook_usersettingsfragment_logged_in = 2131034171;
    com_facebook_usersettingsfragment_not_logged_in = 2131034172;
    common_android_wear_notification_needs_update_text = 2131034123;
    common_android_wear_update_text = 2131034136;
    common_android_wear_update_title = 2131034134;
    common_google_play_services_api_unavailable_text = 2131034150;
    common_google_play_services_enable_button = 2131034132;
    common_google_play_services_enable_text = 2131034131;
    common_google_play_services_enable_title = 2131034130;
    common_google_play_services_error_notification_requested_by_msg = 2131034125;
    common_google_play_services_install_button = 2131034129;
    common_google_play_services_install_text_phone = 2131034127;
    common_google_play_services_install_text_tablet = 2131034128;
    common_google_play_services_install_title = 2131034126;
    common_google_play_services_invalid_account_text = 2131034142;
    common_google_play_services_invalid_account_title = 2131034141;
    common_google_play_services_needs_enabling_title = 2131034124;
    common_google_play_services_network_error_text = 2131034140;
    common_google_play_services_network_error_title = 2131034139;
    common_google_play_services_notification_needs_update_title = 2131034122;
    common_google_play_services_notification_ticker = 2131034121;
    common_google_play_services_sign_in_failed_text = 2131034152;
    common_google_play_services_sign_in_failed_title = 2131034151;
    common_google_play_services_unknown_issue = 2131034143;
    common_google_play_services_unsupported_text = 2131034145;
    common_google_play_services_unsupported_title = 2131034144;
    common_google_play_services_update_button = 2131034146;
    common_google_play_services_update_text = 2131034135;
    common_google_play_services_update_title = 2131034133;
    common_google_play_services_updating_text = 2131034138;
    common_google_play_services_updating_title = 2131034137;
    common_open_on_phone = 2131034149;
    common_signin_button_text = 2131034147;
    common_signin_button_text_long = 2131034148;
    create_calendar_message = 2131034118;
    create_calendar_title = 2131034117;
    decline = 2131034116;
    fatappactivity_autohaptic_warning_button = 2131034201;
    fatappactivity_autohaptic_warning_caption = 2131034200;
    fatappactivity_autohaptic_warning_title = 2131034199;
    fatappactivity_facebook_login_error_button = 2131034198;
    fatappactivity_facebook_login_error_caption = 2131034197;
    fatappactivity_facebook_login_error_title = 2131034196;
    fatappactivity_lack_of_audio_resources_button = 2131034195;
    fatappactivity_lack_of_audio_resources_caption = 2131034194;
    fatappactivity_lack_of_audio_resources_title = 2131034193;
    fb_app_id = 2131034157;
    gamehelper_app_misconfigured = 2131034154;
    gamehelper_license_failed = 2131034155;
    gamehelper_sign_in_failed = 2131034153;
    gamehelper_unknown_error = 2131034156;
    license_failed = 2131034191;
    sign_in_failed = 2131034189;
    signin_other_error = 2131034202;
    store_picture_message = 2131034114;
    store_picture_title = 2131034113;
    // Last assignment in the block, but its value, 2131034192, is not the maximum;
    // signin_other_error holds the highest, 2131034202.
    unknown_error = 2131034192;
  }
}
