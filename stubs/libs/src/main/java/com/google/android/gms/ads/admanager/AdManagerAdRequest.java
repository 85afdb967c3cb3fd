// Stand-in for play-services-ads (com.google.android.gms.ads.admanager), written from the app's callers.
package com.google.android.gms.ads.admanager;

/** An ad request; the app builds it with no targeting. */
public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
