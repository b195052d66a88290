/*
 * Publishes an int id per named view, all as blank finals given values in the static block at
 * class initialization. The 47 values cover 2131296256 to 2131296302 once each, and none matches a
 * value in the other id classes. Several names repeat from those classes, though:
 * com_facebook_picker_checkbox is 2131296276 here but 2130903043 in LayoutIds. Callers must
 * therefore read the field from the class of the kind they need.
 */
package com.welletec.android.framework.resources;

public final class ViewIds
{
  /**
   * Short generic names such as adjust_height, bottom, left, small and none sit near the bottom of
   * the range, 2131296257 to 2131296271, and share the numbering with the longer names, so each is
   * still a distinct id.
   */
  public static final int adjust_height;
  public static final int adjust_width;
  public static final int bottom;
  public static final int box_count;
  public static final int button;
  public static final int center;
  public static final int com_facebook_body_frame;
  public static final int com_facebook_button_xout;
  public static final int com_facebook_login_activity_progress_bar;
  public static final int com_facebook_picker_activity_circle;
  public static final int com_facebook_picker_checkbox;
  public static final int com_facebook_picker_checkbox_stub;
  public static final int com_facebook_picker_divider;
  public static final int com_facebook_picker_done_button;
  public static final int com_facebook_picker_image;
  public static final int com_facebook_picker_list_section_header;
  public static final int com_facebook_picker_list_view;
  public static final int com_facebook_picker_profile_pic_stub;
  public static final int com_facebook_picker_row_activity_circle;
  public static final int com_facebook_picker_search_text;
  public static final int com_facebook_picker_title;
  public static final int com_facebook_picker_title_bar;
  public static final int com_facebook_picker_title_bar_stub;
  public static final int com_facebook_picker_top_bar;
  public static final int com_facebook_search_bar_view;
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer;
  public static final int com_facebook_tooltip_bubble_view_text_body;
  public static final int com_facebook_tooltip_bubble_view_top_pointer;
  public static final int com_facebook_usersettingsfragment_login_button;
  public static final int com_facebook_usersettingsfragment_logo_image;
  public static final int com_facebook_usersettingsfragment_profile_name;
  /**
   * fatappframework_fragment_container takes the lowest value, 2131296256, and
   * fatappframework_plain_text_input_edittext the highest, 2131296302.
   */
  public static final int fatappframework_fragment_container;
  public static final int fatappframework_plain_text_input_edittext;
  public static final int inline;
  public static final int large;
  public static final int left;
  /**
   * Shares its name with StringIds.local_notfn_icon (2131034159) but holds 2131296299 here. The
   * four local_notfn_ fields run from 2131296298 to 2131296301 in the order layout, icon, title,
   * text.
   */
  public static final int local_notfn_icon;
  public static final int local_notfn_layout;
  public static final int local_notfn_text;
  public static final int local_notfn_title;
  public static final int none;
  public static final int normal;
  public static final int picker_subtitle;
  public static final int right;
  public static final int small;
  public static final int standard;
  public static final int top;

  /**
   * Each blank final above gets its one assignment here; a field added without an assignment fails
   * to compile.
   */
  static
  {
    adjust_height = 2131296269;
    adjust_width = 2131296270;
    bottom = 2131296263;
    box_count = 2131296260;
    button = 2131296261;
    center = 2131296266;
    com_facebook_body_frame = 2131296290;
    com_facebook_button_xout = 2131296292;
    com_facebook_login_activity_progress_bar = 2131296274;
    com_facebook_picker_activity_circle = 2131296273;
    com_facebook_picker_checkbox = 2131296276;
    com_facebook_picker_checkbox_stub = 2131296280;
    com_facebook_picker_divider = 2131296284;
    com_facebook_picker_done_button = 2131296283;
    com_facebook_picker_image = 2131296277;
    com_facebook_picker_list_section_header = 2131296281;
    com_facebook_picker_list_view = 2131296272;
    com_facebook_picker_profile_pic_stub = 2131296278;
    com_facebook_picker_row_activity_circle = 2131296275;
    com_facebook_picker_search_text = 2131296289;
    com_facebook_picker_title = 2131296279;
    com_facebook_picker_title_bar = 2131296286;
    com_facebook_picker_title_bar_stub = 2131296285;
    com_facebook_picker_top_bar = 2131296282;
    com_facebook_search_bar_view = 2131296288;
    com_facebook_tooltip_bubble_view_bottom_pointer = 2131296294;
    com_facebook_tooltip_bubble_view_text_body = 2131296293;
    com_facebook_tooltip_bubble_view_top_pointer = 2131296291;
    com_facebook_usersettingsfragment_login_button = 2131296297;
    com_facebook_usersettingsfragment_logo_image = 2131296295;
    com_facebook_usersettingsfragment_profile_name = 2131296296;
    fatappframework_fragment_container = 2131296256;
    fatappframework_plain_text_input_edittext = 2131296302;
    inline = 2131296264;
    large = 2131296257;
    left = 2131296267;
    local_notfn_icon = 2131296299;
    local_notfn_layout = 2131296298;
    local_notfn_text = 2131296301;
    local_notfn_title = 2131296300;
    none = 2131296271;
    normal = 2131296258;
    picker_subtitle = 2131296287;
    right = 2131296268;
    small = 2131296259;
    standard = 2131296262;
    top = 2131296265;
  }
}
