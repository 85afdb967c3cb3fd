/*
 * Shows one video player: a black FrameLayout with an inner container holding the render surface,
 * subtitles, PlayerControlView, an optional slide-in menu and a spinner, and moves that container
 * between itself, an activity view found by a fixed id (full screen) and a small floating box
 * (tiny window). Playback goes through the VideoManager singleton: initPlayer attaches this view
 * and prepares media, and releaseAll undoes it. Player callbacks drive the spinner, control view,
 * a 250 ms progress loop and window flag 128, while control and gesture listeners turn input into
 * pause, seek, orientation and screenshot calls. The paused, seeking, static fullScreen and
 * windowType fields are state these paths share.
 */
package com.zalsaro.mobile.player.player.signlePlayer;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.dialogs.EpisodesSelectDialog;
import com.zalsaro.mobile.mobile.widget.dialogs.setting.PlayerSettingDialog;
import com.zalsaro.mobile.player.player.playerView.PlayerControlView;

import java.util.List;

import app.pay.ScreenDialog;

import listener.GestureListener;
import listener.PlayControlListener;
import listener.PlaybackStateListener;

import player.AdPlayerListener;
import player.DensityUtil;
import player.GestureController;
import player.Logger;
import player.PlayDurationTracker;
import player.PlayTimeTracker;
import player.SystemBarController;

import player.model.PlayErrorType;

import screenshot.ScreenShotUtils;

import util.ToastUtil;

import videoplayer.VideoData;
import videoplayer.VideoViewFilter;
import videoplayer.VideoViewListener;

import window.WindowType;

public class VideoView extends FrameLayout implements PlaybackStateListener {
    /**
     * Height-to-width ratio for the tiny window: enterTinyWindow sets height = width * 0.5625.
     */
    public final float aspectRatio = 0.5625f;
    /**
     * Static, so one value is shared by every instance; enterFullScreen sets it, only
     * applyOrientation(1) clears it, and onBack, onSettingClick, ensureLandscape, onEnded and
     * onDetachedFromWindow read it.
     */
    public static boolean fullScreen = false;
    /**
     * Matches the 250 ms delay the progress handler uses between ticks; the handler posts its own
     * literal.
     */
    public final int updateIntervalMs = 250;
    public EpisodesSelectDialog episodesDialog;
    public boolean hideLoading;
    public ProgressBar loadingBar;
    public AdPlayerListener playerListener;
    public PlayTimeTracker playerProps;
    public PlayerSettingDialog selectorDialog;
    public View slideMenuView;
    public ScreenShotUtils systemUtils;
    public GestureController touchGesture;
    /**
     * Compared against "LIVE", "TIME SHIFT" and "EMPTY"; set by applyVideoType, and it must be
     * non-null before onEnded or updateGestureHelper run, since both call methods on it.
     */
    public String videoType;
    public final String TAG = "VideoView";
    /**
     * Read only by hasNextEpisode together with currentEpisodeIndex; null means there is no next
     * episode.
     */
    public List<ElementEpisodeInfo> episodeList = null;
    public VideoData videoData = null;
    public View surfaceView = null;
    public int selectedIndex = 0;
    public int currentEpisodeIndex = 0;
    public SubtitleView subtitleView = null;
    /**
     * Holds the first track id taken from the settings dialog in initPlayer, which is then passed
     * to the player as the preferred audio language.
     */
    public String selectedOption = "";
    /**
     * Set by pausePlayback and cleared by resumeWithScreenOn, stopPlayback, resetPlayback and
     * onPlayPauseChanged; while it is set, seekTo and resumePlayback return at once and onError
     * skips its retry.
     */
    public boolean seeking = false;
    /**
     * Marks a pause the user asked for; resumeWithScreenOn returns early while it is set, so
     * resume paths clear it first. The control view also receives it to draw the play state.
     */
    public boolean paused = false;
    public SystemBarController volumeHelper = null;
    public WindowType windowType = WindowType.NORMAL;
    public PlayerControlView controlView = null;
    /**
     * Filter consulted by matchesComparator and equals. The default accepts nothing, so surface
     * re-removal, the attach takeover and the detach notification stay inactive until
     * setComparator installs another filter.
     */
    public VideoViewFilter comparator = new VideoViewFilter() {
        @Override
        public boolean accepts(VideoView v) {
            return false;
        }
    };
    public VideoViewListener detachedListener = null;
    public OnTinyWindowCloseListener tinyWindowCloseListener = null;
    public OnVodPlayEndListener vodPlayEndListener = null;
    public OnPlayErrorListener playErrorListener = null;
    public OnPlaceholderClickListener placeholderClickListener = null;
    public FrameLayout container = null;
    /**
     * Runs the progress loop on message 1: each tick pushes buffered and current position (or a
     * time-shift refresh) to the control view and reposts itself 250 ms later, about four ticks a
     * second. The loop stops by itself once the player is gone or no longer set to play when
     * ready, and stopProgressUpdate cancels it; removing before reposting keeps one pending tick.
     */
    @SuppressLint({"HandlerLeak"})
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && VideoManager.getInstance().getPlayer() != null && VideoManager.getInstance().isPlayWhenReady()) {
                VideoView.this.controlView.setSecondaryProgress(VideoManager.getInstance().getBufferedPosition());
                // The branch follows the control view's own type, not videoType; time shift
                // redraws its window instead of taking the player position.
                if (VideoView.this.controlView.getVideoType().equals("TIME SHIFT")) {
                    VideoView.this.controlView.refreshTimeShift();
                } else {
                    VideoView.this.controlView.setProgress(VideoManager.getInstance().getCurrentPosition());
                }
                VideoView.this.progressHandler.removeMessages(1);
                VideoView.this.progressHandler.sendEmptyMessageDelayed(1, 250L);
            }
        }
    };
    public boolean hideLoadingUnused;

    public interface OnCatchUpStateChangeListener {
    }

    public interface OnCollectStateChangeListener {
    }

    public interface OnPlayErrorListener {
        /**
         * Receives the player message and fixed status texts from onError, only for live and
         * time-shift types.
         */
        void onPlayError(String errorMessage);
    }

    public interface OnPlayNextEpisodeListener {
    }

    public interface OnPlaceholderClickListener {
        void onPlaceholderClick();
    }

    public interface OnPlayingAdStartListener {
    }

    public interface OnShareClickListener {
    }

    public interface OnTimeShiftSeekListener {
    }

    public interface OnTinyWindowCloseListener {
        /**
         * progress is videoData.getPosition() at the moment the tiny window is closed.
         */
        void onTinyWindowClose(int progress);
    }

    public interface OnTrafficConfirmClickListener {
    }

    public interface OnVodPlayEndListener {
        /**
         * Called from onEnded for a video outside list and tiny windows that has no next episode.
         */
        void onVodPlayEnd();
    }

    /**
     * Adds the given view directly to this layout, not to the inner container, and points
     * controlView at it.
     */
    public void setPlayerControlView(PlayerControlView controlView) {
        this.controlView = controlView;
        addView(controlView);
    }

    /**
     * Walks the source exception's cause chain and returns true if any link is a
     * BehindLiveWindowException; errors whose type is not 0 return false without looking at
     * causes. onError uses the result to re-prepare a live stream instead of retrying.
     */
    public static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != 0) {
            return false;
        }
        for (Throwable cause = e.getSourceException(); cause != null; cause = cause.getCause()) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both placeholder variants forward to the same listener, read at click time, so a listener
     * set later still gets the click.
     */
    private void firePlaceholderClick() {
        if (this.placeholderClickListener != null) {
            this.placeholderClickListener.onPlaceholderClick();
        }
    }

    private void firePlaceholderClickAlt() {
        if (this.placeholderClickListener != null) {
            this.placeholderClickListener.onPlaceholderClick();
        }
    }

    /**
     * Puts the render view at index 0 of the container so subtitles and controls sit above it; the
     * earlier removal runs only when the filter accepts this view.
     */
    public void setVideoSurface(View player) {
        if (player != null && matchesComparator()) {
            this.container.removeView(player);
        }
        this.container.addView(player, 0);
        this.surfaceView = player;
    }

    /**
     * Stores the subtitle view only if the filter accepts this view, then re-adds it at index 1,
     * just above the render surface at index 0.
     */
    public final void setSubtitleView(SubtitleView subtitle) {
        if (subtitle != null && matchesComparator()) {
            this.subtitleView = subtitle;
        }
        this.container.removeView(subtitle);
        this.container.addView(subtitle, 1);
    }

    /**
     * Reads the configuration orientation: value 2 requests orientation 1, value 1 requests 0, and
     * anything else changes nothing. applyOrientation does the layout work for each request.
     */
    public void toggleOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == 2) {
            applyOrientation(1);
        } else if (orientation == 1) {
            applyOrientation(0);
        }
    }

    /**
     * Animates translationX over 300 ms from its current value to 0 (show) or to the menu width
     * (hide); the menu is set GONE when an update value equals the width.
     */
    public final void animateSlideMenu(boolean show) {
        ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofFloat(this.slideMenuView.getTranslationX(), 0.0f);
        } else {
            animator = ValueAnimator.ofFloat(this.slideMenuView.getTranslationX(), this.slideMenuView.getWidth());
        }
        animator.setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                VideoView.this.slideMenuView.setTranslationX(value);
                if (value == VideoView.this.slideMenuView.getWidth()) {
                    VideoView.this.slideMenuView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }

    /**
     * Refuses a SurfaceView render view with a toast; any other view goes to a lazily created
     * ScreenShotUtils. Its dialog callbacks resume playback on close (after clearing temp files)
     * and on save (after a toast), and pause it on retry.
     */
    public final void captureSnapshot() {
        View view = this.surfaceView;
        if (view instanceof SurfaceView) {
            ToastUtil.show("not support current video", getContext());
            return;
        }
        if (this.systemUtils == null) {
            this.systemUtils = new ScreenShotUtils(getContext());
        }
        this.systemUtils.startRecording(this.surfaceView, new ScreenDialog.DialogActionListener() {
            @Override
            public void onClose() {
                VideoView.this.systemUtils.clearTempFiles();
                VideoView.this.resumeWithScreenOn();
            }

            @Override
            public void onSave() {
                ToastUtil.show("Save Success", VideoView.this.getContext());
                VideoView.this.resumeWithScreenOn();
            }

            @Override
            public void onRetry() {
                VideoView.this.pausePlayback();
            }
        });
    }

    /**
     * Disables touch gestures if a controller exists and stops the manager's tracking; onEnded,
     * showPlayError, releaseVideo and releaseAll call it.
     */
    public final void releasePlayerHelpers() {
        GestureController gestureController = this.touchGesture;
        if (gestureController != null) {
            gestureController.disableGestures();
        }
        VideoManager.getInstance().stopTracking();
    }

    /**
     * Detaches the container from both possible parents before adding it to the activity view with
     * -1 by -1 layout params, since a view that still has a parent cannot be added again. Gestures
     * are unlocked and the static flag set first.
     */
    public void enterFullScreen() {
        removeView(this.container);
        ViewGroup rootLayout = (ViewGroup) findActivity(getContext()).findViewById(16908290);
        rootLayout.removeView(this.container);
        this.controlView.unlockGestures();
        fullScreen = true;
        LayoutParams gravity = new LayoutParams(-1, -1);
        rootLayout.addView(this.container, gravity);
    }

    /**
     * Mirror of enterFullScreen: pulls the container off both parents and re-adds it to this view.
     * The fullScreen flag is not touched here; applyOrientation(1) clears it before calling.
     */
    public void exitFullScreen() {
        removeView(this.container);
        ((ViewGroup) findActivity(getContext()).findViewById(16908290)).removeView(this.container);
        LayoutParams gravity = new LayoutParams(-1, -1);
        addView(this.container, gravity);
    }

    /**
     * Pins the container as a small box in the activity view: width is 190 dp in pixels and height
     * that width times 0.5625, so at density 3 it is 570 by 320 pixels (320.625 truncated).
     * Gravity 85, zero margins and id 21 are applied, and gestures are locked before the add.
     */
    public final void enterTinyWindow() {
        removeView(this.container);
        ViewGroup rootLayout = (ViewGroup) findActivity(getContext()).findViewById(16908290);
        this.container.setId(21);
        rootLayout.removeView(this.container);
        int width = DensityUtil.dpToPx(getContext(), 190.0f);
        int height = (int) (width * aspectRatio);
        LayoutParams gravity = new LayoutParams(width, height);
        gravity.gravity = 85;
        gravity.setMargins(0, 0, 0, 0);
        // Checked after both removals: if the container still has a parent, the add would fail, so
        // this throws first.
        if (this.container.getParent() != null) {
            throw new IllegalStateException("The specified VideoView already has a parent. You must call removeView() on the VideoView's parent first.");
        }
        this.controlView.lockGestures();
        rootLayout.addView(this.container, gravity);
    }

    /**
     * Acts only while the static fullScreen flag is set, requesting orientation 1, which makes
     * applyOrientation clear the flag and put the container back in this view or the tiny box.
     */
    public void ensureLandscape() {
        if (isFullScreen()) {
            applyOrientation(1);
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; a null context or a
     * base that is neither gives null. Callers here use the result directly, so this view's
     * context must lead to an Activity.
     */
    public final Activity findActivity(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
            return null;
        }
        return null;
    }

    /**
     * Builds a wrap-content spinner with gravity 17 and adds it after the control view, so it
     * draws above the surface and controls; the container must already exist.
     */
    public final void addLoadingBar() {
        ProgressBar progressBar = new ProgressBar(getContext());
        this.loadingBar = progressBar;
        LayoutParams lp = new LayoutParams(-2, -2, 17);
        progressBar.setLayoutParams(lp);
        this.container.addView(this.loadingBar);
    }

    /**
     * Runs once, since the controlView check returns on later calls. Creates the helpers, then the
     * control view and its listener, then the container, adding the control view and finally the
     * spinner to it.
     */
    public void initViews(final Context context) {
        if (this.controlView != null) {
            return;
        }
        this.playerProps = new PlayTimeTracker(context);
        setBackgroundColor(getResources().getColor(R.color.black));
        this.controlView = new PlayerControlView(context);
        this.volumeHelper = new SystemBarController(getContext());
        this.controlView.setPlayControlListener(new PlayControlListener() {
            @Override
            public void onCollectChanged(boolean isShrink) {
            }

            // Needs videoData to be set, since its position is reported as the point where the
            // tiny window closed.
            public void onTinyWindowClose() {
                if (VideoView.this.tinyWindowCloseListener != null) {
                    VideoView.this.tinyWindowCloseListener.onTinyWindowClose(VideoView.this.videoData.getPosition());
                }
            }

            // Closing the tiny window tears the session down: cover removed, player released,
            // views reset, and orientation restored if full screen.
            @Override
            public void onCloseTiny() {
                VideoManager.getInstance().removeCoverView();
                VideoManager.getInstance().release();
                VideoView.this.resetPlayback();
                VideoView.this.ensureLandscape();
            }

            // A true argument only reveals the spinner; false finishes the hosting activity.
            @Override
            public void onPlayRequested(boolean showProgress) {
                if (showProgress) {
                    VideoView.this.loadingBar.setVisibility(View.VISIBLE);
                    // no traffic-confirm listener is kept here, so only the spinner shows
                    return;
                }
                VideoView.this.findActivity(context).finish();
            }

            // The argument is ignored; every call flips orientation through toggleOrientation.
            @Override
            public void onFullScreenChanged(boolean showProgress) {
                VideoView.this.toggleOrientation();
            }

            @Override
            public void onSingleTap() {
            }

            // Captures the current frame through saveFrameAndPause, then releases the pinned
            // controls.
            @Override
            public void onShortcutClick() {
                VideoView.this.saveFrameAndPause();
                VideoView.this.controlView.unpinControls();
            }

            // Orientation is toggled first, then enterFullScreen runs whichever orientation was
            // requested.
            public void onEnterFullScreenClick() {
                VideoView.this.toggleOrientation();
                VideoView.this.enterFullScreen();
            }

            // In full screen, back flips orientation instead of leaving; otherwise it finishes the
            // activity.
            @Override
            public void onBack() {
                if (VideoView.fullScreen) {
                    VideoView.this.toggleOrientation();
                } else {
                    VideoView.this.findActivity(VideoView.this.getContext()).finish();
                }
            }

            @Override
            public void onCreateGifClick() {
                VideoView.this.captureSnapshot();
                VideoView.this.controlView.unpinControls();
            }

            // Replay re-prepares the media through stopPlayback, which also clears seeking.
            @Override
            public void onReplay() {
                VideoView.this.stopPlayback();
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onDoubleTap() {
            }

            @Override
            public void onPopTextClick() {
            }

            // Stops progress ticks during the drag so the handler does not overwrite the dragged
            // position; seekTo restarts them.
            @Override
            public void onSeekStart() {
                VideoView.this.stopProgressUpdate();
            }

            // Outside full screen the orientation is toggled before the settings dialog is shown.
            @Override
            public void onSettingClick() {
                if (!VideoView.fullScreen) {
                    VideoView.this.toggleOrientation();
                }
                if (VideoView.this.selectorDialog != null) {
                    VideoView.this.selectorDialog.show();
                }
            }

            // When the trial countdown ends, releaseVideo releases the player and shows the rental
            // state.
            @Override
            public void onTryCountdownEnd() {
                VideoView.this.releaseVideo();
            }

            // Same teardown as onCloseTiny, without restoring orientation.
            public void onResetClick() {
                VideoManager.getInstance().removeCoverView();
                VideoManager.getInstance().release();
                VideoView.this.resetPlayback();
            }

            // For other types the drop position goes to seekTo, which skips the seek while seeking
            // is set by a pause.
            @Override
            public void onSeekStop(long progress) {
                if ("TIME SHIFT".equals(VideoView.this.videoType)) {
                    UserInfoUtils.getTimeShiftDuration();
                    // no OnTimeShiftSeekListener is kept here, so a time-shift stream is not sought
                    return;
                }
                VideoView.this.seekTo(progress);
            }

            // Only error type 4001 with a live player acts: it hides the state view, clears paused
            // so a later resumeWithScreenOn is not blocked, and asks the manager to retry.
            @Override
            public void onActionClick(int errorType, String errorHint) {
                if (errorType == 4001 && VideoManager.getInstance().getPlayer() != null) {
                    VideoView.this.controlView.setStateViewVisible(false);
                    VideoView.this.paused = false;
                    VideoManager.getInstance().retry();
                }
            }

            // A true argument pauses and marks the pause as the user's; false clears seeking and
            // paused first, since resumeWithScreenOn returns early while paused is set.
            @Override
            public void onPlayPauseChanged(boolean isPlaying) {
                if (isPlaying) {
                    VideoView.this.paused = true;
                    VideoView.this.pausePlayback();
                    return;
                }
                VideoView.this.seeking = false;
                VideoView.this.paused = false;
                VideoView.this.resumeWithScreenOn();
            }

            @Override
            public void onEpisodeSelectClick() {
                if (VideoView.this.episodesDialog != null) {
                    VideoView.this.episodesDialog.show();
                }
            }
        });
        // The container is what moves between this view, full screen and the tiny window, so the
        // control view and spinner are placed inside it to move along.
        this.container = new FrameLayout(getContext());
        this.container.setBackgroundColor(getResources().getColor(R.color.black));
        addView(this.container);
        this.container.addView(this.controlView);
        addLoadingBar();
    }

    public boolean matchesComparator() {
        return this.comparator.accepts(this);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Does nothing while seeking is set by pausePlayback; otherwise seeks, starts playback and
     * restarts the progress loop.
     */
    public final void seekTo(long position) {
        if (this.seeking) {
            return;
        }
        VideoManager.getInstance().seekTo(position);
        VideoManager.getInstance().play();
        sendProgressUpdate();
        this.seeking = false;
    }

    /**
     * Starts duration tracking, refreshes gesture locks, starts the progress loop, gives the
     * control view duration, countdown and play state, hides the spinner and calls requestFocus on
     * PlayTimeTracker, which releaseAll later balances with abandonFocus.
     */
    @Override
    public void onReady() {
        Logger.log("uploadPlayTime", "start");
        Logger.log("VideoView", "ExoPlayer ready! ");
        Logger.log("VideoView", "ExoPlayer ready! pos: " + VideoManager.getInstance().getCurrentPosition() + " max: " + VideoManager.getInstance().getDuration());
        PlayDurationTracker.getInstance().startTracking();
        updateGestureHelper();
        sendProgressUpdate();
        this.controlView.setDuration(VideoManager.getInstance().getDuration());
        this.controlView.showTryCountdown();
        this.controlView.updatePlayState(VideoManager.getInstance().isPlaying(), this.paused);
        this.loadingBar.setVisibility(View.GONE);
        PlayTimeTracker playTimeTracker = this.playerProps;
        if (playTimeTracker != null) {
            playTimeTracker.requestFocus();
        }
    }

    @Override
    public void onIdle() {
        Logger.log("VideoView", "ExoPlayer idle!");
    }

    /**
     * Sets the request on the activity, then arranges the layout: 0 or 8 enter full screen; 1
     * clears the static flag, closes both dialogs, cancels screenshot work, hides the slide menu
     * and puts the container back in this view or the tiny box; other values only set the request.
     * The control view is told in every case.
     */
    public void applyOrientation(int orientation) {
        findActivity(getContext()).setRequestedOrientation(orientation);
        if (orientation != 0) {
            if (orientation != 1) {
                if (orientation == 8) {
                    enterFullScreen();
                }
            } else {
                fullScreen = false;
                EpisodesSelectDialog episodesSelectDialog = this.episodesDialog;
                if (episodesSelectDialog != null) {
                    episodesSelectDialog.dismiss();
                }
                PlayerSettingDialog playerSettingDialog = this.selectorDialog;
                if (playerSettingDialog != null) {
                    playerSettingDialog.hide();
                }
                ScreenShotUtils screenShotUtils = this.systemUtils;
                if (screenShotUtils != null) {
                    screenShotUtils.cancelAll();
                }
                View view = this.slideMenuView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                // A tiny-window view returns to its floating box rather than into this layout.
                if (getWindowType() == WindowType.TINY) {
                    enterTinyWindow();
                } else {
                    exitFullScreen();
                }
            }
        } else {
            enterFullScreen();
        }
        PlayerControlView playerControlView = this.controlView;
        if (playerControlView != null) {
            playerControlView.onOrientationChanged(orientation);
        }
    }

    /**
     * Chooses the end path: "EMPTY" re-prepares through stopPlayback; a next episode makes it
     * return with nothing else done; list and tiny windows release the player and show the
     * placeholder; other windows pause, show the replay state, notify vodPlayEndListener and, in
     * full screen, slide the menu fully in.
     */
    @Override
    public void onEnded() {
        Logger.log("VideoView", "Playback ended!");
        if (this.videoType.equals("EMPTY")) {
            stopPlayback();
            return;
        }
        if (hasNextEpisode()) {
            return;
        }
        if (getWindowType() == WindowType.LIST || getWindowType() == WindowType.TINY) {
            ensureLandscape();
            VideoManager.getInstance().removeCoverView();
            VideoManager.getInstance().release();
            resetPlayback();
            return;
        }
        ensureLandscape();
        pausePlayback();
        this.controlView.showReplayState();
        releasePlayerHelpers();
        this.loadingBar.setVisibility(View.GONE);
        if (this.vodPlayEndListener != null) {
            this.vodPlayEndListener.onVodPlayEnd();
        }
        // translationX 0 shows the whole menu, the same end value animateSlideMenu(true) uses.
        if (isFullScreen() && this.slideMenuView != null) {
            this.slideMenuView.setVisibility(View.VISIBLE);
            this.slideMenuView.setTranslationX(0.0f);
        }
        // Clears flag 128, the flag resumeWithScreenOn and resumePlayback add.
        findActivity(getContext()).getWindow().clearFlags(128);
    }

    /**
     * Setting seeking makes later resumePlayback and seekTo calls return early until
     * resumeWithScreenOn or another path clears it. Progress ticks stop, the control view gets the
     * paused value, the elapsed timer is cancelled and flag 128 is cleared.
     */
    public void pausePlayback() {
        this.seeking = true;
        stopProgressUpdate();
        VideoManager.getInstance().pause();
        this.controlView.setPlayingState(this.paused);
        PlayDurationTracker.getInstance().cancelElapsedTimer();
        findActivity(getContext()).getWindow().clearFlags(128);
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // Live and time-shift types, compared by value, take the live branch; every other type
        // shows the error panel.
        if (!"LIVE".equals(this.videoType) && !"TIME SHIFT".equals(this.videoType)) {
            showPlayError();
        } else {
            if (this.playErrorListener != null) {
                this.playErrorListener.onPlayError(error.getMessage());
            }
            // Each live branch first reports a fixed status text to playErrorListener; a
            // behind-live-window cause re-prepares with prepareMedia(false), other errors call the
            // manager's retry unless seeking is set by a pause.
            if (isBehindLiveWindow(error)) {
                if (this.playErrorListener != null) {
                    this.playErrorListener.onPlayError("强制初始化播放器重播");
                }
                VideoManager.getInstance().prepareMedia(false);
            } else {
                if (this.playErrorListener != null) {
                    this.playErrorListener.onPlayError("调用内部方法重播");
                }
                if (!this.seeking) {
                    VideoManager.getInstance().retry();
                }
            }
        }
        Logger.log("onPlayError", error.getMessage());
        try {
            error.getSourceException();
        } catch (Exception ce) {
            if (ce instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException cause = (HttpDataSource.HttpDataSourceException) ce;
                Logger.log("onPlayError HttpDataSource", cause.getMessage());
            }
        }
        // After either branch, flag 128 is cleared.
        findActivity(getContext()).getWindow().clearFlags(128);
    }

    /**
     * Needs at least two episodes and a later index: with 3 episodes, index 1 gives 2 < 3, true,
     * and index 2 gives 3 < 3, false. A null or one-item list returns false.
     */
    public boolean hasNextEpisode() {
        List<ElementEpisodeInfo> list = this.episodeList;
        if (list != null && list.size() > 1) {
            return this.currentEpisodeIndex + 1 < this.episodeList.size();
        }
        return false;
    }

    /**
     * Shows the spinner, hides the placeholder and cancels the elapsed timer; onReady starts
     * tracking again.
     */
    @Override
    public void onBuffering() {
        Logger.log("VideoView", "Playback buffering!");
        this.loadingBar.setVisibility(View.VISIBLE);
        this.controlView.setPlaceholderVisible(8);
        PlayDurationTracker.getInstance().cancelElapsedTimer();
    }

    /**
     * Prepares without preview mode; the tiny-window paths use it to start playback in this view.
     */
    public void prepareVideo() {
        initPlayer(false);
    }

    /**
     * The result depends only on obj being a VideoView and on this view's filter; no state of obj
     * is compared, and the default filter makes it false.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof VideoView) && this.comparator.accepts(this);
    }

    /**
     * Must run after initViews. Attaches this view to the VideoManager singleton, initialises the
     * player, adds an AdPlayerListener (removed in releaseAll) and receives render and subtitle
     * views through RenderViewListener. A non-empty first track id from the settings dialog
     * becomes the preferred audio language before prepareMedia. Gestures are bound only for NORMAL
     * and FULLSCREEN windows, so list and tiny windows get none.
     */
    public void initPlayer(boolean isPreview) {
        VideoManager.getInstance().attachVideoView(this);
        VideoManager.getInstance().init(getContext());
        AdPlayerListener adPlayerListener = new AdPlayerListener(this);
        this.playerListener = adPlayerListener;
        VideoManager.getInstance().getPlayer().addListener(this.playerListener);
        VideoManager.getInstance().setListener(new VideoManager.RenderViewListener() {
            @Override
            public void onRenderViewReady(View view, SubtitleView subtitleView) {
                VideoView.this.setVideoSurface(view);
                VideoView.this.setSubtitleView(subtitleView);
            }
        });
        PlayerSettingDialog playerSettingDialog = this.selectorDialog;
        if (playerSettingDialog != null && !playerSettingDialog.getFirstTrackSn().isEmpty()) {
            this.selectedOption = this.selectorDialog.getFirstTrackSn();
            VideoManager.getInstance().setPreferredAudioLanguage(this.selectedOption);
        }
        VideoManager.getInstance().prepareMedia(isPreview);
        if (VideoManager.getInstance().isPlaying()) {
            this.loadingBar.setVisibility(View.GONE);
        }
        if (getWindowType() == WindowType.NORMAL || getWindowType() == WindowType.FULLSCREEN) {
            GestureController gestureController = new GestureController(getContext(), VideoManager.getInstance().getPlayer());
            this.touchGesture = gestureController;
            gestureController.bind(this.controlView, new GestureListener() {
                @Override
                public void onDown() {
                }

                // A tap first closes a visible slide menu (visibility value 0); only when none is
                // shown does it release the pinned controls.
                @Override
                public void onSingleTap() {
                    if (VideoView.this.slideMenuView != null && VideoView.this.slideMenuView.getVisibility() == 0) {
                        VideoView.this.animateSlideMenu(false);
                    } else {
                        VideoView.this.controlView.unpinControls();
                    }
                }

                // Toggles on playWhenReady: pausing marks the pause as the user's, and resuming
                // clears paused first because resumeWithScreenOn ignores calls while it is set.
                @Override
                public void onDoubleTap() {
                    if (VideoManager.getInstance().isPlayWhenReady()) {
                        VideoView.this.paused = true;
                        VideoView.this.pausePlayback();
                    } else {
                        VideoView.this.paused = false;
                        VideoView.this.resumeWithScreenOn();
                    }
                }

                // Type 3 sets translationX to delta while it lies within 0 to width; type 4 uses
                // width + delta, so width 300 and delta -120 give 180, applied only within 0 to
                // 300. Every call makes the menu visible first.
                @Override
                public void onSideScroll(int type, float delta, float prog) {
                    if (VideoView.this.slideMenuView == null) {
                        return;
                    }
                    VideoView.this.slideMenuView.setVisibility(View.VISIBLE);
                    if (type == 3 && delta >= 0.0f && delta <= VideoView.this.slideMenuView.getWidth()) {
                        VideoView.this.slideMenuView.setTranslationX(delta);
                    }
                    if (type == 4) {
                        int offset = (int) (VideoView.this.slideMenuView.getWidth() + delta);
                        if (offset >= 0 && offset <= VideoView.this.slideMenuView.getWidth()) {
                            VideoView.this.slideMenuView.setTranslationX(offset);
                        }
                    }
                }

                // A drag seek ends a user pause and stops the ticks so the control view shows the
                // dragged position.
                @Override
                public void onSeek(long startPos, long currentPos) {
                    VideoView.this.stopProgressUpdate();
                    if (VideoView.this.paused) {
                        VideoView.this.paused = false;
                        VideoView.this.resumeWithScreenOn();
                    }
                    VideoView.this.controlView.onSeekProgress(startPos, currentPos);
                }

                // width / 4 is integer division before the cast: with width 300 the threshold is
                // 75, so a type-4 drag of 60 hides the menu and one of 100 shows it.
                @Override
                public void onTouchEnd(float duration, int type) {
                    if (VideoView.this.slideMenuView != null && type == 4) {
                        VideoView.this.animateSlideMenu(!(Math.abs(duration) < ((float) (VideoView.this.slideMenuView.getWidth() / 4))));
                    }
                }

                // Only seeks when restorePos is true; the gesture overlay is hidden either way.
                @Override
                public void onSeekEnd(boolean restorePos, float pos) {
                    if (restorePos) {
                        VideoManager.getInstance().seekTo((long) pos);
                        VideoView.this.controlView.resetAutoHideTimer();
                    }
                    VideoView.this.controlView.hideGestureControl();
                }

                @Override
                public void onBrightnessChanged(float position) {
                    VideoView.this.controlView.setGestureBrightness(position);
                }

                @Override
                public void onVolumeChanged(float position) {
                    VideoView.this.controlView.setGestureVolume(position);
                }
            });
        }
        // Gesture locks are refreshed unless the player reports it is near the end.
        if (!VideoManager.getInstance().isNearEnd()) {
            updateGestureHelper();
        }
    }

    /**
     * Removing first leaves a single pending message, so repeated calls do not start parallel
     * loops.
     */
    public void sendProgressUpdate() {
        this.progressHandler.removeMessages(1);
        this.progressHandler.sendEmptyMessage(1);
    }

    public VideoViewFilter getComparator() {
        return this.comparator;
    }

    public PlayerControlView getControlView() {
        if (this.controlView == null) {
            new Throwable("playControlView must user in playView init finish");
        }
        return this.controlView;
    }

    public VideoData getData() {
        return this.videoData;
    }

    public VideoViewListener getDetachedListener() {
        return this.detachedListener;
    }

    public long getDuration() {
        return VideoManager.getInstance().getDuration();
    }

    public WindowType getWindowType() {
        return this.windowType;
    }

    /**
     * Locks gestures for "LIVE" and "TIME SHIFT", compared ignoring case, then enables them;
     * without a controller (list and tiny windows) it returns.
     */
    public final void updateGestureHelper() {
        GestureController gestureController = this.touchGesture;
        if (gestureController == null) {
            return;
        }
        gestureController.setLocked(this.videoType.equalsIgnoreCase("LIVE") || this.videoType.equalsIgnoreCase("TIME SHIFT"));
        this.touchGesture.enableGestures();
    }

    public void stopProgressUpdate() {
        this.progressHandler.removeMessages(1);
    }

    /**
     * Clears seeking and prepares the media again without preview; replay and the "EMPTY" end case
     * use it.
     */
    public void stopPlayback() {
        this.seeking = false;
        VideoManager.getInstance().prepareMedia(false);
    }

    /**
     * Tears down through releaseAll, clears both flags, and when videoData is an enabled VideoData
     * (instanceof also rules out null) shows its poster, name, duration and media id as the
     * placeholder.
     */
    public void resetPlayback() {
        releaseAll();
        this.paused = false;
        this.seeking = false;
        VideoData videoData = this.videoData;
        if ((videoData instanceof VideoData) && videoData.isEnabled()) {
            this.loadingBar.setVisibility(View.GONE);
            this.controlView.showPlaceholderDetails(videoData.getPoster(), videoData.getVideoName(), videoData.getDuration(), videoData.getMediaId());
        }
    }

    /**
     * Always clears seeking, but plays and sets flag 128 only when paused is false, so a user
     * pause holds until the user resumes.
     */
    public void resumeWithScreenOn() {
        this.seeking = false;
        if (this.paused) {
            return;
        }
        VideoManager.getInstance().play();
        findActivity(getContext()).getWindow().addFlags(128);
    }

    /**
     * Stops the progress loop, shows the normal error panel, hides the spinner, leaves full screen
     * if set, disables gestures and clears flag 128.
     */
    public void showPlayError() {
        stopProgressUpdate();
        PlayerControlView playerControlView = this.controlView;
        if (playerControlView != null) {
            playerControlView.setPlayError(PlayErrorType.EROOR_NORMAL);
        }
        this.loadingBar.setVisibility(View.GONE);
        ensureLandscape();
        releasePlayerHelpers();
        findActivity(getContext()).getWindow().clearFlags(128);
    }

    /**
     * Releases the player, removes the render view and shows the rental state; onTryCountdownEnd
     * calls it.
     */
    public void releaseVideo() {
        stopProgressUpdate();
        ensureLandscape();
        VideoManager.getInstance().release();
        View view = this.surfaceView;
        if (view != null) {
            this.container.removeView(view);
        }
        PlayerControlView playerControlView = this.controlView;
        if (playerControlView != null) {
            playerControlView.showRentalState();
        }
        this.loadingBar.setVisibility(View.GONE);
        releasePlayerHelpers();
    }

    /**
     * Shows placeholder details with an empty third field and "0" as the fourth, routes
     * placeholder clicks to placeholderClickListener and hides the spinner if present.
     */
    public void showPlaceholder(String title, String label) {
        this.controlView.showPlaceholderDetails(title, label, "", "0");
        this.controlView.setOnPlaceholderClickListener(() -> firePlaceholderClick());
        ProgressBar progressBar = this.loadingBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showPlaceholder but passes all four fields through.
     */
    public void showPlaceholderWithInfo(String thumbnail, String title, String live, String date) {
        this.controlView.showPlaceholderDetails(thumbnail, title, live, date);
        this.controlView.setOnPlaceholderClickListener(() -> firePlaceholderClickAlt());
        ProgressBar progressBar = this.loadingBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the filter accepts this view and the manager holds a view in the TINY window:
     * this view then takes playback back. windowType is TINY during prepareVideo, so initPlayer
     * binds no gestures, and becomes LIST afterwards.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        VideoView cachedView = VideoManager.getInstance().getVideoView();
        if (!matchesComparator() || cachedView == null) {
            return;
        }
        WindowType windowType = cachedView.getWindowType();
        WindowType windowType2 = WindowType.TINY;
        if (windowType == windowType2) {
            setWindowType(windowType2);
            VideoManager.getInstance().removeCoverView();
            if (!VideoManager.getInstance().isPlaying()) {
                this.loadingBar.setVisibility(View.VISIBLE);
            }
            prepareVideo();
            resumePlayback();
            setWindowType(WindowType.LIST);
            sendProgressUpdate();
            this.controlView.setDuration(VideoManager.getInstance().getDuration());
            this.controlView.setPlaceholderVisible(8);
        }
    }

    /**
     * Hands this view to the detached listener when the filter accepts it, except while the static
     * fullScreen flag is set.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VideoViewListener videoViewListener = this.detachedListener;
        if (videoViewListener != null && matchesComparator() && !isFullScreen()) {
            videoViewListener.onVideoViewReady(this);
        }
    }

    /**
     * Needs the control view to exist. Compact layout is chosen only for LIST windows, and a
     * time-shift type starts the progress loop at once, where the handler calls refreshTimeShift.
     */
    public void applyVideoType(String videoType, boolean isDownloaded) {
        this.videoType = videoType;
        this.controlView.setCompactMode(getWindowType() == WindowType.LIST);
        this.controlView.applyVideoType(videoType, isDownloaded);
        if (videoType.equals("TIME SHIFT")) {
            sendProgressUpdate();
        }
    }

    /**
     * Unlike captureSnapshot, the screenshot dialog is shown first and playback paused afterwards;
     * save writes the screenshot and resumes, close resumes without saving.
     */
    public final void saveFrameAndPause() {
        View view = this.surfaceView;
        if (view instanceof SurfaceView) {
            ToastUtil.show("not support current video", getContext());
            return;
        }
        if (this.systemUtils == null) {
            this.systemUtils = new ScreenShotUtils(getContext());
        }
        this.systemUtils.showScreenshot(this.surfaceView, new ScreenDialog.DialogActionListener() {
            @Override
            public void onClose() {
                VideoView.this.resumeWithScreenOn();
            }

            @Override
            public void onSave() {
                VideoView.this.systemUtils.saveScreenshot();
                VideoView.this.resumeWithScreenOn();
            }

            @Override
            public void onRetry() {
            }
        });
        pausePlayback();
    }

    /**
     * Returns while seeking is set, so after pausePlayback it does nothing; otherwise plays and
     * sets flag 128. Unlike resumeWithScreenOn it ignores paused.
     */
    public void resumePlayback() {
        if (this.seeking) {
            return;
        }
        VideoManager.getInstance().play();
        this.seeking = false;
        findActivity(getContext()).getWindow().addFlags(128);
    }

    /**
     * Sets TINY before enterTinyWindow and prepareVideo, so the box is placed first and initPlayer
     * binds no gestures; then plays, restarts ticks and shows the duration.
     */
    public void enterTinyWindowMode() {
        if (VideoManager.getInstance().isPlaying()) {
            this.loadingBar.setVisibility(View.GONE);
            this.controlView.setPlaceholderVisible(8);
        }
        setWindowType(WindowType.TINY);
        enterTinyWindow();
        prepareVideo();
        resumePlayback();
        sendProgressUpdate();
        this.controlView.setDuration(VideoManager.getInstance().getDuration());
    }

    public void setComparator(VideoViewFilter comparator) {
        this.comparator = comparator;
    }

    public void setData(VideoData videoData) {
        this.videoData = videoData;
    }

    public void setLiveCollectState(boolean isCollected) {
        this.controlView.setCollectState(isCollected);
    }

    public void setOnCatchUpStateChangeListener(OnCatchUpStateChangeListener listener) {
    }

    public void setOnCollectStateChangeListener(OnCollectStateChangeListener listener) {
    }

    public void setOnPlaceholderClickListener(OnPlaceholderClickListener listener) {
        this.placeholderClickListener = listener;
    }

    public void setOnPlayErrorListener(OnPlayErrorListener listener) {
        this.playErrorListener = listener;
    }

    public void setOnPlayNextEpisodeListener(OnPlayNextEpisodeListener listener) {
    }

    public void setOnPlayingAdStartListener(OnPlayingAdStartListener listener) {
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
    }

    public void setOnTimeShiftSeekListener(OnTimeShiftSeekListener listener) {
    }

    public void setOnTinyWindowCloseListener(OnTinyWindowCloseListener listener) {
        this.tinyWindowCloseListener = listener;
    }

    public void setOnTrafficConfirmClickListener(OnTrafficConfirmClickListener listener) {
    }

    public void setOnVodPlayEndListener(OnVodPlayEndListener listener) {
        this.vodPlayEndListener = listener;
    }

    public void setOnWindowDetachedListener(VideoViewListener listener) {
        this.detachedListener = listener;
    }

    /**
     * Replaces any earlier menu and starts it GONE, shifted right by its width; a view not yet
     * laid out reports width 0.
     */
    public void setSlideMenuView(View view) {
        this.container.removeView(this.slideMenuView);
        this.slideMenuView = view;
        view.setTranslationX(view.getWidth());
        this.slideMenuView.setVisibility(View.GONE);
        this.container.addView(view);
    }

    /**
     * Null and empty titles both become an empty string.
     */
    public void setVideoTitle(String title) {
        if (title != null && !title.isEmpty()) {
            this.controlView.setVideoTitle(title);
        } else {
            this.controlView.setVideoTitle("");
        }
    }

    public void setVideoType(String videoType) {
        applyVideoType(videoType, false);
    }

    public void setWindowType(WindowType windowType) {
        this.windowType = windowType;
    }

    /**
     * Undoes initPlayer for this view: resends the duration record, stops ticks, removes render
     * and subtitle views, resets progress, hides the spinner, disables gestures, abandons
     * PlayTimeTracker focus, removes the AdPlayerListener if a player still exists and clears flag
     * 128.
     */
    public void releaseAll() {
        PlayDurationTracker.getInstance().resendRecord();
        stopProgressUpdate();
        View view = this.surfaceView;
        if (view != null) {
            this.container.removeView(view);
        }
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            this.container.removeView(subtitleView);
        }
        this.controlView.resetProgress();
        ProgressBar progressBar = this.loadingBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        releasePlayerHelpers();
        PlayTimeTracker playTimeTracker = this.playerProps;
        if (playTimeTracker != null) {
            playTimeTracker.abandonFocus();
        }
        if (VideoManager.getInstance().getPlayer() != null) {
            VideoManager.getInstance().getPlayer().removeListener(this.playerListener);
        }
        findActivity(getContext()).getWindow().clearFlags(128);
    }

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads normal_hide_loading into hideLoading, then builds the view tree through initViews; the
     * shorter constructors pass null attributes and style 0.
     */
    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PlayerView);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.PlayerView_normal_hide_loading) {
                this.hideLoading = array.getBoolean(attr, false);
            }
        }
        initViews(context);
    }
}
