// Stand-in for play-services-ads (com.google.android.gms.ads.initialization), written from the app's callers.
package com.google.android.gms.ads.initialization;

/** Passed as a Kotlin lambda to MobileAds.initialize. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
