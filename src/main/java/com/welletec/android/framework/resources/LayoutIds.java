/*
 * Holds the int id for each named layout. Most are blank finals set in the static block and read
 * at run time, and one is a compile-time constant.
 */
package com.welletec.android.framework.resources;

public final class LayoutIds
{
  public static final int com_facebook_friendpickerfragment;
  public static final int com_facebook_login_activity_layout;
  public static final int com_facebook_picker_activity_circle_row;
  public static final int com_facebook_picker_checkbox;
  public static final int com_facebook_picker_image;
  public static final int com_facebook_picker_list_row;
  public static final int com_facebook_picker_list_section_header;
  public static final int com_facebook_picker_search_box;
  public static final int com_facebook_picker_title_bar;
  public static final int com_facebook_picker_title_bar_stub;
  public static final int com_facebook_placepickerfragment;
  public static final int com_facebook_placepickerfragment_list_row;
  public static final int com_facebook_search_bar_layout;
  public static final int com_facebook_tooltip_bubble;
  public static final int com_facebook_usersettingsfragment;
  public static final int custom_local_notfn;
  /**
   * Initialized at its declaration, so unlike the others it is a constant variable. javac copies
   * 2130903056 into each class that uses it, and a change here reaches those classes only after
   * they are recompiled. It is also the only field here usable as a switch case label. Its value
   * follows on from the run 2130903040 to 2130903055 set below.
   */
  public static final int fatappframework_plain_text_input_layout = 2130903056;

  static
  {
    com_facebook_friendpickerfragment = 2130903040;
    com_facebook_login_activity_layout = 2130903041;
    com_facebook_picker_activity_circle_row = 2130903042;
    com_facebook_picker_checkbox = 2130903043;
    com_facebook_picker_image = 2130903044;
    com_facebook_picker_list_row = 2130903045;
    com_facebook_picker_list_section_header = 2130903046;
    com_facebook_picker_search_box = 2130903047;
    com_facebook_picker_title_bar = 2130903048;
    com_facebook_picker_title_bar_stub = 2130903049;
    com_facebook_placepickerfragment = 2130903050;
    com_facebook_placepickerfragment_list_row = 2130903051;
    com_facebook_search_bar_layout = 2130903052;
    com_facebook_tooltip_bubble = 2130903053;
    com_facebook_usersettingsfragment = 2130903054;
    custom_local_notfn = 2130903055;
  }
}
