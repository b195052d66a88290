/*
 * Maps twenty-three colour names to fixed int ids as static final literals. Each is a compile-time
 * constant that callers compile in and may use as a switch case label.
 */
package com.welletec.android.framework.resources;

public final class ColorResources
{
    /**
     * The values are all distinct and cover 0x7f080000 through 0x7f080016 with no gap, listed by
     * name rather than by value. Because callers hold compiled-in copies, changing a value only
     * reaches classes recompiled against it.
     */
    public static final int com_facebook_blue                               = 0x7f08000c;
    public static final int com_facebook_likeboxcountview_border_color      = 0x7f080013;
    public static final int com_facebook_likeboxcountview_text_color        = 0x7f080014;
    public static final int com_facebook_likebutton_text_color              = 0x7f080012;
    public static final int com_facebook_likeview_text_color                = 0x7f080011;
    public static final int com_facebook_loginview_text_color               = 0x7f080010;
    public static final int com_facebook_picker_search_bar_background      = 0x7f080000;
    public static final int com_facebook_picker_search_bar_text            = 0x7f080001;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color    = 0x7f08000e;
    public static final int com_facebook_usersettingsfragment_connected_text_color      = 0x7f08000d;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color  = 0x7f08000f;
    public static final int common_action_bar_splitter                  = 0x7f08000b;
    /**
     * The dark and light common_signin_btn text groups each hold default, disabled, focused and
     * pressed ids. The two entries without a state suffix, at 0x7f080015 and 0x7f080016, close the
     * block.
     */
    public static final int common_signin_btn_dark_text_default        = 0x7f080002;
    public static final int common_signin_btn_dark_text_disabled       = 0x7f080004;
    public static final int common_signin_btn_dark_text_focused        = 0x7f080005;
    public static final int common_signin_btn_dark_text_pressed        = 0x7f080003;
    public static final int common_signin_btn_default_background       = 0x7f08000a;
    public static final int common_signin_btn_light_text_default       = 0x7f080006;
    public static final int common_signin_btn_light_text_disabled      = 0x7f080008;
    public static final int common_signin_btn_light_text_focused       = 0x7f080009;
    public static final int common_signin_btn_light_text_pressed       = 0x7f080007;
    public static final int common_signin_btn_text_dark                = 0x7f080015;
    public static final int common_signin_btn_text_light               = 0x7f080016;
}
