/*
 * Builds the on-screen playback controls for a video player. It inflates one layout, binds its
 * widgets and reports user actions (play/pause, seek, back, full screen, download, share, cast,
 * retry, rental) to a PlayControlListener, which must be set before the user can interact. The
 * player pushes state in through setPlaybackMode or setVideoType, then setPlaybackInfo,
 * setDuration, setProgress, setPlaying and the show methods. The video type string and the
 * orientation then decide in updateLayoutForOrientation which buttons are shown. A main-thread
 * Handler runs two timers: message 5 hides the control bar five seconds after the last
 * interaction, and message 6 ticks the trial countdown once per second. Error, rental and network
 * overlays share one state view and button; these and the replay state remove the tap-to-toggle
 * listener until resetPlayState restores it.
 */
package com.zalsaro.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tellato.cast.CastView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.widget.CollectView;
import com.zalsaro.widget.GestureControlView;
import com.zalsaro.widget.WaterMaskView;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestOptions;

import listener.PlayControlListener;

import player.model.PlayErrorType;

import app.player.url.BitmapLoader;
import app.permission.TimeFormatter2;
import app.permission.ImmersiveModeHelper;
import app.permission.TimeFormatter;

public class PlayerControlView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public CastView castView;

    /**
     * 手势控制view
     */
    public final GestureControlView gestureControlView;
    /**
     * 记录拖动seekbar后前进后退的位置
     */
    public int seekProgress = -1;
    public final WaterMaskView waterMaskView;
    public final TextView networkSpeedView;
    public final LinearLayout networkStateLayout;
    public FrameLayout placeholderView;
    /**
     * Decides the layout in updateLayoutForOrientation by exact string match against "LIVE", "TIME
     * SHIFT", "CATCH UP", "CACHE", "CLIPS", "VARIETY", "TVSERIES" and "SHORT VIDEO"; any other
     * value, such as this default, takes the default branches.
     */
    public String videoType = "MOVIES";
    /**
     * Cleared by setPlaybackMode and set only by setPlaybackInfo, so the order of those two calls
     * decides whether a trial is active.
     */
    public boolean isTrial = false;
    public PlayControlListener playControlListener;
    public final View controlWidget;
    public final TextView durationView;
    public final TextView positionView;
    public final SeekBar playProgress;
    public final ImageButton playerBackButton;
    public final CheckBox playPauseCheckBox;
    public final CheckBox fullScreenCheckBox;
    public final TextView videoTitleView;
    public final TextView liveTypeView;
    public final CollectView collectView;
    public final ImageButton episodeSelectButton;
    public final ImageButton downloadButton;
    public final ImageButton settingButton;
    public final ImageButton shareButton;
    public ImageView posterImage;
    public final ProgressBar loadingProgress;
    public final Button stateControlButton;
    public final TextView stateTipsView;
    public final View playerStateView;
    public final ImageButton failBackButton;
    public final ImageButton replayButton;
    public final View bottomShadow;
    public final View tryCountdownView;
    public final TextView tryTimeView;
    public final View rentalView;
    public final View adParentView;
    public final ImageView adImageView;
    public final ImageView adCloseView;
    /**
     * True while a replay, error, rental or network overlay is up. updateLayoutForOrientation uses
     * it to show the fail back button when unlocked, and resetPlayState clears it.
     */
    public boolean isPlayerHidden;
    /**
     * Set by setFullScreenState: false for screen mode 1, true otherwise. It gates entering
     * immersive mode on relayout and whether the ad shows during playback.
     */
    public boolean isPortrait;
    /**
     * From setPlaybackMode; it hides the back button in portrait, keeps play/pause hidden in free
     * layouts and suppresses the fail back button in overlays.
     */
    public boolean isLocked;
    public boolean isRentable;
    /**
     * When true, setControlWidgetVisibility returns at once, so neither the tap toggle nor the
     * auto-hide timer changes the control bar.
     */
    public boolean isDisabled;
    /**
     * In compact mode the fail back button is hidden whenever the bar hides and in the replay and
     * overlay states.
     */
    public boolean isCompact;
    /**
     * trialDuration and remainingTime count in milliseconds: each countdown tick subtracts 1000
     * and shows remainingTime / 1000 as whole seconds.
     */
    public long trialDuration;
    public long remainingTime;
    public final ImmersiveModeHelper orientationHelper;
    /**
     * Reported by isAutoHide. Each finished drag sets it to true only when the thumb was released
     * at the end of the bar.
     */
    public boolean autoHideEnabled = true;
    // 5：自动隐藏控制栏；6：试看倒计时
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 5 passes true to setControlWidgetVisibility, which hides the bar. It is
            // posted 5000 ms after an interaction, and each re-arm removes a pending one first, so
            // only one hide is queued.
            switch (msg.what) {
                case 5: {
                    setControlWidgetVisibility(true);
                    break;
                } case 6: {
                    // Each tick takes one second off remainingTime; with 30000 ms left, the first
                    // tick shows 29.
                    remainingTime -= 1000;
                    tryTimeView.setText(remainingTime / 1000 + "");
                    // Any queued tick is dropped before re-posting, so repeated starts cannot make
                    // the countdown run faster.
                    handler.removeMessages(6);
                    // Once the time reaches zero on a trial, the listener is told and the loop
                    // stops by skipping the re-post; otherwise the next tick is queued one second
                    // out.
                    if (remainingTime <= 0) {
                        if (isTrial) {
                            playControlListener.onTryCountdownEnd();
                            break;
                        }
                    }
                    handler.sendEmptyMessageDelayed(6, 1000);
                    break;
                }
            }
        }
    };

    public String getVideoTitle() {
        return videoTitleView.getText().toString().isEmpty() ? "" : videoTitleView.getText().toString();
    }

    public final ImageButton shortcutButton;
    public final ImageButton createGifButton;
    public final ImageButton popTextButton;
    /**
     * For time shift, true while the seek position sits at the live edge (progress equals max). It
     * decides whether the position text or the setting button is shown.
     */
    public boolean isLiveMode;
    public SubscriptionResultData.Subscription subscription;
    /**
     * While true, hiding the control bar skips its fade-out animation. showAdState sets it and
     * onAdEnded clears it.
     */
    public boolean isAdShowing;
    public final View rightControlView;
    public final ImageView closeTinyButton;
    /**
     * Set only by the loadPoster callbacks; setAdVisibility changes nothing until a bitmap has
     * arrived.
     */
    public boolean isAdLoaded;

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // keyCodes has a field initializer, which runs before the constructor body, so the list
        // already exists here even though it is declared further down.
        keyCodes.add(51);
        keyCodes.add(53);
        keyCodes.add(83);
        keyCodes.add(85);
        // The layout is inflated straight into this FrameLayout, so each findViewById below
        // searches only inside it and must follow the inflate.
        LayoutInflater.from(context).inflate(R.layout.player_controll_view, this);
        // The helper gets the Activity found by unwrapping the context. updateLayoutForOrientation
        // uses it to enter and leave immersive mode.
        orientationHelper = new ImmersiveModeHelper(getActivity(context));

        waterMaskView = findViewById(R.id.waterMask);
        networkSpeedView = findViewById(R.id.network_speed);
        networkStateLayout = findViewById(R.id.network_state);
        controlWidget = findViewById(R.id.control_widget);
        durationView = findViewById(R.id.durationView);
        positionView = findViewById(R.id.positionView);
        playProgress = findViewById(R.id.play_progress);
        playerBackButton = findViewById(R.id.player_back);
        playPauseCheckBox = findViewById(R.id.cb_play_pause);
        castView = findViewById(R.id.castView);
        fullScreenCheckBox = findViewById(R.id.full_screen);
        videoTitleView = findViewById(R.id.video_title);
        liveTypeView = findViewById(R.id.live_type);
        collectView = findViewById(R.id.collect);
        episodeSelectButton = findViewById(R.id.episode_select);
        downloadButton = findViewById(R.id.download);
        settingButton = findViewById(R.id.setting);
        shareButton = findViewById(R.id.share_button);
        posterImage = findViewById(R.id.player_rental_poster);
        loadingProgress = findViewById(R.id.loading_progress);
        stateControlButton = findViewById(R.id.state_control_button);
        stateTipsView = findViewById(R.id.state_tips);
        playerStateView = findViewById(R.id.player_state_view);
        failBackButton = findViewById(R.id.fail_back);
        replayButton = findViewById(R.id.replay);
        bottomShadow = findViewById(R.id.bottom_shadow);
        tryCountdownView = findViewById(R.id.try_countdown);
        tryTimeView = findViewById(R.id.try_time);
        rentalView = findViewById(R.id.rental);
        adParentView = findViewById(R.id.ad_parent);
        adImageView = findViewById(R.id.ad_image);
        adCloseView = findViewById(R.id.ad_close);
        shortcutButton = findViewById(R.id.shortcut);
        createGifButton = findViewById(R.id.create_gif);
        popTextButton = findViewById(R.id.pop_text);
        rightControlView = findViewById(R.id.right_control);
        closeTinyButton = findViewById(R.id.close_tiny);

        // Only these widgets route clicks to onClick. The state button later gets its own listener
        // from the overlay methods, which replaces this one, since a view holds a single click
        // listener.
        bottomShadow.setOnClickListener(this);
        stateControlButton.setOnClickListener(this);
        episodeSelectButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        playPauseCheckBox.setOnCheckedChangeListener(this);
        collectView.setOnCheckedChangeListener(this);
        playerBackButton.setOnClickListener(this);
        fullScreenCheckBox.setOnCheckedChangeListener(this);
        failBackButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        adCloseView.setOnClickListener(this);
        shortcutButton.setOnClickListener(this);
        createGifButton.setOnClickListener(this);
        popTextButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        closeTinyButton.setOnClickListener(this);
        castView.setOnClickListener(this);
        playProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user move the displayed position. Progress set from code still
                // reaches the trial check below.
                if (fromUser) {
                    // Time-shift streams map the bar to seconds inside the shift window, so they
                    // take their own formatting path.
                    if (videoType.equals("TIME SHIFT")) {
                        setTimeShiftProgress(progress);
                    } else {
                        setProgress(progress);
                    }
                }
                // Runs for every change, so a trial ends as soon as the bar reaches trialDuration,
                // whether the user dragged there or playback got there.
                onProgressUpdated(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The pending hide is dropped so the bar stays visible for the whole drag.
                handler.removeMessages(5);
                playControlListener.onSeekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                playControlListener.onSeekStop(progress);
                // True only when the thumb was let go at the very end: max 600 with progress 600
                // gives true, and progress 599 gives false.
                autoHideEnabled = playProgress.getMax() == playProgress.getProgress();
                handler.removeMessages(5);
                // A fresh five-second hide starts once the drag ends.
                handler.sendEmptyMessageDelayed(5, 5000);
            }
        });
        // The gesture overlay is added after the inflated layout, so it draws above it. It stays
        // gone until a gesture or a seek preview shows it.
        gestureControlView = new GestureControlView(getContext());
        gestureControlView.setVisibility(View.GONE);
        addView(gestureControlView);
        // A tap anywhere on the view toggles the control bar. Overlays remove this listener and
        // resetPlayState installs an equivalent one.
        setOnClickListener(this::toggleControlsOnTap);

        // The first auto-hide is armed at construction, so the bar hides five seconds after the
        // view is built unless something re-arms the timer.
        handler.sendEmptyMessageDelayed(5, 5000);
    }

    /**
     * Behaves the same as toggleControlsOnTap; it is the listener that resetPlayState installs.
     */
    private void toggleControlsOnClick(View v) {
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }

    /**
     * Passing true hides the bar with a fade-out and cancels the auto-hide. Passing false shows it
     * with a fade-in and arms a new five-second hide. Callers pass the current visibility to
     * toggle it.
     */
    private void setControlWidgetVisibility(boolean canShow) {
        if (isDisabled) {
            return;
        }
        if (canShow) {
            Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out);
            if (controlWidget.getVisibility() == View.VISIBLE) {
                controlWidget.setVisibility(GONE);
                // During an ad the bar disappears without the fade-out animation.
                if (!isAdShowing) {
                    controlWidget.startAnimation(outAnim);
                }
            }

            // Compact mode also hides the fail back button whenever the bar hides.
            if (isCompact) {
                failBackButton.setVisibility(View.GONE);
                failBackButton.startAnimation(outAnim);
            }
            handler.removeMessages(5);
        } else {
            Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in);
            // Only a GONE bar is faded in; an INVISIBLE one is left as it is, though the hide
            // timer is still re-armed.
            if (controlWidget.getVisibility() == View.GONE) {
                controlWidget.setVisibility(VISIBLE);
                controlWidget.startAnimation(inAnim);
            }

            handler.removeMessages(5);
            handler.sendEmptyMessageDelayed(5, 5000);
        }
    }

    /**
     * Handles a user drag on a time-shift bar whose max is timeShiftHours*3600 seconds. The text
     * is built from the distance to the end: with 1 hour and progress 3000, it formats 600.
     */
    private void setTimeShiftProgress(int progress) {
        // Stored so that refreshProgressUi keeps the bar at the dragged point instead of snapping
        // back to live.
        seekProgress = progress;
        playProgress.setProgress(progress);
        String positionText = TimeFormatter.elapsedTime(timeShiftHours * 60 * 60 - playProgress.getProgress());
        positionView.setText(positionText);
        // Reaching max means live: the label reads LIVE, the position is hidden and settings are
        // shown. Any earlier point is TIME SHIFT, with the position shown and settings hidden.
        if (progress == playProgress.getMax()) {
            isLiveMode = true;
            liveTypeView.setText("LIVE");
            positionView.setVisibility(View.GONE);
            settingButton.setVisibility(VISIBLE);
        } else {
            isLiveMode = false;
            liveTypeView.setText("TIME SHIFT");
            settingButton.setVisibility(View.GONE);
            positionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks ContextWrapper base contexts until it finds an Activity. It returns null for a null
     * context or for a chain with no Activity in it.
     */
    public static android.app.Activity getActivity(Context context) {
        if (null == context) {
            return null;
        } else if (context instanceof android.app.Activity) {
            return (android.app.Activity) context;
        } else {
            return context instanceof ContextWrapper ? getActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }

    public ArrayList<Integer> keyCodes = new ArrayList<>();

    /**
     * Default tap handler installed by the constructor: it hides a visible bar and shows a hidden
     * one.
     */
    private void toggleControlsOnTap(View v) {
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }


    /**
     * For live-type streams in non-portrait orientation. LIVE drops the whole bottom row and other
     * types keep it. Play/pause is then hidden for all types, and only CATCH UP brings it back,
     * here only when locked, and shows the position. The back button appears only when isPortrait
     * and isLocked are both true.
     */
    public final void applyPaidLayout(String type) {
        if (type.equals("LIVE")) {
            setBottomControlVisibility(false);
            playPauseCheckBox.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        } else {
            setBottomControlVisibility(true);
        }
        liveTypeView.setVisibility(View.VISIBLE);
        if (isPortrait && isLocked) {
            playerBackButton.setVisibility(VISIBLE);
        } else {
            playerBackButton.setVisibility(View.GONE);
        }
        downloadButton.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(View.GONE);
        playPauseCheckBox.setVisibility(View.GONE);
        switch (type) {
            case "TIME SHIFT":
                playPauseCheckBox.setVisibility(View.GONE);
                positionView.setVisibility(GONE);
                break;
            case "LIVE":
                break;
            case "CATCH UP":
                if (isLocked) {
                    playPauseCheckBox.setVisibility(VISIBLE);
                }
                positionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Portrait counterpart of applyPaidLayout. It leaves the back button alone, and in CATCH UP it
     * brings play/pause back only when unlocked.
     */
    public final void applyFreeLayout(String type) {
        if (type.equals("LIVE")) {
            setBottomControlVisibility(false);
            playPauseCheckBox.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        } else {
            setBottomControlVisibility(true);
        }
        liveTypeView.setVisibility(View.VISIBLE);
        downloadButton.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(View.GONE);
        playPauseCheckBox.setVisibility(View.GONE);
        switch (type) {
            case "TIME SHIFT":
                playPauseCheckBox.setVisibility(View.GONE);
                positionView.setVisibility(GONE);
                break;
            case "LIVE":
                break;
            case "CATCH UP":
                if (!isLocked) {
                    playPauseCheckBox.setVisibility(VISIBLE);
                }
                positionView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Landscape default for unlisted types: the right-hand controls, the live label and the
     * episode selector are all hidden.
     */
    public final void hideLiveControls() {
        rightControlView.setVisibility(GONE);
        liveTypeView.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(View.GONE);
    }

    /**
     * Portrait default: hides the label and the episode selector but leaves the right-hand
     * controls as they were.
     */
    public final void hideLiveTypeAndTime() {
        liveTypeView.setVisibility(GONE);
        episodeSelectButton.setVisibility(View.GONE);
    }

    /**
     * Hides the bar first, then applies the full-screen state and the layout. The same value is
     * read as a screen mode by setFullScreenState and as an orientation by
     * updateLayoutForOrientation; in both, 1 selects the portrait branch.
     */
    public void showControlsForState(int screenMode) {
        setControlWidgetVisibility(true);
        setFullScreenState(screenMode);
        updateLayoutForOrientation(screenMode);
    }

    /**
     * The checkbox is set to the playing state with the listener detached. This way the change is not
     * reported back as a user play/pause.
     */
    public void setPlaying(boolean playing) {
        // Any running trial countdown stops here; showTryCountdown must be called again to restart
        // it.
        isPlaying = playing;
        handler.removeMessages(6);
        playPauseCheckBox.setOnCheckedChangeListener(null);
        playPauseCheckBox.setChecked(playing);
        playPauseCheckBox.setOnCheckedChangeListener(this);
        // The ad is shown only when isPortrait is set and playback started; setFullScreenState
        // uses the same condition.
        if (isPortrait) {
            // 播放中直接展示AD
            if (playPauseCheckBox.isChecked() && playing) {
                setAdVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Last value passed to setPlaying. setFullScreenState needs it, together with the checked box,
     * to decide whether to show the ad.
     */
    public boolean isPlaying;

    /**
     * Live and time-shift streams never change the ad. Before loadPoster succeeds, nothing changes
     * either, so a GONE request at that point is also ignored.
     */
    public final void setAdVisibility(int visibility) {
        if (videoType.equals("LIVE") || videoType.equals("TIME SHIFT")) {
            return;
        }
        if (isAdLoaded) {
            adParentView.setVisibility(visibility);
        }
    }

    /**
     * Puts the view into an overlay state: tap toggle off, both timers cancelled, countdown
     * hidden, controls and gesture view gone, and isPlayerHidden set. The fail back button shows
     * unless locked, and compact mode then hides it again.
     */
    public final void hideAllPlayerState() {
        setOnClickListener(null);
        handler.removeMessages(5);
        handler.removeMessages(6);
        tryCountdownView.setVisibility(GONE);
        if (!isLocked) {
            failBackButton.setVisibility(VISIBLE);
        }
        isPlayerHidden = true;
        // The bar is hidden directly, so the setControlWidgetVisibility call below finds it gone
        // and only cancels the hide timer and, in compact mode, hides the fail back button.
        controlWidget.setVisibility(View.GONE);
        gestureControlView.setVisibility(GONE);
        if (!isCompact) {
            setControlWidgetVisibility(true);
        } else {
            failBackButton.setVisibility(View.GONE);
            setControlWidgetVisibility(true);
        }
    }

    /**
     * Also hides the state button; showNetworkPrompt shows it again afterward.
     */
    public final void hideStateAndPlayer() {
        stateControlButton.setVisibility(View.GONE);
        hideAllPlayerState();
    }

    /**
     * Time-shift refresh. The duration view shows the wall clock, and the bar spans
     * timeShiftHours*3600, sitting at the dragged point or, when seekProgress is -1, at the live
     * edge. The position text is built from the progress before this call's update, so it shows
     * the previous value.
     */
    public void refreshProgressUi() {
        String positionText = TimeFormatter.elapsedTime(timeShiftHours * 60 * 60 - playProgress.getProgress());
        positionView.setText(positionText);
        durationView.setText(TimeFormatter.currentTime());
        playProgress.setMax(timeShiftHours * 60 * 60);
        if (seekProgress == -1) {
            playProgress.setProgress(timeShiftHours * 60 * 60);
        } else {
            playProgress.setProgress(seekProgress);
        }
    }

    /**
     * Clears the timers, the state overlay and the bar. Setting seekProgress to -1 makes the next
     * time-shift refresh start at live.
     */
    public void reset() {
        if (handler != null) {
            handler.removeMessages(5);
            handler.removeMessages(6);
        }
        setStateViewVisible(false);
        playProgress.setProgress(0);
        positionView.setText("00:00");
        durationView.setText("00:00");
        seekProgress = -1;
    }

    /**
     * Reapplies visibility for the current videoType. Orientation 1 leaves immersive mode and
     * applies the free layouts. Any other value enters immersive mode only when isPortrait is set,
     * then applies the paid, cache, clips or episode layouts. Later steps override earlier ones,
     * so their order decides the result.
     */
    public final void updateLayoutForOrientation(int orientation) {
        // Settings start hidden only during a trial; the time-shift and catch-up rules below can
        // change that.
        settingButton.setVisibility(isTrial ? View.GONE : VISIBLE);
        if (orientation == 1) { // ORIENTATION_PORTRAIT
            orientationHelper.exitImmersiveMode();
            switch (videoType) {
                case "LIVE":
                case "TIME SHIFT":
                case "CATCH UP":
                    applyFreeLayout(videoType);
                    break;
                case "CLIPS":
                    break;
                case "VARIETY":
                case "TVSERIES":
                    showSettingIfUnlocked();
                    break;
                default:
                    hideLiveTypeAndTime();
                    break;
            }
            if (isCompact) {
                playerBackButton.setVisibility(GONE);
            }
            // This runs after the compact check, so in portrait the back button ends up visible
            // exactly when unlocked.
            playerBackButton.setVisibility(isLocked ? View.GONE : View.VISIBLE);
        } else {
            if (isPortrait) {
                orientationHelper.enterImmersiveMode();
            }
            switch (videoType) {
                case "LIVE":
                case "TIME SHIFT":
                case "CATCH UP":
                    applyPaidLayout(videoType);
                    break;
                case "CACHE":
                    applyCacheLayout();
                    break;
                case "CLIPS":
                    hideMostControls();
                    break;
                case "VARIETY":
                case "TVSERIES":
                    showCastButton();
                    break;
                default:
                    hideLiveControls();
                    break;
            }
            if (isCompact) {
                playerBackButton.setVisibility(VISIBLE);
            }
        }
        // Time shift shows the position only behind live and the setting button only at live;
        // catch-up never shows settings.
        switch (videoType) {
            case "TIME SHIFT":
                if (!isLiveMode) {
                    positionView.setVisibility(VISIBLE);
                    settingButton.setVisibility(GONE);
                } else {
                    positionView.setVisibility(GONE);
                    settingButton.setVisibility(VISIBLE);
                }
                break;
            case "CATCH UP":
                settingButton.setVisibility(GONE);
                break;
            default:
                // do nothing
                break;
        }

        // When unlocked, the fail back button follows isPlayerHidden, so an overlay keeps its way
        // out after rotation.
        if (!isLocked) {
            failBackButton.setVisibility(isPlayerHidden ? View.VISIBLE : View.GONE);
        }
        // Short videos lose settings, share and the right-hand controls in either orientation.
        if ("SHORT VIDEO".equals(videoType)) {
            settingButton.setVisibility(View.GONE);
            shareButton.setVisibility(GONE);
            rightControlView.setVisibility(GONE);
        }
    }

    /**
     * Only ever set to true, by setUserSubscription. It switches the rental overlay to upgrade
     * text and an upgrade button.
     */
    public boolean needUpgrade = false;

    /**
     * Clears the state overlay, and also unchecks play/pause and hides the ad.
     */
    public void hidePlayerState() {
        resetPlayState(true, false);
    }

    /**
     * changeSelectState unchecks play/pause with its listener detached, so no pause is reported;
     * checked false hides the ad. Afterward the overlay, fail back and replay are gone,
     * isPlayerHidden is false and tap toggling works again.
     */
    public void resetPlayState(boolean changeSelectState, boolean checked) {
        if (!checked) {
            setAdVisibility(View.GONE);
        }
        if (changeSelectState) {
            playPauseCheckBox.setOnCheckedChangeListener(null);
            playPauseCheckBox.setChecked(false);
            playPauseCheckBox.setOnCheckedChangeListener(this);
        }
        playerStateView.setVisibility(View.GONE);

        isPlayerHidden = false;
        failBackButton.setVisibility(GONE);
        replayButton.setVisibility(GONE);
        setOnClickListener(v -> toggleControlsOnClick(v));
    }

    /**
     * Seek gesture preview: duration is used as the target position and seekTime as the start.
     * With a max of 600000, a target of 700000 is cut to 600000 before the bar, text and direction
     * use it.
     */
    public void showSeekPreview(long seekTime, long duration) {
        gestureControlView.setVisibility(VISIBLE);
        gestureControlView.setProVisibility(GONE);
        // performClick on a checked box fires onCheckedChanged, which reports a pause to the
        // listener.
        uncheckPlayPause();
        if (duration >= playProgress.getMax()) {
            duration = playProgress.getMax();
        }
        playProgress.setProgress((int) duration);
        String time = TimeFormatter2.formatDuration(duration);
        positionView.setText(time);
        // A trial past its limit hides the bar instead of showing the preview. The setProgress
        // above can already have ended the trial through the seek bar's trial check.
        if (duration >= trialDuration && isTrial) {
            controlWidget.setVisibility(View.GONE);
        } else {
            // The forward icon shows when the target is later than the start; rewind shows
            // otherwise, including when they are equal.
            if (duration > seekTime) {
                gestureControlView.setIcon(R.drawable.video_ic_action_fast_forward);
            } else {
                gestureControlView.setIcon(R.drawable.video_ic_action_fast_rewind);
            }
            // The overlay text is clamped to the range 0 to last, the total from setDuration.
            if (duration > last) {
                duration = last;
            }
            if (duration < 0) {
                duration = 0;
            }
            gestureControlView.updateTimeText(duration, last);
        }
    }

    /**
     * Total length stored by setDuration; live and time-shift streams leave it untouched.
     */
    public long last;

    /**
     * Cancels any pending hide and schedules a new one five seconds out.
     */
    public void restartAutoHideTimer() {
        handler.removeMessages(5);
        handler.sendEmptyMessageDelayed(5, 5000);
    }

    /**
     * Loads the ad image. On success it marks the ad as loaded, so setAdVisibility can show it,
     * and a tap opens uri through a view intent. On failure the ad stays hidden.
     */
    public void loadPoster(String pic, final String uri) {
        new BitmapLoader().loadImage(pic, getContext(), new BitmapLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(BitmapDrawable bd) {
                adImageView.setImageDrawable(bd);
                isAdLoaded = true;
                adImageView.setOnClickListener(v -> {
                    onPosterClick(uri, v);
                });
            }

            @Override
            public void onBitmapFail() {
                isAdLoaded = false;
            }

            private void onPosterClick(String uri, View v) {
                openUri(getContext(), uri);
            }
        });
    }

    /**
     * End-of-playback state: timers stop, the bar hides, replay shows, tap toggle is removed and
     * isPlayerHidden is set. Fail back shows unless locked, and is hidden in compact mode.
     */
    public void showReplayState() {
        handler.removeMessages(5);
        handler.removeMessages(6);
        setControlWidgetVisibility(true);
        gestureControlView.setVisibility(View.GONE);
        replayButton.setVisibility(VISIBLE);
        setOnClickListener(null);
        if (!isLocked) {
            failBackButton.setVisibility(VISIBLE);
        }
        isPlayerHidden = true;
        if (isCompact) {
            failBackButton.setVisibility(View.GONE);
        }
    }

    /**
     * A non-FREE product with grade 3 or lower sets needUpgrade: grade 2 sets it and grade 4
     * leaves it. A null subscription or a FREE product leaves it unchanged, since nothing here
     * clears it.
     */
    public void setUserSubscription(SubscriptionResultData.Subscription subscription) {
        this.subscription = subscription;
        if (subscription != null) {
            if (!"FREE".equals(subscription.getProduct().getProductCode())) {
                Integer integer = Integer.valueOf(this.subscription.getProduct().getGrade());
                if (integer <= 3) {
                    needUpgrade = true;
                }
            }
        }
    }

    /**
     * Rental overlay. remainingTime is zeroed so that showTryCountdown will not start again.
     */
    public void showRentalState() {
        remainingTime = 0;
        Log.e(">>>>>>>L>", "subscription = " + subscription + "\nneedUpgrade = " + needUpgrade);
        // The tips view starts hidden and is made visible only in the upgrade case, which also
        // hides the poster. Other branches set text that stays hidden while the poster shows.
        stateTipsView.setVisibility(GONE);
        posterImage.setVisibility(View.VISIBLE);
        // The switch reads the label text, not videoType: a time-shift stream sitting at live
        // shows LIVE and takes the default branch.
        switch (liveTypeView.getText().toString()) {
            case "CATCH UP":
            case "TIME SHIFT":
                stateTipsView.setText(getContext().getString(R.string.player_control_watch_after_rental_time_shift_catch_up));
                break;
            default:
                if (needUpgrade) {
                    stateTipsView.setVisibility(VISIBLE);
                    posterImage.setVisibility(View.GONE);
                    stateTipsView.setText(getContext().getString(R.string.player_control_watch_after_rental_platinum));
                } else {
                    stateTipsView.setText(getContext().getString(R.string.player_control_watch_after_rental));
                }
                break;
        }
        if (needUpgrade) {
            stateControlButton.setText(getContext().getString(R.string.upgrade));
        } else {
            stateControlButton.setText(getContext().getString(R.string.rental));
        }
        // This listener replaces the one from the constructor, so the button reports action 4000
        // with the current label.
        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveTypeView != null) {
                    playControlListener.onActionClick(4000, liveTypeView.getText().toString());
                }
            }
        });
        // The state view is made visible before hideAllPlayerState, which hides the controls
        // around it but not this view.
        playerStateView.setVisibility(View.VISIBLE);
        hideAllPlayerState();
    }

    public void setStateViewVisible(boolean visible) {
        playerStateView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * hideStateAndPlayer hides the state button, so it must run first and the button is shown
     * again afterward. Tapping the button clears the overlay and asks the listener to play.
     */
    public void showNetworkPrompt() {
        hideStateAndPlayer();
        playerStateView.setVisibility(View.VISIBLE);
        stateTipsView.setText(getContext().getString(R.string.setting_allow_traffic_hints));
        stateControlButton.setVisibility(View.VISIBLE);
        stateControlButton.setText(getContext().getString(R.string.player_control_Play));
        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlayerState();
                playControlListener.onPlayRequested(true);
            }
        });
    }

    /**
     * Clears the ad flag, then toggles the bar with its usual fade animations.
     */
    public void onAdEnded() {
        isAdShowing = false;
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }

    /**
     * Used for landscape VARIETY and TVSERIES: hides the right-hand controls and the label, and
     * shows the episode selector.
     */
    public final void showCastButton() {
        rightControlView.setVisibility(View.GONE);
        liveTypeView.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(View.VISIBLE);
    }

    /**
     * Portrait counterpart: the episode selector shows only when isRentable is set.
     */
    public final void showSettingIfUnlocked() {
        rightControlView.setVisibility(View.GONE);
        liveTypeView.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(isRentable ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends a trial as soon as a position reaches trialDuration; a value equal to the limit counts.
     */
    public void onProgressUpdated(long position) {
        if (isTrial) {
            if (position >= trialDuration) {
                playControlListener.onTryCountdownEnd();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For play/pause, the box is put back to its selected flag with the listener detached, so
        // the click alone does not keep its flip. The requested state goes to the listener, and
        // setPlaying sets the box later.
        int id = buttonView.getId();
        if (id == R.id.cb_play_pause) {
            // Changing the checked state here runs with this listener detached.
            playPauseCheckBox.setOnCheckedChangeListener(null);
            playPauseCheckBox.setChecked(playPauseCheckBox.isSelected());
            playPauseCheckBox.setOnCheckedChangeListener(this);
            playControlListener.onPlayPauseChanged(isChecked);
        }
        if (id == R.id.full_screen) {
            playControlListener.onFullScreenChanged(isChecked);
        }
        if (id == R.id.collect) {
            playControlListener.onCollectChanged(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Back and fail back both call onBack. The countdown view ends the trial early, replay
        // hides its buttons after notifying, and ad close only hides the ad.
        int id = v.getId();
        if (id == R.id.player_back || id == R.id.fail_back) {
            playControlListener.onBack();
        } else if (id == R.id.download) {
            playControlListener.onDownloadClick();
        } else if (id == R.id.episode_select) {
            playControlListener.onEpisodeSelectClick();
        } else if (id == R.id.setting) {
            playControlListener.onSettingClick();
        } else if (id == R.id.try_countdown) {
            playControlListener.onTryCountdownEnd();
        } else if (id == R.id.replay) {
            playControlListener.onReplay();
            failBackButton.setVisibility(View.GONE);
            replayButton.setVisibility(View.GONE);
        } else if (id == R.id.ad_close) {
            setAdVisibility(View.GONE);
        } else if (id == R.id.ad_image || id == R.id.next_episode) {
            // no handle
        } else if (id == R.id.share_button) {
            playControlListener.onShareClick();
        } else if (id == R.id.castView) {
            playControlListener.onCastClick();
        }
    }

    /**
     * Like hideMostControls, and also hides download and share.
     */
    public final void applyCacheLayout() {
        hideMostControls();
        downloadButton.setVisibility(View.GONE);
        shareButton.setVisibility(GONE);
    }

    /**
     * Mode 1 clears full screen, sets isPortrait to false and hides the ad. Any other mode checks
     * the box, sets isPortrait to true and shows the ad if playing. The listener is detached so
     * this is not reported as a user toggle.
     */
    public final void setFullScreenState(int screenMode) {
        fullScreenCheckBox.setOnCheckedChangeListener(null);
        if (screenMode == 1) {
            fullScreenCheckBox.setChecked(false);
            isPortrait = false;
            setAdVisibility(View.GONE);
        } else {
            fullScreenCheckBox.setChecked(true);
            isPortrait = true;
            if (playPauseCheckBox.isChecked() && isPlaying) {
                setAdVisibility(View.VISIBLE);
            }
        }
        fullScreenCheckBox.setOnCheckedChangeListener(this);
    }

    public final void hideMostControls() {
        liveTypeView.setVisibility(View.GONE);
        episodeSelectButton.setVisibility(View.GONE);
        fullScreenCheckBox.setVisibility(View.GONE);
        settingButton.setVisibility(View.GONE);
    }

    /**
     * Shows or hides play/pause, the bar, the duration and the position together, except that a
     * locked stream keeps play/pause hidden when showing.
     */
    public void setBottomControlVisibility(boolean isVisible) {
        if (isVisible) {
            if (!isLocked) {
                playPauseCheckBox.setVisibility(VISIBLE);
            }
            playProgress.setVisibility(VISIBLE);
            durationView.setVisibility(VISIBLE);
            positionView.setVisibility(VISIBLE);
        } else {
            playPauseCheckBox.setVisibility(GONE);
            playProgress.setVisibility(GONE);
            durationView.setVisibility(GONE);
            positionView.setVisibility(GONE);
        }
    }

    public void setCollectState(boolean isCollected) {
    }

    /**
     * Ignored for live and time shift, whose bar is sized by timeShiftHours. Otherwise the length
     * becomes the bar max and the preview clamp, and the int cast keeps only the low 32 bits of
     * larger values.
     */
    public void setDuration(long duration) {
        if (videoType.equals("LIVE") || videoType.equals("TIME SHIFT")) {
            return;
        }
        last = duration;
        String timeText = TimeFormatter2.formatDuration(duration);
        durationView.setText(timeText);
        playProgress.setMax((int) duration);
    }

    /**
     * Shows the gesture overlay, including its progress part, with the brightness icon and
     * percent.
     */
    public void setGestureBrightness(float brightnessPercent) {
        gestureControlView.setVisibility(View.VISIBLE);
        gestureControlView.setProVisibility(VISIBLE);
        gestureControlView.setIcon(R.drawable.video_ic_action_brightness);
        gestureControlView.setBrightnessPercent(brightnessPercent);
    }

    public void setGestureVolume(float volumePercent) {
        gestureControlView.setVisibility(View.VISIBLE);
        gestureControlView.setProVisibility(VISIBLE);
        gestureControlView.setIcon(R.drawable.video_ic_action_volume_up);
        gestureControlView.setVolumePercent(volumePercent);
    }

    /**
     * true shows the network state layout with its speed text; false hides it.
     */
    public void setLoadingState(boolean isLoading) {
        if (isLoading) {
            networkStateLayout.setVisibility(View.VISIBLE);
        } else {
            networkStateLayout.setVisibility(View.GONE);
        }
    }


    public void setPlaceholderClickListener(PlaceholderClickListener listener) {
    }

    /**
     * Does nothing while placeholderView is null.
     */
    public void setPlaceholderVisible(int visible) {
        if (placeholderView != null) {
            placeholderView.setVisibility(visible);
        }
    }

    public void setPlayControlListener(PlayControlListener playControlListener) {
        this.playControlListener = playControlListener;
    }

    /**
     * Both error kinds share one overlay flow; the button reports 4002 for the not-logged-in case
     * and 4001 for any other error.
     */
    public void setPlayError(PlayErrorType errorType) {
        if (errorType == PlayErrorType.EROOR_NO_LOGIN) {
            stateTipsView.setText(getContext().getString(R.string.player_control_login_not_login_tips));
            stateControlButton.setText(getContext().getString(R.string.player_control_login_login_in));
        } else {
            stateTipsView.setText(getContext().getString(R.string.player_control_video_play_fail));
            stateControlButton.setText(getContext().getString(R.string.player_control_retry));
        }
        stateControlButton.setVisibility(View.VISIBLE);
        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorType == PlayErrorType.EROOR_NO_LOGIN) {
                    playControlListener.onActionClick(4002, "");
                } else {
                    playControlListener.onActionClick(4001, "");
                }
            }
        });

        playerStateView.setVisibility(View.VISIBLE);
        hideAllPlayerState();
    }

    /**
     * Returns early for a destroyed activity, since Glide refuses to start a load for one.
     */
    public void setPosterUrl(String posterUrl) {
        RequestOptions options = new RequestOptions();
        android.app.Activity wrappedActivity = getActivity(getContext());
        if (wrappedActivity.isDestroyed()) {
            return;
        }
        Glide.with(getContext()).load(posterUrl).apply(options).into(posterImage);
    }

    /**
     * Unchecks play/pause first, which reports a pause, then moves the bar and the position text.
     */
    public void setProgress(long progress) {
        uncheckPlayPause();
        playProgress.setProgress((int) progress);
        String timeText = TimeFormatter2.formatDuration(progress);
        positionView.setText(timeText);
    }

    /**
     * Only later calls use the new window: setPlaybackMode and refreshProgressUi read
     * timeShiftHours, so 2 hours gives a 7200-second bar.
     */
    public void setTimeShiftDuration(int hours) {
        timeShiftHours = hours;
    }

    /**
     * Time-shift window in hours, 1 by default, so the bar spans 3600 seconds.
     */
    public int timeShiftHours = 1;

    public void setSecondaryProgress(long buffedPosition) {
        playProgress.setSecondaryProgress((int) buffedPosition);
    }

    public void setVideoTitle(String videoTitle) {
        videoTitleView.setText(videoTitle);
    }

    public interface PlaceholderClickListener {
    }

    /**
     * Resets to unlocked, not rentable and not in trial.
     */
    public void setVideoType(String type) {
        setPlaybackMode(type, false, false);
    }

    /**
     * Uses performClick rather than setChecked so that onCheckedChanged runs and the listener
     * hears the pause.
     */
    public void uncheckPlayPause() {
        if (playPauseCheckBox.isChecked()) {
            playPauseCheckBox.performClick();
        }
    }

    public void showAdState() {
        // isAdShowing is set first, so the hide that follows skips the fade-out.
        isAdShowing = true;
        setControlWidgetVisibility(true);
    }

    public String getVideoType() {
        return videoType;
    }

    public void hideGestureView() {
        if (gestureControlView.getVisibility() == VISIBLE) {
            gestureControlView.setVisibility(GONE);
        }
    }

    public boolean isAutoHide() {
        return autoHideEnabled;
    }

    /**
     * Must follow setPlaybackMode or setVideoType, which clear isTrial. It restarts remainingTime
     * from trialDuration (30000 shows 30) and redoes the layout for the activity's requested
     * orientation.
     */
    public void setPlaybackInfo(String videoType, boolean isTrial, long trialDuration) {
        this.videoType = videoType;
        this.isTrial = isTrial;
        this.trialDuration = trialDuration;
        this.remainingTime = trialDuration;
        tryTimeView.setText(trialDuration / 1000 + "");
        Activity activity = getActivity(getContext());
        updateLayoutForOrientation(activity.getRequestedOrientation());
    }

    /**
     * TIME SHIFT starts at the live edge: with 1 hour, the bar max and progress are both 3600, the
     * label reads LIVE and the duration view shows the wall clock. Other types show their type
     * name as the label.
     */
    public void setPlaybackMode(String videoType, boolean isLocked, boolean canRent) {
        this.isLocked = isLocked;
        this.isRentable = canRent;
        this.isTrial = false;

        this.videoType = videoType;
        if (videoType.equals("TIME SHIFT")) {
            liveTypeView.setText("LIVE");
            settingButton.setVisibility(VISIBLE);
            int duration = 60 * 60 * timeShiftHours;
            String curRealTime = TimeFormatter.currentTime();
            durationView.setText(curRealTime);
            positionView.setText(TimeFormatter.elapsedTime(duration));
            playProgress.setMax(duration);
            playProgress.setProgress(duration);
            isLiveMode = true;
        } else {
            liveTypeView.setText(videoType);
            isLiveMode = false;
        }
        Activity activity = getActivity(getContext());
        updateLayoutForOrientation(activity.getRequestedOrientation());
    }

    /**
     * Runs only for a trial with time left. The first tick comes one second later, and tapping the
     * countdown ends the trial through onClick.
     */
    public void showTryCountdown() {
        if (!isTrial || remainingTime <= 0) {
            return;
        }
        tryCountdownView.setOnClickListener(this);
        tryCountdownView.setVisibility(VISIBLE);
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, 1000);
    }

    /**
     * Does nothing for null or empty text; otherwise it opens the uri with ACTION_VIEW from the
     * given context.
     */
    public void openUri(Context context, String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
