package com.weltaria.compass;

/**
 * String IDs are 0x7F05xxxx. app_name 2131034112 is 0x7F050000. getString on an ID absent from the
 * current configuration falls back to the default values, and throws if there is no default
 * either.
 */
public final class R$string {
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
}
