/*
 * Holds int resource IDs for colors as public static final constants in a final class. javac
 * copies compile-time constants like these into every class that reads them, so a changed value
 * only reaches callers once they are recompiled. All IDs share the 0x7f06 prefix and rise strictly
 * from 0x7f06002b to 0x7f0601d5, so no two fields here share a value.
 */
package com.zalsaro.resource;

public final class R$color {
  public static final int black = 0x7f06002b;

  public static final int colorAccent = 0x7f060060;

  public static final int colorPrimary = 0x7f060062;

  public static final int colorPrimaryDark = 0x7f060063;

  /**
   * The constant is 0x7f060064, an ID like its neighbours; the digits in the field name play no
   * part in its value.
   */
  public static final int color_21242B = 0x7f060064;

  public static final int default_button_bg_color = 0x7f060081;

  public static final int fourth_text_color = 0x7f0600ba;

  public static final int fourth_text_color_news = 0x7f0600bb;

  public static final int main_text_color = 0x7f0600c5;

  public static final int main_text_color_news = 0x7f0600c6;

  public static final int news_tab_text_selected = 0x7f06012c;

  public static final int news_tab_text_unselected = 0x7f06012d;

  public static final int notify_item_bottom_bg = 0x7f060131;

  public static final int purchase_history_item_content_bg = 0x7f060145;

  public static final int secondary_line = 0x7f06014a;

  public static final int secondary_text_color = 0x7f06014b;

  public static final int secondary_text_color_news = 0x7f06014c;

  public static final int skin_line = 0x7f060171;

  public static final int skin_person_btn_normal_text = 0x7f060185;

  public static final int splash_bg_color = 0x7f0601c1;

  public static final int theme_color = 0x7f0601cd;

  public static final int theme_color_news = 0x7f0601ce;

  public static final int third_line = 0x7f0601cf;

  public static final int third_text_color = 0x7f0601d0;

  public static final int third_text_color_news = 0x7f0601d1;

  public static final int transparent = 0x7f0601d4;

  public static final int white = 0x7f0601d5;

  /**
   * As the only constructor, the private one stops anyone creating an instance, so the class
   * serves only as a holder of static constants.
   */
  private R$color() {}
}
