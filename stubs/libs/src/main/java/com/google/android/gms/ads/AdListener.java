// Stand-in for play-services-ads (com.google.android.gms.ads), written from the app's callers.
package com.google.android.gms.ads;

/** Told how an ad view's load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
