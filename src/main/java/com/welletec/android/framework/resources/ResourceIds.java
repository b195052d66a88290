/*
 * Names six integer identifiers with consecutive values, so code can refer to these entries by
 * name instead of by number.
 */
package com.welletec.android.framework.resources;

public final class ResourceIds {
	public static final int Theme_IAPTheme = 0x7f060000;

	public static final int LocalNotfnText = 0x7f060001;

	public static final int LocalNotfnTitle = 0x7f060002;

	public static final int com_facebook_loginview_default_style = 0x7f060003;

	public static final int com_facebook_loginview_silver_style = 0x7f060004;

	public static final int tooltip_bubble_text = 0x7f060005;
}
