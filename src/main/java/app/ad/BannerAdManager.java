package app.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Loads one banner ad into a list row's container. The listener set before a load is the one that
 * load reports to, so a later row's listener does not take an earlier row's answer.
 */
public class BannerAdManager {

    public static BannerAdManager instance;
    public OnBannerListener listener;

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces whatever the container held with a width x height ad slot for adUnitId and loads it.
     */
    public void loadBanner(Activity activity, ViewGroup container, String adUnitId, int width, int height) {
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(new AdSize(width, height));
        final OnBannerListener rowListener = listener;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (rowListener != null) rowListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (rowListener != null) rowListener.onAdFailedToLoad();
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(width, height));
        container.setVisibility(View.VISIBLE);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public interface OnBannerListener {
        void onAdFailedToLoad();

        void onAdLoaded();
    }
}
