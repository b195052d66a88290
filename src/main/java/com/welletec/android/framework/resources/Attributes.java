/*
 * Maps twenty-nine attribute names to fixed int ids as static final literals, which makes them
 * compile-time constants. The compiler copies each value into any class that uses it, and each may
 * be a switch case label.
 */
package com.welletec.android.framework.resources;

public final class Attributes
{
    /**
     * No two entries share a value, and together they fill every value from 0x7f010000 to
     * 0x7f01001c with no gap. Entries are listed by name, not by value. Because users hold
     * compiled-in copies, a changed value reaches only classes recompiled against it.
     */
    public static final int adSize                          = 0x7f010000;
    public static final int adSizes                         = 0x7f010001;
    public static final int adUnitId                        = 0x7f010002;
    public static final int auxiliary_view_position         = 0x7f010018;
    public static final int circleCrop                      = 0x7f01001c;
    public static final int confirm_logout                  = 0x7f01000f;
    public static final int done_button_background          = 0x7f010009;
    public static final int done_button_text                = 0x7f010007;
    public static final int extra_fields                    = 0x7f010004;
    public static final int fetch_user_info                 = 0x7f010010;
    public static final int foreground_color                = 0x7f010015;
    public static final int horizontal_alignment            = 0x7f010019;
    public static final int imageAspectRatio                = 0x7f01001b;
    public static final int imageAspectRatioAdjust          = 0x7f01001a;
    public static final int is_cropped                      = 0x7f010014;
    public static final int login_text                      = 0x7f010011;
    public static final int logout_text                     = 0x7f010012;
    public static final int multi_select                    = 0x7f01000a;
    public static final int object_id                       = 0x7f010016;
    public static final int preset_size                     = 0x7f010013;
    public static final int radius_in_meters                = 0x7f01000b;
    public static final int results_limit                   = 0x7f01000c;
    public static final int search_text                     = 0x7f01000d;
    public static final int show_pictures                   = 0x7f010003;
    public static final int show_search_box                 = 0x7f01000e;
    public static final int show_title_bar                  = 0x7f010005;
    public static final int style                           = 0x7f010017;
    public static final int title_bar_background            = 0x7f010008;
    public static final int title_text                      = 0x7f010006;
}
