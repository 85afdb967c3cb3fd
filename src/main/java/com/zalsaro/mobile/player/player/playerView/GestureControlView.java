/*
 * An overlay that shows a gesture's effect as an icon, a text and a 0–100 progress bar, all taken
 * from the inflated player_gesture_control_view layout. Callers push values in: brightness on a
 * 0–255 scale, volume as a music stream level, or a pair of times. Each setter converts its value
 * to a percentage or clock text and does nothing when its view is missing. Hiding the view plays
 * the anim_alpha_out animation.
 */
package com.zalsaro.mobile.player.player.playerView;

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

import com.zalsaro.mobile.R;

import java.util.Formatter;
import java.util.Locale;

public class GestureControlView extends LinearLayout {

    public TextView percentText;
    public ImageView icon;

    public ProgressBar progressBar;

    public StringBuilder formatBuilder;
    public Formatter formatter;

    public GestureControlView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        this.setGravity(Gravity.CENTER);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.player_gesture_control_view, this);
        icon = root.findViewById(R.id.iv_icon);
        percentText = root.findViewById(R.id.tv_percent);
        progressBar = root.findViewById(R.id.pro_percent);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }


    /**
     * 设置时间
     *
     * @param position        当前位置
     * @param slideToPosition 总时长
     */
    public void updateTimeText(long position, long slideToPosition) {
        if (percentText != null) {
            // Joins two times as text, so 65000 and 3725000 give 01:05/1:02:05.
            percentText.setText(formatTime(position) + "/" + formatTime(slideToPosition));
        }
    }

    /**
     * 换算时间
     */
    public final String formatTime(long timeMs) {
        // 3725000 ms gives 3725 s, that is 1 h 2 min 5 s, shown as 1:02:05. 65000 ms gives 01:05
        // because hours is 0.
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Clears the shared buffer first, because the Formatter appends to it and toString returns
        // everything written.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 获取系统最大音量
     */
    public int getSystemMaxVolume() {
        // The context must be an Activity for this cast to succeed.
        AudioManager audioManager = (AudioManager) ((Activity)getContext()).getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return maxVolume;
    }

    /**
     * 设置亮度百分比
     *
     * @param percent 当前亮度
     */
    public void setBrightnessPercent(float percent) {
        if (progressBar != null) {
            // Scales a 0–255 brightness to a percentage: 128 gives (int) 50.19 = 50.
            int new_percent = (int) (percent / 255 * 100);
            progressBar.setMax(100);
            progressBar.setProgress(new_percent);
            setTextView(new_percent + "%");
        }
    }

    /**
     * 设置图标icon
     *
     * @param drawable icon
     */
    public void setIcon(int drawable) {
        if (icon != null) {
            icon.setImageResource(drawable);
        }
    }

    /**
     * 设置声音进度显示的隐藏还是显示
     *
     * @param visibility 显示
     */
    public void setProVisibility(int visibility) {
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }

    }

    /**
     * 设置TextView 的value值
     */
    public void setTextView(String string) {
        if (percentText != null) {
            percentText.setText(string);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any value other than VISIBLE, including INVISIBLE and GONE, plays the animation after
        // the visibility is applied.
        if (visibility != VISIBLE) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha_out));
        }
    }


    /**
     * 设置声音的音量
     *
     * @param system_percent 当前声音的音量
     */
    public void setVolumePercent(float system_percent) {
        if (progressBar != null) {
            float system_MaxVolume = getSystemMaxVolume();
            // Divides the stream level by the music stream's maximum, so level 5 of 15 gives (int)
            // 33.3 = 33.
            int new_percent = (int) (system_percent / system_MaxVolume * 100);
            progressBar.setMax(100);
            progressBar.setProgress(new_percent);
            if (system_percent == 0) {//当声音为0的时候显示图标也不一样
                setIcon(R.drawable.video_ic_action_volume_off);
            }
            setTextView(new_percent + "%");
        }
    }
}
