/*
 * Maps each string resource name to its int ID, declared as public static final compile-time
 * constants in a final class with a private constructor. javac inlines these values into each
 * referencing class, so renumbering an entry only reaches callers after they are recompiled. The
 * IDs share the 0x7f12 prefix and increase strictly from 0x7f12001b to 0x7f120329, which makes
 * every entry here unique and keeps them apart from the color, drawable and mipmap IDs.
 */
package com.zalsaro.resource;

public final class R$string {
  /**
   * Each field is static final, so a misspelled or missing name fails at compile time rather than
   * at run time.
   */
  public static final int account_title = 0x7f12001b;

  /**
   * Only an ID is stored; no string text appears in this class, so the value 0x7f12001e says
   * nothing about the content it names.
   */
  public static final int app_id = 0x7f12001e;

  public static final int app_name = 0x7f12001f;

  /**
   * The step from app_name at 0x7f12001f to 0x7f120021 skips 0x7f120020, which no field here uses.
   */
  public static final int area_title = 0x7f120021;

  public static final int back = 0x7f120029;

  /**
   * capture_login_remind and capture_login_submit take the adjacent values 0x7f120032 and
   * 0x7f120033.
   */
  public static final int capture_login_remind = 0x7f120032;

  public static final int capture_login_submit = 0x7f120033;

  /**
   * Numbering jumps by 0x4a here, from 0x7f120033 to 0x7f12007d, and no field in this class holds
   * a value in between.
   */
  public static final int category_list_filter = 0x7f12007d;

  /**
   * The six change_pw_ entries run with no gap from 0x7f12007e to 0x7f120083.
   */
  public static final int change_pw_confirm_psw = 0x7f12007e;

  public static final int change_pw_current_pw_error_title = 0x7f12007f;

  public static final int change_pw_fail = 0x7f120080;

  public static final int change_pw_new_psw = 0x7f120081;

  public static final int change_pw_now_psw = 0x7f120082;

  public static final int change_pw_title = 0x7f120083;

  /**
   * The dialog_ entries span 0x7f1200d4 to 0x7f1200f4 but leave holes, for example 0x7f1200d6,
   * 0x7f1200d7 and 0x7f1200dd have no field.
   */
  public static final int dialog_cancel_auto_renew = 0x7f1200d4;

  public static final int dialog_change_pw_success = 0x7f1200d5;

  public static final int dialog_email_empty = 0x7f1200d8;

  public static final int dialog_email_format_error = 0x7f1200d9;

  public static final int dialog_empty_pin = 0x7f1200da;

  public static final int dialog_phone_number_empty = 0x7f1200de;

  public static final int dialog_phone_number_format_error = 0x7f1200df;

  public static final int dialog_pw_compare_error = 0x7f1200e1;

  public static final int dialog_pw_email_no_exit = 0x7f1200e2;

  public static final int dialog_pw_length_error = 0x7f1200e3;

  public static final int dialog_pw_phone_no_exit = 0x7f1200e4;

  public static final int dialog_sign_in_t_c = 0x7f1200e8;

  public static final int dialog_sign_in_termtip = 0x7f1200e9;

  public static final int dialog_sign_up_termalert = 0x7f1200ea;

  public static final int dialog_subscribe_remind = 0x7f1200ed;

  public static final int dialog_user_name_empty = 0x7f1200ef;

  public static final int dialog_verify_email_invalid = 0x7f1200f0;

  public static final int dialog_verify_empty = 0x7f1200f1;

  public static final int dialog_verify_phone_invalid = 0x7f1200f2;

  /**
   * This field and the _mail variant below hold separate IDs, 0x7f1200f3 and 0x7f1200f4, so
   * choosing one selects a different resource entry.
   */
  public static final int dialog_verify_phone_success_msg = 0x7f1200f3;

  public static final int dialog_verify_phone_success_msg_mail = 0x7f1200f4;

  /**
   * download at 0x7f1200f5 directly follows the last dialog_ ID, and the download_ group continues
   * without gaps to 0x7f1200fb.
   */
  public static final int download = 0x7f1200f5;

  public static final int download_complete = 0x7f1200f6;

  public static final int download_detail = 0x7f1200f7;

  public static final int download_fail = 0x7f1200f8;

  public static final int download_resolution = 0x7f1200f9;

  public static final int download_start_error = 0x7f1200fa;

  public static final int download_waiting = 0x7f1200fb;

  /**
   * The five dynamic_ entries are consecutive, crossing from 0x7f1200ff to 0x7f120100.
   */
  public static final int dynamic_others_comment = 0x7f1200fc;

  public static final int dynamic_others_follow = 0x7f1200fd;

  public static final int dynamic_praise_article = 0x7f1200fe;

  public static final int dynamic_praise_comment = 0x7f1200ff;

  public static final int dynamic_praise_video = 0x7f120100;

  /**
   * The sixteen edit_info_ entries fill 0x7f120101 through 0x7f120110 with no gap.
   */
  public static final int edit_info_avatar_des = 0x7f120101;

  public static final int edit_info_brief = 0x7f120102;

  public static final int edit_info_brief_des = 0x7f120103;

  public static final int edit_info_brief_placeholder = 0x7f120104;

  public static final int edit_info_camera = 0x7f120105;

  public static final int edit_info_date_of_birth = 0x7f120106;

  public static final int edit_info_email_address = 0x7f120107;

  public static final int edit_info_female = 0x7f120108;

  public static final int edit_info_gender = 0x7f120109;

  public static final int edit_info_male = 0x7f12010a;

  public static final int edit_info_nick_name = 0x7f12010b;

  /**
   * Java names are case- and underscore-sensitive, so this field and edit_info_nick_name above are
   * distinct and each must be written exactly as declared.
   */
  public static final int edit_info_nickname_request = 0x7f12010c;

  public static final int edit_info_phone_number = 0x7f12010d;

  public static final int edit_info_photos = 0x7f12010e;

  public static final int edit_info_submit = 0x7f12010f;

  public static final int edit_info_title = 0x7f120110;

  /**
   * The event_ group skips 0x7f120111 and 0x7f120112, then uses five consecutive IDs from
   * 0x7f120113 to 0x7f120117.
   */
  public static final int event_activity_title = 0x7f120113;

  public static final int event_go_now = 0x7f120114;

  public static final int event_join_successful = 0x7f120115;

  public static final int event_list_title = 0x7f120116;

  public static final int event_to = 0x7f120117;

  /**
   * As with app_id and google_login_id, only a resource ID is kept here; it jumps by 0x37 from
   * event_to's 0x7f120117.
   */
  public static final int facebook_app_id = 0x7f12014e;

  public static final int fans_title = 0x7f120152;

  public static final int favourites = 0x7f120153;

  public static final int fb_login_protocol_scheme = 0x7f120154;

  /**
   * The two features_ entries take 0x7f120156 and 0x7f120157, leaving 0x7f120155 unused after
   * fb_login_protocol_scheme.
   */
  public static final int features_screen_shoot_save_photo = 0x7f120156;

  public static final int features_share_to = 0x7f120157;

  public static final int find_hot = 0x7f120158;

  public static final int find_hot_list = 0x7f120159;

  public static final int follow_title = 0x7f12015a;

  public static final int forgot_navigation_title = 0x7f12015b;

  /**
   * google_login_id at 0x7f120161 follows forgot_navigation_title at 0x7f12015b, with five unused
   * values between them.
   */
  public static final int google_login_id = 0x7f120161;

  /**
   * The graphic_ entries occupy 0x7f120163 through 0x7f120165.
   */
  public static final int graphic_article_details = 0x7f120163;

  public static final int graphic_content_comments = 0x7f120164;

  public static final int graphic_updated = 0x7f120165;

  /**
   * The home_ and home_pager_ names interleave alphabetically but share one unbroken run of 21
   * IDs, 0x7f12016a to 0x7f12017e.
   */
  public static final int home_change_password = 0x7f12016a;

  public static final int home_comments = 0x7f12016b;

  public static final int home_contact_email = 0x7f12016c;

  public static final int home_fans = 0x7f12016d;

  public static final int home_fav = 0x7f12016e;

  public static final int home_follow = 0x7f12016f;

  public static final int home_logout = 0x7f120170;

  public static final int home_me = 0x7f120171;

  public static final int home_my_download = 0x7f120172;

  public static final int home_pager_comments = 0x7f120173;

  public static final int home_pager_dynamic = 0x7f120174;

  public static final int home_pager_edit = 0x7f120175;

  public static final int home_pager_fans = 0x7f120176;

  public static final int home_pager_follow = 0x7f120177;

  /**
   * home_pager_follow and home_pager_followed are separate fields with adjacent IDs, 0x7f120177
   * and 0x7f120178.
   */
  public static final int home_pager_followed = 0x7f120178;

  public static final int home_pager_navigation = 0x7f120179;

  public static final int home_pager_praise = 0x7f12017a;

  public static final int home_parental_control = 0x7f12017b;

  public static final int home_purchase_history = 0x7f12017c;

  public static final int home_redemption_code = 0x7f12017d;

  public static final int home_subscription = 0x7f12017e;

  public static final int live_all_channels = 0x7f12018d;

  /**
   * This entry sits at 0x7f12019b, 0xe above live_all_channels at 0x7f12018d.
   */
  public static final int media_route_menu_title = 0x7f12019b;

  /**
   * news_message at 0x7f1201dc is 0x41 above the previous field.
   */
  public static final int news_message = 0x7f1201dc;

  public static final int news_message_interactive = 0x7f1201dd;

  /**
   * The notification_ group takes three consecutive IDs, 0x7f1201e0 to 0x7f1201e2.
   */
  public static final int notification_news_push = 0x7f1201e0;

  public static final int notification_system_messages = 0x7f1201e1;

  public static final int notification_title = 0x7f1201e2;

  public static final int online_details_epg = 0x7f1201ed;

  /**
   * Starting one above online_details_epg at 0x7f1201ed, the 25 parent_lock_ entries run without a
   * gap from 0x7f1201ee to 0x7f120206.
   */
  public static final int parent_lock_bind_email = 0x7f1201ee;

  public static final int parent_lock_bind_mobile = 0x7f1201ef;

  public static final int parent_lock_bind_mobile_number_remind = 0x7f1201f0;

  public static final int parent_lock_confirm_pin = 0x7f1201f1;

  /**
   * References must use this exact field spelling, since no other name in the class resolves to
   * 0x7f1201f2.
   */
  public static final int parent_lock_dialog_chang_pin_success = 0x7f1201f2;

  public static final int parent_lock_dialog_pin_error = 0x7f1201f3;

  public static final int parent_lock_forgot_email = 0x7f1201f4;

  public static final int parent_lock_forgot_mobile = 0x7f1201f5;

  public static final int parent_lock_forgot_pin_code = 0x7f1201f6;

  public static final int parent_lock_forgot_pin_code_title = 0x7f1201f7;

  public static final int parent_lock_forgot_pin_sms_success = 0x7f1201f8;

  public static final int parent_lock_forgot_pin_sms_success_email = 0x7f1201f9;

  public static final int parent_lock_get_code = 0x7f1201fa;

  public static final int parent_lock_get_pin_via_sms = 0x7f1201fb;

  public static final int parent_lock_new_navigation_title = 0x7f1201fc;

  public static final int parent_lock_new_pin = 0x7f1201fd;

  public static final int parent_lock_now_pin = 0x7f1201fe;

  public static final int parent_lock_phone_email = 0x7f1201ff;

  public static final int parent_lock_phone_number = 0x7f120200;

  public static final int parent_lock_pin_not_match = 0x7f120201;

  public static final int parent_lock_pin_null = 0x7f120202;

  public static final int parent_lock_submit = 0x7f120203;

  public static final int parent_lock_title = 0x7f120204;

  public static final int parent_lock_verification_code = 0x7f120205;

  public static final int parent_lock_verify_by_sms = 0x7f120206;

  /**
   * praise_title at 0x7f120237 comes 0x31 after the last parent_lock_ ID.
   */
  public static final int praise_title = 0x7f120237;

  /**
   * The purchase_history_ entries use 0x7f120239 to 0x7f12023c and purchase_title follows at
   * 0x7f12023d; 0x7f120238 is unused.
   */
  public static final int purchase_history_effective_from = 0x7f120239;

  public static final int purchase_history_expire_on = 0x7f12023a;

  public static final int purchase_history_order_number = 0x7f12023b;

  public static final int purchase_history_purchase_time = 0x7f12023c;

  public static final int purchase_title = 0x7f12023d;

  /**
   * The five qr_code_ entries continue directly from purchase_title, running 0x7f12023e to
   * 0x7f120242.
   */
  public static final int qr_code_auth_failed = 0x7f12023e;

  public static final int qr_code_invalid = 0x7f12023f;

  public static final int qr_code_retry = 0x7f120240;

  public static final int qr_code_tenant_id_mismatch = 0x7f120241;

  public static final int qr_code_tenant_sure = 0x7f120242;

  /**
   * The three redemption_code_ entries fill 0x7f120243 to 0x7f120245.
   */
  public static final int redemption_code_remind = 0x7f120243;

  public static final int redemption_code_success_msg = 0x7f120244;

  public static final int redemption_code_title = 0x7f120245;

  /**
   * The reset_ group starts at 0x7f120247, leaving 0x7f120246 without a field.
   */
  public static final int reset_confirm_psw = 0x7f120247;

  public static final int reset_navigation_title = 0x7f120248;

  public static final int reset_new_psw = 0x7f120249;

  public static final int reset_submit = 0x7f12024a;

  /**
   * Spanning 0x7f120252 to 0x7f120268, the search_ entries have one hole at 0x7f12025c, between
   * search_live and search_popular_tags.
   */
  public static final int search_category_live = 0x7f120252;

  /**
   * The _all_caps entry is a separate ID, 0x7f120253 against 0x7f120252, so switching between them
   * changes which resource is requested.
   */
  public static final int search_category_live_all_caps = 0x7f120253;

  public static final int search_category_news = 0x7f120254;

  public static final int search_category_user = 0x7f120255;

  public static final int search_category_videos = 0x7f120256;

  public static final int search_category_vod = 0x7f120257;

  public static final int search_category_vod_all_caps = 0x7f120258;

  public static final int search_hints = 0x7f120259;

  public static final int search_hot_person_num = 0x7f12025a;

  public static final int search_live = 0x7f12025b;

  public static final int search_popular_tags = 0x7f12025d;

  public static final int search_record = 0x7f12025e;

  public static final int search_refresh = 0x7f12025f;

  public static final int search_sort = 0x7f120260;

  public static final int search_sure_to_delete = 0x7f120261;

  /**
   * The six search_time_ entries are consecutive from 0x7f120262 to 0x7f120267.
   */
  public static final int search_time_day = 0x7f120262;

  public static final int search_time_hour = 0x7f120263;

  public static final int search_time_min = 0x7f120264;

  public static final int search_time_month = 0x7f120265;

  public static final int search_time_recent = 0x7f120266;

  public static final int search_time_year = 0x7f120267;

  public static final int search_vod = 0x7f120268;

  /**
   * setting_about at 0x7f1202bd is 0x55 above search_vod; from here through splash_jump at
   * 0x7f1202f9 the IDs run without a gap.
   */
  public static final int setting_about = 0x7f1202bd;

  public static final int setting_about_privacy = 0x7f1202be;

  public static final int setting_about_terms_service = 0x7f1202bf;

  public static final int setting_about_version = 0x7f1202c0;

  public static final int setting_add_server = 0x7f1202c1;

  public static final int setting_add_server_address = 0x7f1202c2;

  public static final int setting_add_server_name = 0x7f1202c3;

  public static final int setting_add_server_remind = 0x7f1202c4;

  public static final int setting_add_server_tenant = 0x7f1202c5;

  public static final int setting_allow_notice = 0x7f1202c6;

  public static final int setting_allow_notice_hints = 0x7f1202c7;

  public static final int setting_allow_traffic = 0x7f1202c8;

  public static final int setting_allow_traffic_hints = 0x7f1202c9;

  /**
   * The setting_ch_hk, setting_ch_simple and setting_en fields each hold their own ID, 0x7f1202ca,
   * 0x7f1202cb and 0x7f1202cd.
   */
  public static final int setting_ch_hk = 0x7f1202ca;

  public static final int setting_ch_simple = 0x7f1202cb;

  public static final int setting_dark = 0x7f1202cc;

  public static final int setting_en = 0x7f1202cd;

  public static final int setting_language = 0x7f1202ce;

  public static final int setting_light = 0x7f1202cf;

  public static final int setting_news = 0x7f1202d0;

  public static final int setting_server = 0x7f1202d1;

  public static final int setting_server_delete_tips = 0x7f1202d2;

  public static final int setting_server_dialog_msg = 0x7f1202d3;

  public static final int setting_style = 0x7f1202d4;

  /**
   * Despite the shared stem, settings at 0x7f1202d5 is its own field, directly following
   * setting_style at 0x7f1202d4.
   */
  public static final int settings = 0x7f1202d5;

  /**
   * The six short_video_ entries occupy 0x7f1202d6 to 0x7f1202db.
   */
  public static final int short_video_all_comments = 0x7f1202d6;

  public static final int short_video_follow = 0x7f1202d7;

  public static final int short_video_followed = 0x7f1202d8;

  public static final int short_video_more = 0x7f1202d9;

  public static final int short_video_placeholder = 0x7f1202da;

  public static final int short_video_send = 0x7f1202db;

  /**
   * The fourteen sign_in_ entries fill 0x7f1202dc to 0x7f1202e9.
   */
  public static final int sign_in_btn = 0x7f1202dc;

  public static final int sign_in_facebook = 0x7f1202dd;

  public static final int sign_in_forgot_pw = 0x7f1202de;

  public static final int sign_in_get_code_fail = 0x7f1202df;

  public static final int sign_in_google = 0x7f1202e0;

  public static final int sign_in_hint_number_or_email = 0x7f1202e1;

  public static final int sign_in_hint_pw = 0x7f1202e2;

  public static final int sign_in_no_account_des = 0x7f1202e3;

  public static final int sign_in_other = 0x7f1202e4;

  public static final int sign_in_privacy_agreement = 0x7f1202e5;

  public static final int sign_in_privacy_agreement_remind = 0x7f1202e6;

  public static final int sign_in_remind = 0x7f1202e7;

  public static final int sign_in_term_of_service = 0x7f1202e8;

  public static final int sign_in_title = 0x7f1202e9;

  /**
   * Sitting at 0x7f1202ea, sign_out_message is the only field between the sign_in_ and sign_up_
   * groups.
   */
  public static final int sign_out_message = 0x7f1202ea;

  /**
   * The fourteen sign_up_ entries fill 0x7f1202eb to 0x7f1202f8.
   */
  public static final int sign_up_area_code = 0x7f1202eb;

  public static final int sign_up_btn = 0x7f1202ec;

  public static final int sign_up_email = 0x7f1202ed;

  public static final int sign_up_hint_confirm_pw = 0x7f1202ee;

  public static final int sign_up_hint_email = 0x7f1202ef;

  public static final int sign_up_hint_phone = 0x7f1202f0;

  public static final int sign_up_phone = 0x7f1202f1;

  public static final int sign_up_post_verification = 0x7f1202f2;

  public static final int sign_up_post_verification_has_sent = 0x7f1202f3;

  public static final int sign_up_privacy_agreement_agree = 0x7f1202f4;

  public static final int sign_up_pw_remind = 0x7f1202f5;

  public static final int sign_up_submit = 0x7f1202f6;

  public static final int sign_up_title = 0x7f1202f7;

  public static final int sign_up_verification_hint = 0x7f1202f8;

  public static final int splash_jump = 0x7f1202f9;

  /**
   * The subscription_ group starts at 0x7f1202fb, skipping 0x7f1202fa, and runs to 0x7f120309.
   */
  public static final int subscription_additional_bundles = 0x7f1202fb;

  public static final int subscription_basic_packages = 0x7f1202fc;

  public static final int subscription_buy = 0x7f1202fd;

  public static final int subscription_cancel_renew_btn = 0x7f1202fe;

  public static final int subscription_my_subscription = 0x7f1202ff;

  public static final int subscription_payment_dialog_title = 0x7f120300;

  public static final int subscription_pin_dialog_confirm = 0x7f120301;

  /**
   * The _one and _two fields are separate IDs, 0x7f120302 and 0x7f120303.
   */
  public static final int subscription_pin_dialog_description_one = 0x7f120302;

  public static final int subscription_pin_dialog_description_two = 0x7f120303;

  public static final int subscription_pin_dialog_get_pin = 0x7f120304;

  public static final int subscription_pin_dialog_pin_title = 0x7f120305;

  public static final int subscription_pin_dialog_title = 0x7f120306;

  public static final int subscription_privacy = 0x7f120307;

  public static final int subscription_purchased = 0x7f120308;

  public static final int subscription_terms_service = 0x7f120309;

  /**
   * Field names are case-sensitive, so the capital L here and the capital E in
   * vod_detail_v2_play_Error must be kept exactly in references.
   */
  public static final int vod_detail_v2_area_Limit = 0x7f12030b;

  public static final int vod_detail_v2_login = 0x7f12030c;

  public static final int vod_detail_v2_play = 0x7f12030d;

  public static final int vod_detail_v2_play_Error = 0x7f12030e;

  public static final int vod_detail_v2_purchase = 0x7f12030f;

  /**
   * vod_details and its vod_details_ entries run without gaps from 0x7f120310 to 0x7f120322.
   */
  public static final int vod_details = 0x7f120310;

  public static final int vod_details_all = 0x7f120311;

  public static final int vod_details_brief = 0x7f120312;

  public static final int vod_details_clips = 0x7f120313;

  public static final int vod_details_comments = 0x7f120314;

  public static final int vod_details_director = 0x7f120315;

  public static final int vod_details_episodes = 0x7f120316;

  public static final int vod_details_leave_comment = 0x7f120317;

  public static final int vod_details_min = 0x7f120318;

  public static final int vod_details_photos = 0x7f120319;

  public static final int vod_details_rate = 0x7f12031a;

  public static final int vod_details_rating_content = 0x7f12031b;

  public static final int vod_details_related_video = 0x7f12031c;

  public static final int vod_details_season = 0x7f12031d;

  public static final int vod_details_share = 0x7f12031e;

  public static final int vod_details_stars = 0x7f12031f;

  public static final int vod_details_trailer = 0x7f120320;

  public static final int vod_details_writers = 0x7f120321;

  public static final int vod_details_year = 0x7f120322;

  /**
   * The watch_history entries start at 0x7f120324, skipping 0x7f120323, and end the class at
   * 0x7f120329.
   */
  public static final int watch_history = 0x7f120324;

  public static final int watch_history_all = 0x7f120325;

  public static final int watch_history_delete = 0x7f120326;

  public static final int watch_history_live = 0x7f120327;

  public static final int watch_history_vod = 0x7f120328;

  public static final int watch_history_watched = 0x7f120329;

  /**
   * The private constructor keeps the class uninstantiable, so its constants are reached only
   * through static references.
   */
  private R$string() {}
}
