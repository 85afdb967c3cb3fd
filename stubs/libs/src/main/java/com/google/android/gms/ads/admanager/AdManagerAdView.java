// Stand-in for play-services-ads (com.google.android.gms.ads.admanager), written from the app's callers.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

/**
 * Ad slot. There is no ad service here, so a load fills nothing: the slot stays empty. The app sets
 * no listener, so there is nobody to tell of the empty result.
 */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdManagerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("request is null");
        }
        removeAllViews(); // a previous ad (none can have been shown) would make way for the new one
    }
}
