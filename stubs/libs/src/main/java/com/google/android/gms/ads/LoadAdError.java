// Stand-in for play-services-ads (com.google.android.gms.ads), written from the app's callers.
package com.google.android.gms.ads;

/** Why an ad load failed. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
