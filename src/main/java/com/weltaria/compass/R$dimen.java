package com.weltaria.compass;

/**
 * Dimension IDs are 0x7F0Axxxx. gd_separator_item_view_height 2131361792 is 0x7F0A0000.
 */
public final class R$dimen {
	/**
	 * Resources.getDimension converts the stored unit to pixels for the current display density.
	 */
	public static final int activity_horizontal_margin = 2131361805;
	public static final int activity_vertical_margin = 2131361806;
	/**
	 * The action bar and item view layouts read their sizes from these entries, so changing a
	 * value here resizes those views.
	 */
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
