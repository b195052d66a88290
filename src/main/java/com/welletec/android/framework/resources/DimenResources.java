/*
 * Maps twenty-nine dimension names to fixed int ids as static final literals. Each is a
 * compile-time constant, compiled into every class that reads it and usable as a switch case
 * label.
 */
package com.welletec.android.framework.resources;

public final class DimenResources
{
    /**
     * Values are unique and span 0x7f070000 through 0x7f07001c without a gap, in name order rather
     * than value order. Since users keep compiled copies, a changed value takes effect only in
     * classes recompiled against it.
     */
    public static final int com_facebook_likeboxcountview_border_radius     = 0x7f070015;
    public static final int com_facebook_likeboxcountview_border_width      = 0x7f070016;
    public static final int com_facebook_likeboxcountview_caret_height      = 0x7f070014;
    public static final int com_facebook_likeboxcountview_caret_width       = 0x7f070013;
    public static final int com_facebook_likeboxcountview_text_padding      = 0x7f070018;
    public static final int com_facebook_likeboxcountview_text_size         = 0x7f070017;
    /**
     * The likebutton group, at 0x7f07000d to 0x7f070012, holds padding for all four sides plus
     * compound-drawable padding and text size. The loginview group holds the same six names at
     * 0x7f070004 to 0x7f070009.
     */
    public static final int com_facebook_likebutton_compound_drawable_padding   = 0x7f070011;
    public static final int com_facebook_likebutton_padding_bottom              = 0x7f070010;
    public static final int com_facebook_likebutton_padding_left                = 0x7f07000d;
    public static final int com_facebook_likebutton_padding_right               = 0x7f07000e;
    public static final int com_facebook_likebutton_padding_top                 = 0x7f07000f;
    public static final int com_facebook_likebutton_text_size                   = 0x7f070012;
    public static final int com_facebook_likeview_edge_padding          = 0x7f07000b;
    public static final int com_facebook_likeview_internal_padding      = 0x7f07000c;
    public static final int com_facebook_likeview_text_size             = 0x7f07000a;
    public static final int com_facebook_loginview_compound_drawable_padding    = 0x7f070008;
    public static final int com_facebook_loginview_padding_bottom               = 0x7f070007;
    public static final int com_facebook_loginview_padding_left                 = 0x7f070004;
    public static final int com_facebook_loginview_padding_right                = 0x7f070005;
    public static final int com_facebook_loginview_padding_top                  = 0x7f070006;
    public static final int com_facebook_loginview_text_size                    = 0x7f070009;
    public static final int com_facebook_picker_divider_width               = 0x7f070001;
    public static final int com_facebook_picker_place_image_size            = 0x7f070000;
    /**
     * The three preset_size entries run small, normal, large at 0x7f070019, 0x7f07001a and
     * 0x7f07001b, so their values rise with the size in the name.
     */
    public static final int com_facebook_profilepictureview_preset_size_large   = 0x7f07001b;
    public static final int com_facebook_profilepictureview_preset_size_normal  = 0x7f07001a;
    public static final int com_facebook_profilepictureview_preset_size_small   = 0x7f070019;
    public static final int com_facebook_tooltip_horizontal_padding         = 0x7f07001c;
    public static final int com_facebook_usersettingsfragment_profile_picture_height    = 0x7f070003;
    public static final int com_facebook_usersettingsfragment_profile_picture_width     = 0x7f070002;
}
