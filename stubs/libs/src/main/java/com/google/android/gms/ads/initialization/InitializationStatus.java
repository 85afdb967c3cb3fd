// Stand-in for play-services-ads (com.google.android.gms.ads.initialization), written from the app's callers.
package com.google.android.gms.ads.initialization;

/** Result of MobileAds.initialize; the app's listener ignores it. */
public interface InitializationStatus {
}
