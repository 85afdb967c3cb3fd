/*
 * Ad overlay that inflates its own control layout, shows a loading spinner or a countdown that
 * updates each second, reveals a skip action once the skip countdown runs out, and reports back,
 * skip, ad end and full-screen toggles to an AdControlListener. The countdown runs as message 6 on
 * a main-looper handler that keeps at most one tick pending. The listener has to be set before any
 * click or before the countdown reaches zero.
 */
package com.zalsaro.mobile.player.player.playerAdView;

import android.content.Context;
import android.content.pm.ActivityInfo;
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

import com.zalsaro.mobile.R;

import listener.AdControlListener;

public class PlayerAdControlView extends FrameLayout implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public AdControlListener playControlListener;

    public ImageButton backButton;
    public CheckBox fullScreenCheckBox;

    public ProgressBar loadingProgress;
    public View countdownView;
    public TextView adTimeView;

    public View rentalView;

    public TextView skipAdView;

    /**
     * -1 means no countdown has started yet; the first startCountdown stores its arguments, and
     * later calls continue from the remaining time.
     */
    public long durationMs = -1;

    /**
     * Decremented in step with durationMs, and the skip action appears when it reaches zero or
     * below.
     */
    public long skipCountdownMs = -1;

    public boolean skippable;


    public PlayerAdControlView(Context context) {
        this(context, null);
    }

    public PlayerAdControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAdControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.player_controll_view_ad, this);
        backButton = findViewById(R.id.player_back);
        fullScreenCheckBox = findViewById(R.id.full_screen);
        loadingProgress = findViewById(R.id.loading_progress);
        countdownView = findViewById(R.id.ad_countdown);
        adTimeView = findViewById(R.id.ad_time);
        rentalView = findViewById(R.id.rental);
        skipAdView = findViewById(R.id.skip_ad);

        //init click event
        backButton.setOnClickListener(this);
        // Only back and the full-screen box get listeners here; the countdown view becomes
        // clickable once skipping is allowed.
        fullScreenCheckBox.setOnCheckedChangeListener(this);
    }

    public void setFullScreenMode(int orientation) {
        updateFullScreenCheck(orientation);
    }


    /**
     * Cancels any pending tick, so the countdown pauses while the values remaining in durationMs
     * and skipCountdownMs are kept.
     */
    public void showLoading() {
        loadingProgress.setVisibility(VISIBLE);
        countdownHandler.removeMessages(6);
    }

    public void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeMessages(6);
        }
    }

    /**
     * Example: a first call with 15000 shows "15 S"; if showLoading pauses the count at 9000, a
     * later call shows "9 S" and ignores its new arguments.
     */
    public void startCountdown(long durationMs, boolean skippable, long skipCountdownMs) {
        loadingProgress.setVisibility(GONE);
        countdownView.setVisibility(VISIBLE);
        // The skip click is removed on restart and comes back only when the next tick finds
        // skipping allowed.
        countdownView.setOnClickListener(null);
        if (this.durationMs == -1) {
            this.durationMs = durationMs;
            this.skipCountdownMs = skipCountdownMs;
            this.skippable = skippable;
        }
        // Integer division truncates the value, so 14500 ms shows "14 S".
        adTimeView.setText(this.durationMs / 1000 + " S");
        countdownHandler.sendEmptyMessageDelayed(6, 1000L);
    }

    public void setPlayControlListener(AdControlListener playControlListener) {
        this.playControlListener = playControlListener;
    }

    /**
     * Example with durationMs 3000, skippable and skipCountdownMs 1000: the first tick shows "2 S"
     * and reveals skip, the second shows "1 S", and the third shows "0 S", calls onAdEnd and
     * schedules nothing more.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 6) {
                durationMs = durationMs - 1000L;
                skipCountdownMs = skipCountdownMs - 1000L;
                adTimeView.setText(durationMs / 1000 + " S");
                // Clearing any other pending tick before rescheduling keeps the countdown from
                // running at double speed.
                countdownHandler.removeMessages(6);
                if (durationMs <= 0) {
                    playControlListener.onAdEnd();
                    return;
                }
                if (skippable && skipCountdownMs <= 0L) {
                    skipAdView.setText(getResources().getString(R.string.ad_player_control_skip));
                    skipAdView.setVisibility(VISIBLE);
                    // Routes the countdown-view click to onClick, which ends the ad through
                    // onAdEnd.
                    countdownView.setOnClickListener(PlayerAdControlView.this);
                }


                countdownHandler.sendEmptyMessageDelayed(6, 1000L);
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.player_back) {
            playControlListener.onBackClick();
        } else if (id == R.id.ad_countdown) {
            playControlListener.onAdEnd();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.full_screen) {
            playControlListener.onFullScreenChecked(isChecked);
        }

    }

    /**
     * The listener is detached while the box is updated, so syncing it with the orientation does
     * not report a user toggle; any value other than portrait, such as landscape or sensor, counts
     * as full screen.
     */
    public final void updateFullScreenCheck(int orientation) {
        // 切换横竖屏时只更新fullScreenCheckBox的选中状态，不触发监听
        fullScreenCheckBox.setOnCheckedChangeListener(null);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            fullScreenCheckBox.setChecked(false);
        } else {
            fullScreenCheckBox.setChecked(true);
        }
        fullScreenCheckBox.setOnCheckedChangeListener(this);
    }
}
