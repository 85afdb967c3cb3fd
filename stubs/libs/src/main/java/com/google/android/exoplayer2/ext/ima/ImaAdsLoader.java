// Stand-in for ExoPlayer's IMA extension (com.google.android.exoplayer2.ext.ima), written from the
// app's callers.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * An AdsLoader that loads no ads: when a source starts, it reports an ad playback state with no ad
 * groups (so the content plays through) and tells the ad-event listener that content resumes.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        @Nullable private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            this.adEventListener = listener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(adEventListener);
        }
    }

    @Nullable private final AdEvent.AdEventListener adEventListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable private Player player;
    @Nullable private EventListener eventListener;
    private boolean released;

    private ImaAdsLoader(@Nullable AdEvent.AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    @Override
    public void setPlayer(@Nullable Player player) {
        if (released) {
            throw new IllegalStateException("ImaAdsLoader was released");
        }
        this.player = player;
    }

    @Override
    public void release() {
        released = true;
        player = null;
        eventListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
        // No ad media is ever loaded, so every content type is as good as another.
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        if (released || player == null) {
            throw new IllegalStateException("setPlayer must be called before the ads source starts");
        }
        this.eventListener = eventListener;
        mainHandler.post(() -> {
            if (this.eventListener != eventListener) {
                return; // stopped or released meanwhile
            }
            // Unlike the IMA extension, which fetches the ad tag and reports its ad groups, this
            // always reports none, so adTagDataSpec is never read.
            eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
            if (adEventListener != null) {
                adEventListener.onAdEvent(new NoAdEvent(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED));
            }
        });
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        if (this.eventListener == eventListener) {
            this.eventListener = null;
        }
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
        // There are no ad groups, so no ad media is ever prepared.
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
        // There are no ad groups, so no ad media is ever prepared.
    }

    /** An ad event with no ad behind it. */
    private static final class NoAdEvent implements AdEvent {
        private final AdEventType type;

        NoAdEvent(AdEventType type) {
            this.type = type;
        }

        @Override
        public AdEventType getType() {
            return type;
        }

        @Override
        public Ad getAd() {
            return null;
        }

        @Override
        public Map<String, String> getAdData() {
            return Collections.emptyMap();
        }
    }
}
