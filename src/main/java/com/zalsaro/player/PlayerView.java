/*
 * Wraps an ExoPlayer SimpleExoPlayer in a FrameLayout that owns an inner container holding the
 * render surface, subtitles, loading spinner, settings panel, ad overlay and cast controls, and
 * routes user input, lifecycle events and playback state into them. The player is built lazily:
 * preparePlayback calls initPlayer, picks a SurfaceView or TextureView renderer, builds the media
 * source with optional subtitles and IMA ads, then prepares it. The overridden state callbacks
 * (onReady, onBuffering, onEnded, onError) drive the control view, a Handler-based progress loop
 * and the reports sent to the collection callback. The isPaused and isUserPaused flags, the static
 * fullScreen flag and the start timestamps are shared by all these paths, so the order in which
 * they are set and cleared matters.
 */
package com.zalsaro.player;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.ui.AdOverlayInfo;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.common.collect.ImmutableList;
import com.zalsaro.adPlayer.PlayerAdView;
import com.zalsaro.network.bean.player.CatchUpRecord;
import com.zalsaro.network.bean.player.EpgRecord;
import com.zalsaro.network.bean.player.PlayerRecord;
import com.zalsaro.network.bean.player.Quality;
import com.zalsaro.network.bean.player.TimeShiftRecord;
import com.zalsaro.mobile.player.player.playerView.SurfaceRenderView;
import com.zalsaro.mobile.player.player.playerView.TextureRenderView;
import com.zalsaro.widget.CastPlayerController;
import com.zalsaro.widget.SettingView;

import kotlin.Unit;

import com.zalsaro.network.bean.EpisodeInfo;
import player.model.EpisodeItem;
import player.model.PlayUrlInfo;

import app.player.PlayerSettingData;

import player.GestureController;
import player.model.PlayErrorType;

import listener.GestureListener;
import listener.PlayControlListener;
import listener.PlaybackStateListener;

import app.program.PlaybackTimer;
import app.program.PlayerRecordFactory;

import app.subscription.PlayerEventListener;

import app.permission.AudioFocusHelper;
import player.DensityUtil;
import report.DrmLevelProviderImpl;
import player.OrientationDetector;
import app.permission.PlayerCollectionCallback;
import player.AdPlayerListener;
import app.permission.PlayerHelper;
import app.permission.PlayerLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Videoplayer
 */
public class PlayerView extends FrameLayout implements PlaybackStateListener, LifecycleObserver, AdEvent.AdEventListener,
        AdViewProvider {
    /**
     * Static, so every PlayerView in the process shares one full-screen flag; enterFullScreen sets
     * it, and leaving full screen in onOrientationChanged or exitFullScreenIfNeeded clears it.
     */
    public static boolean fullScreen;
    public boolean isTabletMode;
    /**
     * Set by pausePlay and cleared on the resume paths; seekAndPlay, resumePlaying and
     * seekToSeconds do nothing while it is true, so callers that want to restart playback clear it
     * first.
     */
    public boolean isPaused;
    /**
     * True only after the user paused with a double tap or the play button; resumePlay leaves the
     * player paused while it is set, so a lifecycle resume does not undo a pause the user chose.
     */
    public boolean isUserPaused;
    public boolean useAds;
    public String drmUrl;
    public String drmLicense;
    public String drmScheme;
    /**
     * Remembered by preparePlayback so that track changes, quality changes and prepareAndPlay can
     * rebuild the source from the same URL.
     */
    public String playUrl;
    public String secondaryUrl;
    public List<EpisodeInfo> playlist;
    public MediaSource mediaSource;
    public DefaultTrackSelector trackSelector;
    public SubtitleTextOutput textOutput;
    public AudioFocusHelper audioFocusHelper;
    public DefaultDrmSessionManager drmSessionManager;
    public GestureController gestureController;
    public AdPlayerListener playerListener;
    public NextEpisodeListener nextEpisodeListener;
    public TimeShiftSeekListener timeShiftSeekListener;
    public View renderView;
    public TrafficConfirmListener trafficConfirmListener;
    public SimpleExoPlayer player;
    public VodPlayEndListener vodPlayEndListener;
    public PlayerControlView controlView;
    public ShareListener shareListener;
    public ProgressBar progressBar;
    public LoginListener loginListener;
    public SettingView settingView;
    public MiddleStartListener middleStartListener;
    public SubtitleView subtitleView;
    public CatchUpStateChangeListener catchUpListener;
    public FrameLayout container;
    public PayListener payListener;
    public View sidePanel;
    public LoginButtonListener loginButtonListener;
    public FrameLayout adOverlay;
    public EpisodesListener episodesListener;
    public ViewGroup adContainer;
    public TabletFullListener tabletFullListener;
    public PlayerCollectionCallback collectionCallback;
    public CastListener castListener;
    /**
     * Index into the caption list passed to setPlayInfo; it also picks the entry whose id becomes
     * channelId for reports.
     */
    public int qualityPos;
    public PlayerAdView adPlayerView;
    /**
     * Position in playlist; playNextEpisode asks the listener for playlistIndex + 1 but does not
     * advance this field itself.
     */
    public int playlistIndex;
    /**
     * Counts buffering starts since the last play record; reportPlayRecord sends it and resets it
     * to zero.
     */
    public int bufferCount;
    public String contentId;
    /**
     * Set to the wall-clock time in onReady only when a collection callback is present;
     * reportPlayRecord sends it and sets it back to zero.
     */
    public long playStartTime;
    public CastPlayerController castPlayerController;
    /**
     * Also stamped in onReady; each of reportCatchUp, reportTimeShift and reportTimeShiftEnd
     * requires it above zero and zeroes it after sending, so one start time is reported at most
     * once.
     */
    public long timeShiftStartTime;
    /**
     * Playback position saved before a quality switch so playback can return to it after the
     * source is rebuilt.
     */
    public long resumePosition;
    public float screenHeight;
    public float screenWidth;
    public boolean fullScreenMode;
    public final DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(getContext());
    /**
     * Multiplier for the portrait player height: with a screen width of 1080 px the height becomes
     * (int)(1080 × 0.5625) = 607.
     */
    public final float aspectRatio;
    /**
     * Delay between progress refreshes; 250 ms gives about four updates per second.
     */
    public final int progressDelayMs;
    public final String logTag;
    /**
     * Multiplied by 3600 in onSeekStop to get the time-shift window; the default 1000 gives
     * 3,600,000.
     */
    public int timeShiftDuration;
    /**
     * Last aspect mode chosen in settings; onVideoSizeChanged reapplies it whenever the video size
     * changes.
     */
    public int aspectMode;
    /**
     * Compared elsewhere against "LIVE", "TIME SHIFT", "CATCH UP" and "CLIPS" to choose error
     * handling, gesture locking, reporting and orientation behaviour.
     */
    public String videoType;
    public String preferredLanguage;
    public String channelId;
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler;
    /**
     * Receives speed, aspect, audio track, subtitle track and quality choices from the SettingView
     * created in setupSettingView.
     */
    public final PlayerEventListener settingClickListener;
    /**
     * Built in the constructor with this view as ad event listener, so onAdEvent sees every ad
     * event from the loader.
     */
    public ImaAdsLoader adsLoader;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the final fields are set first and initLayout runs last, so the
     * whole view tree exists when construction returns.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        aspectRatio = 0.5625F;
        progressDelayMs = 250;
        logTag = "PlayerView";
        timeShiftDuration = 1000;
        aspectMode = 0;
        videoType = "MOVIES";
        preferredLanguage = "";
        channelId = "";
        progressHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // message 1 refreshes the progress bar while playing
                if (message.what == 1 && player != null && player.getPlayWhenReady()) {
                    // Secondary progress shows the buffered content position; in time-shift mode
                    // the control view refreshes its own UI rather than taking the player
                    // position.
                    controlView.setSecondaryProgress(getBufferedProgress());
                    if (controlView.getVideoType().equals("TIME SHIFT")) {
                        controlView.refreshProgressUi();
                    } else {
                        controlView.setProgress(getPlayProgress());
                    }
                    // Removing pending ticks before posting the next one keeps at most one message
                    // 1 in the queue, so the refresh rate never doubles.
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, progressDelayMs);
                    // notify once when playback passes the middle of the video
                    if (middleStartListener != null && player.getCurrentPosition() >= player.getDuration() / 2L
                            && player.getCurrentPosition() < player.getDuration()) {
                        // With a 60,000 ms duration this fires once the position reaches 30,000
                        // ms; clearing the listener makes it fire only once per registration.
                        middleStartListener.onMiddleStart();
                        middleStartListener = null;
                    }
                }
            }
        };
        settingClickListener = new PlayerEventListener() {
            @Override
            public void onProgress(float speed) {
                // The value passed as progress is used directly as the playback speed.
                setPlaySpeed(speed);
            }

            @Override
            public void onPlayerState(int mode) {
                // Stored so that onVideoSizeChanged can reapply the same mode to the renderer
                // later.
                aspectMode = mode;
                if (renderView != null) {
                    if (renderView instanceof SurfaceRenderView) {
                        ((SurfaceRenderView) renderView).setAspectRatio(mode);
                    } else if (renderView instanceof TextureRenderView) {
                        ((TextureRenderView) renderView).setAspectRatio(mode);
                    }
                }
            }

            @Override
            public void onTrackSelected(EpisodeItem track) {
                // The chosen item's itemIndex selects the audio track through the shared
                // trackSelector and player.
                PlayerHelper.selectAudioTrack(track.itemIndex, trackSelector, player);
            }

            @Override
            public void onTrackChanged(EpisodeItem track) {
                // The position is captured before the source is rebuilt with the new subtitle URL,
                // then restored; isPaused is cleared first because seekAndPlay ignores calls while
                // paused.
                long playProgress = getPlayProgress();
                preparePlayback(playUrl, true, track.url);
                isPaused = false;
                seekAndPlay(playProgress);
            }

            @Override
            public void onPlaybackError(PlayUrlInfo quality, boolean release, int position) {
                // When release is false this switches quality: it saves the index and position,
                // takes the quality key as license under the "aes128" scheme, uses the quality
                // name as channelId for reports, then rebuilds with the current ads and subtitle
                // settings and seeks back.
                if (!release) {
                    qualityPos = position;
                    resumePosition = getPlayProgress();
                    drmLicense = quality.key;
                    drmScheme = "aes128";
                    channelId = quality.qualityName;
                    reportQuality();
                    setPlayUrlWithCurrent(quality.playUrl);
                    isPaused = false;
                    seekAndPlay(resumePosition);
                } else {
                    // With release set the player is torn down instead and the quality is not
                    // applied.
                    releasePlayer();
                }
            }
        };
        adsLoader = new ImaAdsLoader.Builder(context)
                .setAdEventListener(this)
                .build();

        // Runs after the final fields and listeners exist, because initLayout wires
        // settingClickListener into the new SettingView.
        initLayout(context);
    }

    private void onFullScreenClick(View v) {
        toggleOrientation();
    }

    private void onBackViewClick(View v) {
        toggleOrientationOrFinish();
    }

    /**
     * These cast-controller handlers return Unit because the controller takes Kotlin function
     * types; each reuses the same orientation or cast logic as the on-screen buttons.
     */
    private Unit onCastBackClick() {
        toggleOrientationOrFinish();
        return Unit.INSTANCE;
    }

    private Unit onCastFullClick() {
        toggleOrientation();
        return Unit.INSTANCE;
    }

    private Unit onCastCastClick() {
        if (castListener != null) {
            castListener.onCastClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns 0 before a player exists, so the progress loop can ask at any time.
     */
    private long getBufferedProgress() {
        return player != null ? player.getContentBufferedPosition() : 0L;
    }

    /**
     * Returns at once when controlView already exists, so repeat calls build nothing;
     * setupContainer must run first because every later step adds views into container.
     */
    public void initLayout(Context context) {
        if (controlView != null) {
            return;
        }
        setupContainer(context);
        audioFocusHelper = new AudioFocusHelper(context);
        setupSubtitleView(context);
        setupProgressBar();
        setupSettingView(context);
        adOverlay = new FrameLayout(getContext());
        // Inflated without a parent and hidden; onAdEvent shows it when an ad starts and hides it
        // when content resumes.
        adContainer = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.player_controll_view_google_ad, null);
        View playerBack = adContainer.findViewById(R.id.player_back);
        adContainer.findViewById(R.id.full_screen).setOnClickListener(v -> onFullScreenClick(v));
        playerBack.setOnClickListener(v -> onBackViewClick(v));
        adContainer.setVisibility(GONE);
        container.addView(adOverlay);
        container.addView(adContainer);
        // The high elevation draws the cast controller above its siblings, and match-parent layout
        // params make it cover the whole container.
        castPlayerController = new CastPlayerController(container.getContext());
        castPlayerController.setElevation(1000.0F);
        castPlayerController.setBackClickListener(() -> onCastBackClick());
        castPlayerController.setFullClickListener(() -> onCastFullClick());
        castPlayerController.setCastClickListener(() -> onCastCastClick());
        castPlayerController.setPlayerView(this);
        container.addView(castPlayerController, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Does nothing for a null playInfo; otherwise the setting view receives the current videoType
     * before the data is bound.
     */
    public final void applyPlayInfo(PlayerSettingData playInfo) {
        if (playInfo != null) {
            settingView.setVideoType(videoType);
            settingView.bind(playInfo);
        }
    }

    /**
     * Any previous setting view is removed first so that repeated setPlayInfo calls leave one
     * panel in the container; the new one starts hidden.
     */
    public final void setupSettingView(Context context) {
        if (settingView != null) {
            container.removeView(settingView);
        }
        settingView = new SettingView(context);
        settingView.setOnSettingClickListener(settingClickListener);
        settingView.hide();
        container.addView(settingView);
    }

    /**
     * Created once; textOutput must exist before initPlayer, which registers it with the player
     * only when it is non-null.
     */
    public final void setupSubtitleView(Context context) {
        if (subtitleView == null) {
            textOutput = new SubtitleTextOutput();
            subtitleView = new SubtitleView(context);
            container.addView(subtitleView, 1);
        }
    }

    /**
     * Requires player to be non-null, as preparePlayback ensures; since it only acts when
     * renderView is null, the first renderer type chosen stays until releasePlayer or stopPlay
     * clears renderView.
     */
    public final void setupSurfaceView(Context context) {
        if (renderView == null) {
            renderView = new SurfaceRenderView(context);
            renderView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
            // Inserting at index 0 places the video beneath every other child of container.
            container.addView(renderView, 0);
            player.getVideoComponent().setVideoSurfaceView((SurfaceRenderView) renderView);
            String drmLevel = new DrmLevelProviderImpl().getLevel();
            // The surface is marked secure when DrmLevelProviderImpl reports level "L3" or "L2".
            if (drmLevel.equals("L3") || drmLevel.equals("L2")) {
                ((SurfaceRenderView) renderView).setSecure(true);
            }
        }
    }

    /**
     * Same lifecycle as setupSurfaceView, but attaches a TextureRenderView and applies no secure
     * flag.
     */
    public final void setupTextureView(Context context) {
        if (renderView == null) {
            renderView = new TextureRenderView(context);
            renderView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
            container.addView(renderView, 0);
            player.getVideoComponent().setVideoTextureView((TextureRenderView) renderView);
        }
    }

    public void setTabletMode(boolean tabletMode) {
        isTabletMode = tabletMode;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * True when less than one second remains: duration 120,000 with position 119,500 leaves 500
     * ms, so this returns true; with no player it returns false.
     */
    public boolean isNearEnd() {
        if (player == null) {
            return false;
        }
        return player.getDuration() - player.getCurrentPosition() < 1000L;
    }

    /**
     * Reports playWhenReady, so this is true while the player is buffering with intent to play.
     */
    public boolean isPlaying() {
        return player == null ? false : player.getPlayWhenReady();
    }

    public void setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
    }

    /**
     * Only acts when a player exists and isPaused is false; it also restarts the progress loop,
     * which stops on its own while paused.
     */
    public final void seekAndPlay(long position) {
        if (player != null && !isPaused) {
            player.seekTo(position);
            player.setPlayWhenReady(true);
            startProgressUpdates();
            isPaused = false;
        }
    }

    /**
     * Outside full screen, back finishes the hosting activity found by getActivity.
     */
    public final void toggleOrientationOrFinish() {
        if (fullScreen) {
            toggleOrientation();
        } else {
            getActivity(getContext()).finish();
        }
    }

    /**
     * Returns true when back was consumed to leave full screen, so the caller should not handle it
     * further.
     */
    public boolean handleBackPress() {
        if (isFullScreen() && controlView != null) {
            toggleOrientation();
            return true;
        }
        return false;
    }

    /**
     * A value of 1 matches Configuration.ORIENTATION_PORTRAIT; any other value, including the 0
     * sent by tryToggleOrientation, enters full screen and hides the settings panel.
     */
    public void onOrientationChanged(int newOrientation) {
        if (tabletFullListener != null) {
            tabletFullListener.onTabletFullChanged(newOrientation);
        }
        if (newOrientation == 1) {
            // In fullScreenMode portrait means leaving the in-view full screen without rotating;
            // otherwise the view is resized to the portrait height and the container moved back
            // inside this view.
            if (fullScreenMode) {
                restoreOrientation();
            } else {
                fullScreen = false;
                if (sidePanel != null) {
                    sidePanel.setVisibility(GONE);
                }
                DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics(getContext());
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = -1;
                // Height follows the screen width: a 1080 px wide screen gives 607 px.
                layoutParams.height = (int) (screenWidth * aspectRatio);
                setLayoutParams(layoutParams);
                exitFullScreen();
            }
        } else {
            enterFullScreen();
            settingView.hide();
        }
        if (controlView != null) {
            controlView.showControlsForState(newOrientation);
        }
    }

    /**
     * Needs a list with at least two entries and a next index inside it: with three entries and
     * index 2 the next index 3 is out of range, so it returns false; it returns true even when no
     * listener is set.
     */
    public boolean playNextEpisode() {
        if (playlist != null && playlist.size() > 1) {
            int nextIndex = playlistIndex + 1;
            if (nextIndex >= playlist.size()) {
                return false;
            }
            if (nextEpisodeListener != null) {
                nextEpisodeListener.onPlayNextEpisode(nextIndex);
            }
            return true;
        }
        return false;
    }

    /**
     * Clears any pending tick before posting one immediately, so calling it repeatedly does not
     * stack refresh loops.
     */
    public void startProgressUpdates() {
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    public void setPlaylistIndex(int index) {
        playlistIndex = index;
    }

    public void stopProgressUpdates() {
        progressHandler.removeMessages(1);
    }

    /**
     * Without a player the whole source is rebuilt from playUrl; with one the stored mediaSource
     * is prepared again before play resumes.
     */
    public void prepareAndPlay() {
        isPaused = false;
        if (player == null) {
            setPlayUrlWithCurrent(playUrl);
        } else {
            player.prepare(mediaSource);
        }
        player.setPlayWhenReady(true);
    }

    /**
     * Applies the same portrait and full-screen handling as onOrientationChanged, but skips the
     * tablet listener and the control view update.
     */
    public void onQualityChanged(int orientation) {
        if (orientation == 1) {
            if (fullScreenMode) {
                restoreOrientation();
            } else {
                fullScreen = false;
                if (sidePanel != null) {
                    sidePanel.setVisibility(GONE);
                }
                DisplayMetrics metrics = DensityUtil.getDisplayMetrics(getContext());
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = -1;
                layoutParams.height = (int) (screenWidth * aspectRatio);
                setLayoutParams(layoutParams);
                exitFullScreen();
            }
        } else {
            enterFullScreen();
            settingView.hide();
        }
    }

    @Override
    public void onReady() {
        PlayerLog.logInfo("uploadPlayTime", "start");
        PlayerLog.logInfo("PlayerView", "ExoPlayer ready! ");
        PlayerLog.logInfo("PlayerView", "ExoPlayer ready! pos: " + getPlayProgress() + " max: " + player.getDuration());
        PlaybackTimer.obtain().startTimer();
        if (collectionCallback != null) {
            playStartTime = System.currentTimeMillis();
            timeShiftStartTime = System.currentTimeMillis();
        }
        updateAdsPlayback();
        startProgressUpdates();
        controlView.setDuration(player.getDuration());
        controlView.showTryCountdown();
        // The user-pause flag is passed along so the control view can show paused state after a
        // user pause even when the player is ready.
        controlView.resetPlayState(player.isPlaying(), isUserPaused);
        progressBar.setVisibility(GONE);
        if (audioFocusHelper != null) {
            audioFocusHelper.requestFocus();
        }
    }

    /**
     * stopPlay leaves controlView set, so the following initLayout call returns at its guard and
     * the existing views are kept.
     */
    public void resetAndInit(Context context) {
        stopPlay();
        isPaused = false;
        isUserPaused = false;
        initLayout(context);
    }

    @Override
    public void onIdle() {
        PlayerLog.logInfo("PlayerView", "ExoPlayer idle!");
    }

    /**
     * A scheme equal to "drm" in any case stores the URL for the license server; any other scheme
     * stores the license instead. initPlayer builds the DRM session manager only while player is
     * null, so this must run before the player is first created.
     */
    public void setDrmInfo(String url, String scheme, String license) {
        drmScheme = scheme;
        if (scheme != null && scheme.equalsIgnoreCase("drm")) {
            drmUrl = url;
            PlayerLog.logInfo("PlayerView", url);
        } else {
            drmLicense = license;
        }
        initPlayer();
    }

    @Override
    public void onEnded() {
        PlayerLog.logInfo("PlayerView", "onPlayerEnded");
        reportPlayRecord();
        if (playNextEpisode()) {
            return;
        }
        if (catchUpListener != null) {
            catchUpListener.onCatchUpEnd();
            reportCatchUp();
            resumePlay();
            catchUpListener = null;
        } else {
            progressBar.setVisibility(GONE);
            if (vodPlayEndListener != null) {
                vodPlayEndListener.onVodPlayEnd();
                // Gestures stay enabled after the end of clips; for other types they are disabled.
                if (!"CLIPS".equals(videoType)) {
                    stopAdsPlayback();
                }
            }
        }
    }

    /**
     * castPlayerController is built in initLayout, so this can be called any time after
     * construction.
     */
    public void setAdPlayerView(PlayerAdView adPlayerView) {
        this.adPlayerView = adPlayerView;
        castPlayerController.setAdPlayerView(adPlayerView);
    }

    public void setPlaylist(List<EpisodeInfo> list, int index) {
        playlist = list;
        playlistIndex = index;
    }

    @Override
    public void onError(ExoPlaybackException error) {
        reportPlayError(error);
        if (!"LIVE".equals(videoType) && !"TIME SHIFT".equals(videoType)) {
            setPlayError(PlayErrorType.EROOR_NORMAL);
        } else if (!isPaused) {
            player.retry();
        }
        PlayerLog.logInfo("onPlayError", error.getMessage());
        try {
            error.getSourceException();
        } catch (Exception exception) {
            if (exception instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpException = (HttpDataSource.HttpDataSourceException) exception;
                PlayerLog.logInfo("onPlayError HttpDataSource", httpException.getMessage());
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientation() {
        if (tryToggleOrientation()) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void updateControlInfo(String qualityVip, String sid) {
        controlView.loadPoster(qualityVip, sid);
    }

    @Override
    public void onBuffering() {
        PlayerLog.logInfo("PlayerView", "Playback buffering!");
        onBufferingStart();
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Animates translationX over 300 ms from the current value to 0 to open, or to the panel width
     * to close; the panel is hidden once it reaches its width.
     */
    public final void animateSidePanel(boolean open) {
        ValueAnimator animator;
        if (open) {
            animator = ValueAnimator.ofFloat(sidePanel.getTranslationX(), 0f);
        } else {
            animator = ValueAnimator.ofFloat(sidePanel.getTranslationX(), sidePanel.getWidth());
        }
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                sidePanel.setTranslationX(value);
                if (value == sidePanel.getWidth()) {
                    sidePanel.setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * Creates the player if needed, picks a renderer from the content type (type 0 uses the
     * SurfaceView), stores the URL, subtitle URL and ad choice, then builds the source and
     * prepares it.
     */
    public final void preparePlayback(String url, boolean withAds, String subtitleUrl) {
        if (player == null) {
            initPlayer();
        }
        if (PlayerHelper.detectContentType(url) == 0) {
            PlayerLog.logInfo("PlayerView", "use SurfaceView");
            setupSurfaceView(getContext());
        } else {
            PlayerLog.logInfo("PlayerView", "use TextureView");
            setupTextureView(getContext());
        }
        progressBar.setVisibility(VISIBLE);
        playUrl = url;
        secondaryUrl = subtitleUrl;
        useAds = withAds;
        // Subtitles are merged only when ads are on and subtitleUrl is non-empty; subtitleUrl may
        // be null only when withAds is false, since isEmpty is not reached then.
        if (!useAds || subtitleUrl.isEmpty()) {
            mediaSource = PlayerHelper.createMediaSource3(url, getContext(), drmLicense, drmScheme, drmSessionManager);
        } else {
            MediaSource mediaSource = PlayerHelper.createMediaSource3(url, getContext(), drmLicense, drmScheme, drmSessionManager);
            this.mediaSource = PlayerHelper.mergeSubtitle(mediaSource, subtitleUrl, getContext(), drmSessionManager);
        }

        // The ads loader must know the player before the ad-wrapped source is prepared; the ad tag
        // is a fixed URI.
        adsLoader.setPlayer(player);
        Uri adTagUri = Uri.parse(
                "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/ad_rule_samples&ciu_szs=300x250&ad_rule=1&impl=s&gdfp_req=1&env=vp&output=vmap&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ar%3Dpremidpostlongpod&cmsid=496&vid=short_tencue&correlator=[TIMESTAMP]");
        DataSpec adsSpec = new DataSpec(adTagUri);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(getContext());
        // With ads on the content source is wrapped in an AdsMediaSource that uses this view as ad
        // view provider.
        if (useAds) {
            mediaSource = new AdsMediaSource(mediaSource, adsSpec, 2, mediaSourceFactory, adsLoader, this);
        }
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    /**
     * Returns true when fullScreenMode handled the toggle in-view, sending 1 to leave full screen
     * or 0 to enter it, so the caller skips rotating the activity.
     */
    public final boolean tryToggleOrientation() {
        if (fullScreenMode) {
            if (fullScreen) {
                onOrientationChanged(1);
            } else {
                onOrientationChanged(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Stops the progress loop and restores orientation, releases and nulls the player, removes the
     * renderer so the next preparePlayback creates a new one, and shows the rental state.
     */
    public void releasePlayer() {
        stopProgressUpdates();
        restoreOrientation();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (renderView != null) {
            container.removeView(renderView);
            renderView = null;
        }
        if (controlView != null) {
            controlView.showRentalState();
        }
        progressBar.setVisibility(GONE);
        stopAdsPlayback();
    }

    /**
     * The buffering report is sent only when PlayerRecordFactory accepts the elapsed seconds for
     * the current channelId.
     */
    public final void onBufferingStart() {
        bufferCount++;
        PlaybackTimer.obtain().stopTimer();
        if (collectionCallback != null) {
            PlayerRecordFactory.Companion companion = PlayerRecordFactory.Companion;
            if (companion.isPositionValid(PlaybackTimer.obtain().getElapsedSeconds(), channelId)) {
                collectionCallback.onBuffer(companion.createBuffers(channelId, drmScheme, PlaybackTimer.obtain().getElapsedSeconds(), videoType));
            }
        }
    }

    /**
     * The setting view is rebuilt before binding; channelId is taken from the caption at
     * qualityPos only when the list is long enough, so with three captions index 2 works but 3
     * keeps the old id.
     */
    public void setPlayInfo(PlayerSettingData playInfo, int qualityPos) {
        this.qualityPos = qualityPos;
        setupSettingView(getContext());
        applyPlayInfo(playInfo);
        if (playInfo.getCaptions() != null && playInfo.getCaptions().size() > this.qualityPos) {
            channelId = playInfo.getCaptions().get(this.qualityPos).id;
        }
    }

    @Override
    public List<AdOverlayInfo> getAdOverlayInfos() {
        List<AdOverlayInfo> views = new ArrayList<>();
        if (adOverlay != null) {
            views.add(new AdOverlayInfo(adOverlay, 2));
        }
        return ImmutableList.copyOf(views);
    }

    @Override
    public ViewGroup getAdViewGroup() {
        // adOverlay is created in initLayout; checkNotNull throws with this message if it is
        // missing.
        return Assertions.checkNotNull(adOverlay, "exo_ad_overlay must be present for ad playback");
    }

    /**
     * Content position, which leaves out ad time, unlike getPlayProgress; 0 without a player.
     */
    public long getContentProgress() {
        return player != null ? player.getContentPosition() : 0L;
    }

    /**
     * Returns the control view built during construction or the one set later through
     * setPlayerControlView.
     */
    public PlayerControlView getControlView() {
        if (controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return controlView;
    }

    public int getCurrentQualityPos() {
        return qualityPos;
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getDuration() {
        return player == null ? 0L : player.getDuration();
    }

    public long getPlayProgress() {
        return player != null ? player.getCurrentPosition() : 0L;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Sent only for "CATCH UP" content with a pending start time, which is then zeroed so a second
     * call sends nothing.
     */
    public void reportCatchUp() {
        if (collectionCallback != null && timeShiftStartTime > 0L && videoType.equalsIgnoreCase("CATCH UP")) {
            CatchUpRecord catchUpRecord = PlayerRecordFactory.createCatchUpRecord(timeShiftStartTime);
            collectionCallback.onCatchUp(catchUpRecord);
            timeShiftStartTime = 0L;
        }
    }

    /**
     * The old panel is removed first; the new one starts hidden and shifted right by its own
     * width, so animateSidePanel(true) slides it in; pass alreadyAdded true when it is already a
     * child of container.
     */
    public void setSidePanel(View panel, Boolean alreadyAdded) {
        container.removeView(sidePanel);
        sidePanel = panel;
        panel.setTranslationX(panel.getWidth());
        sidePanel.setVisibility(GONE);
        if (!alreadyAdded) {
            container.addView(panel);
        }
    }

    /**
     * Sent for time-shift or live content only while the control view auto-hides, then the start
     * time is zeroed; reportTimeShiftEnd covers the opposite auto-hide state.
     */
    public void reportTimeShift() {
        if (collectionCallback != null && timeShiftStartTime > 0L && controlView.isAutoHide() && (videoType.equalsIgnoreCase("TIME SHIFT") || videoType.equalsIgnoreCase("LIVE"))) {
            EpgRecord epgRecord = PlayerRecordFactory.createEpgRecord(timeShiftStartTime);
            collectionCallback.onEpg(epgRecord);
            timeShiftStartTime = 0L;
        }
    }

    public void setPlayPosition(String playUrl, boolean isResume, long position) {
        controlView.setPlaybackInfo(playUrl, isResume, position);
    }

    /**
     * Each error goes to the collection callback together with channelId and drmScheme; nothing is
     * sent without a callback.
     */
    public final void reportPlayError(ExoPlaybackException error) {
        if (collectionCallback != null) {
            collectionCallback.onError(PlayerRecordFactory.createPlayerError(error, channelId, drmScheme));
        }
    }

    public void showTrafficTips() {
        progressBar.setVisibility(GONE);
        controlView.showNetworkPrompt();
    }

    /**
     * Locks gestures for "LIVE" and "TIME SHIFT" content and then enables them; does nothing
     * before setupGestureController has run.
     */
    public final void updateAdsPlayback() {
        if (gestureController == null) {
            return;
        }
        gestureController.setLocked(videoType.equalsIgnoreCase("LIVE") || videoType.equalsIgnoreCase("TIME SHIFT"));
        gestureController.enableGestures();
    }

    /**
     * Sends a status record only when the elapsed timer seconds are valid for channelId.
     */
    public void reportCollect() {
        if (collectionCallback != null && PlayerRecordFactory.isPositionValid(PlaybackTimer.obtain().getElapsedSeconds(), channelId)) {
            collectionCallback.onPlayStatus(PlayerRecordFactory.createPlayerStatus(videoType, channelId, PlaybackTimer.obtain().getElapsedSeconds(), drmScheme));
        }
    }

    /**
     * Unlike resumePlay this ignores isUserPaused and the ad player, but does nothing while
     * isPaused is true.
     */
    public void resumePlaying() {
        if (player != null && !isPaused) {
            player.setPlayWhenReady(true);
            isPaused = false;
        }
    }

    /**
     * Called on quality switches to report the new channelId with the current elapsed seconds.
     */
    public final void reportQuality() {
        if (collectionCallback != null && PlayerRecordFactory.isPositionValid(PlaybackTimer.obtain().getElapsedSeconds(), channelId)) {
            Quality qualityData = PlayerRecordFactory.createQuality(channelId, PlaybackTimer.obtain().getElapsedSeconds(), videoType);
            collectionCallback.onQuality(qualityData);
        }
    }

    /**
     * Reuses the stored ad choice and subtitle URL, so only the stream URL changes.
     */
    public void setPlayUrlWithCurrent(String url) {
        preparePlayback(url, useAds, secondaryUrl);
    }

    /**
     * The record includes the buffer count, which is then reset; the playback timer is reset even
     * when nothing is sent.
     */
    public final void reportPlayRecord() {
        if (collectionCallback != null && PlayerRecordFactory.isPositionValid(playStartTime, channelId)) {
            PlayerRecord playRecord = PlayerRecordFactory.createPlayerRecord(videoType, playStartTime, PlaybackTimer.obtain().getElapsedSeconds(), 1, channelId, drmScheme, bufferCount);
            bufferCount = 0;
            collectionCallback.onPlayRecord(playRecord);
            playStartTime = 0L;
        }
        PlaybackTimer.obtain().reset();
    }

    /**
     * Sent for time-shift content only when the control view does not auto-hide, then the start
     * time is zeroed.
     */
    public void reportTimeShiftEnd() {
        if (collectionCallback != null && timeShiftStartTime > 0L && videoType.equalsIgnoreCase("TIME SHIFT") && !controlView.isAutoHide()) {
            TimeShiftRecord timeShiftRecord = PlayerRecordFactory.createTimeShiftRecord(timeShiftStartTime);
            collectionCallback.onTimeShift(timeShiftRecord);
            timeShiftStartTime = 0L;
        }
    }

    /**
     * Seconds are converted to milliseconds: 45 s becomes 45,000 ms; with an 80,000 ms duration
     * that is past the 40,000 ms midpoint, so the middle-start listener is dropped without firing.
     */
    public void seekToSeconds(long seconds) {
        if (player != null && !isPaused) {
            long ms = seconds * 1000L;
            player.seekTo(ms);
            player.setPlayWhenReady(true);
            isPaused = false;
            if (ms >= player.getDuration() / 2L) {
                middleStartListener = null;
            }
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()) {
            case STARTED:
                adContainer.setVisibility(VISIBLE);
                controlView.showAdState();
                break;
            case CONTENT_RESUME_REQUESTED:
                adContainer.setVisibility(GONE);
                controlView.showAdState();
                break;
            default:
                break;
        }
    }

    /**
     * Disables gestures if a gesture controller exists; onEnded and setPlayError call it.
     */
    public final void stopAdsPlayback() {
        if (gestureController != null) {
            gestureController.disableGestures();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pausePlay() {
        isPaused = true;
        if (player == null) {
            return;
        }
        stopProgressUpdates();
        player.setPlayWhenReady(false);
        controlView.setPlaying(isUserPaused);
        PlaybackTimer.obtain().stopTimer();
    }

    /**
     * Moves container out of this view into the activity's content root at match-parent size;
     * removing it from both parents first keeps it from having two parents.
     */
    public void enterFullScreen() {
        ViewGroup contentView = (ViewGroup) getActivity(getContext()).findViewById(android.R.id.content);
        contentView.removeView(container);
        removeView(container);
        fullScreen = true;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        contentView.addView(container, layoutParams);
    }

    /**
     * Reverses enterFullScreen by moving container back into this view at match-parent size;
     * fullScreen itself is cleared by the callers.
     */
    public void exitFullScreen() {
        ((ViewGroup) getActivity(getContext()).findViewById(android.R.id.content)).removeView(container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        removeView(container);
        addView(container, layoutParams);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumePlay() {
        if (adPlayerView != null && adPlayerView.isPlaying()) {
            return;
        }
        isPaused = false;
        if (player != null && !isUserPaused) {
            player.setPlayWhenReady(true);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void restoreOrientation() {
        if (videoType != null && videoType.equals("CLIPS")) {
            return;
        }
        if (exitFullScreenIfNeeded()) {
            return;
        }
        getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setLiveCollectState(boolean collected) {
        controlView.setCollectState(collected);
    }

    public void setLoginButtonClickListener(LoginButtonListener listener) {
        loginButtonListener = listener;
    }

    /**
     * Stored for time-shift seek arithmetic and passed to the control view once it exists.
     */
    public void setMillisecond(int millisecond) {
        timeShiftDuration = millisecond;
        if (controlView != null) {
            controlView.setTimeShiftDuration(millisecond);
        }
    }

    public void setOnCastClickListener(CastListener listener) {
        castListener = listener;
    }

    public void setOnCatchUpStateChangeListener(CatchUpStateChangeListener listener) {
        catchUpListener = listener;
    }

    public void setOnCollectStateChangeListener(CollectStateChangeListener listener) {}

    public void setOnDownloadClickListener(DownloadListener listener) {}

    public void setOnEpisodesClickListener(EpisodesListener listener) {
        episodesListener = listener;
    }

    public void setOnLoginClickListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setOnMiddStartListener(MiddleStartListener listener) {
        middleStartListener = listener;
    }

    public void setOnPayButtonClickListener(PayListener listener) {
        payListener = listener;
    }

    public void setOnPlayNextEpisodeListener(NextEpisodeListener listener) {
        nextEpisodeListener = listener;
    }

    public void setOnShareClickListener(ShareListener listener) {
        shareListener = listener;
    }

    public void setOnTabletFullChange(TabletFullListener listener) {
        tabletFullListener = listener;
    }

    public void setOnTimeShiftSeekListener(TimeShiftSeekListener listener) {
        timeShiftSeekListener = listener;
    }

    public void setOnTrafficConfirmClickListener(TrafficConfirmListener listener) {
        trafficConfirmListener = listener;
    }

    public void setOnVodPlayEndListener(VodPlayEndListener listener) {
        vodPlayEndListener = listener;
    }

    public void setOrientationDetector(OrientationDetector detector) {}

    /**
     * Stops progress updates, shows the error in the control view, hides the spinner, returns to
     * portrait and disables gestures.
     */
    public void setPlayError(PlayErrorType errorType) {
        stopProgressUpdates();
        if (controlView != null) {
            controlView.setPlayError(errorType);
        }
        progressBar.setVisibility(GONE);
        restoreOrientation();
        stopAdsPlayback();
    }

    /**
     * Keeps the current pitch and changes only the speed; requires a player.
     */
    public void setPlaySpeed(float speed) {
        PlaybackParameters params = player.getPlaybackParameters();
        player.setPlaybackParameters(new PlaybackParameters(speed, params.pitch));
    }

    /**
     * Plays without ads and without an extra subtitle track.
     */
    public void setPlayUrl(String url) {
        preparePlayback(url, false, "");
    }

    public void setPlayerCollectionCallback(PlayerCollectionCallback collectionCallback) {
        this.collectionCallback = collectionCallback;
    }

    /**
     * Adds the given view directly to this layout rather than to container, and later calls go to
     * it through controlView.
     */
    public void setPlayerControlView(PlayerControlView playerControlView) {
        controlView = playerControlView;
        addView(playerControlView);
    }

    public void setPlayerPosterUrl(String url) {
        controlView.setPosterUrl(url);
    }

    public void setVideoContentId(String contentId) {
        this.contentId = contentId;
        castPlayerController.setContentId(contentId);
    }

    public void setVideoTitle(String videTitle) {
        if (videTitle == null || videTitle.isEmpty()) {
            videTitle = "";
        }
        controlView.setVideoTitle(videTitle);
    }

    /**
     * controlView must already exist; time-shift mode starts the progress loop immediately, though
     * each tick only works while the player wants to play.
     */
    public void setVideoType(String videoType) {
        this.videoType = videoType;
        controlView.setPlaybackMode(videoType, isTabletMode, fullScreenMode);
        if (videoType.equals("TIME SHIFT")) {
            startProgressUpdates();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stopPlay() {
        reportPlayRecord();
        reportCatchUp();
        stopProgressUpdates();
        if (player != null) {
            if (renderView instanceof SurfaceRenderView) {
                player.clearVideoSurfaceView((SurfaceRenderView) renderView);
            } else if (renderView instanceof TextureRenderView) {
                player.clearVideoTextureView((TextureRenderView) renderView);
            }
            player.removeTextOutput(textOutput);
            player.removeListener(playerListener);
            player.stop();
            player.release();
            player = null;
        }
        container.removeView(renderView);
        controlView.reset();
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (renderView != null) {
            renderView = null;
        }
        if (gestureController != null) {
            gestureController.disableGestures();
        }
        if (audioFocusHelper != null) {
            audioFocusHelper.abandonFocus();
        }
    }

    /**
     * Returns true when fullScreenMode handled the exit, so restoreOrientation does not force
     * portrait.
     */
    public final boolean exitFullScreenIfNeeded() {
        if (fullScreenMode) {
            exitFullScreen();
            fullScreen = false;
            return true;
        }
        return false;
    }

    /**
     * Walks the ContextWrapper chain until it reaches an Activity, which is cast to
     * AppCompatActivity; returns null when no Activity is found.
     */
    public final AppCompatActivity getActivity(Context context) {
        AppCompatActivity activity = null;
        if (context != null) {
            if (context instanceof Activity) {
                activity = (AppCompatActivity) context;
            } else if (context instanceof ContextWrapper) {
                activity = getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return activity;
    }

    /**
     * Creates the control view before container so it can be the first child added to container.
     */
    public final void setupContainer(Context context) {
        setupControlView(context);
        container = new FrameLayout(getContext());
        container.setBackgroundColor(getResources().getColor(R.color.black));
        addView(container);
        container.addView(controlView);
    }

    /**
     * The DRM session manager is built from drmUrl at this point, so DRM info must be set before
     * the first call; the default quality name, when present, caps video at SD and becomes the
     * preferred audio language.
     */
    public final void initPlayer() {
        if (player == null) {
            String userAgent = Util.getUserAgent(getContext(), getContext().getResources().getString(R.string.app_name));
            DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
            HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmUrl, httpDataSourceFactory);
            drmSessionManager = new DefaultDrmSessionManager.Builder().build(drmCallback);
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext());
            trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);
            if (settingView != null && !settingView.getDefaultQualityName().isEmpty()) {
                preferredLanguage = settingView.getDefaultQualityName();
                trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd().setPreferredAudioLanguage(preferredLanguage));
            }
            player = new SimpleExoPlayer.Builder(getContext(), renderersFactory).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeterBuilder.build())
                    .build();
            // The listener wraps this view, and stopPlay removes it from the player before
            // release.
            playerListener = new AdPlayerListener(this);
            player.addListener(playerListener);
            player.addVideoListener(new VideoListener() {
                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    PlayerLog.logInfo("PlayerView", "onVideoSizeChanged");
                    if (renderView != null) {
                        // Each size change passes the new dimensions to whichever renderer exists
                        // and reapplies the stored aspect mode.
                        if (renderView instanceof SurfaceRenderView) {
                            ((SurfaceRenderView) renderView).setVideoSize(width, height);
                            ((SurfaceRenderView) renderView).setAspectRatio(aspectMode);
                        } else if (renderView instanceof TextureRenderView) {
                            ((TextureRenderView) renderView).setVideoSize(width, height);
                            ((TextureRenderView) renderView).setAspectRatio(aspectMode);
                        }
                    }
                }
            });
            if (textOutput != null) {
                player.addTextOutput(textOutput);
            }
            setupGestureController();
        }
        // Gesture locking is applied on every call unless less than one second of playback
        // remains.
        if (!isNearEnd()) {
            updateAdsPlayback();
        }
    }

    /**
     * Centered wrap-content spinner; shown by preparePlayback and onBuffering, hidden by onReady
     * and error or end paths.
     */
    public final void setupProgressBar() {
        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
        container.addView(progressBar);
    }

    /**
     * Binds gestures on the control view to the current player, so it runs after each new player
     * is created.
     */
    public final void setupGestureController() {
        gestureController = new GestureController(getContext(), player);
        gestureController.bind(controlView, new GestureListener() {
            @Override
            public void onSingleTap() {
                // A tap first closes an open side panel; only when no panel is visible does it
                // reach the control view.
                if (sidePanel != null && sidePanel.getVisibility() == VISIBLE) {
                    animateSidePanel(false);
                    return;
                }
                controlView.onAdEnded();
            }

            @Override
            public void onDoubleTap() {
                // Toggles pause based on playWhenReady and records that the user chose it.
                if (player.getPlayWhenReady()) {
                    isUserPaused = true;
                    pausePlay();
                } else {
                    isUserPaused = false;
                    resumePlay();
                }
            }

            @Override
            public void onDown() {}

            @Override
            public void onSeekEnd(boolean confirm, float progress) {
                // Seeks only when the gesture was confirmed; the gesture preview is hidden either
                // way.
                if (confirm) {
                    player.seekTo((long) progress);
                    controlView.restartAutoHideTimer();
                }
                controlView.hideGestureView();
            }

            @Override
            public void onSideScroll(int state, float scrollX, float scrollY) {
                if (sidePanel == null) {
                    return;
                }
                // State 4 opens from the right edge: with a 400 px panel and scrollX of -100 the
                // panel is set to 300 px, and values outside 0 to 400 are ignored.
                sidePanel.setVisibility(VISIBLE);
                // state 3: panel follows the finger while it stays within its own width
                if (state == 3 && scrollX >= 0.0F && scrollX <= sidePanel.getWidth()) {
                    sidePanel.setTranslationX(scrollX);
                }
                if (state == 4) {
                    int x = (int) (scrollX + sidePanel.getWidth());
                    if (x >= 0 && x <= sidePanel.getWidth()) {
                        sidePanel.setTranslationX(x);
                    }
                }
            }

            @Override
            public void onBrightnessChanged(float brightness) {
                controlView.setGestureBrightness(brightness);
            }

            @Override
            public void onTouchEnd(float distance, int state) {
                // With a 400 px panel the threshold is 100: a drag of 80 closes the panel and a
                // drag of 150 opens it.
                if (sidePanel != null && state == 4) {
                    // open the panel unless it was dragged less than a quarter of its width
                    animateSidePanel(!(Math.abs(distance) < sidePanel.getWidth() / 4));
                }
            }

            @Override
            public void onSeek(long position, long duration) {
                // Progress updates stop during the drag, and a user pause is undone so playback
                // continues after the seek.
                stopProgressUpdates();
                if (isUserPaused) {
                    isUserPaused = false;
                    resumePlay();
                }
                controlView.showSeekPreview(position, duration);
            }

            @Override
            public void onVolumeChanged(float volume) {
                controlView.setGestureVolume(volume);
            }
        });
    }

    public final void setupControlView(Context context) {
        // Each control button is routed to a listener field or to the player and orientation
        // methods of this view; listeners that are not set are skipped.
        controlView = new PlayerControlView(context);
        controlView.setPlayControlListener(new PlayControlListener() {
            @Override
            public void onShareClick() {
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
            }

            @Override
            public void onFullScreenChanged(boolean isFullScreen) {
                toggleOrientation();
            }

            @Override
            public void onDownloadClick() {
                restoreOrientation();
            }

            @Override
            public void onBack() {
                toggleOrientationOrFinish();
            }

            @Override
            public void onActionClick(int type, String content) {
                switch (type) {
                    // 4000 passes the content to the pay listener, 4001 retries the player or
                    // shows the state view again when there is none, and 4002 calls the login
                    // button listener.
                    case 4000:
                        if (payListener != null) {
                            payListener.onPay(content);
                        }
                        break;
                    case 4001:
                        if (player != null) {
                            controlView.setStateViewVisible(false);
                            isUserPaused = false;
                            player.retry();
                            break;
                        }
                        controlView.setStateViewVisible(true);
                        break;
                    case 4002:
                        if (loginButtonListener != null) {
                            loginButtonListener.onLoginButtonClick();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSeekStop(long position) {
                // Time-shift seeks are sent to the listener as distance from the window end: with
                // timeShiftDuration 1000 the window is 3,600,000, so position 600,000 gives
                // 3,000,000 and reachedEnd false. timeShiftSeekListener must be set for time-shift
                // content.
                if ("TIME SHIFT".equals(videoType)) {
                    timeShiftSeekListener.onTimeShiftSeek(timeShiftDuration * 3600 - position, qualityPos,
                            position >= timeShiftDuration * 3600);
                    if (controlView.isAutoHide()) {
                        reportTimeShift();
                    } else {
                        reportTimeShiftEnd();
                    }
                } else {
                    // Other content seeks in place and resumes, unless isPaused blocks it.
                    seekAndPlay(position);
                }
            }

            @Override
            public void onReplay() {
                prepareAndPlay();
            }

            @Override
            public void onSeekStart() {
                stopProgressUpdates();
            }

            @Override
            public void onPlayRequested(boolean isShowLoading) {
                // Only a request that asks for loading shows the spinner and calls the
                // traffic-confirm listener.
                if (isShowLoading) {
                    progressBar.setVisibility(VISIBLE);
                    if (trafficConfirmListener != null) {
                        trafficConfirmListener.onTrafficConfirm();
                    }
                }
            }

            @Override
            public void onCollectChanged(boolean isCollect) {}

            @Override
            public void onEpisodeSelectClick() {
                // Episode selection reaches the listener only in fullScreenMode, and the listener
                // must be set there.
                if (fullScreenMode) {
                    episodesListener.onEpisodesClick();
                }
            }

            @Override
            public void onSettingClick() {
                settingView.show();
            }

            @Override
            public void onCastClick() {
                if (castListener != null) {
                    castListener.onCastClick();
                }
            }

            @Override
            public void onPlayPauseChanged(boolean isPlaying) {
                // The value is the state before the click: playing means pause as a user pause,
                // otherwise both pause flags are cleared and playback resumes.
                if (isPlaying) {
                    isUserPaused = true;
                    pausePlay();
                } else {
                    isPaused = false;
                    isUserPaused = false;
                    resumePlay();
                }
            }

            @Override
            public void onTryCountdownEnd() {
                // When the trial countdown ends the player is released.
                releasePlayer();
            }
        });
    }

    public interface CastListener {
        void onCastClick();
    }

    public interface ShareListener {
        void onShareClick();
    }

    public interface TrafficConfirmListener {
        void onTrafficConfirm();
    }

    public interface LoginButtonListener {
        void onLoginButtonClick();
    }

    public interface PayListener {
        void onPay(String content);
    }

    public interface EpisodesListener {
        void onEpisodesClick();
    }

    public interface DownloadListener {}

    public interface CollectStateChangeListener {}

    /**
     * offset is the distance from the end of the time-shift window, qualityPos the current quality
     * index, and reachedEnd is true when the seek position is at or past the window length.
     */
    public interface TimeShiftSeekListener {
        void onTimeShiftSeek(long offset, int qualityPos, boolean reachedEnd);
    }

    public interface MiddleStartListener {
        void onMiddleStart();
    }

    /**
     * Passes subtitle cues from the player to subtitleView, and skips them while no subtitle view
     * exists.
     */
    public class SubtitleTextOutput implements TextOutput {
        public SubtitleTextOutput() {}

        @Override
        public void onCues(List<Cue> cues) {
            if (subtitleView != null) {
                subtitleView.onCues(cues);
            }
        }
    }

    public interface TabletFullListener {
        /**
         * Receives the raw orientation value given to onOrientationChanged before any layout
         * change.
         */
        void onTabletFullChanged(int orientation);
    }

    public interface CatchUpStateChangeListener {
        void onCatchUpEnd();
    }

    public interface VodPlayEndListener {
        void onVodPlayEnd();
    }

    public interface NextEpisodeListener {
        /**
         * Receives the index after playlistIndex; the caller is expected to load that entry.
         */
        void onPlayNextEpisode(int index);
    }

    public interface LoginListener {}
}
