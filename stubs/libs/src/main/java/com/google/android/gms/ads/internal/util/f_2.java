// Stand-in for play-services-ads (an obfuscated internal helper, com.google.android.gms.ads.internal.util),
// written from the app's one caller: BaseActivity.notchSupport() calls f_2.a(lp, 1) to lay the window
// out into the display cutout.
package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

public final class f_2 {
    private f_2() {
    }

    /** Sets the window's display-cutout mode (1 = short edges). */
    public static void a(WindowManager.LayoutParams params, int cutoutMode) {
        params.layoutInDisplayCutoutMode = cutoutMode;
    }
}
