/*
 * Wraps an ExoPlayer instance in a view that builds the player, picks a surface or texture render
 * view, assembles the media source (optionally merged with a second URL and wrapped for IMA ads)
 * and drives the control overlay from player, gesture and control callbacks. A play request flows
 * from startPlayback through initPlayer and render-view setup into player.prepare, while the
 * PlaybackStateListener callbacks onReady, onBuffering, onEnded and onError update the UI and feed
 * the reporting callback. The fields paused and playLocked are shared by gesture, control and
 * lifecycle handlers and together decide whether resumePlay may restart playback. Fullscreen moves
 * the inner content layout into the activity's content root and back, tracked by a static flag
 * that every instance shares.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.dialogs.EpisodesSelectDialog;
import com.zalsaro.mobile.player.player.cast.CastPlayerController;
import com.zalsaro.network.bean.player.CatchUpRecord;
import com.zalsaro.network.bean.player.EpgRecord;
import com.zalsaro.network.bean.player.PlayerRecord;
import com.zalsaro.network.bean.player.Quality;
import com.zalsaro.network.bean.player.TimeShiftRecord;

import app.pay.ScreenDialog;

import kotlin.Unit;

import listener.GestureListener;
import listener.PlayControlListener;
import listener.PlaybackStateListener;

import player.model.PlayErrorType;
import player.model.PlaySourceInfo;

import player.AdPlayerListener;
import player.DensityUtil;
import player.GestureController;
import player.Logger;
import player.MediaPlayerHelper;
import player.OrientationDetector;
import player.PlayTimeTracker;

import report.DrmLevelProviderImpl;
import app.permission.PlayerCollectionCallback;

import screenshot.ScreenShotUtils;

import app.player.settings.PlayerSettingController;
import app.player.settings.SettingListener;

import app.program.PlaybackTimer;
import app.program.PlayerRecordFactory;

import util.ToastUtil;

import viewstate.DetachedListener;
import viewstate.PlayerViewComparator;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一的播放器入口, 最外层的view, 负责播放相关的操作(包括, VOD, 广告, 回放),
 * 通过onFullScreenToggle调节了横竖屏,比如点击全屏按钮等行为, 全屏时,actiivy要横屏
 */
public class PlayerView extends FrameLayout implements
        PlaybackStateListener,
        LifecycleObserver,
        AdViewProvider, AdEvent.AdEventListener {
    // 全屏, 因为会旋转屏幕, 需要静态全局变量标识
    public static boolean fullScreenActive = false;

    //屏幕缩放参数
    public final float defaultAspectRatio = 0.5625f;
    /**
     * Delay in milliseconds between progress-bar refresh ticks posted by progressHandler; at 250
     * ms the bar is redrawn four times a second while playback is requested.
     */
    public final int progressIntervalMs = 250;
    public final int defaultWidth = 800;
    public final int defaultHeight = 450;
    // debug使用的tag
    public final String tag = PlayerView.class.getSimpleName();
    // 视频的信息
    public Object data;
    //屏幕宽高, 控制播放器视图的大小
    public float screenWidth;
    public float screenHeight;
    // 判断两个播放器视图是否相同
    public PlayerViewComparator comparator = new PlayerViewComparator() {
        @Override
        public boolean isEqualTo(@NonNull PlayerView playerView) {
            return false;
        }
    };
    /**
     * Remembers the merge choice of the last startPlayback call so playSingleUrl can rebuild the
     * same kind of merged source for a new URL.
     */
    public boolean useMergedSource;
    public String secondaryUrl;
    /**
     * Null before the first play and after any release path; initPlayer builds it lazily and the
     * release methods drop it, so callers must check it.
     */
    public SimpleExoPlayer player;
    /**
     * Last source handed to the player, kept so preparePlayer can re-prepare it for a replay
     * without rebuilding it.
     */
    public MediaSource mediaSource;
    /**
     * Encryption inputs passed into createMediaSource2 and into error and playback reports; they
     * take effect on the next source that is built.
     */
    public String signCode;
    public String encryptType;
    /**
     * Read only when initPlayer creates a new player, because that is where the DRM callback is
     * built from it.
     */
    public String drmUrl;
    public DefaultDrmSessionManager drmSessionManager;
    /**
     * Filled from the settings controller in initPlayer and applied to the track selector as the
     * preferred audio language.
     */
    public String preferredAudioLanguage = "";
    public DefaultTrackSelector trackSelector;
    public String videoType = "";
    public long pausedPosition;
    public String currentUrl;
    /**
     * Self-rescheduling progress loop: each message 1 refreshes the bar and posts the next tick,
     * so one sendProgressUpdate keeps it going until playback stops being requested or
     * cancelProgressUpdate removes the pending tick.
     */
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only tick this handler reacts to; other values fall through with no
            // work.
            if (msg.what == 1) {
                // When playback is not requested no new tick is posted, so the loop ends by itself
                // and must be restarted with sendProgressUpdate after a resume or seek.
                if (player != null && player.getPlayWhenReady()) {
                    controlView.setSecondaryProgress(getBufferedProgress());
                    // Time-shift streams refresh their own window display instead of a plain
                    // position on the bar.
                    if (controlView.getVideoType().equals("TIME SHIFT")) {
                        controlView.refreshTimeShift();
                    } else {
                        controlView.setProgress(getPlayProgress());
                    }
                    // Removing before re-posting keeps at most one tick queued, so overlapping
                    // callers cannot speed up the loop.
                    progressHandler.removeMessages(1);
                    progressHandler.sendEmptyMessageDelayed(1, progressIntervalMs);

                    // One-shot halfway callback: with a duration of 600000 ms it fires on the
                    // first tick at or past 300000 ms and before the end, then the listener is
                    // cleared so it cannot fire again.
                    if (middleStartListener != null) {
                        if (player.getCurrentPosition() >= player.getDuration() / 2 && player.getCurrentPosition() < player.getDuration()) {
                            middleStartListener.onMiddleStart();
                            middleStartListener = null;
                        }
                    }
                }
            }
        }
    };

    /**
     * Parent of the render view, control view, subtitles, ad layers and loading bar; this is the
     * layout moved into the activity root for fullscreen, so child order here sets drawing order.
     */
    public FrameLayout contentLayout;
    /**
     * Handed to the IMA ads loader through getAdViewGroup and getAdOverlayInfos as the container
     * for ad UI.
     */
    public FrameLayout adOverlayLayout;

    // 最底层view, 存放 surfaceview or textureview
    public View renderView;
    /**
     * Slid in from the right edge; it is hidden by translating it by its own width and then
     * marking it GONE.
     */
    public View slideMenuView;
    public ProgressBar loadingBar;
    // 交互代码, 控制器view, childrenView, 影响播放或者是响应点击(动画)
    public PlayerControlView controlView;
    /**
     * Back and fullscreen bar shown only while an ad plays, toggled in onAdEvent.
     */
    public ViewGroup adControlLayout;
    // 播放列表
    public List<ElementEpisodeInfo> episodeList;
    public EpisodesSelectDialog episodesDialog;
    // 全局变量, 标识是否暂停了(e.g. pauseplay调用, 可以取消播放)
    // 和onpause/onresume, cycle钩子关联
    public boolean paused;
    // 标识播放锁定, 播放过程中, 如果这个值被设置为true, 不允许播放
    public boolean playLocked;
    /**
     * Position of the chosen entry in the play-info list; used to look up qualityName and passed
     * along with time-shift seeks.
     */
    public int qualityIndex;
    /**
     * Index of the playing episode in episodeList; playNextEpisode asks for the entry after it.
     */
    public int episodeIndex;
    /**
     * Filled from the normal_hide_loading XML attribute in readAttributes.
     */
    public boolean hideLoading;
    // 手势控制
    public GestureController gestureController;

    /**
     * Requests focus when the player becomes ready and abandons it in releaseResources.
     */
    public PlayTimeTracker playTimeTracker;

    /**
     * Each new player gets a freshly built bandwidth meter from this builder.
     */
    public final DefaultBandwidthMeter.Builder bandwidthMeterBuilder = new DefaultBandwidthMeter.Builder(getContext());

    /**
     * Last aspect-ratio mode picked in settings, reapplied whenever the video size changes so a
     * new stream keeps the user's choice.
     */
    public int aspectRatioMode = 0;

    /**
     * Name of the current quality entry; every report and the validity checks of the record
     * factory take it.
     */
    public String qualityName = "";
    /**
     * Computed in initControlView, which runs in the constructor before initPlayer reads it for
     * the DRM HTTP data source.
     */
    public String userAgent;
    /**
     * Created in the constructor with this view as ad event listener, so onAdEvent receives ad
     * start and content resume events.
     */
    public ImaAdsLoader adsLoader;
    // 播放设置(倍速、画面比例、清晰度等)
    public PlayerSettingController playbackManager;
    // 播放器状态监听
    public AdPlayerListener playerListener;
    // 截图和录制
    public ScreenShotUtils screenCaptureHelper;
    /**
     * Supplied from outside; onReady enables it unless paused, and the error and stop paths
     * disable it.
     */
    public OrientationDetector orientationDetector;
    // 监听用户交互事件的callback
    public PlayNextEpisodeListener playNextEpisodeListener;
    public CatchUpStateChangeListener catchUpStateListener;
    /**
     * Cleared after it fires once, or by continuePlayFrom when playback resumes past the halfway
     * point.
     */
    public MiddleStartListener middleStartListener;
    public VodPlayEndListener vodPlayEndListener;
    public TrafficConfirmListener trafficConfirmListener;
    public DetailClickListener detailClickListener;
    public DownloadClickListener downloadListener;
    public ShareClickListener shareListener;
    public PayButtonClickListener payButtonListener;

    public LoginClickListener loginListener;

    public CastClickListener castClickListener;
    public PlaceholderClickListener placeholderClickListener;
    public CastPlayerController castController;
    public TimeShiftSeekListener timeShiftSeekListener;
    /**
     * Sink for play, buffer, quality, error, EPG, time-shift and catch-up records; every reporting
     * method does nothing while it is null.
     */
    public PlayerCollectionCallback recordCallback;
    /**
     * Number of buffering events since the last play record; reportPlayRecord includes it and then
     * resets it to zero.
     */
    public int bufferCount = 0;
    /**
     * Wall-clock time of the last ready state, set only when a record callback exists;
     * reportPlayRecord resets it to zero after reporting.
     */
    public long playStartTime = 0L;
    /**
     * Wall-clock marker set on ready; each collect method reports it once and resets it to zero,
     * so a second call without a new ready state reports nothing.
     */
    public long collectPosition = 0L;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Construction order matters: initControlView creates contentLayout, which initSubtitleView
     * and initLoadingBar then add their views to, so swapping these calls would hit a null layout.
     */
    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adsLoader = new ImaAdsLoader.Builder(context).setAdEventListener(this).build();
        readAttributes(context, attrs);
        initControlView(context);
        initSubtitleView(context);
        initLoadingBar();
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    // 处理用户交互或者手势事件的回调
    public interface PlayNextEpisodeListener {
        void onPlayNextEpisode(int episodeIndex);
    }

    public interface CastClickListener {
        void onCastClick();
    }

    public interface CatchUpStateChangeListener {
        void onCatchUpStateChange();
    }

    public interface TimeShiftSeekListener {
        /**
         * Receives the time-shift offset, the current quality index and whether the seek reached
         * the live edge, all worked out in onSeekStop.
         */
        void onSeek(long timeShiftUsed, int qualityIndex, boolean liveTime);
    }

    public interface MiddleStartListener {
        void onMiddleStart();
    }

    public interface VodPlayEndListener {
        void onVodPlayEnd();
    }

    public interface TrafficConfirmListener {
        void onTrafficConfirm();
    }

    public interface DetailClickListener {
        void onDetailClick();
    }

    public interface DownloadClickListener {
        void onDownloadClick();
    }

    public interface ShareClickListener {
        void onShareClick();
    }

    public interface PayButtonClickListener {
        void onPayButtonClick(String url);
    }

    public interface LoginClickListener {
        void onLoginClick();
    }

    public interface PlaceholderClickListener {
        void onPlaceholderClick();
    }

    public interface CollectStateChangeListener {

    }

    // 相关的回调
    public void setOnShareClickListener(ShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnDownloadClickListener(DownloadClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setOnDetailClickListener(DetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public void setOnTrafficConfirmClickListener(TrafficConfirmListener trafficConfirmListener) {
        this.trafficConfirmListener = trafficConfirmListener;
    }

    public void setOnPayButtonClickListener(PayButtonClickListener payButtonListener) {
        this.payButtonListener = payButtonListener;
    }
    public void setOnLoginClickListener(LoginClickListener payButtonListener) {
        this.loginListener = payButtonListener;
    }

    public void setOnPlaceholderClickListener(PlaceholderClickListener listener) {
        this.placeholderClickListener = listener;
    }

    public void setOnVodPlayEndListener(VodPlayEndListener vodPlayEndListener) {
        this.vodPlayEndListener = vodPlayEndListener;
    }

    public void setOnMiddleStartListener(MiddleStartListener listener) {
        this.middleStartListener = listener;
    }

    public void setOnCatchUpStateChangeListener(CatchUpStateChangeListener l) {
        this.catchUpStateListener = l;
    }

    public void setOnPlayNextEpisodeListener(PlayNextEpisodeListener l) {
        this.playNextEpisodeListener = l;
    }

    public void setOnCastClickListener(CastClickListener l) {
        this.castClickListener = l;
    }

    public void setOnCollectStateChangeListener(CollectStateChangeListener l) {
    }

    public void setOnTimeShiftSeekListener(TimeShiftSeekListener l) {
        this.timeShiftSeekListener = l;
    }


    public int getCurrentQualityPos() {
        return qualityIndex;
    }

    public void setControlInfo(String title, String subtitle) {
        controlView.loadAdImage(title, subtitle);
    }

    public void setPlayerCollectionCallback(PlayerCollectionCallback callback) {
        this.recordCallback = callback;
    }

    /**
     * Routes the cast screen's back, fullscreen and cast buttons to the same handling used by the
     * local controls.
     */
    public void setCastPlayerController(CastPlayerController castController) {
        this.castController = castController;
        castController.setBackClickListener(this::onCastBackClick);
        castController.setFullClickListener(this::onCastFullScreenClick);
        castController.setCastClickListener(this::onCastButtonClick);
    }

    /**
     * Returns Unit so the method reference fits a Kotlin function type; the back action leaves
     * fullscreen or finishes the activity.
     */
    private Unit onCastBackClick() {
        exitOrFinish();
        return Unit.INSTANCE;
    }

    private Unit onCastFullScreenClick() {
        toggleOrientation();
        return Unit.INSTANCE;
    }

    private Unit onCastButtonClick() {
        if (castClickListener != null) {
            castClickListener.onCastClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * Animates over 300 ms from the menu's current offset, so a menu half dragged by a gesture
     * continues from where it stopped: to 0 when showing, to its full width when hiding.
     */
    public final void animateSlideMenu(boolean show) {
        ValueAnimator valueAnimator;
        if (show) {
            valueAnimator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(slideMenuView.getTranslationX(), slideMenuView.getWidth());
        }
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(this::updateSlideOffset);
        valueAnimator.start();
    }

    /**
     * Hides the menu once the animated value reaches its width, for example 400f for a 400-pixel
     * menu, so a hidden menu stops taking touches.
     */
    private void updateSlideOffset(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        slideMenuView.setTranslationX(value);
        if (value == slideMenuView.getWidth()) {
            slideMenuView.setVisibility(GONE);
        }
    }

    /**
     * Shared error path: stops progress ticks, shows the error state, hides the spinner, forces
     * portrait and turns off gestures and orientation tracking.
     */
    public void setPlayError(PlayErrorType type) {
        cancelProgressUpdate();
        if (controlView != null) {
            controlView.setPlayError(type);
        }
        loadingBar.setVisibility(GONE);
        setPortraitOrientation();
        disableOrientationTracking();
    }

    /**
     * Hides the spinner and shows the traffic hint in its place.
     */
    public void hideLoadingState() {
        loadingBar.setVisibility(GONE);
        controlView.showAllowTrafficHint();
    }


    /**
     * Registers the placeholder click each time a placeholder is shown, and hides the spinner so
     * it does not cover the message.
     */
    public void showPlaceholder(String description, String action) {
        controlView.showPlaceholder(description, action);
        controlView.setOnPlaceholderClickListener(this::onPlaceholderClicked);
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    private void onPlaceholderClicked() {
        if (placeholderClickListener != null) {
            placeholderClickListener.onPlaceholderClick();
        }
    }

    /**
     * Plays a single URL with no ad tag and no merge.
     */
    public void setPlayUrl(String url) {
        startPlayback(url, "", false, "");
    }

    /**
     * The second argument is passed as the ad tag URL, so a non-empty value wraps the source in an
     * ad source.
     */
    public void playUrl(String url, String subTitle) {
        startPlayback(url, subTitle, false, "");
    }

    /**
     * Reuses the merge flag and second URL from the last startPlayback call.
     */
    public void playSingleUrl(String url) {
        startPlayback(url, "", useMergedSource, secondaryUrl);
    }

    // 按资源类型选择渲染view, 构建媒体源后开始播放
    public final void startPlayback(String url, String adTagUrl, boolean merge, String mergeUrl) {
        // Builds the player on first use; later calls reuse it and only swap the media source.
        if (player == null) {
            initPlayer();
        }
        // The render view is created only when none exists, so the type chosen by the first URL
        // stays until a release path drops the view.
        if (MediaPlayerHelper.detectContentType(url) == 0) {
            Logger.log(tag, "use SurfaceView");
            initSurfaceView(getContext());
        } else {
            Logger.log(tag, "use TextureView");
            initTextureView(getContext());
        }
        // The spinner stays up until onReady, an error or a stop path hides it.
        loadingBar.setVisibility(VISIBLE);
        currentUrl = url;
        secondaryUrl = mergeUrl;
        useMergedSource = merge;
        // Merging happens only when asked and a second URL is given; otherwise the plain source is
        // used.
        if (merge && !mergeUrl.isEmpty()) {
            mediaSource = MediaPlayerHelper.mergeSubtitles(
                    MediaPlayerHelper.createMediaSource2(url, getContext(), signCode, encryptType, drmSessionManager),
                    mergeUrl, getContext(), drmSessionManager);
        } else {
            mediaSource = MediaPlayerHelper.createMediaSource2(url, getContext(), signCode, encryptType, drmSessionManager);
        }
        // The ads loader is attached to the current player before the ad source is built, since it
        // drives ad playback on that player.
        adsLoader.setPlayer(player);
        Uri adTagUri = Uri.parse(adTagUrl);
        DataSpec adTagDataSpec = new DataSpec(adTagUri);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(getContext());
        // Only a given ad tag wraps the source in an AdsMediaSource; plain plays pass "".
        if (!adTagUrl.isEmpty()) {
            // Wraps the content source so IMA requests the ad tag and plays ads around the
            // content, drawing its UI through this view as ad view provider.
            mediaSource = new AdsMediaSource(mediaSource, adTagDataSpec, 2, mediaSourceFactory, adsLoader, this);
        }
        // Setting a new source and preparing restarts loading from the start, so callers that want
        // the old position seek afterwards.
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    // 播放时传入清晰度选择参数
    public void setQualityPlaySource(PlaySourceInfo playSourceInfo, int qualityPos) {
        // Stores the index, sets up or refreshes the settings controller, then reads the quality
        // name from the entry at that index.
        qualityIndex = qualityPos;
        setupPlayManager(playSourceInfo);
        // The size check leaves qualityName unchanged when the index is past the end of the list.
        if (playSourceInfo.getPlayInfos() != null && playSourceInfo.getPlayInfos().size() > qualityIndex) {
            qualityName = ((ElementPlayInfo) playSourceInfo.getPlayInfos().get(qualityIndex)).qualityName;
        }
    }

    /**
     * A type equal to "drm", ignoring case, stores the licence URL; any other type stores the sign
     * code instead.
     */
    public void updateEncryptInfo(String drmUrl, String encryptType, String signCode) {
        this.encryptType = encryptType;
        if (encryptType != null && encryptType.equalsIgnoreCase("drm")) {
            this.drmUrl = drmUrl;
            Logger.log(tag, drmUrl);
        } else {
            this.signCode = signCode;
        }
        // initPlayer does nothing new when a player already exists, so a licence URL set here only
        // reaches the DRM callback if this runs before the first player is built.
        initPlayer();
    }

    public final void setupPlayManager(PlaySourceInfo source) {
        // The settings controller is created on the first call with a source; later calls only
        // pass it the new video type and source.
        if (playbackManager == null && source != null) {
            playbackManager = new PlayerSettingController();
            playbackManager.show(source, getContext(), videoType, new SettingListener() {

                @Override
                public void onSpeedChanged(float speed) {
                    setPlaySpeed(speed);
                }

                @Override
                public void onQualityChanged(int mode) {
                    // The mode from this callback is used as the aspect-ratio mode and applied to
                    // whichever render view is showing.
                    aspectRatioMode = mode;
                    if (renderView != null) {
                        if (renderView instanceof SurfaceRenderView) {
                            ((SurfaceRenderView) renderView).setAspectRatio(mode);
                        } else if (renderView instanceof TextureRenderView) {
                            ((TextureRenderView) renderView).setAspectRatio(mode);
                        }
                    }
                }

                @Override
                public void onPlayInfoSelected(ElementPlayInfo playInfo, boolean retry, int index) {
                    // A quality switch reads the position first, reports the old quality, restarts
                    // the same player on the new URL, clears paused so seekToPosition is not
                    // skipped, then seeks back to the saved position.
                    if (!retry) {
                        qualityIndex = index;
                        signCode = playInfo.signCode;
                        encryptType = "aes128";
                        qualityName = playInfo.qualityName;
                        long playProgress = getPlayProgress();
                        reportQuality();
                        playSingleUrl(playInfo.playUrl);
                        paused = false;
                        seekToPosition(playProgress);
                    } else {
                        // A retry selection stops and releases playback instead of switching.
                        stopPlayback();
                    }
                }

                @Override
                public void onVideoSelected(ElementContentInfo.VideoInfo video) {
                    // Passes the track number to the helper so it selects the matching audio track
                    // on this player.
                    MediaPlayerHelper.selectAudioLanguage(video.trackSn, trackSelector, player);
                }

                @Override
                public void onVideoChanged(ElementContentInfo.VideoInfo video) {
                    // Restarts the current URL merged with the chosen video URL and seeks back to
                    // the position read before the restart.
                    paused = false;
                    long positio = getPlayProgress();
                    startPlayback(currentUrl, "", true, video.url);
                    seekToPosition(positio);
                }
            });
        } else {
            playbackManager.update(videoType, source);
        }
    }

    public boolean isInFullScreen() {
        return fullScreenActive;
    }

    // 切换后reinit
    public void reinitialize(Context context) {
        // Reports and releases everything, clears both pause flags, then reruns setup;
        // initControlView returns early when the control view still exists, and the subtitle view
        // is recreated when releaseResources dropped it.
        releaseResources();
        paused = false;
        playLocked = false;
        initControlView(context);
        initSubtitleView(context);
        initLoadingBar();
    }

    // 获取当前播放时间
    public long getPlayProgress() {
        // Returns 0 when there is no player, so callers can read it at any time.
        long currentProgress = 0L;
        if (player != null) {
            currentProgress = player.getCurrentPosition();
        }
        return currentProgress;
    }

    // 设置播放时间
    public final void seekToPosition(long progress) {
        // Skipped while paused or without a player, so a pending pause is not overridden by a
        // seek.
        if (player != null && !paused) {
            player.seekTo(progress);
            //开始播放
            player.setPlayWhenReady(true);
            // Restarts progress ticks, since the loop stops whenever playback was not requested.
            sendProgressUpdate();
            paused = false;
        }
    }

    /**
     * Content position, which ExoPlayer keeps separate from the position inside a playing ad.
     */
    public long getContentProgress() {
        long contentProgress = 0L;
        if (player != null) {
            contentProgress = player.getContentPosition();
        }
        return contentProgress;
    }

    /**
     * Buffered content position, shown as the secondary bar progress; 0 without a player.
     */
    private long getBufferedProgress() {
        long bufferedProgress = 0L;
        if (player != null) {
            bufferedProgress = player.getContentBufferedPosition();
        }
        return bufferedProgress;
    }

    public void sendProgressUpdate() {
        // Clears any pending tick first, so the loop restarts at once with a single message in the
        // queue.
        progressHandler.removeMessages(1);
        progressHandler.sendEmptyMessage(1);
    }

    public void cancelProgressUpdate() {
        progressHandler.removeMessages(1);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // 读取xml属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        // Walks only the attributes actually set in XML; hideLoading keeps its false default when
        // the attribute is absent.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.PlayerView_normal_hide_loading) {
                hideLoading = a.getBoolean(attr, false);
            }
        }
    }

    public final void initSubtitleView(Context context) {
        // Created once; inserting at index 1 puts the subtitles above the control view, and later
        // render views are inserted at index 0 beneath them.
        if (subtitleView == null) {
            subtitleTextOutput = new SubtitleTextOutput();
            subtitleView = new SubtitleView(context);
            contentLayout.addView(subtitleView, 1);
        }
    }


    public final void initSurfaceView(Context context) {
        // Needs a player, since the new view is bound to it at once; startPlayback meets this by
        // calling initPlayer first.
        if (renderView == null) {
            renderView = new SurfaceRenderView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            renderView.setLayoutParams(layoutParams);
            contentLayout.addView(renderView, 0);
            player.getVideoComponent().setVideoSurfaceView(((SurfaceRenderView) renderView));
            // DRM 级别为 L3 或 L2 时设置为安全 Surface
            String drmLevel = new DrmLevelProviderImpl().getLevel();
            // The level string is checked only when the view is created, so a reused surface keeps
            // the secure flag it got then.
            if (drmLevel.equals("L3") || drmLevel.equals("L2")) {
                ((SurfaceRenderView) renderView).setSecure(true);
            }
        }
    }


    public SubtitleTextOutput subtitleTextOutput;
    public SubtitleView subtitleView;

    /**
     * Forwards cues from the player to the subtitle view; registered with the player in
     * initPlayer.
     */
    public class SubtitleTextOutput implements TextOutput {
        public SubtitleTextOutput() {
        }

        @Override
        public void onCues(List<Cue> cues) {
            // The subtitle view can be dropped by releaseResources, so cues arriving later are
            // ignored.
            if (subtitleView != null) {
                subtitleView.onCues(cues);
            }
        }
    }

    public final void initTextureView(Context context) {
        // Same pattern as the surface path: created only when missing, added beneath the other
        // children and bound to the current player.
        if (renderView == null) {
            // 初始化播放器视图
            renderView = new TextureRenderView(context);
            // 设置布局参数
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            renderView.setLayoutParams(layoutParams);
            // 添加播放器视图
            contentLayout.addView(renderView, 0);
            // 设置播放器视图
            player.getVideoComponent().setVideoTextureView((TextureRenderView) renderView);
        }
    }

    /**
     * Turns off rotation following and touch gestures; used by every error, stop and end path.
     */
    public final void disableOrientationTracking() {
        // disable 手势的监听
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
        if (gestureController != null) {
            gestureController.disableGestures();
        }
    }

    public final void updateGestureState() {
        if (gestureController == null) {
            return;
        }
        // Locks gestures for LIVE and TIME SHIFT types, compared without case, then re-enables
        // gesture handling.
        gestureController.setLocked(videoType.equalsIgnoreCase("LIVE") || videoType.equalsIgnoreCase("TIME SHIFT"));
        gestureController.enableGestures();
    }

    public final void initPlayer() {
        // Everything inside runs only for a new player: DRM manager, track selector, player,
        // listeners and gesture controller are built together and replaced only after a release
        // path nulls the player.
        if (player == null) {
            DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
            // The DRM callback captures drmUrl and the user agent as they are now; later changes
            // reach it only through a new player.
            HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmUrl, httpDataSourceFactory);
            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
            drmSessionManager = builder.build(drmCallback);
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext());
            trackSelector = new DefaultTrackSelector(getContext(), factory);

            // A non-empty setting from the settings controller caps video at SD size and sets the
            // preferred audio language.
            if (playbackManager != null && !playbackManager.getCurrentSetting().isEmpty()) {
                preferredAudioLanguage = playbackManager.getCurrentSetting();
                trackSelector.setParameters(trackSelector
                        .buildUponParameters()
                        .setMaxVideoSizeSd()  //视频的分辨率
                        .setPreferredAudioLanguage(preferredAudioLanguage));  //控制语言
            }
            player = new SimpleExoPlayer.Builder(
                    getContext(), renderersFactory).setTrackSelector(trackSelector)
                    .setBandwidthMeter(bandwidthMeterBuilder.build())
                    .build();
            playerListener = new AdPlayerListener(this);
            player.addListener(playerListener);

            // Keeps the render view's size and aspect mode in step with the decoded video.
            player.addVideoListener(new VideoListener() {
                @Override
                public void onRenderedFirstFrame() {
                    //第一帧渲染之后接收, 确认player渲染了 video
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                @Override
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                    Logger.log(tag, "onVideoSizeChanged");
                    // The stored aspect mode is reapplied after each size change so a new stream
                    // keeps the chosen ratio.
                    if (renderView != null) {
                        if (renderView instanceof SurfaceRenderView) {
                            ((SurfaceRenderView) renderView).setVideoSize(width, height);
                            ((SurfaceRenderView) renderView).setAspectRatio(aspectRatioMode);
                        } else if (renderView instanceof TextureRenderView) {
                            ((TextureRenderView) renderView).setVideoSize(width, height);
                            ((TextureRenderView) renderView).setAspectRatio(aspectRatioMode);
                        }
                    }
                }
            });

            // The subtitle output exists once the constructor ran, so cues flow to the subtitle
            // view for every player built afterwards.
            if (subtitleTextOutput != null) {
                player.addTextOutput(subtitleTextOutput);
            }

            // Gestures act on this player and are bound to the control view, which receives the
            // touches.
            gestureController = new GestureController(getContext(), player);
            gestureController.bind(controlView, new GestureListener() {
                @Override
                public void onSingleTap() {
                    // A tap while the slide menu is shown only closes the menu; otherwise the
                    // controls are toggled.
                    if (slideMenuView != null && slideMenuView.getVisibility() == View.VISIBLE) {
                        animateSlideMenu(false);
                        return;
                    }
                    controlView.unpinControls();
                }

                @Override
                public void onDoubleTap() {
                    // 双击选中暂停
                    if (player.getPlayWhenReady()) {
                        // Double tap sets playLocked when pausing so a lifecycle resume cannot
                        // restart playback, and clears it when resuming.
                        playLocked = true;
                        pausePlay();
                    } else {
                        playLocked = false;
                        resumePlay();
                    }
                }

                @Override
                public void onDown() {
                }

                @Override
                public void onSeekEnd(boolean seekPlay, float seekTo) {
                    // The gesture position is applied only when the gesture asked for it; the
                    // gesture overlay is hidden either way.
                    if (seekPlay) {
                        player.seekTo((long) seekTo);
                        controlView.resetAutoHideTimer();
                    }
                    controlView.hideGestureControl();
                }

                @Override
                public void onSideScroll(int slideType, float offSet, float xPosition) {
                    // Type 3 uses the offset directly and type 4 shifts it by the menu width; with
                    // a 400-pixel menu a type-4 offset of -100 gives 300, and values outside 0 to
                    // 400 are ignored.
                    if (slideMenuView == null) {
                        return;
                    }
                    slideMenuView.setVisibility(View.VISIBLE);
                    if (slideType == 3 && offSet >= 0 && offSet <= slideMenuView.getWidth()) {
                        slideMenuView.setTranslationX(offSet);
                    }
                    if (slideType == 4) {
                        int offset = (int) (offSet + slideMenuView.getWidth());
                        if (offset >= 0 && offset <= slideMenuView.getWidth()) {
                            slideMenuView.setTranslationX(offset);
                        }
                    }
                }

                @Override
                public void onBrightnessChanged(float brightness) {
                    controlView.setGestureBrightness(brightness);
                }

                @Override
                public void onTouchEnd(float offSet, int type) {
                    // On release the menu opens when the drag passed a quarter of its width: with
                    // 400 pixels the threshold is 100, so -150 opens it and -50 closes it.
                    if (slideMenuView != null && type == 4) {
                        animateSlideMenu(!(Math.abs(offSet) < (slideMenuView.getWidth() / 4)));
                    }
                }

                @Override
                public void onSeek(long progress, long pre) {
                    Logger.log(">>>currentProgress: " + progress, "changeProgress: " + pre);
                    // Ticks are stopped while dragging so the loop does not overwrite the dragged
                    // position; a locked pause is lifted so the seek resumes playback.
                    cancelProgressUpdate();
                    if (playLocked) {
                        // 如果允许播放, 此时播放
                        playLocked = false;
                        resumePlay();
                    }
                    controlView.onSeekProgress(progress, pre);
                }

                @Override
                public void onVolumeChanged(float volume) {
                    controlView.setGestureVolume(volume);
                }
            });
        }
        // Gesture state is refreshed on every call unless fewer than a second remains.
        if (!isNearEnd()) {
            updateGestureState();
        }
    }

    public boolean isNearEnd() {
        if (player == null) {
            return false;
        }

        // Near end means less than 1000 ms left: at 59500 of 60000 ms this is true, at 58000 it is
        // false.
        return player.getDuration() - player.getCurrentPosition() < 1000;
    }

    public boolean isPlayWhenReady() {
        if (player == null) {
            return false;
        }

        return player.getPlayWhenReady();
    }

    public void resumeIfNotPaused() {
        // Starts playback only when not paused, so an explicit pause survives this call.
        if (player != null && !paused) {
            player.setPlayWhenReady(true);
            paused = false;
        }
    }

    public final void initLoadingBar() {
        // Added last, so it draws above everything already in the content layout.
        loadingBar = new ProgressBar(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        loadingBar.setLayoutParams(layoutParams);
        contentLayout.addView(loadingBar);
    }


    public PlayerControlView getControlView() {
        if (controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return controlView;
    }

    public void initControlView(Context context) {
        // On a repeat call the existing control view is kept and its play state reset instead of
        // building a new one.
        if (controlView != null) {
            controlView.updatePlayState(false, false);
            return;
        }
        playTimeTracker = new PlayTimeTracker(context);

        // Computed here because initPlayer runs later and needs it for the DRM HTTP data source.
        userAgent = Util.getUserAgent(getContext(), context.getResources().getString(R.string.app_name));

        setBackgroundColor(getResources().getColor(R.color.black));
        controlView = new PlayerControlView(context);
        // 处理用户的交互事件
        controlView.setPlayControlListener(new PlayControlListener() {
            @Override
            public void onShareClick() {
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
            }

            @Override
            public void onFullScreenChanged(boolean fullscreen) {
                // 横竖屏切换
                toggleOrientation();
            }

            @Override
            public void onDownloadClick() {
                // Download switches back to portrait before notifying, so the listener's UI opens
                // outside fullscreen.
                setPortraitOrientation();
                if (downloadListener != null) {
                    downloadListener.onDownloadClick();
                }
            }

            @Override
            public void onBack() {
                exitOrFinish();
            }

            @Override
            public void onDetailClick() {
                if (detailClickListener != null) {
                    detailClickListener.onDetailClick();
                }
            }

            @Override
            public void onActionClick(int action, String link) {
                // Action codes from the control view: 4000 opens payment with the link, 4001
                // retries playback, 4002 opens login; other codes are ignored.
                switch (action) {
                    case 4000:
                        // 支付
                        if (payButtonListener != null) {
                            payButtonListener.onPayButtonClick(link);
                        }
                        break;
                    case 4001:
                        // 重试
                        if (player != null) {
                            // Retry hides the state view and clears playLocked before retrying, so
                            // resumePlay works once the player recovers.
                            controlView.setStateViewVisible(false);
                            playLocked = false;
                            player.retry();
                        }
                        break;
                    case 4002:
                        // 登陆
                        if (loginListener != null) {
                            loginListener.onLoginClick();
                        }
                        break;
                    default:
                        break;
                }
            }

            // For time shift the seek is sent as an offset from the allowed window, in hours times
            // 3600: with 2 hours the window is 7200, a seek to 7000 sends 200 with live false, and
            // 7200 sends 0 with live true.
            @Override
            public void onSeekStop(long time) {
                // Compared by value against the type literal.
                if ("TIME SHIFT".equals(videoType)) {
                    // 直播时,因为有最大直播时间,所以要计算timeused
                    timeShiftSeekListener.onSeek(UserInfoUtils.getTimeShiftDuration() * 3600 - time, qualityIndex, time >= UserInfoUtils.getTimeShiftDuration() * 3600);
                } else {
                    seekToPosition(time);
                }
                // For live and time-shift streams the seek also ends the current viewing record:
                // an EPG record when controls are enabled, a time-shift record otherwise.
                if ("TIME SHIFT".equals(videoType) || "LIVE".equals(videoType)) {
                    if (controlView.isControlEnabled()) {
                        collectEpgRecord();
                    } else {
                        collectTimeShiftRecord();
                    }
                }
            }

            @Override
            public void onReplay() {
                // Replay re-prepares the stored media source with the existing player.
                preparePlayer();
            }

            @Override
            public void onSeekStart() {
                cancelProgressUpdate();
            }

            @Override
            public void onPlayRequested(boolean show) {
                // When a play is requested, the spinner is shown and the listener decides whether
                // mobile-data playback may go ahead.
                if (show) {
                    loadingBar.setVisibility(VISIBLE);
                    if (trafficConfirmListener != null) {
                        trafficConfirmListener.onTrafficConfirm();
                    }
                }
            }

            @Override
            public void onCollectChanged(boolean isCollected) {
            }

            @Override
            public void onEpisodeSelectClick() {
                if (episodesDialog != null) {
                    episodesDialog.show();
                }
            }

            @Override
            public void onSettingClick() {
                if (playbackManager != null) {
                    // Tells the settings controller whether it is opening in fullscreen.
                    playbackManager.setFullScreen(fullScreenActive);
                }
            }

            @Override
            public void onCastClick() {
                if (castClickListener != null) {
                    castClickListener.onCastClick();
                }
            }

            @Override
            public void onPlayPauseChanged(boolean isPlaying) {
                // The flag describes the state before the tap: playing pauses and locks, anything
                // else clears both flags and resumes.
                if (isPlaying) {
                    playLocked = true;
                    pausePlay();
                } else {
                    paused = false;
                    playLocked = false;
                    resumePlay();
                }
            }

            @Override
            public void onTryCountdownEnd() {
                // When the trial countdown ends, playback is stopped and the rental state shown.
                stopPlayback();
            }

            @Override
            public void onShortcutClick() {
                // Opens the screenshot flow, which pauses playback, and unpins the controls.
                showScreenshotDialog();
                controlView.unpinControls();
            }

            @Override
            public void onSingleTap() {

            }

            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onCreateGifClick() {
                showShareDialog();
                controlView.unpinControls();
            }

            @Override
            public void onPopTextClick() {
            }

            @Override
            public void onCloseTiny() {

            }


        });

        // Ad layers: an empty overlay for IMA's own UI and an inflated bar with back and
        // fullscreen buttons, kept hidden until an ad starts.
        adOverlayLayout = new FrameLayout(getContext());
        adControlLayout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.player_controll_view_google_ad, null);
        View backButton = adControlLayout.findViewById(R.id.player_back);
        View fullscreenButton = adControlLayout.findViewById(R.id.full_screen);
        adControlLayout.setVisibility(GONE);
        fullscreenButton.setOnClickListener(this::onFullScreenClick);
        backButton.setOnClickListener(this::onBackClick);

        // The content layout is created here, before initSubtitleView and initLoadingBar need it,
        // and the only direct child added to this view here.
        contentLayout = new FrameLayout(getContext());
        contentLayout.setBackgroundColor(getResources().getColor(R.color.black));
        addView(contentLayout);
        // Adding order sets the drawing order: controls first, then the ad overlay, then the ad
        // bar on top.
        contentLayout.addView(controlView);
        contentLayout.addView(adOverlayLayout);
        contentLayout.addView(adControlLayout);
    }

    public final void exitOrFinish() {
        // In fullscreen, back rotates to portrait; otherwise it finishes the hosting activity.
        if (fullScreenActive) {
            toggleOrientation();
        } else {
            getActivity(getContext()).finish();
        }
    }

    private void onFullScreenClick(View view) {
        toggleOrientation();
    }

    private void onBackClick(View view) {
        exitOrFinish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void toggleOrientation() {
        // Requests the opposite of the current orientation; an undefined orientation leaves the
        // request unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void onScreenOrientationChanged(int orientation) {
        // Portrait leaves fullscreen: the flag is cleared, dialogs, captures and the slide menu
        // are closed, the view is sized and the content layout is moved back in.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreenActive = false;
            if (episodesDialog != null) {
                episodesDialog.dismiss();
            }
            if (screenCaptureHelper != null) {
                screenCaptureHelper.cancelAll();
            }
            if (slideMenuView != null) {
                slideMenuView.setVisibility(GONE);
            }
            // Height follows the screen width at 0.5625; a 1080-pixel-wide screen gives 607
            // pixels.
            adjustLayoutSize();
            exitFullScreen();
        } else {
            enterFullScreen();
        }

        // The settings panel is dismissed on every rotation so it does not stay open in the wrong
        // layout.
        if (playbackManager != null) {
            playbackManager.dismiss();
        }

        //为controlview 附带ui位置数据
        if (controlView != null) {
            controlView.onOrientationChanged(orientation);
        }
    }

    public boolean playNextEpisode() {
        // Needs at least two episodes and a next index inside the list: with 5 episodes at index 4
        // the next index 5 is out of range and false is returned, so onEnded goes on to its other
        // handling.
        if (episodeList != null && episodeList.size() > 1) {
            int nextEpisodeIndex = episodeIndex + 1;
            if (nextEpisodeIndex < episodeList.size()) {
                if (playNextEpisodeListener != null) {
                    playNextEpisodeListener.onPlayNextEpisode(nextEpisodeIndex);
                }
                // Returns true once a next episode exists, even when no listener is set.
                return true;
            }
        }
        return false;
    }

    // 并不是把slide菜单隐藏了， 而是移出了屏幕
    public void removeAdView() {
        contentLayout.removeView(slideMenuView);
    }

    public void selectEpisode(int episodeIndex) {
        // Clears the locked pause so the newly chosen episode can start.
        playLocked = false;
        if (episodeIndex > episodeList.size()) {
            return;
        }
        this.episodeIndex = episodeIndex;
        if (episodesDialog != null) {
            episodesDialog.selectEpisode(episodeIndex);
        }
    }

    public void setEpisodes(List<ElementEpisodeInfo> episodeInfoList, int episodeIndex, String currentProgramId) {
        this.episodeList = episodeInfoList;
        this.episodeIndex = episodeIndex;
        // The dialog is created once and refreshed on later calls; a null list keeps any existing
        // dialog unchanged.
        if (episodesDialog == null && episodeInfoList != null) {
            episodesDialog = new EpisodesSelectDialog(getContext());
            episodesDialog.setEpisodes(episodeInfoList, episodeIndex, currentProgramId);
            episodesDialog.setSelectListener(this::onEpisodeSelected);
        } else if (episodeInfoList != null) {
            episodesDialog.setEpisodes(episodeInfoList, episodeIndex, currentProgramId);
        }
    }

    private void onEpisodeSelected(int episodeIndex) {
        // Selection from the dialog is forwarded only when a listener exists; the dialog is closed
        // first.
        if (playNextEpisodeListener != null) {
            episodesDialog.dismiss();
            playNextEpisodeListener.onPlayNextEpisode(episodeIndex);
        }
    }


    @Override
    public void onBuffering() {
        Logger.log(tag, "Playback buffering!");
        // Counts and reports the buffering event before showing the spinner, which onReady hides
        // again.
        reportBufferingEvent();
        loadingBar.setVisibility(VISIBLE);
    }

    @Override
    public void onIdle() {
        Logger.log(tag, "ExoPlayer idle!");
    }

    @Override
    public void onEnded() {
        Logger.log(tag, "Playback ended!");
        // The play record is reported first, then playback moves on in order: next episode,
        // catch-up continuation, or the VOD end listener.
        reportPlayRecord();
        if (playNextEpisode()) {
            return;
        }

        // The catch-up listener is one-shot: its record is reported, it is told, playback resumes
        // and the listener is dropped.
        if (catchUpStateListener != null) {
            collectCatchUpRecord();
            catchUpStateListener.onCatchUpStateChange();
            resumePlay();
            catchUpStateListener = null;
        } else {
            loadingBar.setVisibility(GONE);
            // Gestures and orientation tracking are turned off only when a VOD end listener exists
            // to take over.
            if (vodPlayEndListener != null) {
                vodPlayEndListener.onVodPlayEnd();
                disableOrientationTracking();
            }
        }
    }

    public long getDuration() {
        if (player == null) return 0;
        return player.getDuration();
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // Errors are reported first; live and time-shift streams retry unless paused, while other
        // types show the error state.
        notifyPlayError(error);
        if ("LIVE".equals(videoType) || "TIME SHIFT".equals(videoType)) {
            if (!paused) {
                player.retry();
            }
        } else {
            setPlayError(PlayErrorType.EROOR_NORMAL);
        }

        Logger.log("onPlayError", error.getMessage());
        Exception ex;
        // getSourceException throws IllegalStateException when the error is not a source error;
        // the catch keeps logging from ending the callback.
        try {
            ex = error.getSourceException();
        } catch (Exception e) {
            ex = e;
            if (ex instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException dataSourceException = (HttpDataSource.HttpDataSourceException) ex;
                if (dataSourceException instanceof HttpDataSource.InvalidResponseCodeException) {
                }
                Logger.log("onPlayError HttpDataSource", dataSourceException.getMessage());
            }
        }
    }


    public void resetPlayer() {
        // Releases the player and shows the unsupported state, forcing portrait with gestures off.
        releasePlayer();
        if (controlView != null) {
            controlView.showUnsupportedState();
        }
        loadingBar.setVisibility(GONE);
        setPortraitOrientation();
        disableOrientationTracking();
    }

    public void stopAndHide() {
        // Same release path as resetPlayer, but shows the concurrent-limit state.
        releasePlayer();
        if (controlView != null) {
            controlView.showConcurrentLimit();
        }
        loadingBar.setVisibility(GONE);
        setPortraitOrientation();
        disableOrientationTracking();
    }

    public void stopPlayback() {
        // Stops and drops both the player and render view, so the next startPlayback builds a new
        // player and a new render view bound to it.
        cancelProgressUpdate();
        setPortraitOrientation();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (renderView != null) {
            contentLayout.removeView(renderView);
            renderView = null;
        }
        if (controlView != null) {
            controlView.showRentalState();
        }
        loadingBar.setVisibility(GONE);
        disableOrientationTracking();
    }

    public final void releasePlayer() {
        // Does nothing without a player; otherwise it unbinds the render view, subtitles and state
        // listener before stopping and releasing.
        if (player == null) {
            return;
        }
        // 取消进度条状态的更新
        cancelProgressUpdate();
        // The video output is cleared while the view still exists, before the view is removed and
        // the player released.
        if (renderView instanceof SurfaceRenderView) {
            player.clearVideoSurfaceView(((SurfaceRenderView) renderView));

        } else if (renderView instanceof TextureRenderView) {
            player.clearVideoTextureView(((TextureRenderView) renderView));
        }
        player.removeTextOutput(subtitleTextOutput);
        player.removeListener(playerListener);
        // The render view was added to the content layout, so it is removed from there.
        contentLayout.removeView(renderView);
        // Both references are nulled after release so the next play request rebuilds them as a
        // bound pair.
        player.stop();
        player.release();
        renderView = null;
        player = null;
    }

    // 播放的核心代码, 播放器代码的控制
    public void preparePlayer() {
        // Needs a player and a stored media source; paused is cleared so later seeks and resumes
        // are not skipped.
        paused = false;
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    public void releaseResources() {
        // Records are reported first, while quality, type and timestamps still hold the session's
        // values.
        reportPlayRecord();
        collectCatchUpRecord();
        cancelProgressUpdate();
        if (player != null) {
            if (renderView instanceof SurfaceRenderView) {
                player.clearVideoSurfaceView(((SurfaceRenderView) renderView));
            } else if (renderView instanceof TextureRenderView) {
                player.clearVideoTextureView(((TextureRenderView) renderView));
            }
            player.removeTextOutput(subtitleTextOutput);
            if (subtitleView != null) {
                contentLayout.removeView(subtitleView);
                subtitleView = null;
            }
            player.removeListener(playerListener);
            player.stop();
            // The ads loader is detached before the player is released so it no longer drives ad
            // playback on it.
            adsLoader.setPlayer(null);
            player.release();
            player = null;
        }
        // The render view is removed even without a player, then dropped so a later play creates a
        // fresh one.
        contentLayout.removeView(renderView);
        controlView.resetProgress();
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
        if (loadingBar != null) {
            loadingBar.setVisibility(GONE);
        }
        if (renderView != null) {
            renderView = null;
        }
        if (gestureController != null) {
            gestureController.disableGestures();
        }

        if (playTimeTracker != null) {
            playTimeTracker.abandonFocus();
        }
    }

    public final void adjustLayoutSize() {
        // Uses the current display metrics and needs layout params, so the view must already be
        // attached to a parent.
        DisplayMetrics metrics = DensityUtil.getDisplayMetrics(getContext());
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (screenWidth * defaultAspectRatio);
        setLayoutParams(params);
    }

    public void enterFullScreen() {
        // Moves the content layout out of this view into the activity's content root at full size,
        // so it covers the window while this view stays in place.
        ViewGroup decor = getActivity(getContext()).findViewById(android.R.id.content);
        decor.removeView(contentLayout);
        //取出play
        removeView((contentLayout));
        //全局变量
        fullScreenActive = true;
        //将播放器view添加到最上层, 根View上面
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        decor.addView(contentLayout, layoutParams);
    }

    public void exitFullScreen() {
        // Takes the content layout back from the activity root and re-adds it to this view at full
        // size.
        ViewGroup decor = getActivity(getContext()).findViewById(android.R.id.content);
        decor.removeView(contentLayout);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        removeView((contentLayout));
        addView(contentLayout, layoutParams);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setPortraitOrientation() {
        // CLIPS content keeps its current orientation; every other type is forced to portrait.
        if (videoType != null && videoType.equals("CLIPS")) {
            return;
        }
        getActivity(getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public final AppCompatActivity getActivity(Context context) {
        // Unwraps wrapper contexts recursively until an activity is found; null when the chain
        // holds none.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The view is added directly to this frame layout rather than to the content layout.
     */
    public void setPlayerControlView(PlayerControlView controlView) {
        this.controlView = controlView;
        addView(controlView);
    }

    public void setSlideMenuView(View slideMenuView) {
        // Replaces any earlier menu; the new one starts translated by its width, which is 0 before
        // its first layout pass, and hidden.
        contentLayout.removeView(this.slideMenuView);
        this.slideMenuView = slideMenuView;
        slideMenuView.setTranslationX(slideMenuView.getWidth());
        this.slideMenuView.setVisibility(GONE);
        contentLayout.addView(slideMenuView);
    }

    public final void showScreenshotDialog() {
        // Capture is refused when the render view is a SurfaceView; only the texture path is
        // captured.
        if (renderView instanceof SurfaceView) {
            ToastUtil.show("not support current video", getContext());
            return;
        }
        if (screenCaptureHelper == null) {
            screenCaptureHelper = new ScreenShotUtils(getContext());
        }
        screenCaptureHelper.showScreenshot(renderView, new ScreenDialog.DialogActionListener() {
            @Override
            public void onClose() {
                resumePlay();
            }

            @Override
            public void onSave() {
                screenCaptureHelper.saveScreenshot();
                resumePlay();
            }

            @Override
            public void onRetry() {

            }
        });
        // Playback is paused after the dialog is shown; closing or saving resumes it.
        pausePlay();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pausePlay() {
        // The position and paused flag are set before the player check, so a pause with no player
        // still blocks later seeks and resumes.
        pausedPosition = getPlayProgress();
        paused = true;
        if (player == null) {
            return;
        }
        cancelProgressUpdate();
        player.setPlayWhenReady(false);
        // The control view shows the paused state using playLocked, telling a user pause from a
        // lifecycle pause.
        controlView.setPlayingState(playLocked);
        PlaybackTimer.obtain().stopTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumePlay() {
        // paused is always cleared, but playback restarts only when not locked, so a user pause
        // survives the activity resuming.
        paused = false;
        if (player != null) {
            if (!playLocked) {
                player.setPlayWhenReady(true);
            }
        }
    }

    public final void showShareDialog() {
        if (renderView instanceof SurfaceView) {
            ToastUtil.show("not support current video", getContext());
            return;
        }
        if (screenCaptureHelper == null) {
            screenCaptureHelper = new ScreenShotUtils(getContext());
        }
        // Starts a recording from the texture view; closing discards temporary files and resumes,
        // saving reports success and resumes.
        screenCaptureHelper.startRecording(renderView, new ScreenDialog.DialogActionListener() {
            @Override
            public void onClose() {
                screenCaptureHelper.clearTempFiles();
                resumePlay();
            }

            @Override
            public void onSave() {
                ToastUtil.show("Save Success", getContext());
                resumePlay();
            }

            @Override
            public void onRetry() {
                // Retry pauses again while the capture is redone.
                pausePlay();
            }
        });
    }

    public void collectTimeShiftRecord() {
        if (recordCallback != null) {
            Logger.log(tag, "collectionTimeShift:" + collectPosition + ">>>>" + controlView.isControlEnabled());
            // A time-shift record needs a set marker, the TIME SHIFT type and disabled controls;
            // the marker is reset so the session reports once.
            if (collectPosition > 0 && videoType.equalsIgnoreCase("TIME SHIFT") && !controlView.isControlEnabled()) {
                TimeShiftRecord timeShiftRecord = PlayerRecordFactory.createTimeShiftRecord(collectPosition);
                recordCallback.onTimeShift(timeShiftRecord);
                collectPosition = 0;
            }
        }
    }

    public void collectCatchUpRecord() {
        // A catch-up record needs a set marker and the CATCH UP type, compared without case.
        if (recordCallback != null && collectPosition > 0 && videoType.equalsIgnoreCase("CATCH UP")) {
            CatchUpRecord catchUpRecord = PlayerRecordFactory.createCatchUpRecord(collectPosition);
            recordCallback.onCatchUp(catchUpRecord);
            collectPosition = 0;
        }
    }

    public void collectEpgRecord() {
        if (recordCallback != null) {
            Logger.log(tag, "collectionEpg: " + collectPosition + ">>>>" + controlView.isControlEnabled());
            // An EPG record needs a set marker, enabled controls and a live or time-shift type,
            // the opposite control state from the time-shift record.
            if (collectPosition > 0 && controlView.isControlEnabled() && (videoType.equalsIgnoreCase("TIME SHIFT") || videoType.equalsIgnoreCase("LIVE"))) {
                EpgRecord epgRecord = PlayerRecordFactory.createEpgRecord(collectPosition);
                recordCallback.onEpg(epgRecord);
                collectPosition = 0;
            }
        }
    }

    public void setLiveCollectState(boolean isLiveCollected) {
        controlView.setCollectState(isLiveCollected);
    }

    // notify其他需要监听playview消息的类, 播放异常了
    public final void notifyPlayError(ExoPlaybackException exoError) {
        // Includes the current quality name and encryption type with the error.
        if (recordCallback != null) {
            recordCallback.onError(PlayerRecordFactory.createPlayerError(exoError, qualityName, encryptType));
        }
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
        controlView.setVideoType(videoType);

        // Time-shift displays start the progress loop at once, since they refresh their window on
        // each tick.
        if (videoType.equals("TIME SHIFT")) {
            sendProgressUpdate();
        }
    }

    public void setVideoTitle(String videoTitle) {
        // Null and empty titles both become an empty string for the control view.
        if (videoTitle == null || videoTitle.isEmpty()) {
            controlView.setVideoTitle("");
        } else {
            controlView.setVideoTitle(videoTitle);
        }
    }

    public String getVideoType() {
        return videoType;
    }

    public void setPlayerPosterUrl(String url) {
        controlView.setPosterUrl(url);
    }

    public void setProgressInfo(String info, boolean isLive, long duration) {
        controlView.setPreviewState(info, isLive, duration);
    }

    public void setPlaceholderVisible(boolean isVisible) {
        if (controlView != null) {
            controlView.setPlaceholderVisible(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlaySpeed(float speed) {
        // Changes only the speed and keeps the current pitch; needs a player.
        PlaybackParameters playbackParameters = player.getPlaybackParameters();
        player.setPlaybackParameters(new PlaybackParameters(speed, playbackParameters.pitch));
    }

    public final void reportPlayRecord() {
        // Reports only when the factory accepts the start time and quality, then resets the buffer
        // count and start time for the next session.
        if (recordCallback != null && PlayerRecordFactory.isPositionValid(playStartTime, qualityName)) {
            PlayerRecord playerRecord = PlayerRecordFactory.createPlayerRecord(videoType, playStartTime, PlaybackTimer.obtain().getElapsedSeconds(), 1, qualityName, encryptType, bufferCount);
            bufferCount = 0;
            recordCallback.onPlayRecord(playerRecord);
            playStartTime = 0;
        }
        // The shared timer is reset whether or not a record was sent.
        PlaybackTimer.obtain().reset();
    }

    public final void reportQuality() {
        // Reports the quality with the elapsed playing time when the factory accepts that time and
        // name.
        if (recordCallback != null && PlayerRecordFactory.isQualityValid(PlaybackTimer.obtain().getElapsedSeconds(), qualityName)) {
            Quality quality = PlayerRecordFactory.createQuality(qualityName, PlaybackTimer.obtain().getElapsedSeconds(), videoType);
            recordCallback.onQuality(quality);
        }
    }

    public void reportQualityEvent() {
        // Sends a status record with type, quality, elapsed time and encryption type under the
        // same validity check.
        if (recordCallback != null && PlayerRecordFactory.isQualityValid(PlaybackTimer.obtain().getElapsedSeconds(), qualityName)) {
            recordCallback.onPlayStatus(PlayerRecordFactory.createPlayerStatus(videoType, qualityName, PlaybackTimer.obtain().getElapsedSeconds(), encryptType));
        }
    }

    public final void reportBufferingEvent() {
        // The buffer count grows and the shared timer stops even without a callback, so buffering
        // time is kept out of the elapsed play time.
        bufferCount++;
        PlaybackTimer.obtain().stopTimer();
        if (recordCallback != null) {
            PlayerRecordFactory.Companion companion = PlayerRecordFactory.Companion;
            if (companion.isQualityValid(PlaybackTimer.obtain().getElapsedSeconds(), qualityName)) {
                recordCallback.onBuffer(companion.createBuffers(qualityName, encryptType, PlaybackTimer.obtain().getElapsedSeconds(), videoType));
            }
        }
    }

    public DetachedListener getDetachedListener() {
        return null;
    }

    public void setOnWindowDetachedListener(DetachedListener detachedListener) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log(tag, "onDetachedFromWindow");
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof PlayerView && comparator.isEqualTo(this);
    }

    public void setComparator(PlayerViewComparator comparator) {
        this.comparator = comparator;
    }

    public PlayerViewComparator getComparator() {
        return comparator;
    }

    public void setOrientationDetector(OrientationDetector orientationDetector) {
        this.orientationDetector = orientationDetector;
    }

    public void continuePlayFrom(long movieTime) {
        Logger.log("continuePlay:", movieTime + "");
        // The argument is in seconds: 90 becomes 90000 ms. Resuming at or past half the duration
        // clears the halfway listener so it does not fire for an already watched part.
        if (player != null && !paused) {
            long position = movieTime * 1000;
            player.seekTo(position);
            //开始播放
            player.setPlayWhenReady(true);
            paused = false;
            if (position >= player.getDuration() / 2) {
                middleStartListener = null;
            }
        }
    }


    @Override
    public void onAdEvent(AdEvent adEvent) {
        // The ad bar is shown when an ad starts and hidden when content resumes; controls are
        // forced visible in both cases.
        switch (adEvent.getType()) {
            case STARTED:
                adControlLayout.setVisibility(VISIBLE);
                controlView.forceShowControls();
                break;
            case CONTENT_RESUME_REQUESTED:
                adControlLayout.setVisibility(GONE);
                controlView.forceShowControls();
                break;
            default:
                break;

        }
    }

    @Override
    public List<AdOverlayInfo> getAdOverlayInfos() {
        // Registers the overlay layout with the purpose OTHER; the list is empty when the overlay
        // does not exist yet.
        List<AdOverlayInfo> infos = new ArrayList<>();
        if (adOverlayLayout != null) {
            infos.add(new AdOverlayInfo(adOverlayLayout, AdOverlayInfo.PURPOSE_OTHER));
        }
        return ImmutableList.copyOf(infos);
    }

    @Override
    public ViewGroup getAdViewGroup() {
        // Throws with this message when the overlay is missing, since ads cannot be shown without
        // it.
        return Assertions.checkNotNull(adOverlayLayout, "exo_ad_overlay must be present for ad playback");
    }

    @Override
    public void onReady() {
        // Ready state starts the shared timer, stamps the record times, turns on gestures and
        // progress ticks, and updates the control view with duration, countdown and play state.
        Logger.log("uploadPlayTime", "start");
        Logger.log(tag, "ExoPlayer ready! pos: " + getPlayProgress() + " max: "
                + player.getDuration());
        PlaybackTimer.obtain().startTimer();

        if (recordCallback != null) {
            // Timestamps are set only when a record callback exists; otherwise the collect methods
            // see 0 and report nothing.
            playStartTime = System.currentTimeMillis();
            collectPosition = System.currentTimeMillis();
        }
        // Orientation tracking is enabled only while not paused, so a paused player does not
        // rotate with the device.
        if (orientationDetector != null && !paused) {
            orientationDetector.enable();
        }
        updateGestureState();
        sendProgressUpdate();
        controlView.setDuration(player.getDuration());
        controlView.showTryCountdown();
        controlView.updatePlayState(player.isPlaying(), playLocked);
        loadingBar.setVisibility(GONE);
        if (playTimeTracker != null) {
            playTimeTracker.requestFocus();
        }
    }

}
