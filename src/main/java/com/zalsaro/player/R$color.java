/*
 * Holds int identifiers for color resources, one public static final field per color, so other
 * code can name a color without knowing its value when written. Each field is a compile-time
 * constant, and Java copies such constants into any class that reads them. A class compiled
 * against one set of values therefore keeps those values until it is compiled again. The ints are
 * handles, not colors: code turns one into a color by passing it to a platform lookup such as
 * Resources.getColor or ContextCompat.getColor, which resolves it against the current
 * configuration. The class holds no mutable state and needs no order of calls.
 */
package com.zalsaro.player;

import androidx.annotation.ColorRes;

/**
 * Declared final and given only a private constructor, so the type serves purely as a namespace:
 * it cannot be subclassed or instantiated from outside. Every member is static, and no field reads
 * or depends on another.
 */
public final class R$color {
  @ColorRes
  public static final int Blue = 2131099648;

  /**
   * Green is Blue plus one (2131099649 = 2131099648 + 1), but that spacing does not hold all the
   * way down the list, so code must not derive one identifier from another by arithmetic.
   */
  @ColorRes
  public static final int Green = 2131099649;

  /**
   * Orange and Yellow follow at 2131099650 and 2131099651; capitalized names sort ahead of the
   * lowercase ones below, which is why these four come first.
   */
  @ColorRes
  public static final int Orange = 2131099650;

  @ColorRes
  public static final int Yellow = 2131099651;

  /**
   * The abc_ fields below often come as a _dark and _light pair with one name each, for example
   * 2131099652 here and 2131099653 for the light twin. Choosing between the two for a theme is
   * left to the caller; this class picks neither.
   */
  @ColorRes
  public static final int abc_background_cache_hint_selector_material_dark = 2131099652;

  @ColorRes
  public static final int abc_background_cache_hint_selector_material_light = 2131099653;

  @ColorRes
  public static final int abc_btn_colored_borderless_text_material = 2131099654;

  @ColorRes
  public static final int abc_btn_colored_text_material = 2131099655;

  @ColorRes
  public static final int abc_color_highlight_material = 2131099656;

  @ColorRes
  public static final int abc_decor_view_status_guard = 2131099657;

  @ColorRes
  public static final int abc_decor_view_status_guard_light = 2131099658;

  /**
   * abc_hint_foreground_material_dark (2131099659) and its light partner (2131099660) are separate
   * constants, so changing the look of one does not touch the other's identifier.
   */
  @ColorRes
  public static final int abc_hint_foreground_material_dark = 2131099659;

  @ColorRes
  public static final int abc_hint_foreground_material_light = 2131099660;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_dark = 2131099661;

  @ColorRes
  public static final int abc_primary_text_disable_only_material_light = 2131099662;

  @ColorRes
  public static final int abc_primary_text_material_dark = 2131099663;

  @ColorRes
  public static final int abc_primary_text_material_light = 2131099664;

  @ColorRes
  public static final int abc_search_url_text = 2131099665;

  @ColorRes
  public static final int abc_search_url_text_normal = 2131099666;

  @ColorRes
  public static final int abc_search_url_text_pressed = 2131099667;

  @ColorRes
  public static final int abc_search_url_text_selected = 2131099668;

  @ColorRes
  public static final int abc_secondary_text_material_dark = 2131099669;

  @ColorRes
  public static final int abc_secondary_text_material_light = 2131099670;

  /**
   * The abc_tint_ fields run without a break from 2131099671 to 2131099676, six identifiers in a
   * row.
   */
  @ColorRes
  public static final int abc_tint_btn_checkable = 2131099671;

  @ColorRes
  public static final int abc_tint_default = 2131099672;

  @ColorRes
  public static final int abc_tint_edittext = 2131099673;

  @ColorRes
  public static final int abc_tint_seek_thumb = 2131099674;

  @ColorRes
  public static final int abc_tint_spinner = 2131099675;

  @ColorRes
  public static final int abc_tint_switch_track = 2131099676;

  @ColorRes
  public static final int accent_material_dark = 2131099677;

  @ColorRes
  public static final int accent_material_light = 2131099678;

  /**
   * A field here can be handed to getColor or getColorStateList; the int alone does not say which
   * one suits the resource it names, so the caller must choose to match the resource.
   */
  @ColorRes
  public static final int androidx_core_ripple_material_light = 2131099679;

  @ColorRes
  public static final int androidx_core_secondary_text_default_material_light = 2131099680;

  /**
   * androidx_core_secondary_text_default_material_light ends at 2131099680 and this field starts
   * at 2131099687, so 2131099681 through 2131099686 match no field in this class. A loop that
   * stepped through consecutive integers from Blue would reach values that name nothing listed
   * here.
   */
  @ColorRes
  public static final int background_floating_material_dark = 2131099687;

  @ColorRes
  public static final int background_floating_material_light = 2131099688;

  @ColorRes
  public static final int background_material_dark = 2131099689;

  @ColorRes
  public static final int background_material_light = 2131099690;

  /**
   * black and the three black_N_percent fields are four separate identifiers. The number in a name
   * such as black_25_percent is only part of the name; nothing here computes an alpha or shade
   * from it.
   */
  @ColorRes
  public static final int black = 2131099691;

  @ColorRes
  public static final int black_25_percent = 2131099692;

  @ColorRes
  public static final int black_50_percent = 2131099693;

  @ColorRes
  public static final int black_70_percent = 2131099694;

  @ColorRes
  public static final int bright_foreground_disabled_material_dark = 2131099695;

  @ColorRes
  public static final int bright_foreground_disabled_material_light = 2131099696;

  @ColorRes
  public static final int bright_foreground_inverse_material_dark = 2131099697;

  @ColorRes
  public static final int bright_foreground_inverse_material_light = 2131099698;

  @ColorRes
  public static final int bright_foreground_material_dark = 2131099699;

  @ColorRes
  public static final int bright_foreground_material_light = 2131099700;

  /**
   * button_material_dark at 2131099705 follows bright_foreground_material_light at 2131099700, a
   * step of five rather than one.
   */
  @ColorRes
  public static final int button_material_dark = 2131099705;

  @ColorRes
  public static final int button_material_light = 2131099706;

  /**
   * The cardview_ fields take four consecutive values, 2131099707 to 2131099710, with the dark and
   * light backgrounds first because their names sort ahead of the shadow ones.
   */
  @ColorRes
  public static final int cardview_dark_background = 2131099707;

  @ColorRes
  public static final int cardview_light_background = 2131099708;

  @ColorRes
  public static final int cardview_shadow_end_color = 2131099709;

  @ColorRes
  public static final int cardview_shadow_start_color = 2131099710;

  /**
   * The cast_ block runs unbroken from 2131099711 to 2131099733, twenty-three identifiers in a
   * row, ending with cast_state_selected.
   */
  @ColorRes
  public static final int cast_expanded_controller_ad_break_marker_color = 2131099711;

  @ColorRes
  public static final int cast_expanded_controller_ad_container_white_stripe_color = 2131099712;

  @ColorRes
  public static final int cast_expanded_controller_ad_in_progress_text_color = 2131099713;

  @ColorRes
  public static final int cast_expanded_controller_ad_label_background_color = 2131099714;

  @ColorRes
  public static final int cast_expanded_controller_ad_label_text_color = 2131099715;

  @ColorRes
  public static final int cast_expanded_controller_background_color = 2131099716;

  @ColorRes
  public static final int cast_expanded_controller_live_indicator_color = 2131099717;

  @ColorRes
  public static final int cast_expanded_controller_loading_indicator_color = 2131099718;

  @ColorRes
  public static final int cast_expanded_controller_progress_text_color = 2131099719;

  @ColorRes
  public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 2131099720;

  @ColorRes
  public static final int cast_expanded_controller_text_color = 2131099721;

  @ColorRes
  public static final int cast_intro_overlay_background_color = 2131099722;

  @ColorRes
  public static final int cast_intro_overlay_button_background_color = 2131099723;

  @ColorRes
  public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 2131099724;

  @ColorRes
  public static final int cast_libraries_material_featurehighlight_text_body_color = 2131099725;

  @ColorRes
  public static final int cast_libraries_material_featurehighlight_text_header_color = 2131099726;

  @ColorRes
  public static final int cast_mini_controller_loading_indicator_color = 2131099727;

  @ColorRes
  public static final int cast_seekbar_progress_thumb_color = 2131099728;

  @ColorRes
  public static final int cast_seekbar_secondary_progress_color = 2131099729;

  @ColorRes
  public static final int cast_seekbar_tooltip_background_color = 2131099730;

  @ColorRes
  public static final int cast_seekbar_unseekable_progress_color = 2131099731;

  @ColorRes
  public static final int cast_sl_player_setting_row_item_text = 2131099732;

  @ColorRes
  public static final int cast_state_selected = 2131099733;

  /**
   * checkbox_themeable_attribute_color and radiobutton_themeable_attribute_color share a suffix
   * but sit far apart, at 2131099734 and 2131099974, because placement follows the full name.
   */
  @ColorRes
  public static final int checkbox_themeable_attribute_color = 2131099734;

  /**
   * In the chuck_status_ fields the digits are part of each name as written. Their values,
   * 2131099738 to 2131099740, are just positions in the sorted list.
   */
  @ColorRes
  public static final int chuck_colorAccent = 2131099735;

  @ColorRes
  public static final int chuck_colorPrimary = 2131099736;

  @ColorRes
  public static final int chuck_colorPrimaryDark = 2131099737;

  @ColorRes
  public static final int chuck_status_300 = 2131099738;

  @ColorRes
  public static final int chuck_status_400 = 2131099739;

  @ColorRes
  public static final int chuck_status_500 = 2131099740;

  @ColorRes
  public static final int chuck_status_default = 2131099741;

  @ColorRes
  public static final int chuck_status_error = 2131099742;

  @ColorRes
  public static final int chuck_status_requested = 2131099743;

  /**
   * colorAccent (2131099744) and colorPrimary (2131099746) differ by two, so 2131099745 names no
   * field here. colorPrimary and colorPrimaryDark then differ by one.
   */
  @ColorRes
  public static final int colorAccent = 2131099744;

  @ColorRes
  public static final int colorPrimary = 2131099746;

  @ColorRes
  public static final int colorPrimaryDark = 2131099747;

  /**
   * color_21242B is used as it stands. A field's name gives no guarantee about the color its
   * identifier resolves to, because the value here is only an index.
   */
  @ColorRes
  public static final int color_21242B = 2131099748;

  /**
   * common_google_signin_btn_text_dark at 2131099766 follows color_21242B at 2131099748, a step of
   * eighteen.
   */
  @ColorRes
  public static final int common_google_signin_btn_text_dark = 2131099766;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_default = 2131099767;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_disabled = 2131099768;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_focused = 2131099769;

  @ColorRes
  public static final int common_google_signin_btn_text_dark_pressed = 2131099770;

  @ColorRes
  public static final int common_google_signin_btn_text_light = 2131099771;

  @ColorRes
  public static final int common_google_signin_btn_text_light_default = 2131099772;

  @ColorRes
  public static final int common_google_signin_btn_text_light_disabled = 2131099773;

  @ColorRes
  public static final int common_google_signin_btn_text_light_focused = 2131099774;

  @ColorRes
  public static final int common_google_signin_btn_text_light_pressed = 2131099775;

  @ColorRes
  public static final int common_google_signin_btn_tint = 2131099776;

  @ColorRes
  public static final int default_button_bg_color = 2131099777;

  @ColorRes
  public static final int design_bottom_navigation_shadow_color = 2131099778;

  @ColorRes
  public static final int design_box_stroke_color = 2131099779;

  /**
   * The design_dark_default_color_ and design_default_color_ sets each have thirteen fields with
   * matching suffixes. Each default identifier is the dark one plus thirteen, for example
   * 2131099781 for this set's error and 2131099794 for design_default_color_error. That offset
   * comes from the sorted order and is not something to rely on.
   */
  @ColorRes
  public static final int design_dark_default_color_background = 2131099780;

  @ColorRes
  public static final int design_dark_default_color_error = 2131099781;

  @ColorRes
  public static final int design_dark_default_color_on_background = 2131099782;

  @ColorRes
  public static final int design_dark_default_color_on_error = 2131099783;

  @ColorRes
  public static final int design_dark_default_color_on_primary = 2131099784;

  @ColorRes
  public static final int design_dark_default_color_on_secondary = 2131099785;

  @ColorRes
  public static final int design_dark_default_color_on_surface = 2131099786;

  @ColorRes
  public static final int design_dark_default_color_primary = 2131099787;

  @ColorRes
  public static final int design_dark_default_color_primary_dark = 2131099788;

  @ColorRes
  public static final int design_dark_default_color_primary_variant = 2131099789;

  @ColorRes
  public static final int design_dark_default_color_secondary = 2131099790;

  @ColorRes
  public static final int design_dark_default_color_secondary_variant = 2131099791;

  @ColorRes
  public static final int design_dark_default_color_surface = 2131099792;

  @ColorRes
  public static final int design_default_color_background = 2131099793;

  @ColorRes
  public static final int design_default_color_error = 2131099794;

  @ColorRes
  public static final int design_default_color_on_background = 2131099795;

  @ColorRes
  public static final int design_default_color_on_error = 2131099796;

  @ColorRes
  public static final int design_default_color_on_primary = 2131099797;

  @ColorRes
  public static final int design_default_color_on_secondary = 2131099798;

  @ColorRes
  public static final int design_default_color_on_surface = 2131099799;

  @ColorRes
  public static final int design_default_color_primary = 2131099800;

  @ColorRes
  public static final int design_default_color_primary_dark = 2131099801;

  @ColorRes
  public static final int design_default_color_primary_variant = 2131099802;

  @ColorRes
  public static final int design_default_color_secondary = 2131099803;

  @ColorRes
  public static final int design_default_color_secondary_variant = 2131099804;

  @ColorRes
  public static final int design_default_color_surface = 2131099805;

  /**
   * design_error is a separate identifier from design_default_color_error and
   * design_dark_default_color_error, even though all three names end in error.
   */
  @ColorRes
  public static final int design_error = 2131099806;

  @ColorRes
  public static final int design_fab_shadow_end_color = 2131099807;

  @ColorRes
  public static final int design_fab_shadow_mid_color = 2131099808;

  @ColorRes
  public static final int design_fab_shadow_start_color = 2131099809;

  @ColorRes
  public static final int design_fab_stroke_end_inner_color = 2131099810;

  @ColorRes
  public static final int design_fab_stroke_end_outer_color = 2131099811;

  @ColorRes
  public static final int design_fab_stroke_top_inner_color = 2131099812;

  @ColorRes
  public static final int design_fab_stroke_top_outer_color = 2131099813;

  @ColorRes
  public static final int design_icon_tint = 2131099814;

  @ColorRes
  public static final int design_snackbar_background_color = 2131099815;

  @ColorRes
  public static final int dim_foreground_disabled_material_dark = 2131099817;

  @ColorRes
  public static final int dim_foreground_disabled_material_light = 2131099818;

  @ColorRes
  public static final int dim_foreground_material_dark = 2131099819;

  @ColorRes
  public static final int dim_foreground_material_light = 2131099820;

  /**
   * error_color_material_dark and error_color_material_light are adjacent at 2131099822 and
   * 2131099823, the dark one first as in the other pairs.
   */
  @ColorRes
  public static final int error_color_material_dark = 2131099822;

  @ColorRes
  public static final int error_color_material_light = 2131099823;

  /**
   * In the exo_ fields, numbers such as the 60 and 70 in the opacity names are only part of each
   * name; the eight exo_ identifiers run from 2131099824 to 2131099831.
   */
  @ColorRes
  public static final int exo_black_opacity_60 = 2131099824;

  @ColorRes
  public static final int exo_black_opacity_70 = 2131099825;

  @ColorRes
  public static final int exo_bottom_bar_background = 2131099826;

  @ColorRes
  public static final int exo_edit_mode_background_color = 2131099827;

  @ColorRes
  public static final int exo_error_message_background_color = 2131099828;

  @ColorRes
  public static final int exo_styled_error_message_background = 2131099829;

  @ColorRes
  public static final int exo_white = 2131099830;

  @ColorRes
  public static final int exo_white_opacity_70 = 2131099831;

  @ColorRes
  public static final int foreground_material_dark = 2131099832;

  @ColorRes
  public static final int foreground_material_light = 2131099833;

  /**
   * Several text and theme colors come with a _news partner that sits exactly one above the plain
   * field. For example, fourth_text_color is 2131099834 and fourth_text_color_news is 2131099835.
   * The same holds for main_text_color, secondary_text_color, third_text_color and theme_color, so
   * picking the news variant means picking a different constant, not adding an offset in code.
   */
  @ColorRes
  public static final int fourth_text_color = 2131099834;

  @ColorRes
  public static final int fourth_text_color_news = 2131099835;

  @ColorRes
  public static final int highlighted_text_material_dark = 2131099836;

  @ColorRes
  public static final int highlighted_text_material_light = 2131099837;

  /**
   * main_text_color at 2131099845 follows highlighted_text_material_light at 2131099837, a step of
   * eight.
   */
  @ColorRes
  public static final int main_text_color = 2131099845;

  @ColorRes
  public static final int main_text_color_news = 2131099846;

  /**
   * Fields are ordered by the text of their names, not by the numbers in them. So material_grey_50
   * (2131099854) comes after material_grey_300 (2131099853) and before material_grey_600
   * (2131099855); code that wants the greys in numeric order must sort them itself.
   */
  @ColorRes
  public static final int material_blue_grey_800 = 2131099847;

  @ColorRes
  public static final int material_blue_grey_900 = 2131099848;

  @ColorRes
  public static final int material_blue_grey_950 = 2131099849;

  @ColorRes
  public static final int material_deep_teal_200 = 2131099850;

  @ColorRes
  public static final int material_deep_teal_500 = 2131099851;

  @ColorRes
  public static final int material_grey_100 = 2131099852;

  @ColorRes
  public static final int material_grey_300 = 2131099853;

  @ColorRes
  public static final int material_grey_50 = 2131099854;

  @ColorRes
  public static final int material_grey_600 = 2131099855;

  @ColorRes
  public static final int material_grey_800 = 2131099856;

  @ColorRes
  public static final int material_grey_850 = 2131099857;

  @ColorRes
  public static final int material_grey_900 = 2131099858;

  /**
   * The material_on_ fields come in groups of three per surface (disabled, emphasis_high_type,
   * emphasis_medium), ordered by name within each group.
   */
  @ColorRes
  public static final int material_on_background_disabled = 2131099859;

  @ColorRes
  public static final int material_on_background_emphasis_high_type = 2131099860;

  @ColorRes
  public static final int material_on_background_emphasis_medium = 2131099861;

  @ColorRes
  public static final int material_on_primary_disabled = 2131099862;

  @ColorRes
  public static final int material_on_primary_emphasis_high_type = 2131099863;

  @ColorRes
  public static final int material_on_primary_emphasis_medium = 2131099864;

  @ColorRes
  public static final int material_on_surface_disabled = 2131099865;

  @ColorRes
  public static final int material_on_surface_emphasis_high_type = 2131099866;

  @ColorRes
  public static final int material_on_surface_emphasis_medium = 2131099867;

  @ColorRes
  public static final int material_on_surface_stroke = 2131099868;

  /**
   * The six material_slider_ identifiers are consecutive, from 2131099869 to 2131099874.
   */
  @ColorRes
  public static final int material_slider_active_tick_marks_color = 2131099869;

  @ColorRes
  public static final int material_slider_active_track_color = 2131099870;

  @ColorRes
  public static final int material_slider_halo_color = 2131099871;

  @ColorRes
  public static final int material_slider_inactive_tick_marks_color = 2131099872;

  @ColorRes
  public static final int material_slider_inactive_track_color = 2131099873;

  @ColorRes
  public static final int material_slider_thumb_color = 2131099874;

  /**
   * Among the mr_ fields, each _dark name sits exactly one below its _light twin, for example
   * 2131099878 and 2131099879 for the progress bar background. This holds for all seven such
   * pairs; the three mr_cast_meta_ fields have no pair.
   */
  @ColorRes
  public static final int mr_cast_meta_black_scrim = 2131099875;

  @ColorRes
  public static final int mr_cast_meta_default_background = 2131099876;

  @ColorRes
  public static final int mr_cast_meta_default_text_color = 2131099877;

  @ColorRes
  public static final int mr_cast_progressbar_background_dark = 2131099878;

  @ColorRes
  public static final int mr_cast_progressbar_background_light = 2131099879;

  @ColorRes
  public static final int mr_cast_progressbar_progress_and_thumb_dark = 2131099880;

  @ColorRes
  public static final int mr_cast_progressbar_progress_and_thumb_light = 2131099881;

  @ColorRes
  public static final int mr_cast_route_divider_dark = 2131099882;

  @ColorRes
  public static final int mr_cast_route_divider_light = 2131099883;

  @ColorRes
  public static final int mr_dynamic_dialog_background_dark = 2131099884;

  @ColorRes
  public static final int mr_dynamic_dialog_background_light = 2131099885;

  @ColorRes
  public static final int mr_dynamic_dialog_header_text_color_dark = 2131099886;

  @ColorRes
  public static final int mr_dynamic_dialog_header_text_color_light = 2131099887;

  @ColorRes
  public static final int mr_dynamic_dialog_icon_dark = 2131099888;

  @ColorRes
  public static final int mr_dynamic_dialog_icon_light = 2131099889;

  @ColorRes
  public static final int mr_dynamic_dialog_route_text_color_dark = 2131099890;

  @ColorRes
  public static final int mr_dynamic_dialog_route_text_color_light = 2131099891;

  /**
   * The mtrl_ block is the longest unbroken run here, from 2131099892 to 2131099942. Some names
   * contain selector, but as far as this class goes each one is an int like the rest.
   */
  @ColorRes
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099892;

  @ColorRes
  public static final int mtrl_bottom_nav_colored_ripple_color = 2131099893;

  @ColorRes
  public static final int mtrl_bottom_nav_item_tint = 2131099894;

  @ColorRes
  public static final int mtrl_bottom_nav_ripple_color = 2131099895;

  @ColorRes
  public static final int mtrl_btn_bg_color_selector = 2131099896;

  @ColorRes
  public static final int mtrl_btn_ripple_color = 2131099897;

  @ColorRes
  public static final int mtrl_btn_stroke_color_selector = 2131099898;

  @ColorRes
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131099899;

  @ColorRes
  public static final int mtrl_btn_text_btn_ripple_color = 2131099900;

  @ColorRes
  public static final int mtrl_btn_text_color_disabled = 2131099901;

  @ColorRes
  public static final int mtrl_btn_text_color_selector = 2131099902;

  @ColorRes
  public static final int mtrl_btn_transparent_bg_color = 2131099903;

  @ColorRes
  public static final int mtrl_calendar_item_stroke_color = 2131099904;

  @ColorRes
  public static final int mtrl_calendar_selected_range = 2131099905;

  @ColorRes
  public static final int mtrl_card_view_foreground = 2131099906;

  @ColorRes
  public static final int mtrl_card_view_ripple = 2131099907;

  @ColorRes
  public static final int mtrl_chip_background_color = 2131099908;

  @ColorRes
  public static final int mtrl_chip_close_icon_tint = 2131099909;

  @ColorRes
  public static final int mtrl_chip_ripple_color = 2131099910;

  @ColorRes
  public static final int mtrl_chip_surface_color = 2131099911;

  @ColorRes
  public static final int mtrl_chip_text_color = 2131099912;

  @ColorRes
  public static final int mtrl_choice_chip_background_color = 2131099913;

  @ColorRes
  public static final int mtrl_choice_chip_ripple_color = 2131099914;

  @ColorRes
  public static final int mtrl_choice_chip_text_color = 2131099915;

  @ColorRes
  public static final int mtrl_error = 2131099916;

  @ColorRes
  public static final int mtrl_fab_bg_color_selector = 2131099917;

  @ColorRes
  public static final int mtrl_fab_icon_text_color_selector = 2131099918;

  @ColorRes
  public static final int mtrl_fab_ripple_color = 2131099919;

  @ColorRes
  public static final int mtrl_filled_background_color = 2131099920;

  @ColorRes
  public static final int mtrl_filled_icon_tint = 2131099921;

  @ColorRes
  public static final int mtrl_filled_stroke_color = 2131099922;

  @ColorRes
  public static final int mtrl_indicator_text_color = 2131099923;

  @ColorRes
  public static final int mtrl_navigation_item_background_color = 2131099924;

  @ColorRes
  public static final int mtrl_navigation_item_icon_tint = 2131099925;

  @ColorRes
  public static final int mtrl_navigation_item_text_color = 2131099926;

  @ColorRes
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099927;

  @ColorRes
  public static final int mtrl_outlined_icon_tint = 2131099928;

  @ColorRes
  public static final int mtrl_outlined_stroke_color = 2131099929;

  @ColorRes
  public static final int mtrl_popupmenu_overlay_color = 2131099930;

  @ColorRes
  public static final int mtrl_scrim_color = 2131099931;

  @ColorRes
  public static final int mtrl_tabs_colored_ripple_color = 2131099932;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector = 2131099933;

  @ColorRes
  public static final int mtrl_tabs_icon_color_selector_colored = 2131099934;

  @ColorRes
  public static final int mtrl_tabs_legacy_text_color_selector = 2131099935;

  @ColorRes
  public static final int mtrl_tabs_ripple_color = 2131099936;

  @ColorRes
  public static final int mtrl_text_btn_text_color_selector = 2131099937;

  @ColorRes
  public static final int mtrl_textinput_default_box_stroke_color = 2131099938;

  @ColorRes
  public static final int mtrl_textinput_disabled_color = 2131099939;

  @ColorRes
  public static final int mtrl_textinput_filled_box_default_background_color = 2131099940;

  @ColorRes
  public static final int mtrl_textinput_focused_box_stroke_color = 2131099941;

  @ColorRes
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099942;

  /**
   * news_tab_text_selected (2131099948) follows mtrl_textinput_hovered_box_stroke_color
   * (2131099942), a step of six; its unselected partner is the next value.
   */
  @ColorRes
  public static final int news_tab_text_selected = 2131099948;

  @ColorRes
  public static final int news_tab_text_unselected = 2131099949;

  @ColorRes
  public static final int notification_action_color_filter = 2131099950;

  @ColorRes
  public static final int notification_icon_bg_color = 2131099951;

  @ColorRes
  public static final int notification_material_background_media_default_color = 2131099952;

  @ColorRes
  public static final int notify_item_bottom_bg = 2131099953;

  /**
   * pin_text_color at 2131099963 follows notify_item_bottom_bg at 2131099953, a step of ten.
   */
  @ColorRes
  public static final int pin_text_color = 2131099963;

  /**
   * The primary_ pairs again put dark before light, for example primary_material_dark at
   * 2131099966 and primary_material_light at 2131099967.
   */
  @ColorRes
  public static final int primary_dark_material_dark = 2131099964;

  @ColorRes
  public static final int primary_dark_material_light = 2131099965;

  @ColorRes
  public static final int primary_material_dark = 2131099966;

  @ColorRes
  public static final int primary_material_light = 2131099967;

  @ColorRes
  public static final int primary_text_default_material_dark = 2131099968;

  @ColorRes
  public static final int primary_text_default_material_light = 2131099969;

  @ColorRes
  public static final int primary_text_disabled_material_dark = 2131099970;

  @ColorRes
  public static final int primary_text_disabled_material_light = 2131099971;

  @ColorRes
  public static final int purchase_history_item_content_bg = 2131099973;

  @ColorRes
  public static final int radiobutton_themeable_attribute_color = 2131099974;

  @ColorRes
  public static final int ripple_material_dark = 2131099976;

  @ColorRes
  public static final int ripple_material_light = 2131099977;

  /**
   * secondary_line and third_line are unrelated constants (2131099978 and 2131100111), placed
   * apart only by sort order.
   */
  @ColorRes
  public static final int secondary_line = 2131099978;

  @ColorRes
  public static final int secondary_text_color = 2131099979;

  @ColorRes
  public static final int secondary_text_color_news = 2131099980;

  @ColorRes
  public static final int secondary_text_default_material_dark = 2131099981;

  @ColorRes
  public static final int secondary_text_default_material_light = 2131099982;

  @ColorRes
  public static final int secondary_text_disabled_material_dark = 2131099983;

  @ColorRes
  public static final int secondary_text_disabled_material_light = 2131099984;

  /**
   * The skin_ block is not contiguous: for example, skin_comment_related_background is 2131099999
   * while skin_edit_bg is 2131100007. Any table indexed by identifier therefore has to key on the
   * exact values rather than on a base plus an index.
   */
  @ColorRes
  public static final int skin_button_frame = 2131099985;

  @ColorRes
  public static final int skin_card_bg = 2131099986;

  @ColorRes
  public static final int skin_color_line_bottom_only = 2131099987;

  @ColorRes
  public static final int skin_color_live_tab_normal = 2131099988;

  @ColorRes
  public static final int skin_color_live_tab_select = 2131099989;

  @ColorRes
  public static final int skin_color_login_text = 2131099990;

  @ColorRes
  public static final int skin_color_play_control_seek_bar = 2131099991;

  @ColorRes
  public static final int skin_color_player_ad_sec_text = 2131099992;

  @ColorRes
  public static final int skin_color_player_episode_normal_text = 2131099993;

  @ColorRes
  public static final int skin_color_player_episode_playing_text = 2131099994;

  @ColorRes
  public static final int skin_color_tab_indicator = 2131099995;

  @ColorRes
  public static final int skin_color_text = 2131099996;

  @ColorRes
  public static final int skin_color_text_black = 2131099997;

  @ColorRes
  public static final int skin_color_toolbar = 2131099998;

  @ColorRes
  public static final int skin_comment_related_background = 2131099999;

  /**
   * skin_edit_bg and skin_edit_bg_2 are adjacent at 2131100007 and 2131100008. The trailing digit
   * only marks a second field and implies nothing about order of use.
   */
  @ColorRes
  public static final int skin_edit_bg = 2131100007;

  @ColorRes
  public static final int skin_edit_bg_2 = 2131100008;

  @ColorRes
  public static final int skin_episode_item_background_color = 2131100009;

  @ColorRes
  public static final int skin_error_bg = 2131100010;

  @ColorRes
  public static final int skin_error_text = 2131100011;

  @ColorRes
  public static final int skin_hint_text = 2131100015;

  @ColorRes
  public static final int skin_home_page_edit_background_color = 2131100016;

  @ColorRes
  public static final int skin_line = 2131100017;

  @ColorRes
  public static final int skin_logo_text_color = 2131100023;

  @ColorRes
  public static final int skin_main_bg = 2131100024;

  @ColorRes
  public static final int skin_main_text = 2131100025;

  @ColorRes
  public static final int skin_menu_unselected_text_color = 2131100029;

  @ColorRes
  public static final int skin_on_theme = 2131100030;

  @ColorRes
  public static final int skin_person_btn_normal_text = 2131100037;

  @ColorRes
  public static final int skin_player_bg = 2131100052;

  @ColorRes
  public static final int skin_post_text = 2131100053;

  @ColorRes
  public static final int skin_price = 2131100054;

  @ColorRes
  public static final int skin_secondary_bg = 2131100061;

  @ColorRes
  public static final int skin_secondary_text = 2131100062;

  @ColorRes
  public static final int skin_space_line = 2131100066;

  @ColorRes
  public static final int skin_tablet_edit_text_stroke_color = 2131100068;

  @ColorRes
  public static final int skin_tablet_episode_item_text_color_selected = 2131100069;

  @ColorRes
  public static final int skin_tablet_episode_item_text_color_unselected = 2131100070;

  /**
   * skin_theme at 2131100071 is followed by skin_theme_dark at 2131100075, a step of four.
   * skin_theme_light and its numbered variants then run 2131100076 to 2131100079.
   */
  @ColorRes
  public static final int skin_theme = 2131100071;

  @ColorRes
  public static final int skin_theme_dark = 2131100075;

  @ColorRes
  public static final int skin_theme_light = 2131100076;

  @ColorRes
  public static final int skin_theme_light_1 = 2131100077;

  @ColorRes
  public static final int skin_theme_light_2 = 2131100078;

  @ColorRes
  public static final int skin_theme_light_3 = 2131100079;

  @ColorRes
  public static final int skin_third_bg = 2131100080;

  @ColorRes
  public static final int skin_third_text = 2131100081;

  @ColorRes
  public static final int skin_unselect_text = 2131100085;

  @ColorRes
  public static final int skin_userinfo_card_bg = 2131100086;

  @ColorRes
  public static final int skin_vod_detail_episode_season_all = 2131100087;

  @ColorRes
  public static final int splash_bg_color = 2131100097;

  /**
   * The switch_thumb_ fields form three dark/light pairs, each dark value one below its light twin
   * (2131100098/099, 2131100100/101, 2131100102/103).
   */
  @ColorRes
  public static final int switch_thumb_disabled_material_dark = 2131100098;

  @ColorRes
  public static final int switch_thumb_disabled_material_light = 2131100099;

  @ColorRes
  public static final int switch_thumb_material_dark = 2131100100;

  @ColorRes
  public static final int switch_thumb_material_light = 2131100101;

  @ColorRes
  public static final int switch_thumb_normal_material_dark = 2131100102;

  @ColorRes
  public static final int switch_thumb_normal_material_light = 2131100103;

  /**
   * test_mtrl_calendar_day and test_mtrl_calendar_day_selected carry no marker in this class; they
   * are public constants like every other field.
   */
  @ColorRes
  public static final int test_mtrl_calendar_day = 2131100104;

  @ColorRes
  public static final int test_mtrl_calendar_day_selected = 2131100105;

  /**
   * text_pink and text_white are adjacent at 2131100106 and 2131100107 and are distinct from the
   * plain white field at 2131100117.
   */
  @ColorRes
  public static final int text_pink = 2131100106;

  @ColorRes
  public static final int text_white = 2131100107;

  @ColorRes
  public static final int theme_bg_color_light = 2131100108;

  @ColorRes
  public static final int theme_color = 2131100109;

  @ColorRes
  public static final int theme_color_news = 2131100110;

  @ColorRes
  public static final int third_line = 2131100111;

  @ColorRes
  public static final int third_text_color = 2131100112;

  @ColorRes
  public static final int third_text_color_news = 2131100113;

  /**
   * tooltip_background_dark and tooltip_background_light, at 2131100114 and 2131100115, follow the
   * same dark-then-light ordering.
   */
  @ColorRes
  public static final int tooltip_background_dark = 2131100114;

  @ColorRes
  public static final int tooltip_background_light = 2131100115;

  @ColorRes
  public static final int transparent = 2131100116;

  @ColorRes
  public static final int white = 2131100117;

  /**
   * white_15_percent and white_20_percent sort by the digits in their names, giving 2131100118 and
   * 2131100119.
   */
  @ColorRes
  public static final int white_15_percent = 2131100118;

  @ColorRes
  public static final int white_20_percent = 2131100119;

  /**
   * white_5E5E5E closes the list at 2131100120, the highest value in the class.
   */
  @ColorRes
  public static final int white_5E5E5E = 2131100120;

  /**
   * Private, so no instance can be made from outside; with every member static, an instance would
   * have nothing to hold.
   */
  private R$color() {
  }
}
