/*
 * Holds the single int identifier for the roboto_medium_numbers font.
 */
package com.zalsaro.home;

public final class R$font {
    public static final int roboto_medium_numbers = 2131296256;

    private R$font() {
    }
}
