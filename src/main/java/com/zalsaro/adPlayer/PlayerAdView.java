/*
 * Plays an ad video with ExoPlayer inside a container FrameLayout that holds a TextureRenderView
 * and a PlayerAdControlView. For full screen, the container moves between this view and the
 * activity's content root. setupViews builds the controls, then the render view, then the player;
 * the order matters because setupPlayer attaches the render view that setupRenderView creates.
 * play prepares a progressive source from a URL and hands this view, as a PlaybackStateListener,
 * to an AdPlayerListener on the player; the ready, buffering, ended and error callbacks below then
 * drive the countdown and the teardown. release tears everything down, and reinitialize or
 * setupViews must run again before the next play.
 */
package com.zalsaro.adPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.zalsaro.player.R;
import com.zalsaro.mobile.player.player.playerView.TextureRenderView;
import com.zalsaro.widget.CastPlayerController;

import java.io.IOException;

import listener.AdControlListener;
import listener.PlaybackStateListener;

import player.AdPlayerListener;
import app.permission.PlayerLog;
import player.OrientationDetector;

/**
 * A top-level view for managing video playback with playback controls.
 */
public class PlayerAdView extends FrameLayout implements PlaybackStateListener, LifecycleObserver {
    private PlayerAdControlView adControlView;
    private CastPlayerController castController;
    private TextureRenderView renderView;

    private SimpleExoPlayer player;
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    private FrameLayout playerContainer;

    /**
     * Static, so the full-screen flag is shared by every instance and is what the static
     * isFullScreen() returns.
     */
    private static boolean isFullScreen = false;
    private final float aspectRatio = 9f / 16f;
    /**
     * Set by pausePlay and cleared by resumePlay; play and onReady check it so a paused host does
     * not start playback or the countdown.
     */
    private boolean paused;
    private boolean isTabletMode;

    private OnTabletFullChangeListener tabletFullChangeListener;

    /**
     * Ad length in milliseconds, plus the skip flag and the skip delay in seconds, as passed to
     * play; onReady hands them to startCountdown each time.
     */
    private long adDuration;
    private boolean skippable;
    private long skipDelay;

    /**
     * Delay in milliseconds between position poll messages.
     */
    private final int pollIntervalMs = 50;
    private OnPositionListener positionListener;
    private String logTag = "PlayerView";

    public PlayerAdView(Context context) {
        this(context, null);
    }

    public PlayerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }

    public interface OnPositionListener {

        void onPosition(long position);
    }

    public interface OnTabletFullChangeListener {

        void onTabletFullChanged(int fullMode);
    }

    /**
     * Needs renderView to exist already, because it is attached as the player's texture view; each
     * video size change is forwarded to it.
     */
    private void setupPlayer(Context context) {
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(getContext());
        // 视频选择配置参数
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // 选择指定视频质量
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        player = new SimpleExoPlayer.Builder(context)
                .setTrackSelector(trackSelector)
                .setBandwidthMeter(meterBuilder.build())
                .build();
        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if(renderView != null) {
                    renderView.setVideoSize(width, height);
                }
            }

            @Override
            public void onRenderedFirstFrame() {

            }
        });

        player.getVideoComponent().setVideoTextureView(renderView);
        // The user agent is built from the app name, and media is fetched over HTTP as a single
        // progressive stream.
        String userAgent = Util.getUserAgent(getContext(), context.getResources().getString(R.string.app_name));
        DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /**
     * On tablets the layout switches in place, leaving full screen with mode 1 or entering it with
     * mode 0, and the device does not rotate. On phones the activity's requested orientation is
     * flipped, and an orientation that is neither landscape nor portrait does nothing.
     */
    public void toggleOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (isTabletMode) {
            if (isFullScreen) {
                setFullScreenMode(1);
            } else {
                setFullScreenMode(0);
            }
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                findActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                findActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Both the checkbox and the back button toggle orientation while in full screen; outside full
     * screen, back finishes the activity, and the end of the ad releases the player through
     * stopPlay.
     */
    private void setupAdControls(Context context) {
        adControlView = new PlayerAdControlView(context);
        adControlView.setPlayControlListener(new AdControlListener() {
            @Override
            public void onFullScreenChecked(boolean isLandscape) {
                toggleOrientation();
            }

            @Override
            public void onBackClick() {
                if (isFullScreen()) {
                    toggleOrientation();
                } else {
                    findActivity(getContext()).finish();
                }
            }

            @Override
            public void onAdEnd() {
                stopPlay();
            }
        });

        // The controls are added first, and setupRenderView then inserts the video at index 0, so
        // the controls draw on top of it.
        playerContainer.addView(adControlView);
    }

    private void setupRenderView(Context context) {
        renderView = new TextureRenderView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        renderView.setLayoutParams(layoutParams);
        playerContainer.addView(renderView, 0);
    }

    /**
     * Runs from the constructor and from reinitialize, and each call creates a new container,
     * controls, render view and player; reinitialize releases the old ones first.
     */
    public void setupViews(Context context) {
        playerContainer = new FrameLayout(getContext());
        playerContainer.setBackgroundColor(getResources().getColor(R.color.black));
        addView(playerContainer);
        setBackgroundColor(getResources().getColor(R.color.black));
        setupAdControls(context);
        setupRenderView(context);
        setupPlayer(context);
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity; it returns null for a
     * null context or for a chain with no Activity in it.
     */
    public static Activity findActivity(Context context) {
        return context != null ? (context instanceof Activity ? (Activity) context : (context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null)) : null;
    }

    public static boolean isFullScreen() {
        return isFullScreen;
    }

    public void setCastPlayerController(CastPlayerController controller) {
        this.castController = controller;
    }

    public void setOrientationDetector(OrientationDetector listener) {
    }

    public void setOnTabletFullChange(OnTabletFullChangeListener listener) {
        this.tabletFullChangeListener = listener;
    }

    public void setTabletMode(boolean isTablet) {
        this.isTabletMode = isTablet;
    }

    /**
     * Besides stopping playback, this stops position polling and pauses the countdown through
     * showBufferingState.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pausePlay() {
        if(player != null) {
            player.setPlayWhenReady(false);
        }
        showBufferingState();
        paused = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopPlay() {
        release(false);
    }

    /**
     * True whenever a player exists in the buffering or ready state, even when it is paused with
     * playWhenReady false.
     */
    public boolean isPlaying () {
        return player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumePlay() {
        paused = false;
        if (player != null)
            player.setPlayWhenReady(true);
    }

    /**
     * Adds the control view directly to this view rather than to the container, so it does not
     * move into full screen with the container.
     */
    public void setAdControlView(PlayerAdControlView controllerView) {
        this.adControlView = controllerView;
        addView(adControlView);
    }

    /**
     * Mode 1 means windowed and any other value means full screen. The flag changes even when
     * nothing is playing, but the container moves only while the player is playing. Full screen
     * detaches the container from this view and adds it to android.R.id.content with MATCH_PARENT
     * params, and windowed mode does the reverse. Removing the container from both parents first
     * matters because addView throws for a child that already has a parent.
     */
    public void setFullScreenMode(int fullMode) {
        if (fullMode == 1) {
            isFullScreen = false;
        } else {
            isFullScreen = true;
        }

        if (player != null && player.isPlaying()) {
            ViewGroup anchor = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
            anchor.removeView(playerContainer);

            if (tabletFullChangeListener != null) {
                tabletFullChangeListener.onTabletFullChanged(fullMode);
            }
            if (fullMode == 1) {
                isFullScreen = false;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                removeView(playerContainer);
                addView(playerContainer, params);
            } else {
                isFullScreen = true;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                removeView(playerContainer);
                playerContainer.setLayoutParams(params);
                anchor.addView(playerContainer);
            }

            if(adControlView != null) {
                // Syncs the checkbox without triggering toggleOrientation again.
                adControlView.updateFullScreen(fullMode);
            }
        }
    }

    /**
     * Stops position polling and shows the spinner, which also pauses the countdown.
     */
    public void showBufferingState() {
        positionHandler.removeMessages(1);
        if(adControlView != null) {
            adControlView.showLoadingProgress();
        }
    }

    /**
     * Restarts the countdown unless the host is paused; startCountdown keeps the time left from
     * earlier runs.
     */
    @Override
    public void onReady() {
        PlayerLog.logInfo(logTag, "...............ExoPlayer ready! ");
        PlayerLog.logInfo(logTag, "...............ExoPlayer ready! pos: " + player.getCurrentPosition() + " max: " + player.getDuration());
        if(!paused) {
            adControlView.startCountdown(adDuration, skippable, skipDelay);
        }
        startPositionPolling();
        PlayerLog.logInfo(logTag, "isFullScreen:" + isFullScreen);
        // Re-applies the current layout; for example, isFullScreen true maps to mode 0, which
        // places the container in the content root again.
        updateFullScreenLayout(isFullScreen ? 0 : 1);
    }

    @Override
    public void onIdle() {
        PlayerLog.logInfo(logTag, "....................ExoPlayer idle!");
    }

    @Override
    public void onEnded() {
        PlayerLog.logInfo(logTag, ".............................Playback ended!");
        stopPlay();
    }

    /**
     * Any playback error ends the ad through stopPlay. getSourceException throws when the error is
     * not a source error, and the catch logs that before stopPlay runs.
     */
    @Override
    public void onError(ExoPlaybackException error) {
        try {
            IOException sourceException = error.getSourceException();
            if (sourceException instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpException = (HttpDataSource.HttpDataSourceException) sourceException;
                DataSpec dataSpec = httpException.dataSpec;
                if (httpException instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException responseCodeException = (HttpDataSource.InvalidResponseCodeException) httpException;
                }
            }
        } catch (Exception e) {
            PlayerLog.logInfo(logTag, "onPlayError: " + e.getMessage());
        }
        stopPlay();
    }

    @Override
    public void onBuffering() {
        PlayerLog.logInfo(logTag, ".......................Playback buffering!");
        showBufferingState();
    }


    /**
     * Sends message 1 at once; the handler posts it again every 50 ms while playWhenReady is true
     * and stops once it turns false.
     */
    public void startPositionPolling() {
        positionHandler.sendEmptyMessage(1);
    }

    private Handler positionHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // player has to be non-null here; release removes pending message 1 before it clears
            // player.
            if(msg.what == 1 && player.getPlayWhenReady()) {
                positionHandler.sendEmptyMessageDelayed(1, pollIntervalMs);
            }
        }
    };

    /**
     * cancelled is passed to release, where true skips the final position callback.
     */
    public void reinitialize(Context context, boolean cancelled) {
        release(cancelled);
        setupViews(context);
    }

    /**
     * Moves the container the same way as setFullScreenMode but does not notify the tablet
     * listener or update the checkbox; onReady uses it.
     */
    public void updateFullScreenLayout(int fullMode) {
        if (fullMode == 1) {
            isFullScreen = false;
        } else {
            isFullScreen = true;
        }
        if (player != null && player.isPlaying()) {
            ViewGroup anchor = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
            anchor.removeView(playerContainer);
            if (fullMode == 1) {
                isFullScreen = false;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                removeView(playerContainer);
                addView(playerContainer, params);
            } else {
                isFullScreen = true;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                removeView(playerContainer);
                playerContainer.setLayoutParams(params);
                anchor.addView(playerContainer);
            }
        }
    }

    /**
     * Needs a live player and media source factory, meaning setupViews has run since the last
     * release. The ad timing is stored for onReady.
     */
    public void play(String playUrl, long adDuration, boolean skippable, long skipDelay, @NonNull OnPositionListener callback) {
        positionListener = callback;
        this.adDuration = adDuration;
        this.skippable = skippable;
        this.skipDelay = skipDelay;

        // Returning true consumes every touch on this view, so touches are not passed on to its
        // parents.
        setOnTouchListener((v, event) ->  {

            return true;
        });
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(playUrl));

        player.addListener(new AdPlayerListener(this));
        player.prepare(mediaSource);
        setVisibility(View.VISIBLE);
        if (player != null && !paused) {
            player.setPlayWhenReady(true);
            paused = false;
        } else {
            player.setPlayWhenReady(false);
        }
    }


    /**
     * Hides the view and returns early once the player is gone, so a second call only hides the
     * view again.
     */
    public void release(boolean canceled) {
        setVisibility(View.GONE);
        if (player == null) {
            return;
        }
        // Polling stops before player is cleared, because the poll handler reads player.
        positionHandler.removeMessages(1);
        player.clearVideoTextureView(renderView);
        removeView(renderView);

        removeView(adControlView);
        // Cancelling the countdown keeps any later tick from reaching the control view's listener.
        adControlView.cancelCountdown();
        adControlView = null;
        // The final position is reported only when the release is not cancelled, and the listener
        // is then dropped so it fires at most once per play.
        if (positionListener != null && !canceled) {
            positionListener.onPosition(player.getCurrentPosition());
        }
        positionListener = null;

        player.stop();
        player.release();
        if (renderView != null) {
            renderView = null;
        }
        player = null;
        // The container is removed from both the content root and this view, so whichever of them
        // holds it lets it go.
        ViewGroup anchor = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
        anchor.removeView(playerContainer);
        removeView(playerContainer);
    }
}
