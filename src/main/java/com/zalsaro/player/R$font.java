/*
 * Holds one font resource identifier, roboto_medium_numbers, as a compile-time constant.
 */
package com.zalsaro.player;

import androidx.annotation.FontRes;

public final class R$font {
  @FontRes
  public static final int roboto_medium_numbers = 2131296256;

  private R$font() {
  }
}
