/*
 * Carries the single mipmap ID, ic_launcher, as an inlined compile-time int, in a class with a
 * private constructor.
 */
package com.zalsaro.resource;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0f0000;

  private R$mipmap() {}
}
