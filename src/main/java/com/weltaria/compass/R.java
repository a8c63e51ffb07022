package com.weltaria.compass;

public final class R {
    /**
     * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Here 2130968576 is 0x7F040000, so package 0x7F, type 0x04, entry 0.
     */
    public static final class anim {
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

    /**
     * 2131099648 is 0x7F060000, the first and only entry of the array type in this package.
     */
    public static final class array {
    	/**
    	 * Load with Resources.getStringArray or getTextArray. An empty array in XML still resolves,
    	 * with length zero.
    	 */
    	public static final int servers_list = 2131099648;
    }

    /**
     * Attribute IDs are 0x7F01xxxx. For example, gdTextAppearance 2130771968 is 0x7F010000, entry 0.
     * The declarations are in name order here, not ID order.
     */
    public static final class attr {
    	/**
    	 * The attributes from activeDot to dotType are the six members of R$styleable.PageIndicator.
    	 * Their values must stay equal to the array entries there.
    	 */
    	public static final int activeDot = 2130772052;
    	public static final int defaultSrc = 2130772048;
    	/**
    	 * dividerDrawable and dividerWidth are shared by the ActionBar and SegmentedBar styleables.
    	 * Both arrays list these same two IDs.
    	 */
    	public static final int dividerDrawable = 2130772040;
    	public static final int dividerWidth = 2130772041;
    	public static final int dotCount = 2130772051;
    	public static final int dotDrawable = 2130772053;
    	public static final int dotSpacing = 2130772054;
    	public static final int dotType = 2130772056;
    	public static final int drawable = 2130772035;
    	public static final int enabled = 2130772032;
    	/**
    	 * The gd-prefixed attributes are theme attributes that views resolve from the current theme. A
    	 * theme lacking one leaves that lookup unresolved.
    	 */
    	public static final int gdActionBarApplicationDrawable = 2130772014;
    	public static final int gdActionBarBackground = 2130772010;
    	public static final int gdActionBarDividerDrawable = 2130772012;
    	public static final int gdActionBarDividerStyle = 2130772021;
    	public static final int gdActionBarDividerWidth = 2130772013;
    	public static final int gdActionBarHomeDrawable = 2130772015;
    	public static final int gdActionBarItemBackground = 2130772011;
    	public static final int gdActionBarItemColorAlt = 2130772017;
    	public static final int gdActionBarItemColorNormal = 2130772016;
    	public static final int gdActionBarItemStyle = 2130772022;
    	public static final int gdActionBarMaxItems = 2130772018;
    	public static final int gdActionBarStyle = 2130772019;
    	public static final int gdActionBarTitleColor = 2130772009;
    	public static final int gdActionBarTitleStyle = 2130772020;
    	public static final int gdDescriptionItemViewStyle = 2130771985;
    	public static final int gdDrawableHeight = 2130771974;
    	public static final int gdDrawableItemViewStyle = 2130771990;
    	public static final int gdDrawableItemViewStyleDrawable = 2130771992;
    	public static final int gdDrawableItemViewStyleText = 2130771991;
    	public static final int gdDrawableMargin = 2130771975;
    	public static final int gdDrawableWidth = 2130771973;
    	public static final int gdItemViewPreferredHalfHeight = 2130771980;
    	public static final int gdItemViewPreferredHeight = 2130771979;
    	public static final int gdItemViewPreferredPaddingLeft = 2130771981;
    	public static final int gdLongTextItemViewStyle = 2130771984;
    	public static final int gdPageIndicatorStyle = 2130772031;
    	public static final int gdProgressBarHeight = 2130771977;
    	public static final int gdProgressBarMargin = 2130771978;
    	public static final int gdProgressBarWidth = 2130771976;
    	public static final int gdProgressItemViewStyle = 2130771987;
    	public static final int gdProgressItemViewStyleProgressBar = 2130771989;
    	public static final int gdProgressItemViewStyleText = 2130771988;
    	public static final int gdQuickActionBarItemStyle = 2130772028;
    	public static final int gdQuickActionBarStyle = 2130772027;
    	public static final int gdQuickActionGridItemStyle = 2130772030;
    	public static final int gdQuickActionGridStyle = 2130772029;
    	public static final int gdSegmentBackground = 2130772005;
    	public static final int gdSegmentCheckmark = 2130772006;
    	public static final int gdSegmentTextColor = 2130772003;
    	public static final int gdSegmentTextSize = 2130772004;
    	public static final int gdSegmentedBarStyle = 2130772007;
    	public static final int gdSegmentedHostStyle = 2130772008;
    	public static final int gdSeparatorItemViewPreferredHeight = 2130771982;
    	public static final int gdSeparatorItemViewStyle = 2130771986;
    	public static final int gdSubtextItemViewStyle = 2130771996;
    	public static final int gdSubtextItemViewStyleSubtext = 2130771998;
    	public static final int gdSubtextItemViewStyleText = 2130771997;
    	public static final int gdSubtitleItemViewStyle = 2130771993;
    	public static final int gdSubtitleItemViewStyleSubtitle = 2130771995;
    	public static final int gdSubtitleItemViewStyleText = 2130771994;
    	public static final int gdTabIndicatorBackground = 2130772025;
    	public static final int gdTabIndicatorHeight = 2130772023;
    	public static final int gdTabIndicatorStyle = 2130772026;
    	public static final int gdTabIndicatorTextAppearance = 2130772024;
    	public static final int gdTextAppearance = 2130771968;
    	public static final int gdTextAppearanceLarge = 2130771969;
    	public static final int gdTextAppearanceMedium = 2130771970;
    	public static final int gdTextAppearanceSeparator = 2130771972;
    	public static final int gdTextAppearanceSmall = 2130771971;
    	public static final int gdTextItemViewStyle = 2130771983;
    	public static final int gdThumbnailItemViewStyle = 2130771999;
    	public static final int gdThumbnailItemViewStyleSubtitle = 2130772001;
    	public static final int gdThumbnailItemViewStyleText = 2130772000;
    	public static final int gdThumbnailItemViewStyleThumbnail = 2130772002;
    	/**
    	 * This package attribute has the name gravity, but its ID is 0x7F010057. It is a separate
    	 * attribute from the platform's android:gravity.
    	 */
    	public static final int gravity = 2130772055;
    	public static final int homeDrawable = 2130772046;
    	public static final int inDensity = 2130772050;
    	public static final int isInProgress = 2130772034;
    	public static final int maxItems = 2130772047;
    	public static final int segmentedBar = 2130772042;
    	public static final int segmentedContentView = 2130772043;
    	public static final int subtext = 2130772037;
    	public static final int subtitle = 2130772036;
    	public static final int text = 2130772033;
    	public static final int thumbnail = 2130772038;
    	public static final int thumbnailURL = 2130772039;
    	public static final int title = 2130772044;
    	public static final int type = 2130772045;
    	public static final int url = 2130772049;
    }

    /**
     * Color IDs are 0x7F09xxxx. gd_action_bar_tint 2131296256 is 0x7F090000, entry 0.
     */
    public static final class color {
    	/**
    	 * The constant is named alpha, but it is a color resource ID. It is not an alpha value.
    	 */
    	public static final int alpha = 2131296260;
    	public static final int gd_action_bar_divider_tint = 2131296257;
    	public static final int gd_action_bar_tint = 2131296256;
    	public static final int umeng_fb_color_btn_normal = 2131296259;
    	public static final int umeng_fb_color_btn_pressed = 2131296258;
    }

    /**
     * Dimension IDs are 0x7F0Axxxx. gd_separator_item_view_height 2131361792 is 0x7F0A0000.
     */
    public static final class dimen {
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

    /**
     * Drawable IDs are 0x7F02xxxx. alone_select 2130837504 is 0x7F020000, entry 0. The entries run
     * contiguously up to xlistview_arrow at 0x7F020145, 326 drawables in all.
     */
    public static final class drawable {
    	/**
    	 * Entries are assigned in name order. Adding or removing any drawable renumbers everything
    	 * after it, so compare by constant, never by literal.
    	 */
    	public static final int alone_select = 2130837504;
    	public static final int alonebg = 2130837505;
    	public static final int alonebgb = 2130837506;
    	public static final int angle = 2130837507;
    	public static final int app_icon = 2130837508;
    	public static final int arrow_down = 2130837509;
    	public static final int arrow_down_gray = 2130837510;
    	public static final int arrow_left = 2130837511;
    	public static final int arrow_right = 2130837512;
    	public static final int arrow_up = 2130837513;
    	/**
    	 * A selector drawable resolves to a different image per view state. Its ID stays fixed while
    	 * the displayed image changes.
    	 */
    	public static final int auto_login_radio_button = 2130837514;
    	public static final int bg_bar_bottom = 2130837515;
    	public static final int bg_bottom_bar = 2130837516;
    	/**
    	 * Each bg_button_default_* entry has a matching bg_button_press_* entry. The pair is likely
    	 * combined into a pressed/normal selector.
    	 */
    	public static final int bg_button_default = 2130837517;
    	public static final int bg_button_default_gray = 2130837518;
    	public static final int bg_button_default_green = 2130837519;
    	public static final int bg_button_default_yellow = 2130837520;
    	public static final int bg_button_press = 2130837521;
    	public static final int bg_button_press_gray = 2130837522;
    	public static final int bg_button_press_green = 2130837523;
    	public static final int bg_button_press_yellow = 2130837524;
    	public static final int bg_checkbox_menus = 2130837525;
    	public static final int bg_checkbox_menus_checked = 2130837526;
    	public static final int blue_long_button = 2130837527;
    	/**
    	 * Names are kept exactly as they appear in resource file names. A rename must match the file,
    	 * and every reference to it changes too.
    	 */
    	public static final int botton_menu = 2130837528;
    	public static final int btn_about = 2130837529;
    	public static final int btn_about_prs = 2130837530;
    	public static final int btn_cal_del_all = 2130837531;
    	public static final int btn_cal_del_all_normal = 2130837532;
    	public static final int btn_cal_del_all_pressed = 2130837533;
    	public static final int btn_det = 2130837534;
    	public static final int btn_det2 = 2130837535;
    	public static final int btn_friend_add = 2130837536;
    	public static final int btn_friend_add_normal = 2130837537;
    	public static final int btn_friend_add_pressed = 2130837538;
    	public static final int btn_headtita = 2130837539;
    	public static final int btn_headtita2 = 2130837540;
    	/**
    	 * The normal/pressed pairs here feed state lists. Dropping one half leaves a state with no
    	 * image.
    	 */
    	public static final int btn_icon_ar_normal = 2130837541;
    	public static final int btn_icon_ar_pressed = 2130837542;
    	public static final int btn_icon_nears_normal = 2130837543;
    	public static final int btn_icon_nears_pressed = 2130837544;
    	public static final int btn_list = 2130837545;
    	public static final int btn_list_down_pressed = 2130837546;
    	public static final int btn_list_up_normal = 2130837547;
    	public static final int btn_long = 2130837548;
    	public static final int btn_long2 = 2130837549;
    	public static final int btn_map_ar = 2130837550;
    	public static final int btn_map_loc = 2130837551;
    	public static final int btn_menu = 2130837552;
    	public static final int btn_menu_camera = 2130837553;
    	public static final int btn_menu_camera_prs = 2130837554;
    	public static final int btn_menu_gps = 2130837555;
    	public static final int btn_menu_gpsclose = 2130837556;
    	public static final int btn_menu_map = 2130837557;
    	public static final int btn_menu_map_prs = 2130837558;
    	/**
    	 * The nomal spelling is part of the resource name, and menu_nomal_style below uses the same
    	 * spelling.
    	 */
    	public static final int btn_menu_nomal = 2130837559;
    	public static final int btn_menu_nomal_prs = 2130837560;
    	public static final int btn_menu_prs = 2130837561;
    	public static final int btn_refresh = 2130837562;
    	public static final int btn_refresh2 = 2130837563;
    	public static final int btn_sharea = 2130837564;
    	public static final int btn_sharea2 = 2130837565;
    	public static final int btn_weshare = 2130837566;
    	public static final int btn_weshare_prs = 2130837567;
    	public static final int button_blue = 2130837568;
    	public static final int button_gray = 2130837569;
    	public static final int button_green = 2130837570;
    	public static final int button_yellow = 2130837571;
    	public static final int center_select = 2130837572;
    	public static final int checkbox_a = 2130837573;
    	public static final int checkbox_b = 2130837574;
    	public static final int checkbox_selected = 2130837575;
    	public static final int checkbox_selector = 2130837576;
    	public static final int checkbox_unselected = 2130837577;
    	public static final int close_16 = 2130837578;
    	public static final int close_32 = 2130837579;
    	public static final int compass = 2130837580;
    	/**
    	 * compass, compass_alpha and compass_map are three distinct drawables with consecutive IDs.
    	 */
    	public static final int compass_alpha = 2130837581;
    	public static final int compass_map = 2130837582;
    	public static final int del_button = 2130837583;
    	public static final int direct_mapsearch_loc = 2130837584;
    	public static final int direct_mapsearch_loc_pressed = 2130837585;
    	public static final int divider = 2130837586;
    	public static final int down_select = 2130837587;
    	public static final int downbg = 2130837588;
    	public static final int downbgb = 2130837589;
    	public static final int edit_button = 2130837590;
    	public static final int footbg02 = 2130837591;
    	public static final int footer_collection_button = 2130837592;
    	public static final int footer_copy_button = 2130837593;
    	public static final int footer_feedback_button = 2130837594;
    	public static final int footer_publish_button = 2130837595;
    	public static final int footer_refresh_button = 2130837596;
    	public static final int footer_search_button = 2130837597;
    	public static final int footer_share_button = 2130837598;
    	/**
    	 * The gd_action_bar_* icons pair with the gd_* string labels in R$string, one icon per action
    	 * bar action.
    	 */
    	public static final int gd_action_bar_add = 2130837599;
    	public static final int gd_action_bar_all_friends = 2130837600;
    	public static final int gd_action_bar_compass = 2130837601;
    	public static final int gd_action_bar_compose = 2130837602;
    	public static final int gd_action_bar_edit = 2130837603;
    	public static final int gd_action_bar_export = 2130837604;
    	public static final int gd_action_bar_eye = 2130837605;
    	public static final int gd_action_bar_gallery = 2130837606;
    	public static final int gd_action_bar_group = 2130837607;
    	public static final int gd_action_bar_help = 2130837608;
    	public static final int gd_action_bar_home = 2130837609;
    	public static final int gd_action_bar_info = 2130837610;
    	public static final int gd_action_bar_item = 2130837611;
    	public static final int gd_action_bar_item_focused = 2130837612;
    	public static final int gd_action_bar_item_pressed = 2130837613;
    	public static final int gd_action_bar_list = 2130837614;
    	public static final int gd_action_bar_locate = 2130837615;
    	public static final int gd_action_bar_locate_myself = 2130837616;
    	public static final int gd_action_bar_mail = 2130837617;
    	public static final int gd_action_bar_refresh = 2130837618;
    	public static final int gd_action_bar_search = 2130837619;
    	public static final int gd_action_bar_settings = 2130837620;
    	public static final int gd_action_bar_share = 2130837621;
    	public static final int gd_action_bar_slideshow = 2130837622;
    	public static final int gd_action_bar_sort_alpha = 2130837623;
    	public static final int gd_action_bar_sort_by_size = 2130837624;
    	public static final int gd_action_bar_star = 2130837625;
    	public static final int gd_action_bar_take_photo = 2130837626;
    	public static final int gd_action_bar_talk = 2130837627;
    	public static final int gd_action_bar_trashcan = 2130837628;
    	/**
    	 * A page indicator dot has states crossing normal or selected with focused, normal or pressed.
    	 * gd_page_indicator_dot and its two-part variants combine these.
    	 */
    	public static final int gd_page_indicator_dot = 2130837629;
    	public static final int gd_page_indicator_dot_focused = 2130837630;
    	public static final int gd_page_indicator_dot_normal = 2130837631;
    	public static final int gd_page_indicator_dot_normal_focused = 2130837632;
    	public static final int gd_page_indicator_dot_normal_normal = 2130837633;
    	public static final int gd_page_indicator_dot_normal_pressed = 2130837634;
    	public static final int gd_page_indicator_dot_pressed = 2130837635;
    	public static final int gd_page_indicator_dot_selected = 2130837636;
    	public static final int gd_page_indicator_dot_selected_focused = 2130837637;
    	public static final int gd_page_indicator_dot_selected_normal = 2130837638;
    	public static final int gd_page_indicator_dot_selected_pressed = 2130837639;
    	/**
    	 * The quick action bar and grid each have their own arrow, background and frame images. These
    	 * are not shared between the two widgets.
    	 */
    	public static final int gd_quick_action_arrow_up = 2130837640;
    	public static final int gd_quick_action_bar_arrow_down = 2130837641;
    	public static final int gd_quick_action_bar_background = 2130837642;
    	public static final int gd_quick_action_bar_bottom_frame = 2130837643;
    	public static final int gd_quick_action_bar_grip_left = 2130837644;
    	public static final int gd_quick_action_bar_grip_right = 2130837645;
    	public static final int gd_quick_action_bar_item = 2130837646;
    	public static final int gd_quick_action_bar_item_normal = 2130837647;
    	public static final int gd_quick_action_bar_item_pressed = 2130837648;
    	public static final int gd_quick_action_bar_item_selected = 2130837649;
    	public static final int gd_quick_action_grid_arrow_down = 2130837650;
    	public static final int gd_quick_action_grid_bg = 2130837651;
    	public static final int gd_quick_action_grid_bottom_frame = 2130837652;
    	public static final int gd_quick_action_grid_selector = 2130837653;
    	public static final int gd_quick_action_grid_selector_focused = 2130837654;
    	public static final int gd_quick_action_grid_selector_pressed = 2130837655;
    	public static final int gd_quick_action_top_frame = 2130837656;
    	/**
    	 * The checkmark has three entries: a base entry plus on and off images, one per checked state.
    	 */
    	public static final int gd_segment_checkmark = 2130837657;
    	public static final int gd_segment_checkmark_off = 2130837658;
    	public static final int gd_segment_checkmark_on = 2130837659;
    	public static final int gd_segment_divider = 2130837660;
    	public static final int gd_segment_label = 2130837661;
    	public static final int gd_segment_label_focused = 2130837662;
    	public static final int gd_segment_label_normal = 2130837663;
    	public static final int gd_segment_label_pressed = 2130837664;
    	public static final int gd_shadow_bottom = 2130837665;
    	public static final int gd_shadow_top = 2130837666;
    	/**
    	 * The tab indicator drawable switches between its normal, pressed, selected and unselected
    	 * images.
    	 */
    	public static final int gd_tab_indicator = 2130837667;
    	public static final int gd_tab_indicator_normal = 2130837668;
    	public static final int gd_tab_indicator_pressed = 2130837669;
    	public static final int gd_tab_indicator_selected = 2130837670;
    	public static final int gd_tab_indicator_unselected = 2130837671;
    	public static final int ggt = 2130837672;
    	public static final int goout_menu_button = 2130837673;
    	public static final int header_back = 2130837674;
    	public static final int header_back1 = 2130837675;
    	public static final int headtitbg = 2130837676;
    	public static final int ic_menu_copy = 2130837677;
    	public static final int ic_menu_copy2 = 2130837678;
    	public static final int ic_menu_fav = 2130837679;
    	public static final int ic_menu_fav2 = 2130837680;
    	public static final int ic_menu_feedback = 2130837681;
    	public static final int ic_menu_feedback2 = 2130837682;
    	public static final int ic_menu_refresh = 2130837683;
    	public static final int ic_menu_refresh2 = 2130837684;
    	public static final int ic_menu_refresha = 2130837685;
    	public static final int ic_menu_search = 2130837686;
    	public static final int ic_menu_search2 = 2130837687;
    	public static final int ic_menu_share = 2130837688;
    	public static final int ic_menu_share2 = 2130837689;
    	public static final int icon_ar = 2130837690;
    	public static final int icon_classify = 2130837691;
    	public static final int icon_copya = 2130837692;
    	public static final int icon_copya2 = 2130837693;
    	public static final int icon_del = 2130837694;
    	public static final int icon_end = 2130837695;
    	public static final int icon_fujin = 2130837696;
    	public static final int icon_hover = 2130837697;
    	public static final int icon_layer = 2130837698;
    	public static final int icon_loc_alert_normal = 2130837699;
    	public static final int icon_loc_alert_pressed = 2130837700;
    	public static final int icon_locate = 2130837701;
    	public static final int icon_map = 2130837702;
    	public static final int icon_me = 2130837703;
    	public static final int icon_other = 2130837704;
    	public static final int icon_other2 = 2130837705;
    	public static final int icon_positioning = 2130837706;
    	public static final int icon_pwd = 2130837707;
    	public static final int icon_refresh = 2130837708;
    	public static final int icon_register = 2130837709;
    	public static final int icon_start = 2130837710;
    	public static final int icon_target = 2130837711;
    	public static final int icon_user = 2130837712;
    	public static final int inbg = 2130837713;
    	public static final int inbgb = 2130837714;
    	public static final int line = 2130837715;
    	public static final int loading_pa = 2130837716;
    	public static final int loading_pb = 2130837717;
    	public static final int loading_pp = 2130837718;
    	public static final int location_map = 2130837719;
    	public static final int login_input_button = 2130837720;
    	public static final int loginbg_a = 2130837721;
    	public static final int loginbg_b = 2130837722;
    	/**
    	 * The logo_* entries are the per-service icons used by the share list. Each service takes its
    	 * own entry.
    	 */
    	public static final int logo_douban = 2130837723;
    	public static final int logo_email = 2130837724;
    	public static final int logo_evernote = 2130837725;
    	public static final int logo_facebook = 2130837726;
    	public static final int logo_foursquare = 2130837727;
    	public static final int logo_googleplus = 2130837728;
    	public static final int logo_kaixin = 2130837729;
    	public static final int logo_linkedin = 2130837730;
    	public static final int logo_more = 2130837731;
    	public static final int logo_neteasemicroblog = 2130837732;
    	public static final int logo_qq = 2130837733;
    	public static final int logo_qzone = 2130837734;
    	public static final int logo_renren = 2130837735;
    	public static final int logo_shortmessage = 2130837736;
    	public static final int logo_sinaweibo = 2130837737;
    	public static final int logo_sohumicroblog = 2130837738;
    	public static final int logo_tencentweibo = 2130837739;
    	public static final int logo_twitter = 2130837740;
    	public static final int logo_wechat = 2130837741;
    	public static final int logo_wechatmoments = 2130837742;
    	public static final int logo_youdao = 2130837743;
    	public static final int mainbg = 2130837744;
    	public static final int map_switch_icon = 2130837745;
    	public static final int marker_gpsvalid = 2130837746;
    	public static final int menu_about_style = 2130837747;
    	public static final int menu_camera_style = 2130837748;
    	public static final int menu_gps_style = 2130837749;
    	public static final int menu_map_style = 2130837750;
    	public static final int menu_nomal_style = 2130837751;
    	public static final int menu_weshare_style = 2130837752;
    	public static final int menuico_style = 2130837753;
    	public static final int nopic = 2130837754;
    	public static final int noresult = 2130837755;
    	public static final int progress_bar_layer = 2130837756;
    	public static final int recommend_off = 2130837757;
    	public static final int recommend_on = 2130837758;
    	public static final int rectangle = 2130837759;
    	public static final int refresh_arrow_down = 2130837760;
    	public static final int refresh_arrow_up = 2130837761;
    	public static final int refresh_button = 2130837762;
    	public static final int tip_pointer_button = 2130837763;
    	public static final int tip_pointer_button_normal = 2130837764;
    	public static final int tip_pointer_button_selected = 2130837765;
    	/**
    	 * The umeng_* entries belong to the bundled feedback and update UI. Their layouts refer to
    	 * them by these exact names.
    	 */
    	public static final int umeng_common_gradient_green = 2130837766;
    	public static final int umeng_common_gradient_orange = 2130837767;
    	public static final int umeng_common_gradient_red = 2130837768;
    	public static final int umeng_fb_arrow_right = 2130837769;
    	public static final int umeng_fb_back_normal = 2130837770;
    	public static final int umeng_fb_back_selected = 2130837771;
    	public static final int umeng_fb_back_selector = 2130837772;
    	public static final int umeng_fb_bar_bg = 2130837773;
    	public static final int umeng_fb_btn_bg_selector = 2130837774;
    	public static final int umeng_fb_conversation_bg = 2130837775;
    	public static final int umeng_fb_gradient_green = 2130837776;
    	public static final int umeng_fb_gradient_orange = 2130837777;
    	public static final int umeng_fb_gray_frame = 2130837778;
    	public static final int umeng_fb_list_item = 2130837779;
    	public static final int umeng_fb_list_item_pressed = 2130837780;
    	public static final int umeng_fb_list_item_selector = 2130837781;
    	public static final int umeng_fb_logo = 2130837782;
    	public static final int umeng_fb_point_new = 2130837783;
    	public static final int umeng_fb_point_normal = 2130837784;
    	public static final int umeng_fb_reply_left_bg = 2130837785;
    	public static final int umeng_fb_reply_right_bg = 2130837786;
    	public static final int umeng_fb_see_list_normal = 2130837787;
    	public static final int umeng_fb_see_list_pressed = 2130837788;
    	public static final int umeng_fb_see_list_selector = 2130837789;
    	public static final int umeng_fb_statusbar_icon = 2130837790;
    	public static final int umeng_fb_submit_selector = 2130837791;
    	public static final int umeng_fb_tick_normal = 2130837792;
    	public static final int umeng_fb_tick_selected = 2130837793;
    	public static final int umeng_fb_tick_selector = 2130837794;
    	public static final int umeng_fb_top_banner = 2130837795;
    	public static final int umeng_fb_user_bubble = 2130837796;
    	public static final int umeng_fb_write_normal = 2130837797;
    	public static final int umeng_fb_write_pressed = 2130837798;
    	public static final int umeng_fb_write_selector = 2130837799;
    	/**
    	 * Each update dialog button has focused, normal and tap images plus a selector that combines
    	 * them.
    	 */
    	public static final int umeng_update_button_cancel_bg_focused = 2130837800;
    	public static final int umeng_update_button_cancel_bg_normal = 2130837801;
    	public static final int umeng_update_button_cancel_bg_selector = 2130837802;
    	public static final int umeng_update_button_cancel_bg_tap = 2130837803;
    	public static final int umeng_update_button_close_bg_selector = 2130837804;
    	public static final int umeng_update_button_ok_bg_focused = 2130837805;
    	public static final int umeng_update_button_ok_bg_normal = 2130837806;
    	public static final int umeng_update_button_ok_bg_selector = 2130837807;
    	public static final int umeng_update_button_ok_bg_tap = 2130837808;
    	public static final int umeng_update_close_bg_normal = 2130837809;
    	public static final int umeng_update_close_bg_tap = 2130837810;
    	public static final int umeng_update_dialog_bg = 2130837811;
    	public static final int umeng_update_title_bg = 2130837812;
    	public static final int umeng_update_wifi_disable = 2130837813;
    	public static final int up_select = 2130837814;
    	public static final int upbg = 2130837815;
    	public static final int upbgb = 2130837816;
    	/**
    	 * The eleven v2_icon_biaoji entries run a through j after the base entry, giving consecutive
    	 * IDs 0x7F020139 to 0x7F020143.
    	 */
    	public static final int v2_icon_biaoji = 2130837817;
    	public static final int v2_icon_biaoji_a = 2130837818;
    	public static final int v2_icon_biaoji_b = 2130837819;
    	public static final int v2_icon_biaoji_c = 2130837820;
    	public static final int v2_icon_biaoji_d = 2130837821;
    	public static final int v2_icon_biaoji_e = 2130837822;
    	public static final int v2_icon_biaoji_f = 2130837823;
    	public static final int v2_icon_biaoji_g = 2130837824;
    	public static final int v2_icon_biaoji_h = 2130837825;
    	public static final int v2_icon_biaoji_i = 2130837826;
    	public static final int v2_icon_biaoji_j = 2130837827;
    	/**
    	 * The drawable welcome and the view ID R$id.welcome share a name but not a type, so their
    	 * values differ.
    	 */
    	public static final int welcome = 2130837828;
    	public static final int xlistview_arrow = 2130837829;
        public static final int bg_open = 2130837830;
    }

    /**
     * View IDs are 0x7F08xxxx. The lowest here, normal 2131230720, is 0x7F080000. findViewById returns
     * null when the current layout has no view with the ID.
     */
    public static final class id {
    	public static final int OrientText = 2131230795;
    	public static final int about = 2131230800;
    	public static final int account_input = 2131230768;
    	public static final int account_name = 2131230770;
    	public static final int auto_login = 2131230776;
    	public static final int auto_login_text = 2131230777;
    	/**
    	 * IDs such as top, bottom, left, right, center and the density names share the 0x7F08 range.
    	 * They are flag or enum values for custom attributes and do not name views.
    	 */
    	public static final int bottom = 2131230728;
    	public static final int btn_ok = 2131230779;
    	public static final int btn_ok2 = 2131230780;
    	public static final int btn_start = 2131230767;
    	public static final int cameraCompass = 2131230793;
    	public static final int center = 2131230733;
    	public static final int center_horizontal = 2131230732;
    	public static final int center_vertical = 2131230731;
    	public static final int clear_password = 2131230775;
    	public static final int clear_username = 2131230771;
    	public static final int ct_loading_title = 2131230815;
    	public static final int dashboard = 2131230721;
    	public static final int empty = 2131230722;
    	public static final int forget_password = 2131230778;
    	/**
    	 * The action bar views are found by these IDs. A custom layout replacing the action bar must
    	 * keep the same IDs, or the lookups return null.
    	 */
    	public static final int gd_action_bar = 2131230738;
    	public static final int gd_action_bar_content_view = 2131230740;
    	public static final int gd_action_bar_home_item = 2131230816;
    	public static final int gd_action_bar_host = 2131230739;
    	public static final int gd_action_bar_item = 2131230818;
    	public static final int gd_action_bar_item_progress_bar = 2131230819;
    	public static final int gd_action_bar_title = 2131230817;
    	public static final int gd_description = 2131230820;
    	public static final int gd_drawable = 2131230821;
    	public static final int gd_progress_bar = 2131230823;
    	public static final int gd_segmented_bar = 2131230736;
    	public static final int gd_segmented_content_view = 2131230737;
    	public static final int gd_separator_text = 2131230832;
    	public static final int gd_subtext = 2131230833;
    	public static final int gd_subtitle = 2131230834;
    	public static final int gd_text = 2131230822;
    	public static final int gd_thumbnail = 2131230835;
    	/**
    	 * The gdi_* IDs name parts of the quick action popup: header, arrows, scroller, rack, item
    	 * list, footer and grid.
    	 */
    	public static final int gdi_arrow_down = 2131230830;
    	public static final int gdi_arrow_up = 2131230825;
    	public static final int gdi_footer = 2131230829;
    	public static final int gdi_grid = 2131230831;
    	public static final int gdi_header = 2131230824;
    	public static final int gdi_quick_action_items = 2131230828;
    	public static final int gdi_rack = 2131230827;
    	public static final int gdi_scroll = 2131230826;
    	/**
    	 * hdpi, ldpi, mdpi and xhdpi sit at consecutive IDs 0x7F080005, 0x7F080003, 0x7F080004 and
    	 * 0x7F080006. They are enum values, not screen qualifiers.
    	 */
    	public static final int hdpi = 2131230725;
    	public static final int headerLayout = 2131230808;
    	public static final int ic_location = 2131230801;
    	public static final int imageView1 = 2131230807;
    	public static final int img_Compass = 2131230796;
    	public static final int img_app_icon = 2131230743;
    	public static final int img_arrow_right = 2131230747;
    	public static final int img_compassMap = 2131230788;
    	public static final int img_guide_back = 2131230766;
    	public static final int img_rightmenuico = 2131230790;
    	public static final int lay_map = 2131230786;
    	public static final int layout_app_title = 2131230742;
    	public static final int layout_buttom = 2131230799;
    	public static final int layout_check_version = 2131230754;
    	public static final int layout_comment = 2131230745;
    	public static final int layout_feedback = 2131230750;
    	public static final int layout_latitude = 2131230803;
    	public static final int layout_main = 2131230741;
    	public static final int layout_questions = 2131230752;
    	public static final int layout_rightmenu = 2131230791;
    	public static final int layout_share = 2131230748;
    	public static final int ldpi = 2131230723;
    	public static final int left = 2131230729;
    	public static final int left_img = 2131230813;
    	public static final int left_layout = 2131230812;
    	public static final int left_text = 2131230814;
    	public static final int mapCompass = 2131230792;
    	public static final int mdpi = 2131230724;
    	public static final int middle_layout = 2131230836;
    	public static final int middle_title = 2131230837;
    	public static final int multiple = 2131230735;
    	public static final int no_data = 2131230840;
    	public static final int no_data_layout = 2131230838;
    	public static final int noresult = 2131230839;
    	public static final int normal = 2131230720;
    	public static final int normalCompass = 2131230794;
    	public static final int openGps = 2131230798;
    	public static final int page_indicator_other = 2131230765;
    	public static final int paged_view = 2131230764;
    	public static final int pass_img = 2131230773;
    	public static final int password = 2131230774;
    	public static final int password_input = 2131230772;
    	public static final int progressbar = 2131230782;
    	public static final int right = 2131230730;
    	public static final int right_img = 2131230810;
    	public static final int right_layout = 2131230809;
    	public static final int right_text = 2131230811;
    	public static final int single = 2131230734;
    	public static final int suf_camera = 2131230787;
    	public static final int top = 2131230727;
    	public static final int tt_check_version = 2131230755;
    	public static final int tt_comment = 2131230746;
    	public static final int tt_feedback = 2131230751;
    	public static final int tt_questions = 2131230753;
    	public static final int tt_share = 2131230749;
    	public static final int tv_altitude = 2131230805;
    	public static final int tv_app_name = 2131230744;
    	public static final int tv_around = 2131230802;
    	public static final int tv_beiwei = 2131230806;
    	public static final int tv_dongjing = 2131230804;
    	public static final int tv_email = 2131230757;
    	public static final int tv_nearflag = 2131230789;
    	public static final int tv_policy = 2131230756;
    	/**
    	 * The notification IDs are used inside a RemoteViews layout, so the views must exist in the
    	 * inflated notification layout.
    	 */
    	public static final int umeng_common_notification = 2131230845;
    	public static final int umeng_common_notification_controller = 2131230842;
    	public static final int umeng_common_progress_bar = 2131230847;
    	public static final int umeng_common_progress_text = 2131230841;
    	public static final int umeng_common_rich_notification_cancel = 2131230844;
    	public static final int umeng_common_rich_notification_continue = 2131230843;
    	public static final int umeng_common_title = 2131230846;
    	public static final int umeng_fb_back = 2131230849;
    	public static final int umeng_fb_contact_header = 2131230848;
    	public static final int umeng_fb_contact_info = 2131230851;
    	public static final int umeng_fb_contact_update_at = 2131230852;
    	public static final int umeng_fb_conversation_contact_entry = 2131230853;
    	public static final int umeng_fb_conversation_header = 2131230758;
    	public static final int umeng_fb_conversation_list_wrapper = 2131230759;
    	public static final int umeng_fb_conversation_umeng_logo = 2131230854;
    	public static final int umeng_fb_list_reply_header = 2131230855;
    	public static final int umeng_fb_reply_content = 2131230763;
    	public static final int umeng_fb_reply_content_wrapper = 2131230761;
    	public static final int umeng_fb_reply_date = 2131230856;
    	public static final int umeng_fb_reply_list = 2131230760;
    	public static final int umeng_fb_save = 2131230850;
    	public static final int umeng_fb_send = 2131230762;
    	public static final int umeng_update_content = 2131230859;
    	public static final int umeng_update_id_cancel = 2131230861;
    	public static final int umeng_update_id_close = 2131230858;
    	public static final int umeng_update_id_ignore = 2131230862;
    	public static final int umeng_update_id_ok = 2131230860;
    	public static final int umeng_update_wifi_indicator = 2131230857;
    	public static final int user_account_img = 2131230769;
    	public static final int videoView = 2131230781;
    	public static final int web_view = 2131230783;
    	public static final int welcome = 2131230785;
    	public static final int weshare = 2131230797;
    	public static final int wv_content = 2131230784;
    	public static final int xhdpi = 2131230726;
    	/**
    	 * The xlistview header and footer IDs are looked up inside their own layouts, xlistview_header
    	 * and xlistview_footer.
    	 */
    	public static final int xlistview_footer_content = 2131230863;
    	public static final int xlistview_footer_hint_textview = 2131230865;
    	public static final int xlistview_footer_progressbar = 2131230864;
    	public static final int xlistview_header_arrow = 2131230870;
    	public static final int xlistview_header_content = 2131230866;
    	public static final int xlistview_header_hint_textview = 2131230868;
    	public static final int xlistview_header_progressbar = 2131230871;
    	public static final int xlistview_header_text = 2131230867;
    	public static final int xlistview_header_time = 2131230869;
        public static final int ct_field_title = 2131230877;
        public static final int ct_field_note = 2131230878;
        public static final int ct_field_city = 2131230879;
        public static final int ct_field_choose = 2131230880;
        public static final int ct_field_next = 2131230881;
        public static final int ct_field_back = 2131230882;
        public static final int ct_field_items = 2131230883;
        public static final int ct_field_name = 2131230884;
        public static final int ct_field_code = 2131230885;
    }

    /**
     * Layout IDs are 0x7F03xxxx. act_about 2130903040 is 0x7F030000.
     */
    public static final class layout {
    	/**
    	 * Pass these to setContentView or LayoutInflater.inflate. Each inflated layout must contain
    	 * every view ID its code looks up.
    	 */
    	public static final int act_about = 2130903040;
    	public static final int act_feedback = 2130903041;
    	public static final int act_guide = 2130903042;
    	public static final int act_guide_item = 2130903043;
    	public static final int act_login = 2130903044;
    	public static final int act_play_vedio = 2130903045;
    	public static final int act_showwebview = 2130903046;
    	public static final int act_web = 2130903047;
    	public static final int act_welcome = 2130903048;
    	public static final int activity_main = 2130903049;
    	public static final int activity_welcome = 2130903050;
    	public static final int ct_loading = 2130903051;
    	/**
    	 * GreenDroid offers three variants of several screens: dashboard, empty and normal. The action
    	 * bar type picks which variant is inflated.
    	 */
    	public static final int gd_action_bar_dashboard = 2130903052;
    	public static final int gd_action_bar_empty = 2130903053;
    	public static final int gd_action_bar_item_base = 2130903054;
    	public static final int gd_action_bar_item_loader = 2130903055;
    	public static final int gd_action_bar_normal = 2130903056;
    	public static final int gd_content_dashboard = 2130903057;
    	public static final int gd_content_empty = 2130903058;
    	public static final int gd_content_normal = 2130903059;
    	public static final int gd_description_item_view = 2130903060;
    	public static final int gd_drawable_item_view = 2130903061;
    	public static final int gd_expandable_list_content_dashboard = 2130903062;
    	public static final int gd_expandable_list_content_empty = 2130903063;
    	public static final int gd_expandable_list_content_normal = 2130903064;
    	public static final int gd_list_content_dashboard = 2130903065;
    	public static final int gd_list_content_empty = 2130903066;
    	public static final int gd_list_content_normal = 2130903067;
    	public static final int gd_long_text_item_view = 2130903068;
    	public static final int gd_progress_item_view = 2130903069;
    	/**
    	 * The quick action bar and grid each have a container layout and an item layout. The item
    	 * layout is inflated once per action.
    	 */
    	public static final int gd_quick_action_bar = 2130903070;
    	public static final int gd_quick_action_bar_item = 2130903071;
    	public static final int gd_quick_action_grid = 2130903072;
    	public static final int gd_quick_action_grid_item = 2130903073;
    	public static final int gd_segment = 2130903074;
    	public static final int gd_separator_item_view = 2130903075;
    	public static final int gd_subtext_item_view = 2130903076;
    	public static final int gd_subtitle_item_view = 2130903077;
    	public static final int gd_tab_content = 2130903078;
    	public static final int gd_tab_indicator = 2130903079;
    	public static final int gd_text_item_view = 2130903080;
    	public static final int gd_thumbnail_item_view = 2130903081;
    	public static final int header = 2130903082;
    	public static final int loading = 2130903083;
    	public static final int no_data = 2130903084;
    	/**
    	 * This layout is shown through a notification, so it may only use views supported by
    	 * RemoteViews.
    	 */
    	public static final int umeng_common_download_notification = 2130903085;
    	public static final int umeng_fb_activity_contact = 2130903086;
    	public static final int umeng_fb_activity_conversation = 2130903087;
    	public static final int umeng_fb_list_header = 2130903088;
    	public static final int umeng_fb_list_item = 2130903089;
    	public static final int umeng_fb_new_reply_alert_dialog = 2130903090;
    	public static final int umeng_update_dialog = 2130903091;
    	/**
    	 * These are the footer and header layouts of the pull-to-refresh list.
    	 */
    	public static final int xlistview_footer = 2130903092;
    	public static final int xlistview_header = 2130903093;
        public static final int cv_act_sample = 2130903094;
        public static final int cv_act_sample_item_items = 2130903095;
    }

    /**
     * 2131427328 is 0x7F0B0000, the only menu resource.
     */
    public static final class menu {
    	/**
    	 * Inflate with MenuInflater in onCreateOptionsMenu. The item IDs come from the menu XML.
    	 */
    	public static final int main = 2131427328;
    }

    /**
     * String IDs are 0x7F05xxxx. app_name 2131034112 is 0x7F050000. getString on an ID absent from the
     * current configuration falls back to the default values, and throws if there is no default
     * either.
     */
    public static final class string {
    	/**
    	 * The UM* strings are read by the bundled update SDK under these exact names.
    	 */
    	public static final int UMAppUpdate = 2131034230;
    	public static final int UMBreak_Network = 2131034222;
    	public static final int UMDialog_InstallAPK = 2131034234;
    	public static final int UMGprsCondition = 2131034228;
    	public static final int UMIgnore = 2131034232;
    	public static final int UMNewVersion = 2131034224;
    	public static final int UMNoUpdate = 2131034235;
    	public static final int UMNotNow = 2131034231;
    	public static final int UMOuttime = 2131034236;
    	public static final int UMTargetSize = 2131034227;
    	public static final int UMToast_IsUpdating = 2131034233;
    	public static final int UMUpdateContent = 2131034225;
    	public static final int UMUpdateNow = 2131034229;
    	public static final int UMUpdateSize = 2131034226;
    	public static final int UMUpdateTitle = 2131034223;
    	public static final int about = 2131034122;
    	public static final int action_settings = 2131034237;
    	public static final int ad_text = 2131034117;
    	public static final int add = 2131034160;
    	public static final int airpres = 2131034245;
    	public static final int airpres_unit = 2131034248;
    	public static final int altitude = 2131034243;
    	public static final int altitude_unit = 2131034246;
    	public static final int app_mode = 2131034116;
    	/**
    	 * app_name and the other entries below 2131034122 are the lowest string IDs, 0x7F050000 to
    	 * 0x7F050009.
    	 */
    	public static final int app_name = 2131034112;
    	public static final int app_type = 2131034114;
    	public static final int back = 2131034137;
    	public static final int camerserror = 2131034263;
    	public static final int cancel = 2131034144;
    	public static final int check_version = 2131034141;
    	public static final int closeGPS = 2131034281;
    	public static final int comment = 2131034129;
    	public static final int copy_email = 2131034120;
    	public static final int copy_right = 2131034119;
    	public static final int currentposition = 2131034258;
    	public static final int data_ver = 2131034115;
    	public static final int delete = 2131034162;
    	public static final int delete_hint = 2131034163;
    	public static final int dialog_btn_cancel = 2131034268;
    	public static final int dialog_btn_exit = 2131034272;
    	public static final int dialog_btn_open = 2131034267;
    	public static final int dialog_btn_setting = 2131034271;
    	public static final int dialog_gps_content = 2131034266;
    	public static final int dialog_name_gps = 2131034265;
    	public static final int dialog_name_network = 2131034269;
    	public static final int dialog_network_content = 2131034270;
    	public static final int direction = 2131034239;
    	public static final int directupdate = 2131034146;
    	public static final int download_url = 2131034113;
    	/**
    	 * The direction words from due to southwest are separate entries, so each is translated on its
    	 * own.
    	 */
    	public static final int due = 2131034249;
    	public static final int east = 2131034250;
    	public static final int eastlongitude = 2131034260;
    	public static final int feedback = 2131034128;
    	public static final int findpwd_hint = 2131034165;
    	public static final int gd_add = 2131034179;
    	public static final int gd_all_friends = 2131034191;
    	public static final int gd_compass = 2131034184;
    	public static final int gd_compose = 2131034171;
    	public static final int gd_edit = 2131034178;
    	public static final int gd_export = 2131034172;
    	public static final int gd_eye = 2131034190;
    	public static final int gd_gallery = 2131034193;
    	public static final int gd_go_home = 2131034168;
    	public static final int gd_group = 2131034192;
    	public static final int gd_help = 2131034185;
    	public static final int gd_info = 2131034186;
    	public static final int gd_list = 2131034188;
    	public static final int gd_locate = 2131034177;
    	public static final int gd_locate_myself = 2131034183;
    	public static final int gd_mail = 2131034195;
    	public static final int gd_pick_photo = 2131034176;
    	public static final int gd_refresh = 2131034174;
    	public static final int gd_search = 2131034169;
    	public static final int gd_settings = 2131034187;
    	public static final int gd_share = 2131034173;
    	public static final int gd_slideshow = 2131034194;
    	public static final int gd_sort_alpha = 2131034182;
    	public static final int gd_sort_by_size = 2131034181;
    	public static final int gd_star = 2131034180;
    	public static final int gd_take_photo = 2131034175;
    	public static final int gd_talk = 2131034170;
    	public static final int gd_trashcan = 2131034189;
    	public static final int hello_world = 2131034238;
    	public static final int help = 2131034125;
    	public static final int hint = 2131034167;
    	public static final int loaction_prod_name = 2131034264;
    	public static final int load_data_error = 2131034147;
    	public static final int load_hint = 2131034151;
    	public static final int marketupdate = 2131034145;
    	/**
    	 * minute and second are separate entries, so the parts of an angle are joined in code rather
    	 * than in a single string.
    	 */
    	public static final int minute = 2131034241;
    	public static final int modify = 2131034161;
    	public static final int nearflag = 2131034259;
    	public static final int new_version_hint = 2131034142;
    	public static final int no = 2131034136;
    	public static final int no_app = 2131034164;
    	public static final int no_data = 2131034148;
    	public static final int no_market_hint = 2131034166;
    	public static final int no_sdcard = 2131034158;
    	public static final int no_update = 2131034139;
    	public static final int nocamers = 2131034262;
    	public static final int nofountsdcard = 2131034279;
    	public static final int north = 2131034253;
    	public static final int northeast = 2131034254;
    	public static final int northlatitude = 2131034261;
    	public static final int northwest = 2131034256;
    	public static final int notification_gps_content = 2131034278;
    	public static final int notification_gps_name = 2131034277;
    	public static final int notification_gps_title = 2131034276;
    	public static final int notification_network_content = 2131034275;
    	public static final int notification_network_name = 2131034274;
    	public static final int notification_network_title = 2131034273;
    	public static final int outofsize_sdcard = 2131034159;
    	public static final int over_time = 2131034140;
    	public static final int policy = 2131034118;
    	public static final int preferences = 2131034130;
    	public static final int query = 2131034150;
    	public static final int query_result = 2131034149;
    	public static final int questions = 2131034121;
    	public static final int quit = 2131034132;
    	public static final int quit_hint = 2131034133;
    	public static final int quit_hint2 = 2131034134;
    	public static final int refresh = 2131034138;
    	public static final int second = 2131034242;
    	public static final int share = 2131034127;
    	public static final int share_app_msg = 2131034126;
    	public static final int south = 2131034252;
    	public static final int southeast = 2131034255;
    	public static final int southwest = 2131034257;
    	public static final int speed = 2131034244;
    	public static final int speed_unit = 2131034247;
    	public static final int start_app = 2131034131;
    	public static final int statement = 2131034123;
    	public static final int statement_info_one = 2131034124;
    	public static final int temperature = 2131034240;
    	public static final int umeng_common_action_cancel = 2131034200;
    	public static final int umeng_common_action_continue = 2131034199;
    	public static final int umeng_common_action_info_exist = 2131034196;
    	public static final int umeng_common_action_pause = 2131034198;
    	public static final int umeng_common_download_failed = 2131034205;
    	public static final int umeng_common_download_finish = 2131034206;
    	public static final int umeng_common_download_notification_prefix = 2131034201;
    	public static final int umeng_common_info_interrupt = 2131034197;
    	public static final int umeng_common_network_break_alert = 2131034204;
    	public static final int umeng_common_patch_finish = 2131034207;
    	public static final int umeng_common_start_download_notification = 2131034202;
    	public static final int umeng_common_start_patch_notification = 2131034203;
    	public static final int umeng_fb_back = 2131034210;
    	public static final int umeng_fb_contact_info = 2131034213;
    	public static final int umeng_fb_contact_info_hint = 2131034208;
    	public static final int umeng_fb_contact_title = 2131034212;
    	public static final int umeng_fb_contact_update_at = 2131034209;
    	/**
    	 * The formatter strings take arguments. Callers must pass the count and kinds of values the
    	 * format expects, or formatting fails at run time.
    	 */
    	public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131034221;
    	public static final int umeng_fb_notification_content_formatter_single_msg = 2131034220;
    	public static final int umeng_fb_notification_ticker_text = 2131034219;
    	public static final int umeng_fb_powered_by = 2131034218;
    	public static final int umeng_fb_reply_content_default = 2131034216;
    	public static final int umeng_fb_reply_content_hint = 2131034214;
    	public static final int umeng_fb_reply_date_default = 2131034217;
    	public static final int umeng_fb_send = 2131034215;
    	public static final int umeng_fb_title = 2131034211;
    	public static final int update = 2131034143;
    	public static final int waitting = 2131034280;
    	public static final int west = 2131034251;
    	public static final int xlistview_footer_hint_normal = 2131034156;
    	public static final int xlistview_footer_hint_ready = 2131034157;
    	public static final int xlistview_header_hint_loading = 2131034154;
    	public static final int xlistview_header_hint_normal = 2131034152;
    	public static final int xlistview_header_hint_ready = 2131034153;
    	public static final int xlistview_header_last_time = 2131034155;
    	public static final int yes = 2131034135;
        public static final int map_address = 2131034282;
        public static final int gps_running = 2131034283;
        public static final int gps_pause = 2131034284;
    }

    /**
     * Style IDs are 0x7F07xxxx. PopupAnimation 2131165184 is 0x7F070000.
     */
    public static final class style {
    	/**
    	 * In XML, style names use dots, and each dot becomes an underscore in these field names. For
    	 * example, GreenDroid.Widget.ActionBar becomes GreenDroid_Widget_ActionBar.
    	 */
    	public static final int Animationtraslate = 2131165185;
    	public static final int AppBaseTheme = 2131165247;
    	public static final int AppTheme = 2131165248;
    	/**
    	 * A dotted child style inherits from its parent unless it sets parent explicitly. Changing
    	 * GreenDroid therefore affects every GreenDroid_* style.
    	 */
    	public static final int GreenDroid = 2131165196;
    	public static final int GreenDroid_Animation = 2131165234;
    	public static final int GreenDroid_Animation_PopDown = 2131165235;
    	public static final int GreenDroid_Animation_PopDown_Center = 2131165238;
    	public static final int GreenDroid_Animation_PopDown_Left = 2131165236;
    	public static final int GreenDroid_Animation_PopDown_Right = 2131165237;
    	public static final int GreenDroid_Animation_PopUp = 2131165239;
    	public static final int GreenDroid_Animation_PopUp_Center = 2131165242;
    	public static final int GreenDroid_Animation_PopUp_Left = 2131165240;
    	public static final int GreenDroid_Animation_PopUp_Right = 2131165241;
    	public static final int GreenDroid_Widget = 2131165197;
    	public static final int GreenDroid_Widget_ActionBar = 2131165221;
    	public static final int GreenDroid_Widget_ActionBar_Dashboard = 2131165222;
    	public static final int GreenDroid_Widget_ActionBar_Empty = 2131165223;
    	public static final int GreenDroid_Widget_ActionBar_Item = 2131165224;
    	public static final int GreenDroid_Widget_ActionBar_Title = 2131165225;
    	public static final int GreenDroid_Widget_ItemView = 2131165198;
    	public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 2131165201;
    	public static final int GreenDroid_Widget_ItemView_DrawableItemView = 2131165203;
    	public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 2131165204;
    	public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 2131165205;
    	public static final int GreenDroid_Widget_ItemView_LongTextItemView = 2131165200;
    	public static final int GreenDroid_Widget_ItemView_ProgressItemView = 2131165206;
    	public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 2131165207;
    	public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 2131165208;
    	public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 2131165202;
    	public static final int GreenDroid_Widget_ItemView_SubtextItemView = 2131165212;
    	public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 2131165214;
    	public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 2131165213;
    	public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 2131165209;
    	public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 2131165211;
    	public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 2131165210;
    	public static final int GreenDroid_Widget_ItemView_TextItemView = 2131165199;
    	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 2131165215;
    	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 2131165217;
    	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 2131165216;
    	public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 2131165218;
    	public static final int GreenDroid_Widget_PageIndicator = 2131165233;
    	public static final int GreenDroid_Widget_QuickAction = 2131165227;
    	public static final int GreenDroid_Widget_QuickAction_Bar = 2131165228;
    	public static final int GreenDroid_Widget_QuickAction_Bar_Item = 2131165231;
    	public static final int GreenDroid_Widget_QuickAction_Grid = 2131165229;
    	public static final int GreenDroid_Widget_QuickAction_Grid_Item = 2131165232;
    	public static final int GreenDroid_Widget_QuickAction_Item = 2131165230;
    	public static final int GreenDroid_Widget_SegmentedBar = 2131165219;
    	public static final int GreenDroid_Widget_SegmentedHost = 2131165220;
    	public static final int GreenDroid_Widget_TabIndicator = 2131165226;
    	public static final int LargeSize = 2131165249;
    	public static final int MiddleSize = 2131165250;
    	public static final int MyCheckBox = 2131165186;
    	public static final int PopupAnimation = 2131165184;
    	public static final int SmallSize = 2131165251;
    	public static final int TabButton = 2131165187;
    	public static final int TextAppearance = 2131165190;
    	public static final int TextAppearance_Large = 2131165191;
    	public static final int TextAppearance_Medium = 2131165192;
    	public static final int TextAppearance_Separator = 2131165194;
    	public static final int TextAppearance_Small = 2131165193;
    	public static final int TextAppearance_TabIndicator = 2131165195;
    	/**
    	 * The theme variants Light and NoTitleBar build on Theme_GreenDroid. An activity using one of
    	 * them must resolve every gd* theme attribute it reads.
    	 */
    	public static final int Theme_GreenDroid = 2131165243;
    	public static final int Theme_GreenDroid_Light = 2131165245;
    	public static final int Theme_GreenDroid_Light_NoTitleBar = 2131165246;
    	public static final int Theme_GreenDroid_NoTitleBar = 2131165244;
    	public static final int Theme_Weltaria_BaseTheme = 2131165188;
    	public static final int Theme_PopAdDialog = 2131165189;
    }

    /**
     * Each int[] lists attribute IDs in ascending order for obtainStyledAttributes. Each companion int
     * is an index into that array, not an attribute ID.
     */
    public static final class styleable {
    	/**
    	 * ActionBar_title is 2, because title's ID 2130772044 is the third entry. The index and the
    	 * array must change together.
    	 */
    	public static final int[] ActionBar = { 2130772040, 2130772041, 2130772044, 2130772045, 2130772046, 2130772047 };
    	public static final int ActionBar_dividerDrawable = 0;
    	public static final int ActionBar_dividerWidth = 1;
    	public static final int ActionBar_homeDrawable = 4;
    	public static final int ActionBar_maxItems = 5;
    	public static final int ActionBar_title = 2;
    	public static final int ActionBar_type = 3;
    	/**
    	 * The AsyncImageView entries are defaultSrc 0x7F010050, url 0x7F010051 and inDensity
    	 * 0x7F010052, at indices 0, 1 and 2.
    	 */
    	public static final int[] AsyncImageView = { 2130772048, 2130772049, 2130772050 };
    	public static final int AsyncImageView_defaultSrc = 0;
    	public static final int AsyncImageView_inDensity = 2;
    	public static final int AsyncImageView_url = 1;
    	/**
    	 * An empty array makes obtainStyledAttributes return a TypedArray with no indices. There is no
    	 * companion index constant to read.
    	 */
    	public static final int[] DescriptionItem = new int[0];
    	public static final int[] DrawableItem = { 2130772035 };
    	public static final int DrawableItem_drawable = 0;
    	public static final int[] Item = { 2130772032 };
    	public static final int Item_enabled = 0;
    	public static final int[] LongTextItem = new int[0];
    	/**
    	 * The array is sorted by ID, so dotCount comes first at index 0 and dotType last at index 5.
    	 * Source order in this file differs.
    	 */
    	public static final int[] PageIndicator = { 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056 };
    	public static final int PageIndicator_activeDot = 1;
    	public static final int PageIndicator_dotCount = 0;
    	public static final int PageIndicator_dotDrawable = 2;
    	public static final int PageIndicator_dotSpacing = 3;
    	public static final int PageIndicator_dotType = 5;
    	public static final int PageIndicator_gravity = 4;
    	public static final int[] ProgressItem = { 2130772034 };
    	public static final int ProgressItem_isInProgress = 0;
    	/**
    	 * SegmentedBar reuses the two divider attributes of ActionBar. Its index constants 0 and 1
    	 * mirror ActionBar_dividerDrawable and ActionBar_dividerWidth.
    	 */
    	public static final int[] SegmentedBar = { 2130772040, 2130772041 };
    	/**
    	 * SegmentedHost lists segmentedBar and segmentedContentView at 0x7F01004A and 0x7F01004B,
    	 * indices 0 and 1.
    	 */
    	public static final int[] SegmentedHost = { 2130772042, 2130772043 };
    	public static final int SegmentedBar_dividerDrawable = 0;
    	public static final int SegmentedBar_dividerWidth = 1;
    	public static final int SegmentedHost_segmentedBar = 0;
    	public static final int SegmentedHost_segmentedContentView = 1;
    	public static final int[] SeparatorItem = new int[0];
    	public static final int[] SubtextItem = { 2130772037 };
    	public static final int SubtextItem_subtext = 0;
    	public static final int[] SubtitleItem = { 2130772036 };
    	public static final int SubtitleItem_subtitle = 0;
    	public static final int[] TextItem = { 2130772033 };
    	public static final int TextItem_text = 0;
    	/**
    	 * thumbnail 2130772038 precedes thumbnailURL 2130772039, so they are at indices 0 and 1.
    	 */
    	public static final int[] ThumbnailItem = { 2130772038, 2130772039 };
    	public static final int ThumbnailItem_thumbnail = 0;
    	public static final int ThumbnailItem_thumbnailURL = 1;
    }
}
