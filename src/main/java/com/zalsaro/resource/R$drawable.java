/*
 * Lists int resource IDs for drawables as compile-time constants that javac inlines into
 * referencing classes, so a changed value reaches callers only after they are recompiled. The IDs
 * share the 0x7f08 prefix and increase strictly down the list, which keeps them unique here and
 * apart from the 0x7f06 color IDs, the 0x7f0f mipmap ID and the 0x7f12 string IDs.
 */
package com.zalsaro.resource;

public final class R$drawable {
  public static final int app_logo = 0x7f080060;

  public static final int default_poster_1280x720 = 0x7f08011a;

  public static final int default_poster_224x224 = 0x7f08011b;

  public static final int default_poster_274x154 = 0x7f08011c;

  public static final int default_poster_330x120 = 0x7f08011d;

  public static final int default_poster_338x450 = 0x7f08011e;

  public static final int default_poster_343x140 = 0x7f08011f;

  public static final int default_poster_712x291 = 0x7f080120;

  public static final int default_poster_750x750 = 0x7f080121;

  public static final int default_poster_850x478 = 0x7f080122;

  public static final int default_poster_960x150 = 0x7f080123;

  public static final int default_poster_round_106x106 = 0x7f080124;

  public static final int home_logo = 0x7f0801ae;

  public static final int item_purchase_history_title_bg = 0x7f080276;

  public static final int placeholder_ad_banner = 0x7f080345;

  public static final int placeholder_horizontal_16_9 = 0x7f080346;

  public static final int placeholder_vertical_16_9 = 0x7f080347;

  public static final int placeholder_vertical_9_16 = 0x7f080348;

  public static final int splash_bg = 0x7f080422;

  public static final int splash_logo_icon = 0x7f080423;

  public static final int tablet_app_logo = 0x7f08042f;

  public static final int tablet_splash_bg = 0x7f080456;

  /**
   * The private constructor blocks instances, so the class is used only for its static fields.
   */
  private R$drawable() {}
}
