package com.weltaria.compass;

/**
 * Color IDs are 0x7F09xxxx. gd_action_bar_tint 2131296256 is 0x7F090000, entry 0.
 */
public final class R$color {
	/**
	 * The constant is named alpha, but it is a color resource ID. It is not an alpha value.
	 */
	public static final int alpha = 2131296260;
	public static final int gd_action_bar_divider_tint = 2131296257;
	public static final int gd_action_bar_tint = 2131296256;
	public static final int umeng_fb_color_btn_normal = 2131296259;
	public static final int umeng_fb_color_btn_pressed = 2131296258;
}
