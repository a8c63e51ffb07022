package com.weltaria.compass;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then a
 * 16-bit entry index. Here 2130968576 is 0x7F040000, so package 0x7F, type 0x04, entry 0.
 */
public final class R$anim {
	/**
	 * Code and XML refer to the resource only through this constant. The value can change whenever
	 * the resource set changes, so never store or persist it.
	 */
	public static final int gd_grow_from_bottom = 2130968576;
	public static final int gd_grow_from_bottomleft_to_topright = 2130968577;
	public static final int gd_grow_from_bottomright_to_topleft = 2130968578;
	public static final int gd_grow_from_top = 2130968579;
	public static final int gd_grow_from_topleft_to_bottomright = 2130968580;
	public static final int gd_grow_from_topright_to_bottomleft = 2130968581;
	public static final int gd_rack = 2130968582;
	public static final int gd_shrink_from_bottom = 2130968583;
	public static final int gd_shrink_from_bottomleft_to_topright = 2130968584;
	public static final int gd_shrink_from_bottomright_to_topleft = 2130968585;
	public static final int gd_shrink_from_top = 2130968586;
	public static final int gd_shrink_from_topleft_to_bottomright = 2130968587;
	public static final int gd_shrink_from_topright_to_bottomleft = 2130968588;
	public static final int popup_enter = 2130968589;
	public static final int popup_exit = 2130968590;
	public static final int push_in_senter = 2130968591;
	public static final int push_out_senter = 2130968592;
	/**
	 * Entries are numbered in name order within the type, so adding one animation shifts the IDs
	 * of every entry after it.
	 */
	public static final int umeng_fb_slide_in_from_left = 2130968593;
	public static final int umeng_fb_slide_in_from_right = 2130968594;
	public static final int umeng_fb_slide_out_from_left = 2130968595;
	public static final int umeng_fb_slide_out_from_right = 2130968596;
}
