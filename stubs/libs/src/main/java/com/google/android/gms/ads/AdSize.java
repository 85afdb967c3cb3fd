// Stand-in for play-services-ads (com.google.android.gms.ads), written from the app's callers.
package com.google.android.gms.ads;

/** The width and height of an ad slot, in the units the caller gives. */
public final class AdSize {
    private final int width;
    private final int height;

    /**
     * Unlike play-services-ads, this stub has no getWidth or getHeight.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
