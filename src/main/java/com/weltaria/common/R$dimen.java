package com.weltaria.common;

/**
 * Dimension IDs use type byte 0x0A. Entries 0x7F0A0000 to 0x7F0A000E are all in use:
 * gd_separator_item_view_height is entry 0 and activity_vertical_margin is entry 14.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131361805;
    public static final int activity_vertical_margin = 2131361806;
    public static final int gd_action_bar_height = 2131361803;
    public static final int gd_arrow_offset = 2131361804;
    public static final int gd_drawable_height = 2131361798;
    public static final int gd_drawable_margin = 2131361799;
    public static final int gd_drawable_width = 2131361797;
    public static final int gd_item_view_half_height = 2131361795;
    public static final int gd_item_view_height = 2131361794;
    public static final int gd_item_view_padding_left = 2131361796;
    public static final int gd_progress_bar_height = 2131361801;
    public static final int gd_progress_bar_margin = 2131361802;
    public static final int gd_progress_bar_width = 2131361800;
    public static final int gd_separator_item_view_height = 2131361792;
    public static final int gd_separator_item_view_padding_left = 2131361793;
}
