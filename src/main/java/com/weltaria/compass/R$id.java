package com.weltaria.compass;

/**
 * View IDs are 0x7F08xxxx. The lowest here, normal 2131230720, is 0x7F080000. findViewById returns
 * null when the current layout has no view with the ID.
 */
public final class R$id {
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
}
