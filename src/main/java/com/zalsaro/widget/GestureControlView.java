/*
 * A centered overlay used during gesture control that shows an icon, a progress bar and a line of
 * text. The brightness and volume setters turn a raw level into a whole percent, which drives both
 * the bar (max fixed at 100) and the text. updateTimeText writes a position/duration pair instead.
 * All time strings share one Formatter over a reused StringBuilder, so formatTime must not run on
 * two threads at once.
 */
package com.zalsaro.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalsaro.player.R;

import java.util.Formatter;
import java.util.Locale;

public class GestureControlView extends LinearLayout {

    public StringBuilder formatBuilder;
    public Formatter formatter;
    public ImageView iconView;
    public TextView percentText;
    public ProgressBar progressBar;

    public GestureControlView(Context context) {
        super(context);
        initViews();
    }



    public final void initViews() {
        setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.player_gesture_control_view, this);
        //初始化组件
        iconView = view.findViewById(R.id.iv_icon);
        percentText = view.findViewById(R.id.tv_percent);
        progressBar = view.findViewById(R.id.pro_percent);
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, and formatTime clears the builder before each
        // call so that results do not accumulate.
        formatter = new Formatter(formatBuilder, Locale.getDefault());

    }

    public void updateTimeText(long currentTime, long duration) {
        if (percentText != null) {
            percentText.setText(formatTime(currentTime) + "/" + formatTime(duration));
        }
    }

    public final String formatTime(long timeMs) {
        // Milliseconds are dropped before splitting. For example, 3,725,000 ms gives 1 h 2 min 5
        // s, shown as "1:02:05", while 65,000 ms gives "01:05" with no hour field.
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public int getSystemMaxVolume() {
        //获取系统最大音量
        AudioManager mAudioManager = (AudioManager) ((Activity) getContext()).getSystemService(Context.AUDIO_SERVICE);
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    public void setBrightnessPercent(float brightness) {
        if (progressBar != null) {
            // Expects a level in 0..255. For example, 128 gives 128/255*100 = 50.2, truncated to
            // 50.
            int percent = (int) (brightness / 255 * 100);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
            setTextView(percent + "%");
        }
    }


    public void setIcon(int resource) {
        if (iconView != null) {
            iconView.setImageResource(resource);
        }
    }

    public void setProVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }

    public void setTextView(String string) {
        if (percentText != null) {
            percentText.setText(string);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            // Only hiding is animated; becoming visible shows the overlay at once with no fade.
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        }
    }

    public void setVolumePercent(float volumePercent) {
        if (progressBar != null) {
            // The argument is used as a music-stream level divided by that stream's maximum. For
            // example, level 7 of 15 gives 46.7, truncated to 46.
            int percent = (int) (volumePercent / getSystemMaxVolume() * 100);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
            // Only zero changes the icon. A nonzero level keeps whatever icon was set before, so
            // callers set the normal icon themselves.
            if (volumePercent == 0) {
                setIcon(R.drawable.video_ic_action_volume_off);
            }
            setTextView(percent + "%");
        }
    }
}
