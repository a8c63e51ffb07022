package com.weltaria.common;

/**
 * Color IDs use type byte 0x09, so 2131296256 = 0x7F090000 is gd_action_bar_tint, entry 0.
 */
public final class R$color {
    public static final int alpha = 2131296260;
    public static final int gd_action_bar_divider_tint = 2131296257;
    public static final int gd_action_bar_tint = 2131296256;
    public static final int umeng_fb_color_btn_normal = 2131296259;
    public static final int umeng_fb_color_btn_pressed = 2131296258;
}
