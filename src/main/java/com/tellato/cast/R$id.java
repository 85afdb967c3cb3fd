/*
 * Holds integer identifiers as named compile-time constants, one field per name, with nothing
 * computed at run time and no shared mutable state. Callers read the fields directly, for example
 * to look a view up or to pick a branch in a switch, and never create an instance. Because each
 * field is a static final int set to a literal, javac copies the number into every class that
 * reads it. Changing a value here therefore has no effect on already compiled callers until they
 * are rebuilt too. The values are not one contiguous block, so a name's number must be taken from
 * its own field rather than worked out from a neighbour.
 */
package com.tellato.cast;

/**
 * The dollar sign is a legal character in a Java identifier, so R$id is an ordinary top-level
 * class name and callers must write it exactly that way. Being final it cannot be subclassed, so
 * no other class can add to or hide these fields through inheritance.
 */
public final class R$id {
  /**
   * Uppercase names come first because their character codes sort below lowercase ones, and the
   * values follow that order: BOTTOM_END 2131361793 is lower than accelerate 2131361816. A name's
   * place in the listing therefore says something about its value, but only its own field gives
   * the exact number.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * The four BaseQuickAdapter fields hold the consecutive values 2131361795 to 2131361798, one
   * apart. Code that loops over them by adding 1 works only while this run stays unbroken. Naming
   * each field directly avoids depending on that.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361795;

  public static final int BaseQuickAdapter_dragging_support = 2131361796;

  public static final int BaseQuickAdapter_swiping_support = 2131361797;

  public static final int BaseQuickAdapter_viewholder_support = 2131361798;

  /**
   * The numbering jumps here: BaseQuickAdapter_viewholder_support is 2131361798 and NO_DEBUG is
   * 2131361802, a step of 4. Adding 1 to 2131361798 gives 2131361799, which no field in this class
   * holds, so stepping from one constant by 1 does not reliably reach the next.
   */
  public static final int NO_DEBUG = 2131361802;

  public static final int SHOW_ALL = 2131361804;

  public static final int SHOW_PATH = 2131361805;

  public static final int SHOW_PROGRESS = 2131361806;

  public static final int TOP_END = 2131361808;

  public static final int TOP_START = 2131361809;

  public static final int accelerate = 2131361816;

  public static final int accessibility_action_clickable_span = 2131361818;

  /**
   * The 32 accessibility_custom_action fields run from _0 to _31, but they are listed and numbered
   * by name as text, not by their numeric suffix. So _1 is 2131361820 and the next value,
   * 2131361821, belongs to _10, not _2. An index n cannot be turned into a field's value by adding
   * n to _0; an explicit table indexed by n is needed.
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

  /**
   * This is where the text order puts _2: after _19 (2131361830), with value 2131361831. As a
   * worked case, _0 plus 2 gives 2131361821, which is the value of _10, so arithmetic from _0
   * picks the wrong action whenever the suffix has more than one digit or sorts out of place.
   */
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

  /**
   * _9 is the highest value of the accessibility group, 2131361850, while _31 is only 2131361844.
   * Any range check that treats _0 and _31 as the bounds of the group would wrongly exclude _4
   * through _9, which lie above _31.
   */
  public static final int accessibility_custom_action_9 = 2131361850;

  /**
   * action0 and the action_bar family are separate fields with distinct values, 2131361853 and
   * 2131361854 onward. A lookup by action0 never matches an element registered under action_bar,
   * even though the names share a prefix.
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

  public static final int ad_background_image_view = 2131361877;

  public static final int ad_container = 2131361879;

  public static final int ad_image_view = 2131361882;

  public static final int ad_in_progress_label = 2131361884;

  public static final int ad_label = 2131361885;

  public static final int ad_skip_button = 2131361888;

  public static final int ad_skip_text = 2131361889;

  /**
   * add (2131361891) and addToList (2131361892) are distinct values, so a switch can hold both as
   * separate case labels. Java requires case labels in one switch to differ, and that holds here.
   */
  public static final int add = 2131361891;

  public static final int addToList = 2131361892;

  public static final int adjust_height = 2131361897;

  public static final int adjust_width = 2131361898;

  public static final int alertTitle = 2131361899;

  public static final int aligned = 2131361900;

  public static final int all = 2131361901;

  public static final int allMedia = 2131361902;

  public static final int always = 2131361909;

  public static final int animateToEnd = 2131361910;

  public static final int animateToStart = 2131361911;

  public static final int appbar = 2131361913;

  public static final int asConfigured = 2131361916;

  public static final int async = 2131361917;

  public static final int audio_list_view = 2131361918;

  public static final int auto = 2131361921;

  public static final int autoComplete = 2131361922;

  public static final int autoCompleteToEnd = 2131361923;

  public static final int autoCompleteToStart = 2131361924;

  public static final int back = 2131361927;

  public static final int background_image_view = 2131361930;

  public static final int background_place_holder_image_view = 2131361931;

  public static final int baseline = 2131361939;

  public static final int beginning = 2131361943;

  public static final int blocking = 2131361950;

  public static final int blurred_background_image_view = 2131361951;

  public static final int body = 2131361952;

  public static final int bottom = 2131361953;

  public static final int bottom_menu = 2131361956;

  public static final int bounce = 2131361962;

  public static final int browse_sql = 2131361966;

  public static final int button = 2131361985;

  public static final int buttonPanel = 2131361986;

  /**
   * button_0 to button_3 are the consecutive values 2131361987 to 2131361990, so button_0 plus 2
   * does equal button_2 here, unlike in the accessibility group. button_play_pause_toggle follows
   * at 2131361991, so a loop bounded by button_3 must stop at its value and not one past it.
   */
  public static final int button_0 = 2131361987;

  public static final int button_1 = 2131361988;

  public static final int button_2 = 2131361989;

  public static final int button_3 = 2131361990;

  public static final int button_play_pause_toggle = 2131361991;

  /**
   * cancel, cancelDelete, cancel_action and cancel_button each have their own value, 2131361995,
   * 2131361996, 2131361997 and 2131361999. Code that handles a click on one does not react to the
   * others unless it checks each field.
   */
  public static final int cancel = 2131361995;

  public static final int cancelDelete = 2131361996;

  public static final int cancel_action = 2131361997;

  public static final int cancel_button = 2131361999;

  /**
   * The nine cast_button_type fields hold the unbroken run 2131362005 to 2131362013: nine names
   * over a span of 8. Their order follows the names as text, so closed_caption is lowest and
   * skip_previous highest. No order of play or skipping can be read from these numbers.
   */
  public static final int cast_button_type_closed_caption = 2131362005;

  public static final int cast_button_type_custom = 2131362006;

  public static final int cast_button_type_empty = 2131362007;

  public static final int cast_button_type_forward_30_seconds = 2131362008;

  public static final int cast_button_type_mute_toggle = 2131362009;

  public static final int cast_button_type_play_pause_toggle = 2131362010;

  public static final int cast_button_type_rewind_30_seconds = 2131362011;

  public static final int cast_button_type_skip_next = 2131362012;

  public static final int cast_button_type_skip_previous = 2131362013;

  public static final int cast_featurehighlight_help_text_body_view = 2131362014;

  public static final int cast_featurehighlight_help_text_header_view = 2131362015;

  public static final int cast_featurehighlight_view = 2131362016;

  public static final int cast_notification_id = 2131362017;

  public static final int cast_seek_bar = 2131362018;

  public static final int center = 2131362022;

  public static final int centerCrop = 2131362023;

  public static final int centerInside = 2131362024;

  public static final int center_horizontal = 2131362025;

  public static final int center_vertical = 2131362026;

  public static final int chain = 2131362027;

  public static final int checkbox = 2131362037;

  public static final int checked = 2131362038;

  public static final int chip = 2131362039;

  /**
   * chip1, chip2 and chip3 are consecutive, 2131362040 to 2131362042, and chip_group comes right
   * after at 2131362043. Stepping one past chip3 therefore yields chip_group's value, not a fourth
   * chip.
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

  public static final int close = 2131362052;

  public static final int code = 2131362054;

  public static final int collapseActionView = 2131362055;

  public static final int confirm_button = 2131362088;

  public static final int connect = 2131362093;

  public static final int container = 2131362095;

  public static final int container_all = 2131362096;

  public static final int container_current = 2131362097;

  public static final int content = 2131362098;

  public static final int contentPanel = 2131362099;

  public static final int controllers = 2131362103;

  public static final int coordinator = 2131362105;

  public static final int cos = 2131362107;

  public static final int custom = 2131362112;

  public static final int customPanel = 2131362113;

  public static final int cut = 2131362116;

  public static final int dark = 2131362117;

  public static final int dataBinding = 2131362119;

  public static final int date_picker_actions = 2131362122;

  public static final int decelerate = 2131362125;

  public static final int decelerateAndComplete = 2131362126;

  public static final int decor_content_parent = 2131362127;

  public static final int default_activity_button = 2131362128;

  public static final int deltaRelative = 2131362132;

  public static final int desc = 2131362134;

  public static final int design_bottom_sheet = 2131362137;

  public static final int design_menu_item_action_area = 2131362138;

  public static final int design_menu_item_action_area_stub = 2131362139;

  public static final int design_menu_item_text = 2131362140;

  public static final int design_navigation_view = 2131362141;

  public static final int dialog_button = 2131362145;

  public static final int disableHome = 2131362153;

  public static final int disconnect = 2131362156;

  public static final int dragDown = 2131362162;

  public static final int dragEnd = 2131362163;

  public static final int dragLeft = 2131362164;

  public static final int dragRight = 2131362165;

  public static final int dragStart = 2131362166;

  public static final int dragUp = 2131362167;

  public static final int draweeView = 2131362168;

  public static final int dropdown_menu = 2131362172;

  /**
   * duration (2131362173) and durationTime (2131362174) are separate values. An element found by
   * one is not found by the other, so both names have to be kept straight where they are used.
   */
  public static final int duration = 2131362173;

  public static final int durationTime = 2131362174;

  public static final int easeIn = 2131362177;

  public static final int easeInOut = 2131362178;

  public static final int easeOut = 2131362179;

  public static final int edit_query = 2131362190;

  public static final int end = 2131362200;

  public static final int end_padder = 2131362201;

  public static final int end_text = 2131362202;

  public static final int end_text_container = 2131362203;

  public static final int enterAlways = 2131362204;

  public static final int enterAlwaysCollapsed = 2131362205;

  public static final int enterDelete = 2131362206;

  public static final int ex_header = 2131362232;

  public static final int exitUntilCollapsed = 2131362234;

  public static final int expand_activities_button = 2131362282;

  public static final int expanded_controller_layout = 2131362283;

  public static final int expanded_menu = 2131362284;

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

  public static final int fragment_container_view_tag = 2131362322;

  public static final int ghost_view = 2131362329;

  public static final int ghost_view_holder = 2131362330;

  public static final int gif = 2131362331;

  public static final int glide_custom_view_target_tag = 2131362333;

  public static final int gone = 2131362334;

  public static final int group_divider = 2131362341;

  public static final int headers = 2131362350;

  public static final int home = 2131362357;

  public static final int homeAsUp = 2131362358;

  public static final int honorRequest = 2131362364;

  public static final int host = 2131362366;

  public static final int icon = 2131362374;

  public static final int icon_group = 2131362375;

  public static final int icon_only = 2131362376;

  public static final int icon_view = 2131362378;

  public static final int ifRoom = 2131362380;

  public static final int ignore = 2131362381;

  public static final int ignoreRequest = 2131362382;

  public static final int image = 2131362383;

  public static final int info = 2131362386;

  public static final int invisible = 2131362396;

  public static final int italic = 2131362397;

  public static final int item_touch_helper_previous_elevation = 2131362398;

  public static final int iv_arrow = 2131362400;

  public static final int iv_loading = 2131362415;

  public static final int jumpToEnd = 2131362424;

  public static final int jumpToStart = 2131362425;

  public static final int justCurrMedia = 2131362426;

  public static final int labeled = 2131362428;

  public static final int largeLabel = 2131362434;

  public static final int layout = 2131362436;

  public static final int left = 2131362439;

  public static final int leftContainer = 2131362440;

  public static final int left_bottom = 2131362441;

  public static final int left_top = 2131362443;

  public static final int light = 2131362444;

  /**
   * line1 is 2131362448 and the very next value, 2131362449, belongs to line3. No field in this
   * class is named line2, so line1 plus 1 reaches line3.
   */
  public static final int line1 = 2131362448;

  public static final int line3 = 2131362449;

  public static final int linear = 2131362455;

  public static final int list = 2131362456;

  public static final int listMode = 2131362457;

  public static final int list_item = 2131362458;

  public static final int live_indicator_dot = 2131362459;

  public static final int live_indicator_text = 2131362460;

  public static final int live_indicators = 2131362461;

  public static final int load_more_load_complete_view = 2131362469;

  public static final int load_more_load_end_view = 2131362470;

  public static final int load_more_load_fail_view = 2131362471;

  public static final int load_more_loading_view = 2131362472;

  public static final int loading = 2131362473;

  public static final int loading_icon = 2131362474;

  public static final int loading_indicator = 2131362476;

  public static final int loading_progress = 2131362477;

  public static final int loading_text = 2131362478;

  public static final int main_content = 2131362486;

  public static final int masked = 2131362493;

  public static final int matrix = 2131362494;

  public static final int mediaList = 2131362498;

  public static final int media_actions = 2131362499;

  public static final int media_controller_compat_view_tag = 2131362500;

  public static final int media_route_menu_item = 2131362501;

  public static final int message = 2131362505;

  public static final int meta = 2131362513;

  public static final int method = 2131362514;

  public static final int middle = 2131362515;

  public static final int mini = 2131362519;

  public static final int mirror = 2131362520;

  public static final int month_grid = 2131362522;

  public static final int month_navigation_bar = 2131362523;

  public static final int month_navigation_fragment_toggle = 2131362524;

  public static final int month_navigation_next = 2131362525;

  public static final int month_navigation_previous = 2131362526;

  public static final int month_title = 2131362527;

  /**
   * From motion_base at 2131362533 through the last mtrl field at 2131362607, the values rise by
   * exactly 1 per field with no gaps. That covers the 53 mr fields (2131362534 to 2131362586) and
   * the 21 mtrl fields after them.
   */
  public static final int motion_base = 2131362533;

  public static final int mr_art = 2131362534;

  public static final int mr_cast_checkbox = 2131362535;

  public static final int mr_cast_close_button = 2131362536;

  public static final int mr_cast_divider = 2131362537;

  public static final int mr_cast_group_icon = 2131362538;

  public static final int mr_cast_group_name = 2131362539;

  public static final int mr_cast_group_progress_bar = 2131362540;

  public static final int mr_cast_header_name = 2131362541;

  public static final int mr_cast_list = 2131362542;

  public static final int mr_cast_meta_art = 2131362543;

  public static final int mr_cast_meta_background = 2131362544;

  public static final int mr_cast_meta_black_scrim = 2131362545;

  public static final int mr_cast_meta_subtitle = 2131362546;

  public static final int mr_cast_meta_title = 2131362547;

  public static final int mr_cast_mute_button = 2131362548;

  public static final int mr_cast_route_icon = 2131362549;

  public static final int mr_cast_route_name = 2131362550;

  public static final int mr_cast_route_progress_bar = 2131362551;

  public static final int mr_cast_stop_button = 2131362552;

  public static final int mr_cast_volume_layout = 2131362553;

  public static final int mr_cast_volume_slider = 2131362554;

  public static final int mr_chooser_list = 2131362555;

  public static final int mr_chooser_route_desc = 2131362556;

  public static final int mr_chooser_route_icon = 2131362557;

  public static final int mr_chooser_route_name = 2131362558;

  public static final int mr_chooser_route_progress_bar = 2131362559;

  public static final int mr_chooser_title = 2131362560;

  public static final int mr_close = 2131362561;

  public static final int mr_control_divider = 2131362562;

  public static final int mr_control_playback_ctrl = 2131362563;

  public static final int mr_control_subtitle = 2131362564;

  public static final int mr_control_title = 2131362565;

  public static final int mr_control_title_container = 2131362566;

  public static final int mr_custom_control = 2131362567;

  public static final int mr_default_control = 2131362568;

  public static final int mr_dialog_area = 2131362569;

  public static final int mr_expandable_area = 2131362570;

  public static final int mr_group_expand_collapse = 2131362571;

  public static final int mr_group_volume_route_name = 2131362572;

  public static final int mr_media_main_control = 2131362573;

  public static final int mr_name = 2131362574;

  public static final int mr_picker_close_button = 2131362575;

  public static final int mr_picker_header_name = 2131362576;

  public static final int mr_picker_list = 2131362577;

  public static final int mr_picker_route_icon = 2131362578;

  public static final int mr_picker_route_name = 2131362579;

  public static final int mr_picker_route_progress_bar = 2131362580;

  public static final int mr_playback_control = 2131362581;

  public static final int mr_title_bar = 2131362582;

  public static final int mr_volume_control = 2131362583;

  public static final int mr_volume_group_list = 2131362584;

  public static final int mr_volume_item_icon = 2131362585;

  public static final int mr_volume_slider = 2131362586;

  /**
   * The 21 mtrl fields run 2131362587 to 2131362607, a span of 20, so each value in that range
   * belongs to one of them. The mr run before them ends at 2131362586, so a range test meant for
   * one prefix must use that prefix's own first and last fields as bounds.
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

  public static final int name = 2131362615;

  public static final int navigation_header_container = 2131362620;

  public static final int never = 2131362624;

  public static final int none = 2131362642;

  public static final int normal = 2131362643;

  public static final int notification_background = 2131362646;

  public static final int notification_main_column = 2131362647;

  public static final int notification_main_column_container = 2131362648;

  public static final int number = 2131362657;

  public static final int off = 2131362658;

  public static final int ok = 2131362659;

  public static final int on = 2131362660;

  public static final int onAttachStateChangeListener = 2131362661;

  public static final int onDateChanged = 2131362662;

  public static final int openControl = 2131362666;

  public static final int outline = 2131362675;

  public static final int packed = 2131362680;

  public static final int parallax = 2131362688;

  public static final int parent = 2131362689;

  public static final int parentPanel = 2131362690;

  public static final int parentRelative = 2131362691;

  public static final int parentView = 2131362692;

  public static final int parent_matrix = 2131362697;

  public static final int password_toggle = 2131362703;

  public static final int path = 2131362704;

  public static final int pathRelative = 2131362705;

  public static final int percent = 2131362708;

  public static final int pin = 2131362721;

  /**
   * playNext, playOnCast, playPrevious and playState are consecutive, 2131362725 to 2131362728,
   * and distinct, so all four can be case labels in one switch. Because they are compile-time
   * constants, a rebuilt caller's switch holds these literal numbers, not references to the
   * fields.
   */
  public static final int playNext = 2131362725;

  public static final int playOnCast = 2131362726;

  public static final int playPrevious = 2131362727;

  public static final int playState = 2131362728;

  /**
   * playingPosition (2131362738), position (2131362745) and positionTime (2131362746) are three
   * different values. Only position and positionTime sit next to each other.
   */
  public static final int playingPosition = 2131362738;

  public static final int position = 2131362745;

  public static final int positionTime = 2131362746;

  public static final int postLayout = 2131362748;

  public static final int poster = 2131362750;

  public static final int posterCard = 2131362754;

  public static final int progressBar = 2131362770;

  public static final int progress_circular = 2131362772;

  public static final int progress_horizontal = 2131362773;

  public static final int protocol = 2131362774;

  public static final int radio = 2131362792;

  public static final int rectangles = 2131362813;

  public static final int recyclerView = 2131362814;

  public static final int repeat = 2131362834;

  public static final int request_size = 2131362836;

  public static final int request_time = 2131362837;

  public static final int response = 2131362839;

  public static final int response_size = 2131362840;

  public static final int response_time = 2131362841;

  public static final int reverseSawtooth = 2131362842;

  public static final int right = 2131362844;

  public static final int rightContainer = 2131362845;

  public static final int right_bottom = 2131362846;

  public static final int right_icon = 2131362848;

  public static final int right_side = 2131362850;

  public static final int right_top = 2131362851;

  public static final int ripple = 2131362852;

  public static final int round1 = 2131362858;

  public static final int round2 = 2131362859;

  public static final int rounded = 2131362861;

  public static final int row_index_key = 2131362867;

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

  /**
   * seekBar (2131362921), seek_bar (2131362922) and seekbarBottom (2131362924) differ only in case
   * and underscores but have separate values. So do vodSeekBar, timeShiftSeekBar and cast_seek_bar
   * further along. Using the wrong spelling finds a different element or none.
   */
  public static final int seekBar = 2131362921;

  public static final int seek_bar = 2131362922;

  public static final int seek_bar_indicators = 2131362923;

  public static final int seekbarBottom = 2131362924;

  public static final int select_dialog_listview = 2131362925;

  public static final int selected = 2131362926;

  public static final int selectedFlag = 2131362927;

  public static final int setting = 2131362932;

  public static final int share_curl = 2131362938;

  public static final int share_text = 2131362939;

  public static final int shortcut = 2131362940;

  public static final int showCustom = 2131362941;

  public static final int showHome = 2131362942;

  public static final int showTitle = 2131362943;

  public static final int sin = 2131362950;

  public static final int size = 2131362951;

  public static final int slide = 2131362957;

  public static final int smallLabel = 2131362961;

  public static final int snackbar_action = 2131362963;

  public static final int snackbar_text = 2131362964;

  public static final int snap = 2131362965;

  public static final int space = 2131362967;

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

  public static final int startBarrier = 2131362985;

  public static final int startHorizontal = 2131362986;

  public static final int startOffset = 2131362987;

  public static final int startVertical = 2131362988;

  public static final int start_text = 2131362991;

  public static final int start_text_container = 2131362992;

  public static final int staticLayout = 2131362996;

  public static final int staticPostLayout = 2131362997;

  public static final int status = 2131362998;

  public static final int status_bar_latest_event_content = 2131362999;

  public static final int status_text = 2131363000;

  public static final int stop = 2131363001;

  public static final int stopPlay = 2131363002;

  public static final int stretch = 2131363003;

  public static final int submenuarrow = 2131363005;

  public static final int submit_area = 2131363007;

  public static final int subtitle_view = 2131363011;

  public static final int tabMode = 2131363021;

  public static final int tab_host = 2131363023;

  public static final int tabs = 2131363032;

  /**
   * The tag_ fields run from 2131363033 to 2131363046: 13 names spread over 14 values. The step
   * from tag_on_receive_content_mime_types (2131363039) to tag_screen_reader_focusable
   * (2131363041) skips 2131363040, so indexing into this group by offset from its first field goes
   * wrong after that point.
   */
  public static final int tag_accessibility_actions = 2131363033;

  public static final int tag_accessibility_clickable_spans = 2131363034;

  public static final int tag_accessibility_heading = 2131363035;

  public static final int tag_accessibility_pane_title = 2131363036;

  public static final int tag_on_apply_window_listener = 2131363037;

  public static final int tag_on_receive_content_listener = 2131363038;

  public static final int tag_on_receive_content_mime_types = 2131363039;

  public static final int tag_screen_reader_focusable = 2131363041;

  public static final int tag_state_description = 2131363042;

  public static final int tag_transition_group = 2131363043;

  public static final int tag_unhandled_key_event_manager = 2131363044;

  public static final int tag_unhandled_key_listeners = 2131363045;

  public static final int tag_window_insets_animation_callback = 2131363046;

  public static final int test_checkbox_android_button_tint = 2131363053;

  public static final int test_checkbox_app_button_tint = 2131363054;

  public static final int test_radiobutton_android_button_tint = 2131363055;

  public static final int test_radiobutton_app_button_tint = 2131363056;

  /**
   * text (2131363057) and text2 (2131363058) are adjacent. textSpacerNoButtons then jumps to
   * 2131363061, so text2 plus 1 is not the next field here.
   */
  public static final int text = 2131363057;

  public static final int text2 = 2131363058;

  public static final int textSpacerNoButtons = 2131363061;

  public static final int textSpacerNoTitle = 2131363062;

  public static final int textTitle = 2131363064;

  public static final int textWatcher = 2131363066;

  public static final int text_input_end_icon = 2131363068;

  public static final int text_input_start_icon = 2131363069;

  public static final int text_list_view = 2131363070;

  public static final int textinput_counter = 2131363071;

  public static final int textinput_error = 2131363072;

  public static final int textinput_helper_text = 2131363073;

  public static final int textinput_placeholder = 2131363074;

  public static final int textinput_prefix_text = 2131363075;

  public static final int textinput_suffix_text = 2131363076;

  public static final int time = 2131363080;

  public static final int timeLayout = 2131363081;

  public static final int timeShiftSeekBar = 2131363082;

  /**
   * title, titleDividerNoCustom, title_template and title_view are 2131363086, 2131363087,
   * 2131363090 and 2131363091. Other title-like names such as tv_title, toolbar_title, textTitle
   * and alertTitle also each have their own value, so a lookup must use the exact field.
   */
  public static final int title = 2131363086;

  public static final int titleDividerNoCustom = 2131363087;

  public static final int title_template = 2131363090;

  public static final int title_view = 2131363091;

  public static final int toggle = 2131363092;

  public static final int toolbar = 2131363093;

  public static final int toolbar_title = 2131363095;

  public static final int tooltip = 2131363096;

  public static final int tooltip_container = 2131363097;

  public static final int top = 2131363098;

  public static final int topButtonGroup = 2131363099;

  public static final int topPanel = 2131363100;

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
   * tv (2131363127), tv_all (2131363133), tv_delete (2131363140), tv_prompt (2131363159) and
   * tv_title (2131363166) share a prefix but are spread far apart. A range check between tv and
   * tv_title would also take in values that no tv field holds.
   */
  public static final int tv = 2131363127;

  public static final int tv_all = 2131363133;

  public static final int tv_delete = 2131363140;

  public static final int tv_prompt = 2131363159;

  public static final int tv_title = 2131363166;

  public static final int unchecked = 2131363173;

  public static final int uniform = 2131363174;

  public static final int unlabeled = 2131363176;

  public static final int up = 2131363177;

  public static final int url = 2131363178;

  public static final int useLogo = 2131363179;

  /**
   * view_offset_helper is 2131363216, and the three view_tree fields follow at 2131363218,
   * 2131363219 and 2131363220. They are distinct int constants, so code passing one where another
   * is expected gets a different entry rather than an error.
   */
  public static final int view_offset_helper = 2131363216;

  public static final int view_tree_lifecycle_owner = 2131363218;

  public static final int view_tree_saved_state_registry_owner = 2131363219;

  public static final int view_tree_view_model_store_owner = 2131363220;

  public static final int viewpager = 2131363221;

  public static final int visible = 2131363224;

  public static final int visible_removing_fragment_view_tag = 2131363225;

  /**
   * vodSeekBar (2131363226) has a value separate from seekBar, seek_bar and timeShiftSeekBar, so
   * code that handles several seek bars must check each field on its own.
   */
  public static final int vodSeekBar = 2131363226;

  /**
   * volume, volumeIcon and volume_item_container are consecutive, 2131363241 to 2131363243. They
   * are distinct, so a handler keyed on volume ignores events tagged with the other two.
   */
  public static final int volume = 2131363241;

  public static final int volumeIcon = 2131363242;

  public static final int volume_item_container = 2131363243;

  public static final int wide = 2131363252;

  public static final int withText = 2131363254;

  public static final int withinBounds = 2131363255;

  public static final int wrap = 2131363258;

  public static final int wrap_content = 2131363259;

  /**
   * zero_corner_chip holds the highest value, 2131363272, and BOTTOM_END the lowest, 2131361793.
   * Every field is therefore positive and none is 0 or -1, so callers that use 0 or -1 to mean no
   * identifier cannot confuse either one with a field here.
   */
  public static final int zero_corner_chip = 2131363272;

  /**
   * The private no-argument constructor keeps other classes from creating an instance. Together
   * with the final class, that leaves the static fields as the only way to use this type.
   */
  private R$id() {}
}
