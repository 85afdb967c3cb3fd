/*
 * Holds a fixed table of named int id constants, one value per name, with no methods, no run-time
 * computation and no state beyond the constants themselves. A caller reads a field such as
 * R$id.toolbar and passes the int to an Android API that takes an id, such as View.findViewById.
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into any class compiled against it. The fields appear in order of
 * name, and their values rise strictly from the first field to the last, so no two names share a
 * number.
 */
package com.zalsaro.tablet_login;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed and is never
 * instantiated. Every member is read statically as R$id.name. The dollar sign is a legal Java
 * identifier character, and here it is simply part of this top-level class's name, so references
 * must spell it exactly as R$id.
 */
public final class R$id {
  /**
   * All values fit in an int: the smallest, 2131361793, and the largest, 2131363272 on
   * zero_corner_chip, are both below Integer.MAX_VALUE (2147483647). Each value is larger than the
   * one above it, so every value is distinct. Code that compares ids, for example in a switch over
   * clicked views, relies on that distinctness, because a repeated number would make two names
   * match the same case.
   */
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  /**
   * Field order follows character codes, so uppercase names come before lowercase ones.
   * BaseQuickAdapter_databinding_support (2131361795) follows BOTTOM_START (2131361794) because
   * the second character 'O' (79) sorts below 'a' (97). That is also why the all-caps names down
   * to TOP_START come before the first lowercase name.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;
  
  public static final int BaseQuickAdapter_dragging_support = 2131361796;
  
  public static final int BaseQuickAdapter_swiping_support = 2131361797;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131361798;
  
  /**
   * The values are not contiguous. BaseQuickAdapter_viewholder_support holds 2131361798 and
   * NO_DEBUG holds 2131361802, so no field here holds 2131361799 through 2131361801. An id must be
   * taken from its field and never worked out by arithmetic on a neighbour. BOTTOM_END + 1 happens
   * to equal BOTTOM_START, but NO_DEBUG + 1 matches no field, and neither does SHOW_PROGRESS + 1
   * (2131361807).
   */
  public static final int NO_DEBUG = 2131361802;
  
  public static final int SHOW_ALL = 2131361804;
  
  public static final int SHOW_PATH = 2131361805;
  
  public static final int SHOW_PROGRESS = 2131361806;
  
  public static final int TOP_END = 2131361808;
  
  public static final int TOP_START = 2131361809;
  
  /**
   * about (2131361811) is the first lowercase name and comes right after TOP_START (2131361809).
   * The step of two again leaves a value that no field here uses.
   */
  public static final int about = 2131361811;
  
  public static final int accelerate = 2131361816;
  
  public static final int accessibility_action_clickable_span = 2131361818;
  
  /**
   * The numbered accessibility_custom_action_ names sort as text, not as numbers. After _0
   * (2131361819) and _1 (2131361820) come _10 through _19 (2131361821 to 2131361830), and only
   * then _2 (2131361831). A loop that builds an id as _0's value plus an index gets the wrong
   * field: _0 + 2 is 2131361821, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361819;
  
  public static final int accessibility_custom_action_1 = 2131361820;
  
  public static final int accessibility_custom_action_10 = 2131361821;
  
  public static final int accessibility_custom_action_11 = 2131361822;
  
  public static final int accessibility_custom_action_12 = 2131361823;
  
  public static final int accessibility_custom_action_13 = 2131361824;
  
  public static final int accessibility_custom_action_14 = 2131361825;
  
  public static final int accessibility_custom_action_15 = 2131361826;
  
  public static final int accessibility_custom_action_16 = 2131361827;
  
  public static final int accessibility_custom_action_17 = 2131361828;
  
  public static final int accessibility_custom_action_18 = 2131361829;
  
  public static final int accessibility_custom_action_19 = 2131361830;
  
  public static final int accessibility_custom_action_2 = 2131361831;
  
  public static final int accessibility_custom_action_20 = 2131361832;
  
  public static final int accessibility_custom_action_21 = 2131361833;
  
  public static final int accessibility_custom_action_22 = 2131361834;
  
  public static final int accessibility_custom_action_23 = 2131361835;
  
  public static final int accessibility_custom_action_24 = 2131361836;
  
  public static final int accessibility_custom_action_25 = 2131361837;
  
  public static final int accessibility_custom_action_26 = 2131361838;
  
  public static final int accessibility_custom_action_27 = 2131361839;
  
  public static final int accessibility_custom_action_28 = 2131361840;
  
  public static final int accessibility_custom_action_29 = 2131361841;
  
  public static final int accessibility_custom_action_3 = 2131361842;
  
  public static final int accessibility_custom_action_30 = 2131361843;
  
  public static final int accessibility_custom_action_31 = 2131361844;
  
  public static final int accessibility_custom_action_4 = 2131361845;
  
  public static final int accessibility_custom_action_5 = 2131361846;
  
  public static final int accessibility_custom_action_6 = 2131361847;
  
  public static final int accessibility_custom_action_7 = 2131361848;
  
  public static final int accessibility_custom_action_8 = 2131361849;
  
  public static final int accessibility_custom_action_9 = 2131361850;
  
  /**
   * action0 (2131361853) precedes action_bar (2131361854) because the digit '0' (48) sorts below
   * the underscore (95). For the same reason, every name that extends a shorter name with a digit
   * lands before the names that extend it with an underscore.
   */
  public static final int action0 = 2131361853;
  
  public static final int action_bar = 2131361854;
  
  public static final int action_bar_activity_content = 2131361855;
  
  public static final int action_bar_container = 2131361856;
  
  public static final int action_bar_root = 2131361857;
  
  public static final int action_bar_spinner = 2131361858;
  
  public static final int action_bar_subtitle = 2131361859;
  
  public static final int action_bar_title = 2131361860;
  
  public static final int action_container = 2131361861;
  
  public static final int action_context_bar = 2131361862;
  
  public static final int action_divider = 2131361863;
  
  public static final int action_image = 2131361864;
  
  public static final int action_menu_divider = 2131361865;
  
  public static final int action_menu_presenter = 2131361866;
  
  public static final int action_mode_bar = 2131361867;
  
  public static final int action_mode_bar_stub = 2131361868;
  
  public static final int action_mode_close_button = 2131361869;
  
  public static final int action_text = 2131361870;
  
  public static final int actions = 2131361871;
  
  public static final int activity_chooser_view_content = 2131361872;
  
  /**
   * add (2131361891) follows activity_chooser_view_content (2131361872), a jump of 19 in which no
   * field of this class holds a value. Gaps like this occur throughout the table, so the distance
   * between two ids says nothing about how many names lie between them.
   */
  public static final int add = 2131361891;
  
  public static final int adjust_height = 2131361897;
  
  public static final int adjust_width = 2131361898;
  
  public static final int alertTitle = 2131361899;
  
  public static final int aligned = 2131361900;
  
  public static final int all = 2131361901;
  
  public static final int allow_notice = 2131361904;
  
  public static final int allow_notice_hints = 2131361905;
  
  public static final int allow_notice_parent = 2131361906;
  
  public static final int allow_traffic = 2131361907;
  
  public static final int allow_traffic_parent = 2131361908;
  
  public static final int always = 2131361909;
  
  public static final int animateToEnd = 2131361910;
  
  public static final int animateToStart = 2131361911;
  
  public static final int appbar = 2131361913;
  
  public static final int area_title = 2131361914;
  
  public static final int area_value = 2131361915;
  
  public static final int asConfigured = 2131361916;
  
  public static final int async = 2131361917;
  
  public static final int auto = 2131361921;
  
  public static final int autoComplete = 2131361922;
  
  public static final int autoCompleteToEnd = 2131361923;
  
  public static final int autoCompleteToStart = 2131361924;
  
  public static final int automatic = 2131361925;
  
  public static final int back = 2131361927;
  
  public static final int background = 2131361928;
  
  public static final int baseline = 2131361939;
  
  public static final int beginning = 2131361943;
  
  public static final int birth_day = 2131361947;
  
  public static final int birth_month = 2131361948;
  
  public static final int birth_year = 2131361949;
  
  public static final int blocking = 2131361950;
  
  public static final int body = 2131361952;
  
  public static final int bottom = 2131361953;
  
  public static final int bounce = 2131361962;
  
  public static final int box_count = 2131361963;
  
  public static final int browse_sql = 2131361966;
  
  public static final int browser_actions_header_text = 2131361967;
  
  public static final int browser_actions_menu_item_icon = 2131361968;
  
  public static final int browser_actions_menu_item_text = 2131361969;
  
  public static final int browser_actions_menu_items = 2131361970;
  
  public static final int browser_actions_menu_view = 2131361971;
  
  public static final int btnCancel = 2131361972;
  
  public static final int btnSubmit = 2131361973;
  
  public static final int btn_ok = 2131361978;
  
  public static final int button = 2131361985;
  
  public static final int buttonPanel = 2131361986;
  
  public static final int cancel = 2131361995;
  
  public static final int cancel_action = 2131361997;
  
  public static final int cancel_button = 2131361999;
  
  public static final int center = 2131362022;
  
  public static final int centerCrop = 2131362023;
  
  public static final int centerInside = 2131362024;
  
  public static final int center_horizontal = 2131362025;
  
  public static final int center_vertical = 2131362026;
  
  public static final int chain = 2131362027;
  
  public static final int change_pw = 2131362030;
  
  public static final int checkbox = 2131362037;
  
  public static final int checked = 2131362038;
  
  public static final int chip = 2131362039;
  
  /**
   * chip1 through chip3 (2131362040 to 2131362042) sit between chip (2131362039) and chip_group
   * (2131362043), again because digits sort below the underscore. Here the four values happen to
   * be contiguous, but the table as a whole does not guarantee this.
   */
  public static final int chip1 = 2131362040;
  
  public static final int chip2 = 2131362041;
  
  public static final int chip3 = 2131362042;
  
  public static final int chip_group = 2131362043;
  
  public static final int chronometer = 2131362045;
  
  public static final int clamp = 2131362047;
  
  public static final int clear = 2131362048;
  
  public static final int clear_text = 2131362049;
  
  public static final int clip_horizontal = 2131362050;
  
  public static final int clip_vertical = 2131362051;
  
  public static final int code = 2131362054;
  
  public static final int collapseActionView = 2131362055;
  
  public static final int com_facebook_body_frame = 2131362065;
  
  public static final int com_facebook_button_xout = 2131362066;
  
  public static final int com_facebook_device_auth_instructions = 2131362067;
  
  public static final int com_facebook_fragment_container = 2131362068;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131362069;
  
  public static final int com_facebook_smart_instructions_0 = 2131362070;
  
  public static final int com_facebook_smart_instructions_or = 2131362071;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362072;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362073;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362074;
  
  public static final int conditions_check_box = 2131362086;
  
  public static final int confirm_button = 2131362088;
  
  public static final int confirm_pin = 2131362089;
  
  public static final int confirm_pin_title = 2131362090;
  
  public static final int confirmation_code = 2131362092;
  
  public static final int container = 2131362095;
  
  public static final int content = 2131362098;
  
  public static final int contentPanel = 2131362099;
  
  public static final int content_container = 2131362100;
  
  public static final int coordinator = 2131362105;
  
  public static final int cos = 2131362107;
  
  public static final int custom = 2131362112;
  
  public static final int customPanel = 2131362113;
  
  public static final int cut = 2131362116;
  
  public static final int dark = 2131362117;
  
  public static final int dataBinding = 2131362119;
  
  public static final int date_of_birth = 2131362121;
  
  public static final int date_picker_actions = 2131362122;
  
  public static final int day = 2131362123;
  
  public static final int decelerate = 2131362125;
  
  public static final int decelerateAndComplete = 2131362126;
  
  public static final int decor_content_parent = 2131362127;
  
  public static final int default_activity_button = 2131362128;
  
  public static final int deltaRelative = 2131362132;
  
  public static final int design_bottom_sheet = 2131362137;
  
  public static final int design_menu_item_action_area = 2131362138;
  
  public static final int design_menu_item_action_area_stub = 2131362139;
  
  public static final int design_menu_item_text = 2131362140;
  
  public static final int design_navigation_view = 2131362141;
  
  public static final int dialog_back = 2131362144;
  
  public static final int dialog_button = 2131362145;
  
  public static final int dialog_close = 2131362146;
  
  public static final int dialog_title = 2131362147;
  
  public static final int disableHome = 2131362153;
  
  public static final int display_always = 2131362157;
  
  public static final int dragDown = 2131362162;
  
  public static final int dragEnd = 2131362163;
  
  public static final int dragLeft = 2131362164;
  
  public static final int dragRight = 2131362165;
  
  public static final int dragStart = 2131362166;
  
  public static final int dragUp = 2131362167;
  
  public static final int draweeView = 2131362168;
  
  public static final int dropdown_menu = 2131362172;
  
  public static final int duration = 2131362173;
  
  public static final int easeIn = 2131362177;
  
  public static final int easeInOut = 2131362178;
  
  public static final int easeOut = 2131362179;
  
  public static final int edit = 2131362180;
  
  public static final int edit_info_submit = 2131362187;
  
  public static final int edit_query = 2131362190;
  
  public static final int email_address = 2131362196;
  
  public static final int email_submit = 2131362199;
  
  public static final int end = 2131362200;
  
  public static final int end_padder = 2131362201;
  
  public static final int enterAlways = 2131362204;
  
  public static final int enterAlwaysCollapsed = 2131362205;
  
  /**
   * The et_ fields run contiguously from et_code (2131362214) to et_pw_confirm (2131362221).
   * et_verify then holds 2131362223, so 2131362222 belongs to no field here. A range check such as
   * id >= et_code && id <= et_verify would therefore also accept that unused value.
   */
  public static final int et_code = 2131362214;
  
  public static final int et_email = 2131362215;
  
  public static final int et_name = 2131362216;
  
  public static final int et_nick_name = 2131362217;
  
  public static final int et_now_pw = 2131362218;
  
  public static final int et_phone = 2131362219;
  
  public static final int et_pw = 2131362220;
  
  public static final int et_pw_confirm = 2131362221;
  
  public static final int et_verify = 2131362223;
  
  public static final int ex_header = 2131362232;
  
  public static final int exitUntilCollapsed = 2131362234;
  
  public static final int expand_activities_button = 2131362282;
  
  public static final int expanded_menu = 2131362284;
  
  public static final int facebook_login = 2131362288;
  
  public static final int fade = 2131362289;
  
  public static final int fill = 2131362295;
  
  public static final int fill_horizontal = 2131362296;
  
  public static final int fill_vertical = 2131362297;
  
  public static final int filled = 2131362298;
  
  public static final int fitCenter = 2131362302;
  
  public static final int fitEnd = 2131362303;
  
  public static final int fitStart = 2131362304;
  
  public static final int fitXY = 2131362306;
  
  public static final int fixed = 2131362307;
  
  public static final int flip = 2131362311;
  
  public static final int floating = 2131362312;
  
  public static final int forever = 2131362316;
  
  public static final int forget_pin_code = 2131362318;
  
  public static final int forgot_pw = 2131362320;
  
  public static final int fragment_container_view_tag = 2131362322;
  
  public static final int gender = 2131362326;
  
  public static final int gender_submit = 2131362327;
  
  public static final int ghost_view = 2131362329;
  
  public static final int ghost_view_holder = 2131362330;
  
  public static final int glide_custom_view_target_tag = 2131362333;
  
  public static final int gone = 2131362334;
  
  public static final int google_login = 2131362335;
  
  public static final int group_divider = 2131362341;
  
  public static final int headers = 2131362350;
  
  public static final int home = 2131362357;
  
  public static final int homeAsUp = 2131362358;
  
  public static final int honorRequest = 2131362364;
  
  public static final int host = 2131362366;
  
  public static final int hour = 2131362373;
  
  public static final int icon = 2131362374;
  
  public static final int icon_group = 2131362375;
  
  public static final int icon_only = 2131362376;
  
  public static final int ifRoom = 2131362380;
  
  public static final int ignore = 2131362381;
  
  public static final int ignoreRequest = 2131362382;
  
  public static final int image = 2131362383;
  
  public static final int info = 2131362386;
  
  public static final int inline = 2131362393;
  
  public static final int invisible = 2131362396;
  
  public static final int italic = 2131362397;
  
  public static final int item_touch_helper_previous_elevation = 2131362398;
  
  public static final int iv_arrow = 2131362400;
  
  public static final int iv_loading = 2131362415;
  
  public static final int iv_now_pw_eye = 2131362416;
  
  public static final int iv_pw_confirm_eye = 2131362419;
  
  public static final int iv_pw_eye = 2131362420;
  
  public static final int jumpToEnd = 2131362424;
  
  public static final int jumpToStart = 2131362425;
  
  public static final int labeled = 2131362428;
  
  public static final int language = 2131362429;
  
  public static final int language_ch = 2131362430;
  
  public static final int language_en = 2131362431;
  
  public static final int large = 2131362433;
  
  public static final int largeLabel = 2131362434;
  
  public static final int layout = 2131362436;
  
  public static final int layout_agree_conditions = 2131362437;
  
  public static final int left = 2131362439;
  
  public static final int left_bottom = 2131362441;
  
  public static final int left_top = 2131362443;
  
  public static final int light = 2131362444;
  
  /**
   * line1 (2131362448) and line3 (2131362449) are consecutive even though the digits in their
   * names skip 2. The numbers follow the order of the fields, not any digit inside a name, so a
   * name cannot be used to predict its value.
   */
  public static final int line1 = 2131362448;
  
  public static final int line3 = 2131362449;
  
  public static final int line_container = 2131362454;
  
  public static final int linear = 2131362455;
  
  public static final int list = 2131362456;
  
  public static final int listMode = 2131362457;
  
  public static final int list_item = 2131362458;
  
  public static final int load_more_load_complete_view = 2131362469;
  
  public static final int load_more_load_end_view = 2131362470;
  
  public static final int load_more_load_fail_view = 2131362471;
  
  public static final int load_more_loading_view = 2131362472;
  
  public static final int loading_icon = 2131362474;
  
  public static final int loading_progress = 2131362477;
  
  public static final int loading_text = 2131362478;
  
  public static final int main_content = 2131362486;
  
  public static final int masked = 2131362493;
  
  public static final int matrix = 2131362494;
  
  public static final int me_main_setting_allow_traffic = 2131362497;
  
  public static final int media_actions = 2131362499;
  
  public static final int message = 2131362505;
  
  public static final int messenger_send_button = 2131362512;
  
  public static final int meta = 2131362513;
  
  public static final int method = 2131362514;
  
  public static final int middle = 2131362515;
  
  public static final int min = 2131362516;
  
  public static final int mini = 2131362519;
  
  public static final int mirror = 2131362520;
  
  public static final int month = 2131362521;
  
  public static final int month_grid = 2131362522;
  
  public static final int month_navigation_bar = 2131362523;
  
  public static final int month_navigation_fragment_toggle = 2131362524;
  
  public static final int month_navigation_next = 2131362525;
  
  public static final int month_navigation_previous = 2131362526;
  
  public static final int month_title = 2131362527;
  
  public static final int motion_base = 2131362533;
  
  /**
   * The mtrl_ fields hold one unbroken run from 2131362587 to 2131362607, after a jump from
   * motion_base (2131362533). Within such a run, adding a field in the middle would move the names
   * that follow, so the numbers are reliable only through the field names.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362587;
  
  public static final int mtrl_calendar_days_of_week = 2131362588;
  
  public static final int mtrl_calendar_frame = 2131362589;
  
  public static final int mtrl_calendar_main_pane = 2131362590;
  
  public static final int mtrl_calendar_months = 2131362591;
  
  public static final int mtrl_calendar_selection_frame = 2131362592;
  
  public static final int mtrl_calendar_text_input_frame = 2131362593;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362594;
  
  public static final int mtrl_card_checked_layer_id = 2131362595;
  
  public static final int mtrl_child_content_container = 2131362596;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362597;
  
  public static final int mtrl_motion_snapshot_view = 2131362598;
  
  public static final int mtrl_picker_fullscreen = 2131362599;
  
  public static final int mtrl_picker_header = 2131362600;
  
  public static final int mtrl_picker_header_selection_text = 2131362601;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362602;
  
  public static final int mtrl_picker_header_toggle = 2131362603;
  
  public static final int mtrl_picker_text_input_date = 2131362604;
  
  public static final int mtrl_picker_text_input_range_end = 2131362605;
  
  public static final int mtrl_picker_text_input_range_start = 2131362606;
  
  public static final int mtrl_picker_title_text = 2131362607;
  
  public static final int multiply = 2131362611;
  
  public static final int navigation_header_container = 2131362620;
  
  public static final int never = 2131362624;
  
  public static final int never_display = 2131362625;
  
  public static final int new_pin = 2131362626;
  
  public static final int new_pin_title = 2131362629;
  
  public static final int nick_name = 2131362636;
  
  public static final int nick_name_submit = 2131362637;
  
  public static final int none = 2131362642;
  
  public static final int normal = 2131362643;
  
  public static final int notification_background = 2131362646;
  
  public static final int notification_main_column = 2131362647;
  
  public static final int notification_main_column_container = 2131362648;
  
  public static final int now_pin = 2131362653;
  
  public static final int now_pin_title = 2131362655;
  
  public static final int now_pw_container = 2131362656;
  
  public static final int number = 2131362657;
  
  public static final int off = 2131362658;
  
  public static final int ok = 2131362659;
  
  public static final int on = 2131362660;
  
  public static final int onAttachStateChangeListener = 2131362661;
  
  public static final int onDateChanged = 2131362662;
  
  public static final int open_graph = 2131362667;
  
  /**
   * options1 to options3 (2131362668 to 2131362670) come before optionspicker (2131362671),
   * because '1' (49) sorts below 'p' (112) at the first position where the names differ.
   */
  public static final int options1 = 2131362668;
  
  public static final int options2 = 2131362669;
  
  public static final int options3 = 2131362670;
  
  public static final int optionspicker = 2131362671;
  
  public static final int outline = 2131362675;
  
  public static final int outmost_container = 2131362676;
  
  public static final int packed = 2131362680;
  
  public static final int page = 2131362686;
  
  public static final int parallax = 2131362688;
  
  public static final int parent = 2131362689;
  
  public static final int parentPanel = 2131362690;
  
  public static final int parentRelative = 2131362691;
  
  public static final int parent_lock = 2131362694;
  
  public static final int parent_lock_remind = 2131362695;
  
  public static final int parent_lock_submit = 2131362696;
  
  public static final int parent_matrix = 2131362697;
  
  public static final int password_toggle = 2131362703;
  
  public static final int path = 2131362704;
  
  public static final int pathRelative = 2131362705;
  
  public static final int percent = 2131362708;
  
  public static final int phone_container = 2131362711;
  
  public static final int phone_number = 2131362714;
  
  public static final int phone_submit = 2131362715;
  
  public static final int pin = 2131362721;
  
  public static final int position = 2131362745;
  
  public static final int postLayout = 2131362748;
  
  public static final int privacy = 2131362763;
  
  public static final int progress_bar = 2131362771;
  
  public static final int progress_circular = 2131362772;
  
  public static final int progress_horizontal = 2131362773;
  
  public static final int protocol = 2131362774;
  
  public static final int pw_confirm_container = 2131362779;
  
  public static final int pw_container = 2131362781;
  
  public static final int radio = 2131362792;
  
  public static final int radio_female = 2131362797;
  
  public static final int radio_group = 2131362798;
  
  public static final int radio_male = 2131362801;
  
  public static final int rectangles = 2131362813;
  
  public static final int repeat = 2131362834;
  
  public static final int request_size = 2131362836;
  
  public static final int request_time = 2131362837;
  
  public static final int response = 2131362839;
  
  public static final int response_size = 2131362840;
  
  public static final int response_time = 2131362841;
  
  public static final int reverseSawtooth = 2131362842;
  
  public static final int right = 2131362844;
  
  public static final int right_bottom = 2131362846;
  
  public static final int right_icon = 2131362848;
  
  public static final int right_side = 2131362850;
  
  public static final int right_top = 2131362851;
  
  public static final int ripple = 2131362852;
  
  public static final int round1 = 2131362858;
  
  public static final int round2 = 2131362859;
  
  public static final int rounded = 2131362861;
  
  public static final int row_index_key = 2131362867;
  
  public static final int rv_area = 2131362868;
  
  public static final int rv_topbar = 2131362879;
  
  public static final int rvb_banner_image_view_id = 2131362882;
  
  public static final int save_non_transition_alpha = 2131362884;
  
  public static final int save_overlay_view = 2131362885;
  
  public static final int sawtooth = 2131362886;
  
  public static final int scale = 2131362887;
  
  public static final int screen = 2131362888;
  
  public static final int scroll = 2131362889;
  
  public static final int scrollIndicatorDown = 2131362890;
  
  public static final int scrollIndicatorUp = 2131362891;
  
  public static final int scrollView = 2131362892;
  
  public static final int scrollable = 2131362894;
  
  public static final int search = 2131362895;
  
  public static final int search_badge = 2131362896;
  
  public static final int search_bar = 2131362897;
  
  public static final int search_button = 2131362898;
  
  public static final int search_close_btn = 2131362901;
  
  public static final int search_edit_frame = 2131362906;
  
  public static final int search_go_btn = 2131362907;
  
  public static final int search_mag_icon = 2131362911;
  
  public static final int search_parent = 2131362912;
  
  public static final int search_plate = 2131362913;
  
  public static final int search_src_text = 2131362917;
  
  public static final int search_voice_btn = 2131362918;
  
  public static final int second = 2131362920;
  
  public static final int select_dialog_listview = 2131362925;
  
  public static final int selected = 2131362926;
  
  public static final int selected_background = 2131362928;
  
  public static final int selected_icon = 2131362929;
  
  public static final int share_curl = 2131362938;
  
  public static final int share_text = 2131362939;
  
  public static final int shortcut = 2131362940;
  
  public static final int showCustom = 2131362941;
  
  public static final int showHome = 2131362942;
  
  public static final int showTitle = 2131362943;
  
  public static final int sign_in_btn = 2131362945;
  
  public static final int sign_up_submit = 2131362949;
  
  public static final int sin = 2131362950;
  
  public static final int size = 2131362951;
  
  public static final int slide = 2131362957;
  
  public static final int small = 2131362960;
  
  public static final int smallLabel = 2131362961;
  
  public static final int snackbar_action = 2131362963;
  
  public static final int snackbar_text = 2131362964;
  
  public static final int snap = 2131362965;
  
  public static final int spacer = 2131362968;
  
  public static final int spline = 2131362972;
  
  public static final int split_action_bar = 2131362973;
  
  public static final int spread = 2131362974;
  
  public static final int spread_inside = 2131362975;
  
  public static final int square = 2131362976;
  
  public static final int src_atop = 2131362977;
  
  public static final int src_in = 2131362978;
  
  public static final int src_over = 2131362979;
  
  public static final int ssl = 2131362980;
  
  public static final int standard = 2131362981;
  
  public static final int start = 2131362984;
  
  public static final int startHorizontal = 2131362986;
  
  public static final int startVertical = 2131362988;
  
  public static final int staticLayout = 2131362996;
  
  public static final int staticPostLayout = 2131362997;
  
  public static final int status = 2131362998;
  
  public static final int status_bar_latest_event_content = 2131362999;
  
  public static final int stop = 2131363001;
  
  public static final int stretch = 2131363003;
  
  public static final int submenuarrow = 2131363005;
  
  public static final int submit_area = 2131363007;
  
  public static final int switch_allow_notice = 2131363019;
  
  public static final int switch_allow_traffic = 2131363020;
  
  public static final int tabMode = 2131363021;
  
  public static final int tabs = 2131363032;
  
  /**
   * The tag_ fields are plain ints like the rest and can serve as keys for View.setTag(int,
   * Object) and View.getTag(int). Their run breaks after tag_accessibility_pane_title (2131363036)
   * and resumes at tag_screen_reader_focusable (2131363041), so no field here holds 2131363037
   * through 2131363040.
   */
  public static final int tag_accessibility_actions = 2131363033;
  
  public static final int tag_accessibility_clickable_spans = 2131363034;
  
  public static final int tag_accessibility_heading = 2131363035;
  
  public static final int tag_accessibility_pane_title = 2131363036;
  
  public static final int tag_screen_reader_focusable = 2131363041;
  
  public static final int tag_transition_group = 2131363043;
  
  public static final int tag_unhandled_key_event_manager = 2131363044;
  
  public static final int tag_unhandled_key_listeners = 2131363045;
  
  public static final int terms_of_service = 2131363051;
  
  public static final int test_checkbox_android_button_tint = 2131363053;
  
  public static final int test_checkbox_app_button_tint = 2131363054;
  
  public static final int test_radiobutton_android_button_tint = 2131363055;
  
  public static final int test_radiobutton_app_button_tint = 2131363056;
  
  /**
   * text (2131363057) and text2 (2131363058) are adjacent. textSpacerNoButtons follows at
   * 2131363061 because an uppercase 'S' (83) sorts below the underscore in text_input_end_icon.
   * That is why the camel-case text names come before the underscore ones.
   */
  public static final int text = 2131363057;
  
  public static final int text2 = 2131363058;
  
  public static final int textSpacerNoButtons = 2131363061;
  
  public static final int textSpacerNoTitle = 2131363062;
  
  public static final int textWatcher = 2131363066;
  
  public static final int text_input_end_icon = 2131363068;
  
  public static final int text_input_start_icon = 2131363069;
  
  public static final int textinput_counter = 2131363071;
  
  public static final int textinput_error = 2131363072;
  
  public static final int textinput_helper_text = 2131363073;
  
  public static final int textinput_placeholder = 2131363074;
  
  public static final int textinput_prefix_text = 2131363075;
  
  public static final int textinput_suffix_text = 2131363076;
  
  public static final int textview_conditions = 2131363078;
  
  public static final int time = 2131363080;
  
  public static final int timepicker = 2131363083;
  
  public static final int title = 2131363086;
  
  public static final int titleDividerNoCustom = 2131363087;
  
  public static final int title_template = 2131363090;
  
  public static final int toggle = 2131363092;
  
  public static final int toolbar = 2131363093;
  
  public static final int toolbar_title = 2131363095;
  
  public static final int top = 2131363098;
  
  public static final int topPanel = 2131363100;
  
  public static final int top_container = 2131363102;
  
  public static final int total_size = 2131363107;
  
  public static final int touch_outside = 2131363108;
  
  public static final int transitionToEnd = 2131363115;
  
  public static final int transitionToStart = 2131363116;
  
  public static final int transition_current_scene = 2131363117;
  
  public static final int transition_layout_save = 2131363118;
  
  public static final int transition_position = 2131363119;
  
  public static final int transition_scene_layoutid_cache = 2131363120;
  
  public static final int transition_transform = 2131363121;
  
  public static final int triangle = 2131363124;
  
  /**
   * tv (2131363127) comes first as the shortest name, then tvTitle (2131363128) because 'T' (84)
   * sorts below '_' (95), and the tv_ names follow from tv_area (2131363134) on. Mixed case and
   * underscores mean that names which look related can sit apart in value.
   */
  public static final int tv = 2131363127;
  
  public static final int tvTitle = 2131363128;
  
  public static final int tv_area = 2131363134;
  
  public static final int tv_by_sms = 2131363137;
  
  public static final int tv_get_code = 2131363147;
  
  public static final int tv_msg = 2131363150;
  
  public static final int tv_phone = 2131363153;
  
  public static final int tv_prompt = 2131363159;
  
  public static final int tv_register_remind = 2131363162;
  
  public static final int tv_submit = 2131363164;
  
  public static final int tv_title = 2131363166;
  
  public static final int type_container = 2131363170;
  
  public static final int type_email = 2131363171;
  
  public static final int type_phone = 2131363172;
  
  /**
   * unchecked through useLogo form a contiguous run (2131363173 to 2131363179), and value then
   * jumps to 2131363193. As elsewhere, the run's endpoints hold only for the fields exactly as
   * listed.
   */
  public static final int unchecked = 2131363173;
  
  public static final int uniform = 2131363174;
  
  public static final int unknown = 2131363175;
  
  public static final int unlabeled = 2131363176;
  
  public static final int up = 2131363177;
  
  public static final int url = 2131363178;
  
  public static final int useLogo = 2131363179;
  
  public static final int value = 2131363193;
  
  public static final int version = 2131363197;
  
  public static final int view_offset_helper = 2131363216;
  
  public static final int view_tree_lifecycle_owner = 2131363218;
  
  public static final int view_tree_saved_state_registry_owner = 2131363219;
  
  public static final int view_tree_view_model_store_owner = 2131363220;
  
  public static final int viewpager = 2131363221;
  
  public static final int visible = 2131363224;
  
  public static final int visible_removing_fragment_view_tag = 2131363225;
  
  /**
   * Because each field is a compile-time constant, a class that reads web_view, or any other
   * field, holds the number 2131363248 itself in its own compiled form. If a value here changes,
   * every class that reads it must be recompiled as well, or that class keeps using the old number
   * while this table holds the new one.
   */
  public static final int web_view = 2131363248;
  
  public static final int wheel_container = 2131363249;
  
  public static final int wide = 2131363252;
  
  public static final int withText = 2131363254;
  
  public static final int withinBounds = 2131363255;
  
  public static final int wrap = 2131363258;
  
  public static final int wrap_content = 2131363259;
  
  public static final int year = 2131363266;
  
  /**
   * zero_corner_chip holds the largest value, 2131363272, and closes both the name order and the
   * value order. The invariant that values rise strictly from top to bottom therefore spans the
   * whole list, from BOTTOM_END to this field.
   */
  public static final int zero_corner_chip = 2131363272;
  
  /**
   * This is the only constructor, and it is private, so only code inside R$id could create an
   * instance, and none does. Without it the compiler would add a public no-argument constructor,
   * and other code could then instantiate a class that holds nothing but static fields.
   */
  private R$id() {}
}
