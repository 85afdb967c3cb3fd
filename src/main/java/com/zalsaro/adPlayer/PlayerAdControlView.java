/*
 * Overlay for ad playback that inflates a back button, full-screen checkbox, loading spinner and
 * countdown badge, and reports user actions to an AdControlListener. startCountdown shows the
 * remaining time and posts message 6 on a main-thread handler once per second. Each tick subtracts
 * 1000 ms from both the ad timer and the skip timer, and once the skip delay has run out on a
 * skippable ad the badge becomes clickable so the ad can end early. showLoadingProgress and
 * cancelCountdown stop the ticks. setPlayControlListener has to be called before any tick or click
 * reaches the listener, because the listener is used without a null check.
 */
package com.zalsaro.adPlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsaro.player.R;

import listener.AdControlListener;

/** Control view for ad playback */
public class PlayerAdControlView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ProgressBar loadingProgress;
    private View rentalView;

    private TextView adTimeText, skipAdText;
    private CheckBox fullScreenCheck;
    private ImageButton backButton;
    private View adCountdownView;
    /**
     * Both values are in milliseconds; -1 means no countdown has started yet, and startCountdown
     * uses that to decide whether to load new values.
     */
    private long adTimeLeft = -1, skipDelayLeft = -1;
    private boolean canSkip;
    private Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick, for example, turns adTimeLeft 5000 into 4000 and shows 4 S; pending 6
            // messages are removed before the next one is posted, so only one tick stays queued.
            if(msg.what == 6) {
                adTimeLeft -= 1000;
                skipDelayLeft -= 1000;
                adTimeText.setText((adTimeLeft / 1000) + " S");
                countdownHandler.removeMessages(6);

                // At or below zero the ad ends through the listener, and no further tick is
                // posted.
                if(adTimeLeft <= 0) {
                    playControlListener.onAdEnd();
                } else {
                    // skipDelayLeft keeps falling below zero, so the skip text and click listener
                    // are applied again on every later tick.
                    if(skipDelayLeft <= 0 && canSkip) {
                        skipAdText.setText(getResources().getString(R.string.ad_player_control_skip));
                        skipAdText.setVisibility(VISIBLE);
                        adCountdownView.setOnClickListener(PlayerAdControlView.this);
                    }
                    countdownHandler.sendEmptyMessageDelayed(6, 1000);
                }
            }
        }
    };

    private AdControlListener playControlListener;

    public PlayerAdControlView(Context context) {
        this(context, null);
    }

    public PlayerAdControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAdControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.player_controll_view_ad, this);

        backButton = (ImageButton) findViewById(R.id.player_back);
        fullScreenCheck = (CheckBox) findViewById(R.id.full_screen);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        adCountdownView = findViewById(R.id.ad_countdown);
        adTimeText = (TextView) findViewById(R.id.ad_time);
        rentalView = findViewById(R.id.rental);
        skipAdText = (TextView) findViewById(R.id.skip_ad);

        backButton.setOnClickListener(this);
        fullScreenCheck.setOnCheckedChangeListener(this);

    }

    private void setFullScreenChecked(int fullMode) {
        // The listener is detached while setChecked runs, so a change made in code does not call
        // onFullScreenChecked and toggle orientation again.
        fullScreenCheck.setOnCheckedChangeListener(null);
        // Mode 1 means windowed and clears the box; any other value checks it.
        if (fullMode == 1) {
            fullScreenCheck.setChecked(false);
        } else {
            fullScreenCheck.setChecked(true);
        }
        fullScreenCheck.setOnCheckedChangeListener(this);
    }

    public void updateFullScreen(int fullMode) {
        setFullScreenChecked(fullMode);
    }

    public void showLoadingProgress() {
        loadingProgress.setVisibility(VISIBLE);
        // This pauses the countdown but keeps the remaining time, so the next startCountdown
        // continues from it.
        countdownHandler.removeMessages(6);
    }

    /**
     * Removes any pending tick so no later tick reaches the listener.
     */
    public void cancelCountdown() {
        if(countdownHandler != null) {
            countdownHandler.removeMessages(6);
        }
    }

    public void startCountdown(long adTimeLeft, boolean skippable, long skipDelay) {
        loadingProgress.setVisibility(GONE);
        adCountdownView.setVisibility(View.VISIBLE);
        // The badge stays unclickable until a tick enables it once skipping is allowed.
        adCountdownView.setOnClickListener(null);
        // Values are taken only on the first call; later calls, such as after buffering, keep the
        // remaining times. For example, adTimeLeft 15000 with skipDelay 5 shows 15 S and waits
        // 5000 ms before offering skip.
        if(this.adTimeLeft == -1) {
            this.adTimeLeft = adTimeLeft;
            // skipDelay arrives in seconds and is stored in milliseconds.
            this.skipDelayLeft = skipDelay * 1000;
            this.canSkip = skippable;
        }
        adTimeText.setText((this.adTimeLeft / 1000) + " S");
        countdownHandler.sendEmptyMessageDelayed(6, 1000);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.full_screen) {
            playControlListener.onFullScreenChecked(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.player_back) {
            playControlListener.onBackClick();
        }
        // Clicks on the badge only arrive after the skip delay, and they are treated as the end of
        // the ad.
        if (id == R.id.ad_countdown) {
            playControlListener.onAdEnd();
        }
    }

    public void setPlayControlListener(AdControlListener callback) {
        this.playControlListener = callback;
    }
}
