/*
 * Builds the player's overlay of controls from an inflated layout and turns taps, check changes
 * and seek-bar drags into calls on a PlayControlListener. That listener is used without null
 * checks, so it must be set before any control fires. The player drives the overlay the other way
 * through setters for duration, progress, play state, video type, preview time, and error or
 * rental states. updateControls decides the layout from videoType, isLive, isPreview, compactMode,
 * hideTopBar, isOverlayShown and the screen orientation, so those fields must be set before it
 * runs. A main-looper Handler owns two timed jobs: hiding the control widget five seconds after
 * the last interaction, and ticking the trial countdown once a second.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.zalsaro.common.util.LogUtil;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.widget.CollectView;
import com.zalsaro.widget.WaterMaskView;

import java.util.ArrayList;

import player.model.PlayErrorType;
import listener.PlayControlListener;
import com.bumptech.glide.request.RequestOptions;
import app.player.url.BitmapLoader;
import app.player.url.DateUtils2;
import app.permission.TimeFormatter2;

/**
 * Acts as the single OnClickListener and OnCheckedChangeListener for its child controls; the
 * handlers below dispatch on view id.
 */
public class PlayerControlView extends FrameLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Callback fired when the placeholder's play button is tapped, just before the placeholder is
     * hidden.
     */
    public interface PlaceholderClickListener {
        void onPlaceholderClick();
    }

    public final WaterMaskView waterMaskView;
    public final TextView networkSpeedView;
    public final LinearLayout networkStateView;
    public final View controlWidget;
    public final TextView durationView;
    public final TextView positionView;
    public final SeekBar progressBar;
    public final ImageButton backButton;
    public final CheckBox playPauseCheckBox;
    public final TextView videoTitleView;
    public final TextView liveTypeView;
    public final CollectView collectView;
    public final ImageButton episodeSelectButton;
    public final ImageButton downloadButton;
    public final ImageButton settingButton;
    public final CheckBox fullScreenCheckBox;
    public final Button stateControlButton;
    public final TextView stateTipsView;
    public final View playerStateView;
    public final ProgressBar loadingProgressBar;
    public final ImageButton failBackButton;
    public final ImageButton replayButton;
    public final View bottomShadow;
    public final View tryCountdownView;
    public final TextView tryTimeView;
    public final View rentalView;
    public final View adParentView;
    public final ImageView adImageView;

    public final ImageView adCloseView;

    public final ImageButton shortcutButton;
    public final ImageButton createGifButton;
    public final ImageButton popTextButton;
    public final ImageButton detailButton;
    public final ImageButton shareButton;
    public CastView castView;
    public final View rightControlView;

    public final ImageView closeTinyView;
    public final GestureControlView gestureControlView;

    public PlayControlListener playControlListener;
    /**
     * True only when the last seek drag ended at the bar's maximum; see onStopTrackingTouch.
     */
    public boolean isControlEnabled = true;
    /**
     * Length of the free preview in the progress bar's units; a position at or past it ends the
     * trial.
     */
    public long previewTime;

    public boolean isPlaying;
    public boolean isFullScreen;

    public boolean isPreview = false;

    /**
     * -1 means no time-shift seek has been made, so refreshTimeShift puts the bar at its maximum,
     * which setTimeShiftProgress treats as LIVE.
     */
    public int timeShiftProgress = -1;

    public FrameLayout placeholderView;
    public ImageView placeholderPlayButton;
    public ImageView  placeholderPoster;
    public TextView placeholderDuration;
    public TextView   placeholderChannelName;
    public TextView   placeholderPlayCount;

    public ImageView  rentalPosterView;
    /**
     * Set while a state overlay or the replay state is showing; updateControls uses it to decide
     * whether the overlay back button stays visible.
     */
    public boolean isOverlayShown;
    /**
     * Set by loadAdImage's callbacks; setAdVisibility changes nothing until this is true.
     */
    public boolean isAdLoaded;

    /**
     * Remaining trial time, decremented by 1000 on each one-second tick; at zero or less
     * showTryCountdown will not start.
     */
    public long countdown;
    private final static int MSG_AUTO_HIDE = 5;
    private final static int MSG_UPDATE_TRY_TIME = 6;

    public long totalDuration;
    public SubscriptionResultData.Subscription subscription;
    /**
     * Set by setUserSubscription; it switches the rental overlay to its upgrade text and button.
     */
    public boolean needUpgrade = false;

    /**
     * In compact mode the overlay back button stays hidden, and the detail button is shown by
     * updateControls.
     */
    public boolean compactMode;
    public PlaceholderClickListener placeholderClickListener;
    public boolean isLive;
    /**
     * Mode string compared as exact literals such as LIVE, TIME SHIFT, CATCH UP, CLIPS, CACHE and
     * SHORT VIDEO; EMPTY makes setControlWidgetVisibility ignore every call.
     */
    public String videoType = "MOVIES";
    /**
     * While true, setControlWidgetVisibility ignores every request.
     */
    public boolean isGestureLocked;
    /**
     * Only suppresses the fade-out animation when the control widget is hidden.
     */
    public boolean isForceVisible;
    public boolean hideTopBar;
    public ArrayList<Integer> cornerGravities = new ArrayList<>();

    /**
     * Runs on the main thread so it can touch views. MSG_UPDATE_TRY_TIME shows whole seconds left
     * and reschedules itself. For example, a countdown of 3000 shows 2, then 1, then 0, and at 0
     * with isPreview set it calls onTryCountdownEnd and stops.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_AUTO_HIDE:
                    setControlWidgetVisibility(true);
                    break;
                case MSG_UPDATE_TRY_TIME:
                    countdown = countdown - 1000;
                    tryTimeView.setText(countdown / 1000 + "");
                    // Clears any other queued tick, so only the one sent below stays pending.
                    messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);
                    // This is the only exit that does not reschedule, and it fires only while
                    // isPreview is set.
                    if (countdown <= 0 && isPreview) {
                        playControlListener.onTryCountdownEnd();
                        return;
                    }
                    messageHandler.sendEmptyMessageDelayed(MSG_UPDATE_TRY_TIME, 1000);
                    break;
            }
        }
    };

    public PlayerControlView(Context context) {
        this(context, null);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating into this view makes every findViewById below resolve a child of the inflated
     * layout. All those final fields must be bound before setListeners uses them.
     */
    public PlayerControlView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gravity values of the four corners: TOP|LEFT, TOP|RIGHT, BOTTOM|LEFT, BOTTOM|RIGHT
        cornerGravities.add(51);
        cornerGravities.add(53);
        cornerGravities.add(83);
        cornerGravities.add(85);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.player_controll_view, this);

        waterMaskView = findViewById(R.id.waterMask);
        networkSpeedView = findViewById(R.id.network_speed);
        networkStateView = findViewById(R.id.network_state);
        controlWidget = findViewById(R.id.control_widget);
        durationView = findViewById(R.id.durationView);
        positionView = findViewById(R.id.positionView);
        progressBar = findViewById(R.id.play_progress);
        backButton = findViewById(R.id.player_back);
        playPauseCheckBox = findViewById(R.id.cb_play_pause);
        fullScreenCheckBox = findViewById(R.id.full_screen);
        videoTitleView = findViewById(R.id.video_title);
        liveTypeView = findViewById(R.id.live_type);
        collectView = findViewById(R.id.collect);
        episodeSelectButton = findViewById(R.id.episode_select);
        downloadButton = findViewById(R.id.download);
        settingButton = findViewById(R.id.setting);
        detailButton = findViewById(R.id.detail);
        shareButton = findViewById(R.id.share_button);
        castView = findViewById(R.id.castView);
        rentalPosterView  = findViewById(R.id.player_rental_poster);
        loadingProgressBar = findViewById(R.id.loading_progress);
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
        closeTinyView = findViewById(R.id.close_tiny);
        setListeners();

        // Added after inflation, so it is the last child and draws above the layout.
        gestureControlView = new GestureControlView(getContext());
        gestureControlView.setVisibility(View.GONE);
        addView(gestureControlView);
        // A tap on empty space toggles the control widget.
        setOnClickListener(this::onRootClick);

        // Arms the first auto-hide five seconds after creation.
        messageHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
    }

    /**
     * Buttons go to onClick and the two check boxes to onCheckedChanged. The seek bar gets its own
     * listener because it reports drags and progress.
     */
    private void setListeners() {
        bottomShadow.setOnClickListener(this);
        episodeSelectButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        playPauseCheckBox.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
        fullScreenCheckBox.setOnCheckedChangeListener(this);
        failBackButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        adCloseView.setOnClickListener(this);
        shortcutButton.setOnClickListener(this);
        createGifButton.setOnClickListener(this);
        popTextButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        closeTinyView.setOnClickListener(this);
        castView.setOnClickListener(this);


        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rewrite the label here; programmatic progress changes also
                // arrive in this callback but skip this branch.
                if (fromUser) {
                    // In time-shift mode the bar runs toward the live edge, so the label shows
                    // time behind live instead of the position.
                    if (videoType.equals("TIME SHIFT"))
                        setTimeShiftProgress(progress);
                    else
                        setProgress(progress);

                }
                // Runs for programmatic updates too, so normal playback reaching previewTime also
                // ends the trial.
                checkPreviewEnd(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls up for the whole drag.
                messageHandler.removeMessages(MSG_AUTO_HIDE);
                playControlListener.onSeekStart();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                playControlListener.onSeekStop(progress);
                // Example: with max 7200, releasing at 7200 gives true; any other position gives
                // false.
                isControlEnabled = progressBar.getMax() == progressBar.getProgress() ? true : false;
                messageHandler.removeMessages(MSG_AUTO_HIDE);
                messageHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
            }
        });
    }

    /**
     * Hides the widget when it is visible and shows it when it is gone.
     */
    private void onRootClick(View view) {
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }

    /**
     * The argument means hide. True hides the control widget; false shows it and arms a new
     * five-second auto-hide.
     */
    private void setControlWidgetVisibility(boolean isHide) {
        if(videoType.equals("EMPTY"))
            return;

        if(isGestureLocked )
            return;

        if (isHide) {
            // Only a visible widget is faded out, so repeated hide calls change nothing.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out);
            if (controlWidget.getVisibility() == View.VISIBLE) {
                controlWidget.setVisibility(View.GONE);
                if (!isForceVisible) controlWidget.startAnimation(animation);
            }

            // In compact mode the overlay back button is hidden together with the controls.
            if (compactMode) {
                failBackButton.setVisibility(GONE);
                failBackButton.startAnimation(animation);
            }
            // Nothing is left to hide, so a pending auto-hide is dropped.
            messageHandler.removeMessages(MSG_AUTO_HIDE);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_in);
            if (controlWidget.getVisibility() == View.GONE) {
                controlWidget.setVisibility(View.VISIBLE);
                controlWidget.startAnimation(animation);
            }
            messageHandler.removeMessages(MSG_AUTO_HIDE);
            messageHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
        }
    }

    /**
     * Records the drag and rewrites the label as time behind the live edge. With a window of 2 *
     * 3600 = 7200 and progress 7000, the label gets elapsedTime(200). At the maximum the view
     * switches to LIVE, hides the label and shows settings. Anywhere else it shows TIME SHIFT and
     * hides settings.
     */
    private void setTimeShiftProgress(int progress) {

        timeShiftProgress = progress;
        progressBar.setProgress(progress);
        String text = DateUtils2.elapsedTime((UserInfoUtils.getTimeShiftDuration()) * 3600 - progressBar.getProgress());
        positionView.setText(text);
        if (progress == progressBar.getMax()) {
            isLive = true;
            liveTypeView.setText("LIVE");
            positionView.setVisibility(GONE);
            settingButton.setVisibility(VISIBLE);
        } else {
            isLive = false;
            liveTypeView.setText("TIME SHIFT");
            settingButton.setVisibility(GONE);
            positionView.setVisibility(VISIBLE);
        }
    }

    public void setCollectState(boolean isCollected) {
    }

    /**
     * Cancels the trial tick and marks the play/pause box checked with its listener detached, so
     * this change is not sent back through onPlayPauseChanged. In full screen while playing, it
     * also shows the loaded ad.
     */
    public void setPlayingState(boolean isPlaying) {
        this.isPlaying = isPlaying;
        messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);
        playPauseCheckBox.setOnCheckedChangeListener(null);
        playPauseCheckBox.setChecked(true);
        playPauseCheckBox.setOnCheckedChangeListener(this);
        if (isFullScreen && playPauseCheckBox.isChecked() && isPlaying) {
            setAdVisibility(VISIBLE);
        }
    }

    /**
     * Ads are never shown or hidden for LIVE or TIME SHIFT, and nothing changes until an ad image
     * has loaded.
     */
    public final void setAdVisibility(int visibility) {
        if(!videoType.equals("LIVE") && !videoType.equals("TIME SHIFT")  && isAdLoaded) {
            adParentView.setVisibility(visibility);
        }
    }

    public boolean isControlEnabled() {
        return isControlEnabled;
    }

    /**
     * Live and time-shift modes keep the window set by applyVideoType, so the duration is ignored
     * for them. The long is cast to int for the bar's maximum.
     */
    public void setDuration(long duration) {
        if(!videoType.equals("LIVE") && !videoType.equals("TIME SHIFT")) {
            totalDuration = duration;
            String text = TimeFormatter2.formatDuration(duration);
            durationView.setText(text);
            progressBar.setMax((int) duration);
        }
    }

    /**
     * Pauses first through pauseIfPlaying, which clicks a checked play/pause box and so calls
     * onPlayPauseChanged(false). Then it moves the bar and label; the position is cast to int.
     */
    public void setProgress(long position) {
        pauseIfPlaying();
        progressBar.setProgress((int) position);
        String text = TimeFormatter2.formatDuration(position);
        positionView.setText(text);
    }

    public void setSecondaryProgress(long bufferedPosition) {
        progressBar.setSecondaryProgress((int) bufferedPosition);
    }

    public void setVideoTitle(String title) {
        videoTitleView.setText(title);
    }

    /**
     * Same as applyVideoType with the top bar kept.
     */
    public void setVideoType(String type) {
        applyVideoType(type, false);
    }

    /**
     * Clears the lock, hides the close view and installs a touch listener that returns false, so
     * touches fall through to normal click handling.
     */
    public void unlockGestures() {
        isGestureLocked = false;
        closeTinyView.setVisibility(View.GONE);
        setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    public void pauseIfPlaying() {
        // performClick toggles the box and fires onCheckedChanged, which is how the pause reaches
        // the listener.
        if (playPauseCheckBox.isChecked()) {
            playPauseCheckBox.performClick();
        }
    }

    public static boolean handleTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    public void hideGestureControl() {
        if (gestureControlView.getVisibility() == View.VISIBLE) {
            gestureControlView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every child, including the control widget, the gesture overlay and any placeholder,
     * leaving only the close view. Touch handling is replaced with a DelayedTapListener that
     * forwards single and double taps to the listener. While locked, setControlWidgetVisibility
     * does nothing.
     */
    public void lockGestures() {
        isGestureLocked = true;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        closeTinyView.setVisibility(View.VISIBLE);
        setOnTouchListener(
                new DelayedTapListener(new DelayedTapListener.TapListener() {
                    @Override
                    public void onSingleTap() {
                        playControlListener.onSingleTap();
                    }

                    @Override
                    public void onDoubleTap() {
                        playControlListener.onDoubleTap();
                    }
                })
        );
    }

    /**
     * Sets isForceVisible and then takes the hide path, which hides the widget without its
     * fade-out animation.
     */
    public void forceShowControls() {
        isForceVisible = true;
        setControlWidgetVisibility(true);
    }

    /**
     * Clears the flag and toggles the widget. A visible one is hidden, now with animation; a
     * hidden one is shown with a fresh auto-hide.
     */
    public void unpinControls() {
        isForceVisible = false;
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }

    /**
     * Portrait layout for types not listed in updateControls.
     */
    public final void hideLiveAndEpisode() {
        liveTypeView.setVisibility(GONE);
        episodeSelectButton.setVisibility(GONE);
    }

    /**
     * Portrait layout for live-like modes. LIVE hides the whole bottom row and other types show
     * it. The play box is then hidden for every type and shown again only for CATCH UP, which also
     * shows the position label; TIME SHIFT hides both.
     */
    public final void updateTimeShiftControls(String typeText) {
        if (typeText.equals("LIVE")) {
            setBottomControlVisibility(false);
            playPauseCheckBox.setVisibility(GONE);
            positionView.setVisibility(GONE);
        } else {
            setBottomControlVisibility(true);
        }
        liveTypeView.setVisibility(VISIBLE);
        downloadButton.setVisibility(GONE);
        episodeSelectButton.setVisibility(GONE);
        playPauseCheckBox.setVisibility(GONE);
        switch (typeText) {
            case "TIME SHIFT":
                playPauseCheckBox.setVisibility(GONE);
                positionView.setVisibility(View.GONE);
                break;
            case "CATCH UP":
                playPauseCheckBox.setVisibility(VISIBLE);
                positionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Recomputes visibility from stored state each time, so it must run again after videoType,
     * isPreview, isLive, compactMode or hideTopBar change. Later steps override earlier ones in
     * this order: the setting button from isPreview, the per-orientation layout for the type, the
     * TIME SHIFT and CATCH UP adjustments, the overlay back button, and last the SHORT VIDEO
     * hides.
     */
    public final void updateControls(int requestedOrientation) {
        settingButton.setVisibility(isPreview ? GONE : VISIBLE);

        // Any orientation other than portrait takes the landscape branch.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            switch (videoType) {
                case "LIVE":
                case "TIME SHIFT":
                case "CATCH UP":
                    updateTimeShiftControls(videoType);
                    break;
                case "CLIPS":
                    break;
                case "TVSERIES":
                case "VARIETY":
                    hideLiveControls();
                    break;
                default:
                    hideLiveAndEpisode();
            }

            if (compactMode) {
                detailButton.setVisibility(VISIBLE);
                backButton.setVisibility(GONE);
            }

            // Runs after the compact block, so in portrait the back button follows hideTopBar
            // alone.
            backButton.setVisibility(hideTopBar ? GONE : VISIBLE);
        } else {

            switch (videoType) {
                case "LIVE":
                case "TIME SHIFT":
                case "CATCH UP":
                    updateLiveControls(videoType);
                    break;
                case "TVSERIES":
                case "VARIETY":
                    showLiveOnlyControls();
                    break;
                case "CLIPS":
                    hideCacheControls();
                    break;
                case "CACHE":
                    hideAdditionalControls();
                    break;
                default:
                    hideRightControls();
            }
            if (compactMode) {
                detailButton.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
            }
        }

        // At the live edge, TIME SHIFT shows settings and hides the position; behind live it is
        // the other way round.
        switch (videoType) {

            case "TIME SHIFT":
                if(!isLive) {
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
        }
        failBackButton.setVisibility(isOverlayShown ? VISIBLE : GONE);


        // Placed last, so SHORT VIDEO hides these whatever the branches above set.
        if ("SHORT VIDEO".equals(videoType)) {
            settingButton.setVisibility(GONE);
            detailButton.setVisibility(GONE);
            shareButton.setVisibility(GONE);
            rightControlView.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the time-shift bar. The position label is computed from the bar's current progress
     * before the bar changes, and the duration label becomes the current time. The maximum becomes
     * the window, and progress goes to the maximum when timeShiftProgress is -1, or else to the
     * saved drag position.
     */
    public void refreshTimeShift() {
        String text = DateUtils2.elapsedTime((UserInfoUtils.getTimeShiftDuration()) * 3600 - progressBar.getProgress());
        positionView.setText(text);
        String text2 = DateUtils2.currentTime();
        durationView.setText(text2);
        progressBar.setMax((UserInfoUtils.getTimeShiftDuration()) * 3600);
        if (timeShiftProgress == -1) {
            progressBar.setProgress((UserInfoUtils.getTimeShiftDuration()) * 3600);
        } else {
            progressBar.setProgress(timeShiftProgress);
        }
    }

    /**
     * Stops both timers, hides the state overlay and zeroes the bar and labels. Resetting
     * timeShiftProgress to -1 makes the next refreshTimeShift start at the live edge.
     */
    public void resetProgress() {
        if (messageHandler != null) {
            messageHandler.removeMessages(MSG_AUTO_HIDE);
            messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);
        }
        setStateViewVisible(false);
        progressBar.setProgress(0);
        positionView.setText("00:00");
        durationView.setText("00:00");
        timeShiftProgress = -1;
    }

    /**
     * Stores the mode and clears preview. For TIME SHIFT it fills the bar to a full window with
     * progress at its maximum, so playback starts as LIVE; other types show their own name and are
     * not live. The context must lead to an Activity, because the orientation is read from
     * findActivity's result without a check.
     */
    public void applyVideoType(String type, boolean isHide) {
        hideTopBar = isHide;
        isPreview = false;
        videoType = type;
        switch (type) {
            case "TIME SHIFT":
                liveTypeView.setText("LIVE");
                settingButton.setVisibility(View.VISIBLE);
                // With a window value of 1, the bar spans 0 to 3600 and starts at 3600.
                int position = (UserInfoUtils.getTimeShiftDuration()) * 3600;
                String text2 = DateUtils2.currentTime();
                durationView.setText(text2);
                String text = DateUtils2.elapsedTime(position);
                positionView.setText(text);
                progressBar.setMax(position);
                progressBar.setProgress(position);
                isLive = true;
                break;

            default:
                liveTypeView.setText(type);
                isLive = false;
                break;
        }
        Activity activity = findActivity(getContext());
        updateControls(activity.getRequestedOrientation());
    }


    /**
     * Sets type and preview without applyVideoType's TIME SHIFT setup, and loads the countdown.
     * The shown seconds are previewTime / 1000, so 30000 shows 30. Ticking starts only when
     * showTryCountdown is called.
     */
    public void setPreviewState(String type, boolean isPreview, long previewTime) {
        LogUtil.e(">>>>previewLastTime:", "" + previewTime);
        videoType = type;
        this.isPreview = isPreview;
        this.previewTime = previewTime;
        countdown = previewTime;
        tryTimeView.setText(previewTime / 1000 + "");
        Activity activity = findActivity(getContext());
        updateControls(activity.getRequestedOrientation());
    }

    /**
     * While in preview, every call at or past previewTime fires onTryCountdownEnd again, so
     * continued progress updates repeat the callback.
     */
    public void checkPreviewEnd(long progress) {
        if (!isPreview) return;

        if (progress >= previewTime) {
            playControlListener.onTryCountdownEnd();
        }
    }

    public String getVideoTitle() {
        String title = videoTitleView.getText().toString();
        if (!title.isEmpty()) {
            return title;
        }
        return "";
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Shows the gesture overlay with its progress indicator and brightness icon; the percent is
     * passed through unchanged. setGestureVolume below does the same with the volume icon.
     */
    public void setGestureBrightness(float percent) {
        gestureControlView.setVisibility(View.VISIBLE);
        gestureControlView.setProVisibility(View.VISIBLE);
        gestureControlView.setIcon(R.drawable.video_ic_action_brightness);
        gestureControlView.setBrightnessPercent(percent);
    }

    public void setGestureVolume(float percent) {
        gestureControlView.setVisibility(View.VISIBLE);
        gestureControlView.setProVisibility(View.VISIBLE);
        gestureControlView.setIcon(R.drawable.video_ic_action_volume_up);
        gestureControlView.setVolumePercent(percent);
    }

    /**
     * A null or empty link is ignored; otherwise the link is opened with an ACTION_VIEW intent
     * through the given context.
     */
    public void openLink(Context context, String link) {
        if (TextUtils.isEmpty(link)) return;
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public void setPosterUrl(String imageUrl) {
        RequestOptions options = new RequestOptions();

        // Glide.with rejects a destroyed activity, so the load is skipped in that case.
        if (findActivity(getContext()).isDestroyed()) return;

        Glide.with(getContext()).load(imageUrl).apply(options).into(rentalPosterView);

    }

    /**
     * A not-logged-in error shows the sign-in tip and a button that opens LoginActivity. Any other
     * error shows the retry button, hides the tip and shows the rental poster; retry sends action
     * code 4001 to the listener. Both paths finish with showStateOverlay, which hides the controls
     * and stops the timers.
     */
    public void setPlayError(PlayErrorType playErrorType) {
        if (playErrorType == PlayErrorType.EROOR_NO_LOGIN) {
            stateTipsView.setText(getContext().getString(R.string.sign_in_remind));
            stateControlButton.setText(getContext().getString(R.string.sign_in_btn));
        } else {
            stateTipsView.setText(getContext().getString(R.string.player_control_video_play_fail));
            stateControlButton.setText(getContext().getString(R.string.player_control_retry));
            stateTipsView.setVisibility(GONE);
            rentalPosterView.setVisibility(VISIBLE);
        }
        stateControlButton.setVisibility(VISIBLE);
        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playErrorType == PlayErrorType.EROOR_NO_LOGIN) {
                    LoginActivity.launch(findActivity(getContext()));
                } else {
                    playControlListener.onActionClick(4001, "");
                }
            }
        });
        playerStateView.setVisibility(VISIBLE);
        showStateOverlay();

    }

    public void setStateViewVisible(boolean isVisible) {
        playerStateView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Hides the controls first, then syncs the full-screen box and ad, then re-lays out for the
     * new orientation.
     */
    public void onOrientationChanged(int requestedOrientation) {

        setControlWidgetVisibility(true);

        updateFullScreenState(requestedOrientation);

        updateControls(requestedOrientation);
    }

    /**
     * Landscape layout for types not listed in updateControls.
     */
    public final void hideRightControls() {
        rightControlView.setVisibility(GONE);
        liveTypeView.setVisibility(GONE);
        episodeSelectButton.setVisibility(GONE);
    }

    public void setBottomControlVisibility(boolean isShow) {
        if (isShow) {
            playPauseCheckBox.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            durationView.setVisibility(View.VISIBLE);
            positionView.setVisibility(View.VISIBLE);

        } else {
            playPauseCheckBox.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a seek gesture. It shows the gesture overlay without its progress indicator, pauses
     * playback, clamps the position to the bar's maximum, and moves the bar and label.
     */
    public void onSeekProgress(long lastPosition, long newPosition) {
        gestureControlView.setVisibility(View.VISIBLE);
        gestureControlView.setProVisibility(View.GONE);
        pauseIfPlaying();
        if (newPosition >= progressBar.getMax()) {
            newPosition = progressBar.getMax();
        }
        progressBar.setProgress((int) newPosition);
        String text = TimeFormatter2.formatDuration(newPosition);
        positionView.setText(text);

        // Past previewTime in preview mode, the controls are hidden and the icon and time text are
        // left unchanged.
        if (newPosition >= previewTime && isPreview) {
            controlWidget.setVisibility(GONE);
            return;
        }

        // For example, a move from 10000 to 15000 shows fast-forward; an equal or smaller position
        // shows rewind.
        if (newPosition > lastPosition) {
            gestureControlView.setIcon(R.drawable.video_ic_action_fast_forward);
        } else {
            gestureControlView.setIcon(R.drawable.video_ic_action_fast_rewind);
        }

        // Clamped to 0..totalDuration only for the overlay text; the bar was already set above.
        long duration = totalDuration;
        if (newPosition > duration) newPosition = duration;

        if (newPosition < 0) newPosition = 0;

        gestureControlView.updateTimeText(newPosition, duration);
    }

    /**
     * Shows the traffic hint with a play button. Tapping it restores the paused, overlay-free
     * state and then calls onPlayRequested(true).
     */
    public void showAllowTrafficHint() {
        resetStateOverlay();
        playerStateView.setVisibility(VISIBLE);
        stateTipsView.setText(getContext().getString(R.string.setting_allow_traffic_hints));
        stateControlButton.setVisibility(VISIBLE);
        stateControlButton.setText(getContext().getString(R.string.player_control_Play));
        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPausedState();
                playControlListener.onPlayRequested(true);
            }
        });
    }

    /**
     * Restarts the five-second auto-hide from now.
     */
    public void resetAutoHideTimer() {
        messageHandler.removeMessages(MSG_AUTO_HIDE);
        messageHandler.sendEmptyMessageDelayed(MSG_AUTO_HIDE, 5000);
    }

    public void showPausedState() {
        updatePlayState(true, false);
    }

    /**
     * Hides the ad unless the pause came from the user. When paused, the play box is unchecked
     * with its listener detached so no callback fires. It always clears the overlay and hands root
     * taps back to onRootTap, undoing what showStateOverlay and showReplayState removed.
     */
    public void updatePlayState(boolean paused, boolean isUserPause) {
        if (!isUserPause) {
            setAdVisibility(GONE);
        }
        LogUtil.e(">>>>isPlaying", "" + paused);
        LogUtil.e(">>>>userPause", "" + isUserPause);
        if (paused) {
            playPauseCheckBox.setOnCheckedChangeListener(null);
            playPauseCheckBox.setChecked(false);
            playPauseCheckBox.setOnCheckedChangeListener(this);
        }
        playerStateView.setVisibility(View.GONE);
        isOverlayShown = false;
        failBackButton.setVisibility(GONE);
        replayButton.setVisibility(GONE);
        setOnClickListener(this::onRootTap);
    }

    private void onRootTap(View view) {
        setControlWidgetVisibility(controlWidget.getVisibility() == View.VISIBLE);
    }

    /**
     * Stops both timers, hides the controls and gesture overlay, and shows the replay and back
     * buttons. It also drops the root click, so taps stop toggling controls until updatePlayState
     * restores it.
     */
    public void showReplayState() {
        messageHandler.removeMessages(MSG_AUTO_HIDE);
        messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);

        setControlWidgetVisibility(true);
        gestureControlView.setVisibility(GONE);

        replayButton.setVisibility(VISIBLE);
        setOnClickListener(null);
        failBackButton.setVisibility(VISIBLE);
        isOverlayShown = true;

        if (compactMode) {
            failBackButton.setVisibility(GONE);
        }
    }

    /**
     * Zeroing countdown keeps showTryCountdown from restarting the trial. The tip depends on the
     * text currently in liveTypeView, not on videoType. The button reads upgrade or rental
     * according to needUpgrade, and either way sends code 4000 with that type text.
     */
    public void showRentalState() {
        countdown = 0;
        Log.e(">>>>>>>L>", "subscription = " + subscription + "\n" + "needUpgrade = " + needUpgrade);
        stateTipsView.setVisibility(GONE);
        rentalPosterView.setVisibility(VISIBLE);

        String typeText = liveTypeView.getText().toString();
        switch (typeText) {
            case "TIME SHIFT":
            case "CATCH UP":
                stateTipsView.setText(
                        getContext().getString(R.string.player_control_watch_after_rental_time_shift_catch_up));
                break;

            default:
                // The tip view was hidden above; only this upgrade branch shows it, in place of
                // the poster.
                if (needUpgrade) {
                    rentalPosterView.setVisibility(GONE);
                    stateTipsView.setVisibility(VISIBLE);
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

        stateControlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liveTypeView != null) {
                    playControlListener.onActionClick(4000,
                            liveTypeView.getText().toString());
                }
            }
        });

        playerStateView.setVisibility(VISIBLE);
        showStateOverlay();
    }

    /**
     * Shows a tip with no action button, because resetStateOverlay hides the button.
     */
    public void showConcurrentLimit() {
        resetStateOverlay();
        playerStateView.setVisibility(VISIBLE);
        stateTipsView.setText(
                getContext().getString(R.string.player_control_concurrent_playback_limit_exceeded));
    }

    /**
     * Needs preview mode and time left. It makes the countdown badge tappable, which ends the
     * trial, and schedules the first tick one second out.
     */
    public void showTryCountdown() {
        if (!isPreview || countdown <= 0) return;
        tryCountdownView.setOnClickListener(this);
        tryCountdownView.setVisibility(VISIBLE);
        messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);
        messageHandler.sendEmptyMessageDelayed(MSG_UPDATE_TRY_TIME, 1000);
    }

    public void showUnsupportedState() {
        resetStateOverlay();
        playerStateView.setVisibility(VISIBLE);
        stateTipsView.setText(getContext().getString(R.string.player_control_area_no_support_play));
    }

    /**
     * Hides an action button left over from an earlier state before showing a tip-only overlay.
     */
    public final void resetStateOverlay() {
        stateControlButton.setVisibility(GONE);
        showStateOverlay();
    }

    /**
     * Puts the view into a blocking state. It removes the root click, cancels both timers, and
     * hides the trial badge, controls and gesture overlay. The back button is shown unless compact
     * mode is on. The widget is already gone before the last call, so that call plays no animation
     * and only clears the auto-hide message.
     */
    public final void showStateOverlay() {
        setOnClickListener(null);
        messageHandler.removeMessages(MSG_AUTO_HIDE);
        messageHandler.removeMessages(MSG_UPDATE_TRY_TIME);
        tryCountdownView.setVisibility(View.GONE);
        failBackButton.setVisibility(View.VISIBLE);
        isOverlayShown = true;
        controlWidget.setVisibility(View.GONE);
        gestureControlView.setVisibility(View.GONE);
        if (compactMode) {
            failBackButton.setVisibility(GONE);
        }
        setControlWidgetVisibility(true);
    }

    public void showPlaceholder(String url,String channelName) {
        showPlaceholderDetails(url,channelName,"","0");
    }

    /**
     * The first call inflates the placeholder, binds its views and play button, loads the poster,
     * and adds it as the last child so it covers the controls. Later calls only refresh the texts
     * and poster and make it visible again. The play button calls placeholderClickListener when
     * one is set, then hides the placeholder.
     */
    public void showPlaceholderDetails(String url,String channelName,String timer,String playCount) {
        if (placeholderView == null) {
            placeholderView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.player_controll_view_placeholder, null);
            placeholderPoster = placeholderView.findViewById(R.id.placeholder);
            placeholderPlayButton = placeholderView.findViewById(R.id.start_play);
            placeholderDuration  = placeholderView.findViewById(R.id.duration);
            placeholderChannelName  = placeholderView.findViewById(R.id.channel_name);
            placeholderPlayCount  = placeholderView.findViewById(R.id.play_count);
            placeholderPlayCount.setText(playCount);
            placeholderChannelName.setText(channelName);
            placeholderDuration.setText(timer);
            placeholderPlayButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (placeholderClickListener != null) {
                        placeholderClickListener.onPlaceholderClick();
                    }
                    placeholderView.setVisibility(GONE);
                }
            });


            RequestOptions options =
                    new RequestOptions().placeholder(R.drawable.default_poster_274x154);

            // With a destroyed activity, this returns before the poster load and before the
            // placeholder is added as a child.
            if (findActivity(getContext()).isDestroyed()) return;

            Glide.with(getContext()).load(url).apply(options).into(placeholderPoster);
            addView(placeholderView, this.getChildCount());
        }else{
            placeholderPlayCount.setText(playCount);
            placeholderChannelName.setText(channelName);
            placeholderDuration.setText(timer);
            placeholderChannelName.setText(channelName);
            RequestOptions options =
                    new RequestOptions().placeholder(R.drawable.default_poster_274x154);
            if (findActivity(getContext()).isDestroyed()) return;
            Glide.with(getContext()).load(url).apply(options).into(placeholderPoster);
            placeholderView.setVisibility(View.VISIBLE);
        }

        // Hides the controls behind the placeholder.
        setControlWidgetVisibility(true);
    }

    public void setOnPlaceholderClickListener(PlaceholderClickListener listener) {
        this.placeholderClickListener = listener;
    }

    public void setPlaceholderVisible(int visibility) {
        // Has no effect before the first placeholder has been created.
        if (placeholderView != null) placeholderView.setVisibility(visibility);
    }

    public void setLoadingState(boolean loading) {
        if (loading) {
            networkStateView.setVisibility(View.VISIBLE);
        } else {
            networkStateView.setVisibility(View.GONE);
        }
    }

    public void setPlayControlListener(PlayControlListener listener) {
        this.playControlListener = listener;
    }

    /**
     * Sets needUpgrade for a non-FREE product whose grade parses to 3 or less, for example "2". A
     * higher grade, a FREE product or a null subscription leaves the flag as it was.
     * Integer.valueOf throws NumberFormatException for a non-numeric grade.
     */
    public void setUserSubscription(SubscriptionResultData.Subscription userSubscription) {
        subscription = userSubscription;
        if (subscription != null && !"FREE".equals(subscription.getProduct().getProductCode())) {
            if (Integer.valueOf(subscription.getProduct().getGrade()) <= 3) {
                needUpgrade=true;
            }
        }
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }
    /**
     * Loads the ad image through BitmapLoader. On success it sets the image, marks isAdLoaded, and
     * makes a tap open linkUrl. On failure it clears the flag so setAdVisibility stays inert. The
     * ad is not made visible here.
     */
    public void loadAdImage(String selectedUrl, String linkUrl) {
        BitmapLoader bitmapLoader = new BitmapLoader();
        bitmapLoader.loadImage(selectedUrl, this.getContext(), new BitmapLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded(BitmapDrawable bitmapDrawable) {
                PlayerControlView.this.adImageView.setImageDrawable(bitmapDrawable);
                PlayerControlView.this.isAdLoaded = true;
                adImageView.setOnClickListener(view -> openLinkFromView(linkUrl , view));
            }

            private void openLinkFromView(String linkUrl, View view) {
                openLink(PlayerControlView.this.getContext(), linkUrl);
            }

            @Override
            public void onBitmapFail() {
                PlayerControlView.this.isAdLoaded = false;
            }
        });
    }


    /**
     * Walks ContextWrapper base contexts until it reaches an Activity; returns null for a null
     * context or for a chain without an Activity.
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

    //region Listeners

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Forwards the new checked state. Setters that change these boxes in code detach this
        // listener first, so only user changes arrive here.
        if (view.getId() == R.id.cb_play_pause) {
            playControlListener.onPlayPauseChanged(checked);
        } else if (view.getId() == R.id.full_screen) {
            playControlListener.onFullScreenChanged(checked);
        } else if (view.getId() == R.id.collect) {
            playControlListener.onCollectChanged(checked);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The top-bar back button and the overlay back button lead to the same callback.
        if (viewId == R.id.player_back || viewId == R.id.fail_back) {
            playControlListener.onBack();
        }  else if (viewId == R.id.close_tiny) {
            playControlListener.onCloseTiny();
        } else if (viewId == R.id.download) {
            playControlListener.onDownloadClick();
        } else if (viewId == R.id.episode_select) {
            playControlListener.onEpisodeSelectClick();
        } else if (viewId == R.id.setting) {
            playControlListener.onSettingClick();
        } else if (viewId == R.id.try_countdown) {
            // Tapping the countdown badge ends the trial early through the same callback as the
            // timer.
            playControlListener.onTryCountdownEnd();
        } else if (viewId == R.id.replay) {
            playControlListener.onReplay();
            // Hides replay and back at once, before the player restarts.
            failBackButton.setVisibility(GONE);
            replayButton.setVisibility(GONE);
        } else if (viewId == R.id.ad_close) {
            setAdVisibility(GONE);
        } else if (viewId == R.id.shortcut) {
            playControlListener.onShortcutClick();
        } else if (viewId == R.id.create_gif) {
            playControlListener.onCreateGifClick();
        } else if (viewId == R.id.pop_text) {
            playControlListener.onPopTextClick();
        } else if (viewId == R.id.share_button) {
            playControlListener.onShareClick();
        } else if (viewId == R.id.detail) {
            playControlListener.onDetailClick();
        } else if (viewId == R.id.castView) {
            playControlListener.onCastClick();
        }
    }

    //endregion

    public final void updateLiveControls(String typeText) {
        // Landscape version of updateTimeShiftControls that also shows the back button. LIVE hides
        // the bottom row, and the play box comes back only for CATCH UP.
        if (typeText.equals("LIVE")) {
            setBottomControlVisibility(false);
            playPauseCheckBox.setVisibility(GONE);
            positionView.setVisibility(GONE);
        } else {
            setBottomControlVisibility(true);
        }
        liveTypeView.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
        downloadButton.setVisibility(GONE);
        episodeSelectButton.setVisibility(GONE);
        playPauseCheckBox.setVisibility(GONE);

        switch (typeText) {
            case "TIME SHIFT":
                playPauseCheckBox.setVisibility(GONE);
                positionView.setVisibility(View.GONE);
                break;
            case "CATCH UP":
                playPauseCheckBox.setVisibility(VISIBLE);
                positionView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Landscape layout for TVSERIES and VARIETY: episode selection is shown, while the right
     * column and type label are hidden.
     */
    public final void showLiveOnlyControls() {
        rightControlView.setVisibility(GONE);
        liveTypeView.setVisibility(GONE);
        episodeSelectButton.setVisibility(VISIBLE);
    }

    /**
     * Portrait layout for TVSERIES and VARIETY.
     */
    public final void hideLiveControls() {
        rightControlView.setVisibility(GONE);
        liveTypeView.setVisibility(GONE);
        episodeSelectButton.setVisibility(GONE);
    }

    /**
     * Detaches the listener so syncing the box to the orientation does not call
     * onFullScreenChanged. Portrait clears full screen and hides the ad; any other orientation
     * sets it and shows the ad while playing.
     */
    public final void updateFullScreenState(int requestedOrientation) {
        fullScreenCheckBox.setOnCheckedChangeListener(null);
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            fullScreenCheckBox.setChecked(false);
            isFullScreen = false;
            setAdVisibility(GONE);
        } else {
            fullScreenCheckBox.setChecked(true);
            isFullScreen = true;
            if (playPauseCheckBox.isChecked() && isPlaying) {
                setAdVisibility(VISIBLE);
            }
        }
        fullScreenCheckBox.setOnCheckedChangeListener(this);
    }

    /**
     * Landscape layout for CLIPS, and the base that hideAdditionalControls builds on.
     */
    public final void hideCacheControls() {
        liveTypeView.setVisibility(GONE);

        episodeSelectButton.setVisibility(GONE);
        fullScreenCheckBox.setVisibility(GONE);

        settingButton.setVisibility(GONE);
    }

    /**
     * CACHE layout: everything hideCacheControls hides, plus download, detail and share.
     */
    public final void hideAdditionalControls() {
        hideCacheControls();
        downloadButton.setVisibility(GONE);

        detailButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);
    }

}
