/*
 * Publishes one public static final int per drawable name, for other code to read as an id. Every
 * field is a blank final, so none is a compile-time constant: each gets its value only in the
 * static block, which runs the first time any field of the class is read. Classes compiled against
 * these fields therefore read the current value at run time instead of keeping a copy in their own
 * bytecode. The values are unique within the class and lie below every value in LayoutIds, XmlIds,
 * StringIds, ViewIds and IntegerIds.
 */
package com.welletec.android.framework.resources;

/**
 * Declared final, so the set of ids cannot be widened by subclassing; fields are reached through
 * the class name, as in DrawableIds.com_facebook_logo.
 */
public final class DrawableIds
{
  /**
   * The com_facebook_button_ entries are numbered 2130837504 through 2130837520 in declaration
   * order, so for this group value and field position match one to one.
   */
  public static final int com_facebook_button_blue;
  public static final int com_facebook_button_blue_focused;
  public static final int com_facebook_button_blue_normal;
  public static final int com_facebook_button_blue_pressed;
  public static final int com_facebook_button_check;
  public static final int com_facebook_button_check_off;
  public static final int com_facebook_button_check_on;
  public static final int com_facebook_button_grey_focused;
  public static final int com_facebook_button_grey_normal;
  public static final int com_facebook_button_grey_pressed;
  public static final int com_facebook_button_like;
  public static final int com_facebook_button_like_background;
  public static final int com_facebook_button_like_background_selected;
  public static final int com_facebook_button_like_icon;
  public static final int com_facebook_button_like_icon_selected;
  public static final int com_facebook_button_like_pressed;
  public static final int com_facebook_button_like_selected;
  /**
   * From here through com_facebook_logo the values continue the same run, 2130837521 to
   * 2130837526.
   */
  public static final int com_facebook_close;
  public static final int com_facebook_inverse_icon;
  public static final int com_facebook_list_divider;
  public static final int com_facebook_list_section_header_background;
  public static final int com_facebook_loginbutton_silver;
  public static final int com_facebook_logo;
  /**
   * Breaks the run: alphabetical declaration puts this field between com_facebook_logo and
   * com_facebook_picker_item_background, but its value, 2130837579, lies three past the end of the
   * main run (2130837576), so code must not assume that ids follow field order.
   */
  public static final int com_facebook_picker_default_separator_color;
  /**
   * Resumes the consecutive run at 2130837527, one above com_facebook_logo, and it continues
   * without gaps to the last field.
   */
  public static final int com_facebook_picker_item_background;
  public static final int com_facebook_picker_list_focused;
  public static final int com_facebook_picker_list_longpressed;
  public static final int com_facebook_picker_list_pressed;
  public static final int com_facebook_picker_list_selector;
  public static final int com_facebook_picker_list_selector_background_transition;
  public static final int com_facebook_picker_list_selector_disabled;
  public static final int com_facebook_picker_magnifier;
  public static final int com_facebook_picker_top_button;
  public static final int com_facebook_place_default_icon;
  public static final int com_facebook_profile_default_icon;
  public static final int com_facebook_profile_picture_blank_portrait;
  public static final int com_facebook_profile_picture_blank_square;
  public static final int com_facebook_tooltip_black_background;
  public static final int com_facebook_tooltip_black_bottomnub;
  public static final int com_facebook_tooltip_black_topnub;
  public static final int com_facebook_tooltip_black_xout;
  public static final int com_facebook_tooltip_blue_background;
  public static final int com_facebook_tooltip_blue_bottomnub;
  public static final int com_facebook_tooltip_blue_topnub;
  public static final int com_facebook_tooltip_blue_xout;
  public static final int com_facebook_top_background;
  public static final int com_facebook_top_button;
  public static final int com_facebook_usersettingsfragment_background_gradient;
  /**
   * The common_ entries take 2130837551 to 2130837576. Each dark/light pair of names holds two
   * distinct ids (2130837553 for common_signin_btn_icon_dark, 2130837560 for
   * common_signin_btn_icon_light), so switching between them means reading a different field, not
   * adjusting a value.
   */
  public static final int common_full_open_on_phone;
  public static final int common_ic_googleplayservices;
  public static final int common_signin_btn_icon_dark;
  public static final int common_signin_btn_icon_disabled_dark;
  public static final int common_signin_btn_icon_disabled_focus_dark;
  public static final int common_signin_btn_icon_disabled_focus_light;
  public static final int common_signin_btn_icon_disabled_light;
  public static final int common_signin_btn_icon_focus_dark;
  public static final int common_signin_btn_icon_focus_light;
  public static final int common_signin_btn_icon_light;
  public static final int common_signin_btn_icon_normal_dark;
  public static final int common_signin_btn_icon_normal_light;
  public static final int common_signin_btn_icon_pressed_dark;
  public static final int common_signin_btn_icon_pressed_light;
  public static final int common_signin_btn_text_dark;
  public static final int common_signin_btn_text_disabled_dark;
  public static final int common_signin_btn_text_disabled_focus_dark;
  public static final int common_signin_btn_text_disabled_focus_light;
  public static final int common_signin_btn_text_disabled_light;
  public static final int common_signin_btn_text_focus_dark;
  public static final int common_signin_btn_text_focus_light;
  public static final int common_signin_btn_text_light;
  public static final int common_signin_btn_text_normal_dark;
  public static final int common_signin_btn_text_normal_light;
  public static final int common_signin_btn_text_pressed_dark;
  public static final int common_signin_btn_text_pressed_light;

  /**
   * Assigns every blank final declared above exactly once; Java refuses to compile the class if a
   * field is left unassigned here or assigned twice, so adding a field means adding its assignment
   * in this block. The block runs once, at class initialization, before any other class can
   * observe a field.
   */
  static
  {
    // Lowest value in the class; each later entry of the run is one higher, so
    // com_facebook_button_blue_pressed is 2130837504 + 3 = 2130837507.
    com_facebook_button_blue = 2130837504;
    com_facebook_button_blue_focused = 2130837505;
    com_facebook_button_blue_normal = 2130837506;
    com_facebook_button_blue_pressed = 2130837507;
    com_facebook_button_check = 2130837508;
    com_facebook_button_check_off = 2130837509;
    com_facebook_button_check_on = 2130837510;
    com_facebook_button_grey_focused = 2130837511;
    com_facebook_button_grey_normal = 2130837512;
    com_facebook_button_grey_pressed = 2130837513;
    com_facebook_button_like = 2130837514;
    com_facebook_button_like_background = 2130837515;
    com_facebook_button_like_background_selected = 2130837516;
    com_facebook_button_like_icon = 2130837517;
    com_facebook_button_like_icon_selected = 2130837518;
    com_facebook_button_like_pressed = 2130837519;
    com_facebook_button_like_selected = 2130837520;
    com_facebook_close = 2130837521;
    com_facebook_inverse_icon = 2130837522;
    com_facebook_list_divider = 2130837523;
    com_facebook_list_section_header_background = 2130837524;
    com_facebook_loginbutton_silver = 2130837525;
    com_facebook_logo = 2130837526;
    // Assigned out of numeric sequence: 2130837579, while the neighbouring assignments are
    // 2130837526 and 2130837527. No field in the class holds 2130837577 or 2130837578.
    com_facebook_picker_default_separator_color = 2130837579;
    com_facebook_picker_item_background = 2130837527;
    com_facebook_picker_list_focused = 2130837528;
    com_facebook_picker_list_longpressed = 2130837529;
    com_facebook_picker_list_pressed = 2130837530;
    com_facebook_picker_list_selector = 2130837531;
    com_facebook_picker_list_selector_background_transition = 2130837532;
    com_facebook_picker_list_selector_disabled = 2130837533;
    com_facebook_picker_magnifier = 2130837534;
    com_facebook_picker_top_button = 2130837535;
    com_facebook_place_default_icon = 2130837536;
    com_facebook_profile_default_icon = 2130837537;
    com_facebook_profile_picture_blank_portrait = 2130837538;
    com_facebook_profile_picture_blank_square = 2130837539;
    com_facebook_tooltip_black_background = 2130837540;
    com_facebook_tooltip_black_bottomnub = 2130837541;
    com_facebook_tooltip_black_topnub = 2130837542;
    com_facebook_tooltip_black_xout = 2130837543;
    com_facebook_tooltip_blue_background = 2130837544;
    com_facebook_tooltip_blue_bottomnub = 2130837545;
    com_facebook_tooltip_blue_topnub = 2130837546;
    com_facebook_tooltip_blue_xout = 2130837547;
    com_facebook_top_background = 2130837548;
    com_facebook_top_button = 2130837549;
    com_facebook_usersettingsfragment_background_gradient = 2130837550;
    common_full_open_on_phone = 2130837551;
    common_ic_googleplayservices = 2130837552;
    common_signin_btn_icon_dark = 2130837553;
    common_signin_btn_icon_disabled_dark = 2130837554;
    common_signin_btn_icon_disabled_focus_dark = 2130837555;
    common_signin_btn_icon_disabled_focus_light = 2130837556;
    common_signin_btn_icon_disabled_light = 2130837557;
    common_signin_btn_icon_focus_dark = 2130837558;
    common_signin_btn_icon_focus_light = 2130837559;
    common_signin_btn_icon_light = 2130837560;
    common_signin_btn_icon_normal_dark = 2130837561;
    common_signin_btn_icon_normal_light = 2130837562;
    common_signin_btn_icon_pressed_dark = 2130837563;
    common_signin_btn_icon_pressed_light = 2130837564;
    common_signin_btn_text_dark = 2130837565;
    common_signin_btn_text_disabled_dark = 2130837566;
    common_signin_btn_text_disabled_focus_dark = 2130837567;
    common_signin_btn_text_disabled_focus_light = 2130837568;
    common_signin_btn_text_disabled_light = 2130837569;
    common_signin_btn_text_focus_dark = 2130837570;
    common_signin_btn_text_focus_light = 2130837571;
    common_signin_btn_text_light = 2130837572;
    common_signin_btn_text_normal_dark = 2130837573;
    common_signin_btn_text_normal_light = 2130837574;
    common_signin_btn_text_pressed_dark = 2130837575;
    // Closes the unbroken run, so the 74 fields are the 73 values from 2130837504 to 2130837576
    // plus the single 2130837579.
    common_signin_btn_text_pressed_light = 2130837576;
  }
}
