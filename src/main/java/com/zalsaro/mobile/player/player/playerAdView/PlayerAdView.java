/*
 * Hosts a video ad on an ExoPlayer that draws onto a TextureRenderView inside a black container.
 * Construction runs initLayout, which builds the container, the control view, the texture view and
 * the player, and startAd then prepares the media and plays it unless the ad is paused. The
 * playback-state callbacks drive the rest: onReady starts the control countdown and the update
 * loop and lays the view out for the current orientation, onBuffering stops updates, and onEnded
 * or onError close the ad. applyOrientation moves the container between this view in portrait and
 * the activity's content root in landscape, releaseAd tears it all down, and reload rebuilds it.
 */
package com.zalsaro.mobile.player.player.playerAdView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.cast.CastPlayerController;
import com.zalsaro.mobile.player.player.playerView.TextureRenderView;

import java.io.IOException;

import listener.AdControlListener;
import listener.PlaybackStateListener;

import player.AdPlayerListener;
import player.DensityUtil;
import player.Logger;
import player.OrientationDetector;

public class PlayerAdView extends FrameLayout implements PlaybackStateListener {

    /**
     * Static, so it is shared by every instance. applyOrientation sets it false for portrait and
     * true for any other orientation value, and the back button reads it to choose between leaving
     * fullscreen and finishing the activity.
     */
    public static boolean sFullscreen;
    /**
     * Set by pauseAd and cleared by resumeAd and releaseAd. While it is set, startAd prepares the
     * player without playing, and onReady skips the countdown and the orientation detector.
     */
    public boolean paused;
    /**
     * Height per unit of width for the portrait layout: a 1080 px wide screen gives (int) (1080 *
     * 0.5625) = 607 px.
     */
    public final float aspectRatio = 9f / 16f;
    public FrameLayout containerLayout;

    public TextureRenderView textureView;
    public SimpleExoPlayer player;
    public ProgressiveMediaSource.Factory mediaSourceFactory;
    public float screenWidth;
    public float screenHeight;
    public OrientationDetector orientationDetector;
    public int adDurationSeconds;
    public boolean skippable;
    public PositionListener positionListener;
    public final int updateIntervalMs = 50;
    public String tag = "PlayerView";

    /**
     * Message 1 runs a polling loop that re-posts itself 50 ms later while the player still wants
     * to play. It ends on its own once playWhenReady turns false, or when stopUpdates or releaseAd
     * remove message 1. The no-argument Handler binds to the looper of the thread that constructs
     * this view.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Reads player, so releaseAd must remove message 1 before it nulls the player,
                    // which it does.
                    if (player.getPlayWhenReady()) {
                        updateHandler.sendEmptyMessageDelayed(1, updateIntervalMs);
                    }
                    break;
            }
        }
    };
    public CastPlayerController castController;

    public PlayerAdView(Context context) {
        this(context, null);
    }

    public PlayerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public static boolean isFullscreen() {
        return sFullscreen;
    }

    /**
     * Opens the video ad.
     *
     * @param skippable             Is the video ad skip able
     * @param adDurationSeconds     The duration of the video ad
     *
     * @param videoUrl              The Url of the video
     */
    public void startAd(boolean skippable,
                        int adDurationSeconds,
                        String videoUrl,
                        PositionListener positionListener) {
        // Requires a live player: after releaseAd, reload must run before another startAd, because
        // release nulls player while mediaSourceFactory remains.
        this.adDurationSeconds = adDurationSeconds;
        this.skippable = skippable;
        this.positionListener = positionListener;
        this.setOnTouchListener((v, event) -> consumeTouch(v, event));
        this.setVisibility(VISIBLE);
        // This is the MediaSource representing the media to be played.
        ProgressiveMediaSource videoSource =
                mediaSourceFactory.createMediaSource(Uri.parse(videoUrl));
        player.addListener(new AdPlayerListener(this));
        player.prepare(videoSource);
        // A pause requested before the ad starts is kept, so the player is prepared but left
        // waiting until resumeAd.
        if (player != null && !paused) {
            player.setPlayWhenReady(true);
            paused = false;
        } else {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Closes this video ad, reports the playback position and releases all resources.
     */
    public void closeAd() {
        releaseAd(false);
    }

    /**
     * Passing true for jumped skips the position report. Hiding the view and clearing paused
     * happen before the null check, so a second call repeats only those two steps and then
     * returns.
     */
    public void releaseAd(boolean jumped) {
        this.setVisibility(GONE);
        paused = false;
        if (player == null) // if already released return here
        {
            return;
        }
        updateHandler.removeMessages(1);
        player.clearVideoTextureView(textureView);
        removeView(textureView);
        removeView(adControlView);
        removeView(containerLayout);
        adControlView.cancelCountdown();
        adControlView = null;
        if (positionListener != null && !jumped) {
            // The position is read here, before stop and release, because the player is nulled
            // right after.
            positionListener.onPositionSaved(player.getCurrentPosition());
        }
        player.stop();
        player.release();
        if (textureView != null) {
            textureView = null;
        }
        player = null;
        // In landscape, applyOrientation moved the container into the activity's content root, so
        // it is removed from there as well. This view must therefore come from an Activity
        // context.
        Activity activity = findActivity(getContext());
        ViewGroup decor = activity.findViewById(android.R.id.content);
        decor.removeView(containerLayout);
    }

    @Override
    public void onReady() {
        Logger.log(tag, "...............ExoPlayer ready! ");
        Logger.log(tag, "...............ExoPlayer ready! pos: " + player.getCurrentPosition() + " max: " + player.getDuration());
        if (orientationDetector != null && !paused) orientationDetector.enable();
        if (!paused)
            adControlView.startCountdown(player.getDuration(), skippable, adDurationSeconds * 1000);
        startUpdates();
        // applyOrientation compares with Configuration constants, so the current configuration
        // orientation is passed.
        applyOrientation(getResources().getConfiguration().orientation);
    }

    @Override
    public void onIdle() {
        Logger.log(tag, "....................ExoPlayer idle!");
    }

    @Override
    public void onEnded() {
        Logger.log(tag, ".............................Playback ended!");
        // pauseAd sets paused, but the releaseAd reached through closeAd clears it again, which
        // leaves the view ready for a reload.
        pauseAd();
        closeAd();
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // getSourceException throws when the error is not a source error. That exception is caught
        // and logged, so every error still reaches the pause and close below.
        try {
            IOException err = error.getSourceException();
            if (err instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException http = (HttpDataSource.HttpDataSourceException) err;
                DataSpec dataSpec = http.dataSpec;
                boolean invalidResponseCode = http instanceof HttpDataSource.InvalidResponseCodeException;
            }
        } catch (Exception err) {
            Logger.log(tag, "onPlayError: " + err.getMessage());
        }
        pauseAd();
        closeAd();
    }

    @Override
    public void onBuffering() {
        Logger.log(tag, ".......................Playback buffering!");
        stopUpdates();
    }

    public final void initPlayer(Context context) {
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(getContext());
        AdaptiveTrackSelection.Factory tFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector ts = new DefaultTrackSelector(tFactory);
        final DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext());
        player = new SimpleExoPlayer.Builder(getContext(), renderersFactory)
                .setTrackSelector(ts)
                .setBandwidthMeter(meterBuilder.build())
                .build();
        // Forwards each new video size to the texture view so it remeasures to the video's shape.
        // The null check skips the call once textureView has been cleared.
        player.addVideoListener(new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                VideoListener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onVideoSizeChanged(int width, int height,
                                           int unappliedRotationDegrees,
                                           float pixelWidthHeightRatio) {
                if (textureView != null) textureView.setVideoSize(width, height);
            }
        });
        player.getVideoComponent().setVideoTextureView(textureView);
        String userAgent = Util.getUserAgent(context, "Multimedia");
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; a ContextThemeWrapper
     * around an Activity yields that Activity. Returns null for a null context or a chain with no
     * Activity.
     */
    public static Activity findActivity(Context context) {
        Activity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                activity = findActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    public void toggleOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            findActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            findActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public PlayerAdControlView adControlView;

    public final void initControls(Context context) {
        adControlView = new PlayerAdControlView(context);
        // Fullscreen toggles the orientation. Back leaves fullscreen first and only otherwise
        // finishes the activity. The ad's end closes it with the position reported.
        adControlView.setPlayControlListener(new AdControlListener() {
            @Override
            public void onFullScreenChecked(boolean showQuality) {
                toggleOrientation();
            }

            @Override
            public void onBackClick() {
                if (isFullscreen()) toggleOrientation();
                else findActivity(getContext()).finish();
            }

            @Override
            public void onAdEnd() {
                closeAd();
            }
        });
        // The control view is added before the texture view, which initTextureView then inserts at
        // index 0 so the video is drawn beneath the controls.
        containerLayout.addView(adControlView);
        containerLayout.setOnClickListener(view -> onContainerClick(view));
    }

    public static void onContainerClick(View view) {
    }

    // Builds the container, the controls, the texture view and the player.
    public void initLayout(Context context) {
        // Order matters: initControls adds to containerLayout and initPlayer binds to the texture
        // view. reload calls this again after releaseAd, which creates fresh views and a new
        // player.
        containerLayout = new FrameLayout(this.getContext());
        containerLayout.setBackgroundColor(getResources().getColor(R.color.black));
        this.addView(containerLayout);
        this.setBackgroundColor(getResources().getColor(R.color.black));
        initControls(context);
        initTextureView(context);
        this.initPlayer(context);
    }

    public final void initTextureView(Context context) {
        textureView = new TextureRenderView(context);
        // WRAP_CONTENT with centered gravity lets the texture view's own measurement pick its size
        // and keeps it centered in the container.
        FrameLayout.LayoutParams lParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER);
        textureView.setLayoutParams(lParams);
        containerLayout.addView(textureView, 0);
    }

    /**
     * True while buffering or ready whether or not playWhenReady is set, so a paused ad that is
     * ready still counts as playing.
     */
    public boolean isPlaying() {
        return player != null
                && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlaybackState() != Player.STATE_ENDED;
    }

    public void setAdControlView(PlayerAdControlView adControlView) {
        this.adControlView = adControlView;
        addView(this.adControlView);
    }

    public void setCastPlayerController(CastPlayerController castController) {
        this.castController = castController;
    }

    public void setOrientationDetector(OrientationDetector orientationDetector) {
        this.orientationDetector = orientationDetector;
    }

    public static boolean consumeTouch(View view, MotionEvent event) {
        return true; // avoid anything below the view from being triggered by touch event
    }

    public void applyOrientation(int currentOrientation) {
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
            sFullscreen = false;
        else sFullscreen = true;
        if (player == null) return;
        Activity activity = findActivity(getContext());
        ViewGroup decor = activity.findViewById(android.R.id.content);
        // Removes the container from the content root first, in case an earlier landscape pass put
        // it there. Removing a view that is not a child has no effect.
        decor.removeView(containerLayout);
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(getContext());
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Portrait: this view becomes screen width times 9/16 tall and takes the container back as
        // a full-size child.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = (int) (screenWidth * aspectRatio);
            sFullscreen = false;
            FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            removeView(containerLayout);
            addView(containerLayout, flayoutParams);
        } else {
            // Landscape: the container leaves this view and joins the activity's content root at
            // full size. It is added last, so it is drawn over the rest of the content.
            params.height = displayMetrics.heightPixels;
            sFullscreen = true;
            FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            removeView(containerLayout);
            containerLayout.setLayoutParams(flayoutParams);
            decor.addView(containerLayout);
        }
        if (adControlView != null) adControlView.setFullScreenMode(currentOrientation);
    }

    public void stopUpdates() {
        updateHandler.removeMessages(1);
        if (adControlView != null) adControlView.showLoading();
    }

    public void pauseAd() {
        if (player != null) player.setPlayWhenReady(false);
        stopUpdates();
        paused = true;
    }

    public void startUpdates() {
        updateHandler.sendEmptyMessage(1);
    }

    public void resumeAd() {
        paused = false;
        if (player != null) player.setPlayWhenReady(true);
    }

    public void reload(Context context, boolean useSeekEndPos) {
        // useSeekEndPos is passed as jumped, so true skips the position report before the views
        // and the player are rebuilt.
        releaseAd(useSeekEndPos);
        initLayout(context);
    }

    public interface PositionListener {

        /**
         * Receives the player's position in milliseconds when the ad is released without jumped
         * set.
         */
        void onPositionSaved(long position);
    }
}
