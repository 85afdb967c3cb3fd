/*
 * Maps colour names to int identifiers, one public static final field per name, in a class that
 * cannot be instantiated or extended. The values rise strictly from 2131099648 to 2131100120 as
 * the names go in character-code order, so every identifier is distinct. 85 numbers inside that
 * range belong to no field here, so adding one to an identifier does not always land on another
 * field. Each field is a constant variable, so Java copies its value into every class that reads
 * it when that class is compiled, and such a class keeps the copied numbers until it is itself
 * recompiled.
 */
package com.zalsaro.home;

/**
 * Declared final with only a private constructor, so its fields are read statically, as
 * R$color.Blue and the like, and no subclass can add or hide names under this type.
 */
public final class R$color {
    /**
     * Blue through Yellow come first and hold the four lowest values, 2131099648 to 2131099651,
     * because uppercase letters precede every lowercase letter in character-code order; Blue comes
     * before Green simply because B precedes G.
     */
    public static final int Blue = 2131099648;
    public static final int Green = 2131099649;
    public static final int Orange = 2131099650;
    public static final int Yellow = 2131099651;
    /**
     * The abc_ names begin at 2131099652, one past Yellow, and from here to
     * androidx_core_secondary_text_default_material_light at 2131099680 each name takes the next
     * integer, so this stretch has no skipped value.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
    public static final int abc_background_cache_hint_selector_material_light = 2131099653;
    public static final int abc_btn_colored_borderless_text_material = 2131099654;
    public static final int abc_btn_colored_text_material = 2131099655;
    public static final int abc_color_highlight_material = 2131099656;
    public static final int abc_decor_view_status_guard = 2131099657;
    public static final int abc_decor_view_status_guard_light = 2131099658;
    public static final int abc_hint_foreground_material_dark = 2131099659;
    public static final int abc_hint_foreground_material_light = 2131099660;
    /**
     * abc_primary_text_disable_only_material_dark (2131099661) sorts ahead of
     * abc_primary_text_material_dark (2131099663) because the two names first differ at d against
     * m; the order comes from comparing characters, not from what the words mean.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131099661;
    public static final int abc_primary_text_disable_only_material_light = 2131099662;
    public static final int abc_primary_text_material_dark = 2131099663;
    public static final int abc_primary_text_material_light = 2131099664;
    public static final int abc_search_url_text = 2131099665;
    public static final int abc_search_url_text_normal = 2131099666;
    public static final int abc_search_url_text_pressed = 2131099667;
    public static final int abc_search_url_text_selected = 2131099668;
    public static final int abc_secondary_text_material_dark = 2131099669;
    public static final int abc_secondary_text_material_light = 2131099670;
    public static final int abc_tint_btn_checkable = 2131099671;
    public static final int abc_tint_default = 2131099672;
    public static final int abc_tint_edittext = 2131099673;
    public static final int abc_tint_seek_thumb = 2131099674;
    public static final int abc_tint_spinner = 2131099675;
    public static final int abc_tint_switch_track = 2131099676;
    public static final int accent_material_dark = 2131099677;
    public static final int accent_material_light = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    /**
     * The value jumps from 2131099680 on the line before to 2131099687 here, so the six numbers
     * 2131099681 to 2131099686 belong to no field in this class, and an identifier plus one does
     * not reach its neighbour here.
     */
    public static final int background_floating_material_dark = 2131099687;
    public static final int background_floating_material_light = 2131099688;
    public static final int background_material_dark = 2131099689;
    public static final int background_material_light = 2131099690;
    public static final int black = 2131099691;
    /**
     * The 25, 50 and 70 in these names are not carried in the values: black_25_percent is
     * 2131099692 and black_50_percent is 2131099693, one apart, exactly as any two adjacent names
     * in a gap-free stretch are.
     */
    public static final int black_25_percent = 2131099692;
    public static final int black_50_percent = 2131099693;
    public static final int black_70_percent = 2131099694;
    public static final int bright_foreground_disabled_material_dark = 2131099695;
    public static final int bright_foreground_disabled_material_light = 2131099696;
    public static final int bright_foreground_inverse_material_dark = 2131099697;
    public static final int bright_foreground_inverse_material_light = 2131099698;
    public static final int bright_foreground_material_dark = 2131099699;
    public static final int bright_foreground_material_light = 2131099700;
    public static final int browser_actions_bg_grey = 2131099701;
    public static final int browser_actions_divider_color = 2131099702;
    public static final int browser_actions_text_color = 2131099703;
    public static final int browser_actions_title_color = 2131099704;
    public static final int button_material_dark = 2131099705;
    public static final int button_material_light = 2131099706;
    public static final int cardview_dark_background = 2131099707;
    public static final int cardview_light_background = 2131099708;
    public static final int cardview_shadow_end_color = 2131099709;
    public static final int cardview_shadow_start_color = 2131099710;
    /**
     * The cast_ names run from 2131099711 to cast_state_selected at 2131099733 without a gap,
     * twenty-three fields for twenty-three consecutive numbers.
     */
    public static final int cast_expanded_controller_ad_break_marker_color = 2131099711;
    public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131099712;
    public static final int cast_expanded_controller_ad_in_progress_text_color = 2131099713;
    public static final int cast_expanded_controller_ad_label_background_color = 2131099714;
    public static final int cast_expanded_controller_ad_label_text_color = 2131099715;
    public static final int cast_expanded_controller_background_color = 2131099716;
    public static final int cast_expanded_controller_live_indicator_color = 2131099717;
    public static final int cast_expanded_controller_loading_indicator_color = 2131099718;
    public static final int cast_expanded_controller_progress_text_color = 2131099719;
    public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131099720;
    public static final int cast_expanded_controller_text_color = 2131099721;
    public static final int cast_intro_overlay_background_color = 2131099722;
    public static final int cast_intro_overlay_button_background_color = 2131099723;
    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131099724;
    public static final int cast_libraries_material_featurehighlight_text_body_color = 2131099725;
    public static final int cast_libraries_material_featurehighlight_text_header_color = 2131099726;
    public static final int cast_mini_controller_loading_indicator_color = 2131099727;
    public static final int cast_seekbar_progress_thumb_color = 2131099728;
    public static final int cast_seekbar_secondary_progress_color = 2131099729;
    public static final int cast_seekbar_tooltip_background_color = 2131099730;
    public static final int cast_seekbar_unseekable_progress_color = 2131099731;
    public static final int cast_sl_player_setting_row_item_text = 2131099732;
    public static final int cast_state_selected = 2131099733;
    public static final int checkbox_themeable_attribute_color = 2131099734;
    public static final int chuck_colorAccent = 2131099735;
    public static final int chuck_colorPrimary = 2131099736;
    public static final int chuck_colorPrimaryDark = 2131099737;
    /**
     * chuck_status_300, _400 and _500 precede chuck_status_default, _error and _requested because
     * digits come before lowercase letters; the values rise by one through all six, from
     * 2131099738 to 2131099743.
     */
    public static final int chuck_status_300 = 2131099738;
    public static final int chuck_status_400 = 2131099739;
    public static final int chuck_status_500 = 2131099740;
    public static final int chuck_status_default = 2131099741;
    public static final int chuck_status_error = 2131099742;
    public static final int chuck_status_requested = 2131099743;
    public static final int colorAccent = 2131099744;
    /**
     * colorPrimary is 2131099746, two above colorAccent at 2131099744, so 2131099745 has no field
     * here even though the two names are adjacent in this class.
     */
    public static final int colorPrimary = 2131099746;
    public static final int colorPrimaryDark = 2131099747;
    /**
     * color_21242B follows colorPrimaryDark because capital P (code 80) comes before the
     * underscore (code 95); the characters after the underscore are just part of the name, and the
     * field holds 2131099748, the next number in the sequence.
     */
    public static final int color_21242B = 2131099748;
    /**
     * The sixteen com_facebook_ names hold the unbroken run 2131099749 to 2131099764;
     * com_facebook_messenger_blue lands among them by spelling, between the likeview and primary
     * entries, not beside com_facebook_blue.
     */
    public static final int com_facebook_blue = 2131099749;
    public static final int com_facebook_button_background_color = 2131099750;
    public static final int com_facebook_button_background_color_disabled = 2131099751;
    public static final int com_facebook_button_background_color_pressed = 2131099752;
    public static final int com_facebook_button_send_background_color = 2131099753;
    public static final int com_facebook_button_send_background_color_pressed = 2131099754;
    public static final int com_facebook_button_text_color = 2131099755;
    public static final int com_facebook_device_auth_text = 2131099756;
    public static final int com_facebook_likeboxcountview_border_color = 2131099757;
    public static final int com_facebook_likeboxcountview_text_color = 2131099758;
    public static final int com_facebook_likeview_text_color = 2131099759;
    public static final int com_facebook_messenger_blue = 2131099760;
    public static final int com_facebook_primary_button_disabled_text_color = 2131099761;
    public static final int com_facebook_primary_button_pressed_text_color = 2131099762;
    public static final int com_facebook_primary_button_text_color = 2131099763;
    public static final int com_facebook_send_button_text_color = 2131099764;
    public static final int com_smart_login_code = 2131099765;
    /**
     * The eleven common_google_signin_btn_ names take 2131099766 to 2131099776 in a row; every
     * _dark variant precedes every _light one, and within each set the plain name comes before its
     * _default, _disabled, _focused and _pressed forms because a name sorts ahead of any longer
     * name that starts with it.
     */
    public static final int common_google_signin_btn_text_dark = 2131099766;
    public static final int common_google_signin_btn_text_dark_default = 2131099767;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099768;
    public static final int common_google_signin_btn_text_dark_focused = 2131099769;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099770;
    public static final int common_google_signin_btn_text_light = 2131099771;
    public static final int common_google_signin_btn_text_light_default = 2131099772;
    public static final int common_google_signin_btn_text_light_disabled = 2131099773;
    public static final int common_google_signin_btn_text_light_focused = 2131099774;
    public static final int common_google_signin_btn_text_light_pressed = 2131099775;
    public static final int common_google_signin_btn_tint = 2131099776;
    public static final int default_button_bg_color = 2131099777;
    public static final int design_bottom_navigation_shadow_color = 2131099778;
    public static final int design_box_stroke_color = 2131099779;
    /**
     * The design_dark_default_color_ entries sit before the design_default_color_ ones because dar
     * sorts ahead of def, so the thirteen dark values, 2131099780 to 2131099792, are all lower
     * than the thirteen plain ones, 2131099793 to 2131099805.
     */
    public static final int design_dark_default_color_background = 2131099780;
    public static final int design_dark_default_color_error = 2131099781;
    public static final int design_dark_default_color_on_background = 2131099782;
    public static final int design_dark_default_color_on_error = 2131099783;
    public static final int design_dark_default_color_on_primary = 2131099784;
    public static final int design_dark_default_color_on_secondary = 2131099785;
    public static final int design_dark_default_color_on_surface = 2131099786;
    public static final int design_dark_default_color_primary = 2131099787;
    public static final int design_dark_default_color_primary_dark = 2131099788;
    public static final int design_dark_default_color_primary_variant = 2131099789;
    public static final int design_dark_default_color_secondary = 2131099790;
    public static final int design_dark_default_color_secondary_variant = 2131099791;
    public static final int design_dark_default_color_surface = 2131099792;
    public static final int design_default_color_background = 2131099793;
    public static final int design_default_color_error = 2131099794;
    public static final int design_default_color_on_background = 2131099795;
    public static final int design_default_color_on_error = 2131099796;
    public static final int design_default_color_on_primary = 2131099797;
    public static final int design_default_color_on_secondary = 2131099798;
    public static final int design_default_color_on_surface = 2131099799;
    public static final int design_default_color_primary = 2131099800;
    public static final int design_default_color_primary_dark = 2131099801;
    public static final int design_default_color_primary_variant = 2131099802;
    public static final int design_default_color_secondary = 2131099803;
    public static final int design_default_color_secondary_variant = 2131099804;
    public static final int design_default_color_surface = 2131099805;
    public static final int design_error = 2131099806;
    public static final int design_fab_shadow_end_color = 2131099807;
    public static final int design_fab_shadow_mid_color = 2131099808;
    public static final int design_fab_shadow_start_color = 2131099809;
    public static final int design_fab_stroke_end_inner_color = 2131099810;
    public static final int design_fab_stroke_end_outer_color = 2131099811;
    public static final int design_fab_stroke_top_inner_color = 2131099812;
    public static final int design_fab_stroke_top_outer_color = 2131099813;
    public static final int design_icon_tint = 2131099814;
    public static final int design_snackbar_background_color = 2131099815;
    /**
     * dim_foreground_disabled_material_dark is 2131099817 while the line before holds 2131099815,
     * so 2131099816 has no field; the same one-number skip recurs before error_color_material_dark
     * at 2131099822.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099817;
    public static final int dim_foreground_disabled_material_light = 2131099818;
    public static final int dim_foreground_material_dark = 2131099819;
    public static final int dim_foreground_material_light = 2131099820;
    public static final int error_color_material_dark = 2131099822;
    public static final int error_color_material_light = 2131099823;
    /**
     * The eight exo_ names form the run 2131099824 to 2131099831; exo_black_opacity_60 and
     * exo_black_opacity_70 differ by one in value, not by ten, since the digits are only text
     * within the names.
     */
    public static final int exo_black_opacity_60 = 2131099824;
    public static final int exo_black_opacity_70 = 2131099825;
    public static final int exo_bottom_bar_background = 2131099826;
    public static final int exo_edit_mode_background_color = 2131099827;
    public static final int exo_error_message_background_color = 2131099828;
    public static final int exo_styled_error_message_background = 2131099829;
    public static final int exo_white = 2131099830;
    public static final int exo_white_opacity_70 = 2131099831;
    public static final int foreground_material_dark = 2131099832;
    public static final int foreground_material_light = 2131099833;
    public static final int fourth_text_color = 2131099834;
    public static final int fourth_text_color_news = 2131099835;
    public static final int highlighted_text_material_dark = 2131099836;
    public static final int highlighted_text_material_light = 2131099837;
    /**
     * login_transparent_bg at 2131099843 follows highlighted_text_material_light at 2131099837,
     * leaving the five numbers 2131099838 to 2131099842 unused by this class; main_text_color on
     * the next line then skips 2131099844.
     */
    public static final int login_transparent_bg = 2131099843;
    public static final int main_text_color = 2131099845;
    public static final int main_text_color_news = 2131099846;
    public static final int material_blue_grey_800 = 2131099847;
    public static final int material_blue_grey_900 = 2131099848;
    public static final int material_blue_grey_950 = 2131099849;
    public static final int material_deep_teal_200 = 2131099850;
    public static final int material_deep_teal_500 = 2131099851;
    public static final int material_grey_100 = 2131099852;
    public static final int material_grey_300 = 2131099853;
    /**
     * material_grey_50 (2131099854) sits between material_grey_300 (2131099853) and
     * material_grey_600 (2131099855) because names compare character by character and 5 falls
     * between 3 and 6; taken in value order the grey shades read 100, 300, 50, 600, 800, 850, 900.
     */
    public static final int material_grey_50 = 2131099854;
    public static final int material_grey_600 = 2131099855;
    public static final int material_grey_800 = 2131099856;
    public static final int material_grey_850 = 2131099857;
    public static final int material_grey_900 = 2131099858;
    public static final int material_on_background_disabled = 2131099859;
    public static final int material_on_background_emphasis_high_type = 2131099860;
    public static final int material_on_background_emphasis_medium = 2131099861;
    public static final int material_on_primary_disabled = 2131099862;
    public static final int material_on_primary_emphasis_high_type = 2131099863;
    public static final int material_on_primary_emphasis_medium = 2131099864;
    public static final int material_on_surface_disabled = 2131099865;
    public static final int material_on_surface_emphasis_high_type = 2131099866;
    public static final int material_on_surface_emphasis_medium = 2131099867;
    public static final int material_on_surface_stroke = 2131099868;
    public static final int material_slider_active_tick_marks_color = 2131099869;
    public static final int material_slider_active_track_color = 2131099870;
    public static final int material_slider_halo_color = 2131099871;
    public static final int material_slider_inactive_tick_marks_color = 2131099872;
    public static final int material_slider_inactive_track_color = 2131099873;
    public static final int material_slider_thumb_color = 2131099874;
    /**
     * The mr_ names hold the contiguous run 2131099875 to 2131099891, seventeen values, and
     * wherever a _dark and _light pair exists the _dark entry is exactly one below its partner.
     */
    public static final int mr_cast_meta_black_scrim = 2131099875;
    public static final int mr_cast_meta_default_background = 2131099876;
    public static final int mr_cast_meta_default_text_color = 2131099877;
    public static final int mr_cast_progressbar_background_dark = 2131099878;
    public static final int mr_cast_progressbar_background_light = 2131099879;
    public static final int mr_cast_progressbar_progress_and_thumb_dark = 2131099880;
    public static final int mr_cast_progressbar_progress_and_thumb_light = 2131099881;
    public static final int mr_cast_route_divider_dark = 2131099882;
    public static final int mr_cast_route_divider_light = 2131099883;
    public static final int mr_dynamic_dialog_background_dark = 2131099884;
    public static final int mr_dynamic_dialog_background_light = 2131099885;
    public static final int mr_dynamic_dialog_header_text_color_dark = 2131099886;
    public static final int mr_dynamic_dialog_header_text_color_light = 2131099887;
    public static final int mr_dynamic_dialog_icon_dark = 2131099888;
    public static final int mr_dynamic_dialog_icon_light = 2131099889;
    public static final int mr_dynamic_dialog_route_text_color_dark = 2131099890;
    public static final int mr_dynamic_dialog_route_text_color_light = 2131099891;
    /**
     * The mtrl_ names end at mtrl_textinput_hovered_box_stroke_color, 2131099942, closing the
     * longest gap-free run in the class, which begins at main_text_color, 2131099845, and covers
     * ninety-eight consecutive values.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099892;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099893;
    public static final int mtrl_bottom_nav_item_tint = 2131099894;
    public static final int mtrl_bottom_nav_ripple_color = 2131099895;
    public static final int mtrl_btn_bg_color_selector = 2131099896;
    public static final int mtrl_btn_ripple_color = 2131099897;
    public static final int mtrl_btn_stroke_color_selector = 2131099898;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099899;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099900;
    public static final int mtrl_btn_text_color_disabled = 2131099901;
    public static final int mtrl_btn_text_color_selector = 2131099902;
    public static final int mtrl_btn_transparent_bg_color = 2131099903;
    public static final int mtrl_calendar_item_stroke_color = 2131099904;
    public static final int mtrl_calendar_selected_range = 2131099905;
    public static final int mtrl_card_view_foreground = 2131099906;
    public static final int mtrl_card_view_ripple = 2131099907;
    public static final int mtrl_chip_background_color = 2131099908;
    public static final int mtrl_chip_close_icon_tint = 2131099909;
    public static final int mtrl_chip_ripple_color = 2131099910;
    public static final int mtrl_chip_surface_color = 2131099911;
    public static final int mtrl_chip_text_color = 2131099912;
    public static final int mtrl_choice_chip_background_color = 2131099913;
    public static final int mtrl_choice_chip_ripple_color = 2131099914;
    public static final int mtrl_choice_chip_text_color = 2131099915;
    public static final int mtrl_error = 2131099916;
    public static final int mtrl_fab_bg_color_selector = 2131099917;
    public static final int mtrl_fab_icon_text_color_selector = 2131099918;
    public static final int mtrl_fab_ripple_color = 2131099919;
    public static final int mtrl_filled_background_color = 2131099920;
    public static final int mtrl_filled_icon_tint = 2131099921;
    public static final int mtrl_filled_stroke_color = 2131099922;
    public static final int mtrl_indicator_text_color = 2131099923;
    public static final int mtrl_navigation_item_background_color = 2131099924;
    public static final int mtrl_navigation_item_icon_tint = 2131099925;
    public static final int mtrl_navigation_item_text_color = 2131099926;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099927;
    public static final int mtrl_outlined_icon_tint = 2131099928;
    public static final int mtrl_outlined_stroke_color = 2131099929;
    public static final int mtrl_popupmenu_overlay_color = 2131099930;
    public static final int mtrl_scrim_color = 2131099931;
    public static final int mtrl_tabs_colored_ripple_color = 2131099932;
    public static final int mtrl_tabs_icon_color_selector = 2131099933;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099934;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099935;
    public static final int mtrl_tabs_ripple_color = 2131099936;
    public static final int mtrl_text_btn_text_color_selector = 2131099937;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099938;
    public static final int mtrl_textinput_disabled_color = 2131099939;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099940;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099941;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099942;
    /**
     * news_tab_text_selected at 2131099948 comes six above 2131099942, so 2131099943 to 2131099947
     * have no field; _selected precedes _unselected because s sorts before u.
     */
    public static final int news_tab_text_selected = 2131099948;
    public static final int news_tab_text_unselected = 2131099949;
    public static final int notification_action_color_filter = 2131099950;
    public static final int notification_icon_bg_color = 2131099951;
    public static final int notification_material_background_media_default_color = 2131099952;
    public static final int notify_item_bottom_bg = 2131099953;
    /**
     * pickerview_bgColor_default and pickerview_bgColor_overlay come before pickerview_bg_topbar
     * because capital C (code 67) sorts ahead of the underscore (code 95), giving 2131099954,
     * 2131099955 and then 2131099956.
     */
    public static final int pickerview_bgColor_default = 2131099954;
    public static final int pickerview_bgColor_overlay = 2131099955;
    public static final int pickerview_bg_topbar = 2131099956;
    public static final int pickerview_timebtn_nor = 2131099957;
    public static final int pickerview_timebtn_pre = 2131099958;
    public static final int pickerview_topbar_title = 2131099959;
    public static final int pickerview_wheelview_textcolor_center = 2131099960;
    public static final int pickerview_wheelview_textcolor_divider = 2131099961;
    public static final int pickerview_wheelview_textcolor_out = 2131099962;
    public static final int pin_text_color = 2131099963;
    public static final int primary_dark_material_dark = 2131099964;
    public static final int primary_dark_material_light = 2131099965;
    public static final int primary_material_dark = 2131099966;
    public static final int primary_material_light = 2131099967;
    public static final int primary_text_default_material_dark = 2131099968;
    public static final int primary_text_default_material_light = 2131099969;
    public static final int primary_text_disabled_material_dark = 2131099970;
    public static final int primary_text_disabled_material_light = 2131099971;
    /**
     * purchase_history_item_content_bg is 2131099973 after 2131099971, and ripple_material_dark
     * below is 2131099976 after radiobutton_themeable_attribute_color at 2131099974: two more
     * single-number skips.
     */
    public static final int purchase_history_item_content_bg = 2131099973;
    public static final int radiobutton_themeable_attribute_color = 2131099974;
    public static final int ripple_material_dark = 2131099976;
    public static final int ripple_material_light = 2131099977;
    public static final int secondary_line = 2131099978;
    public static final int secondary_text_color = 2131099979;
    public static final int secondary_text_color_news = 2131099980;
    public static final int secondary_text_default_material_dark = 2131099981;
    public static final int secondary_text_default_material_light = 2131099982;
    public static final int secondary_text_disabled_material_dark = 2131099983;
    public static final int secondary_text_disabled_material_light = 2131099984;
    /**
     * The skin_ names start contiguous at 2131099985 and run to skin_comment_related_background at
     * 2131099999; past that point many adjacent skin_ entries are separated by unused numbers, so
     * a skin_ value cannot be counted from the first one.
     */
    public static final int skin_button_frame = 2131099985;
    public static final int skin_card_bg = 2131099986;
    public static final int skin_color_line_bottom_only = 2131099987;
    public static final int skin_color_live_tab_normal = 2131099988;
    public static final int skin_color_live_tab_select = 2131099989;
    public static final int skin_color_login_text = 2131099990;
    public static final int skin_color_play_control_seek_bar = 2131099991;
    public static final int skin_color_player_ad_sec_text = 2131099992;
    public static final int skin_color_player_episode_normal_text = 2131099993;
    public static final int skin_color_player_episode_playing_text = 2131099994;
    public static final int skin_color_tab_indicator = 2131099995;
    public static final int skin_color_text = 2131099996;
    public static final int skin_color_text_black = 2131099997;
    public static final int skin_color_toolbar = 2131099998;
    public static final int skin_comment_related_background = 2131099999;
    /**
     * skin_edit_bg is 2131100007, eight above the 2131099999 on the line before, leaving
     * 2131100000 to 2131100006 unused here; it precedes skin_edit_bg_2 because a name sorts before
     * any longer name that starts with it.
     */
    public static final int skin_edit_bg = 2131100007;
    public static final int skin_edit_bg_2 = 2131100008;
    public static final int skin_episode_item_background_color = 2131100009;
    public static final int skin_error_bg = 2131100010;
    public static final int skin_error_text = 2131100011;
    public static final int skin_hint_text = 2131100015;
    public static final int skin_home_page_edit_background_color = 2131100016;
    public static final int skin_line = 2131100017;
    public static final int skin_logo_text_color = 2131100023;
    public static final int skin_main_bg = 2131100024;
    public static final int skin_main_text = 2131100025;
    public static final int skin_menu_unselected_text_color = 2131100029;
    public static final int skin_on_theme = 2131100030;
    public static final int skin_person_btn_normal_text = 2131100037;
    /**
     * skin_player_bg at 2131100052 follows skin_person_btn_normal_text at 2131100037, the widest
     * skip in the class: the fourteen numbers 2131100038 to 2131100051 belong to no field here.
     */
    public static final int skin_player_bg = 2131100052;
    public static final int skin_post_text = 2131100053;
    public static final int skin_price = 2131100054;
    public static final int skin_secondary_bg = 2131100061;
    public static final int skin_secondary_text = 2131100062;
    public static final int skin_space_line = 2131100066;
    public static final int skin_tablet_edit_text_stroke_color = 2131100068;
    public static final int skin_tablet_episode_item_text_color_selected = 2131100069;
    public static final int skin_tablet_episode_item_text_color_unselected = 2131100070;
    /**
     * skin_theme (2131100071) is followed, after three unused numbers, by skin_theme_dark
     * (2131100075) and then skin_theme_light, _light_1, _light_2 and _light_3 at the consecutive
     * values 2131100076 to 2131100079; only the shared prefix groups them.
     */
    public static final int skin_theme = 2131100071;
    public static final int skin_theme_dark = 2131100075;
    public static final int skin_theme_light = 2131100076;
    public static final int skin_theme_light_1 = 2131100077;
    public static final int skin_theme_light_2 = 2131100078;
    public static final int skin_theme_light_3 = 2131100079;
    public static final int skin_third_bg = 2131100080;
    public static final int skin_third_text = 2131100081;
    public static final int skin_unselect_text = 2131100085;
    public static final int skin_userinfo_card_bg = 2131100086;
    public static final int skin_vod_detail_episode_season_all = 2131100087;
    /**
     * splash_bg_color is 2131100097, ten above skin_vod_detail_episode_season_all at 2131100087,
     * so nine numbers are skipped; from here to the last field every name again takes the next
     * integer.
     */
    public static final int splash_bg_color = 2131100097;
    public static final int switch_thumb_disabled_material_dark = 2131100098;
    public static final int switch_thumb_disabled_material_light = 2131100099;
    public static final int switch_thumb_material_dark = 2131100100;
    public static final int switch_thumb_material_light = 2131100101;
    public static final int switch_thumb_normal_material_dark = 2131100102;
    public static final int switch_thumb_normal_material_light = 2131100103;
    /**
     * The test_mtrl_calendar_ names are ordinary entries in the sequence, read like any other
     * field; nothing in this class sets them apart.
     */
    public static final int test_mtrl_calendar_day = 2131100104;
    public static final int test_mtrl_calendar_day_selected = 2131100105;
    public static final int text_pink = 2131100106;
    public static final int text_white = 2131100107;
    public static final int theme_bg_color_light = 2131100108;
    public static final int theme_color = 2131100109;
    public static final int theme_color_news = 2131100110;
    public static final int third_line = 2131100111;
    public static final int third_text_color = 2131100112;
    public static final int third_text_color_news = 2131100113;
    public static final int tooltip_background_dark = 2131100114;
    public static final int tooltip_background_light = 2131100115;
    /**
     * transparent holds 2131100116, an identifier in the sequence like the others; the word in the
     * name is not reflected in the value, which is not zero.
     */
    public static final int transparent = 2131100116;
    public static final int white = 2131100117;
    public static final int white_15_percent = 2131100118;
    public static final int white_20_percent = 2131100119;
    /**
     * white_5E5E5E holds the largest value, 2131100120, after white_15_percent and
     * white_20_percent because the digit 5 sorts after 1 and 2. From Blue at 2131099648 the range
     * spans 473 numbers: the 388 fields here use 388 of them and 85 are unused, matching the sum
     * of the skips noted above.
     */
    public static final int white_5E5E5E = 2131100120;

    /**
     * Private and empty, so code outside the class cannot create an instance and every use goes
     * through the static fields; because all their values are distinct constants, any set of them
     * can serve together as case labels in one switch.
     */
    private R$color() {
    }
}
