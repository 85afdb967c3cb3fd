/*
 * Presents player settings in a cancelable dialog as up to five horizontal lists: quality,
 * subtitles, audio, size and speed. setSettingData builds one adapter per section from a
 * PlaySourceInfo. Each adapter's selection callback marks the same index on the matching adapter
 * in the AdapterHolder and forwards the chosen item to the SettingListener, so setAdapters and
 * setListener must be called before the user can pick anything. setLiveMode must come before
 * setSettingData, because the speed section is decided while the lists are built. show() opens the
 * dialog in immersive fullscreen.
 */
package com.zalsaro.mobile.mobile.widget.dialogs.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.pay.BaseDialog;

import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.AudiosAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.QualityAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SizeAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SpeedAdapter;
import com.zalsaro.mobile.mobile.adapter.PlayerSettingAdapter.SubtitlesAdapter;

import app.player.settings.AdapterHolder;
import app.player.settings.SettingListener;

import player.model.PlaySourceInfo;
import player.model.SizeOption;
import player.model.SpeedOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PlayerSettingDialog {
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.quality_recycler_view)
    RecyclerView qualityRecyclerView;
    @BindView(R.id.quality_parent)
    LinearLayout qualityParent;
    @BindView(R.id.audios_recycler_view)
    RecyclerView audiosRecyclerView;
    @BindView(R.id.audios_parent)
    LinearLayout audiosParent;
    @BindView(R.id.subtitles_recycler_view)
    RecyclerView subtitleRecyclerView;
    @BindView(R.id.subtitles_parent)
    LinearLayout subtitlesParent;
    @BindView(R.id.size_recycler_view)
    RecyclerView sizeRecyclerView;
    @BindView(R.id.size_parent)
    LinearLayout sizeParent;
    @BindView(R.id.speed_recycler_view)
    RecyclerView speedRecyclerView ;
    @BindView(R.id.speed_parent)
    LinearLayout speedParent;

    private final BaseDialog dialog ;
    private boolean isLiveMode;
    /**
     * Held weakly so the dialog does not keep its Context alive; every adapter and layout manager
     * is built from contextRef.get().
     */
    private WeakReference<Context> contextRef;
    private AdapterHolder adapters;
    private SettingListener listener;
    private PlaySourceInfo settingData;
    /**
     * Each of these five adapters is set by setSettingData and stays null until its section has
     * been built; a later call to setSettingData replaces it.
     */
    QualityAdapter qualityAdapter;
    AudiosAdapter audiosAdapter;
    SubtitlesAdapter subtitlesAdapter;
    SizeAdapter sizeAdapter;
    SpeedAdapter speedAdapter;

    public PlayerSettingDialog(Context context){
        View itemView = LayoutInflater.from(context).inflate(R.layout.dialog_player_setting, null);
        ButterKnife.bind(this, itemView);
        dialog = new BaseDialog(context, itemView, true);
        dialog.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        contextRef = new WeakReference<Context>(context);
        // A tap on the parent_view layout also dismisses the dialog, in addition to the
        // outside-touch cancel set above.
        parentView.setOnClickListener(this::onParentClick);
    }
    private void onParentClick(View view) {
        hide();
    }

    public void setAdapters(AdapterHolder adapters) {
        this.adapters = adapters;
    }

    public void hide() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sets immersive-sticky fullscreen flags so the status and navigation bars stay hidden and
     * reappear only briefly after a swipe; the layout flags keep content positioned as if the bars
     * were absent.
     */
    public final void hideSystemUi(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public AudiosAdapter getAudiosAdapter() {
        return audiosAdapter;
    }

    public QualityAdapter getQualityAdapter() {
        return qualityAdapter;
    }

    public SizeAdapter getSizeAdapter() {
        return sizeAdapter;
    }

    public SpeedAdapter getSpeedAdapter() {
        return speedAdapter;
    }

    public SubtitlesAdapter getSubtitlesAdapter() {
        return subtitlesAdapter;
    }

    /**
     * settingData must be non-null. Each section is built independently from its own list, and
     * calling this again rebuilds the adapters that the getters return.
     */
    public void setSettingData(PlaySourceInfo settingData) {
        this.settingData = settingData;
        if (settingData.getPlayInfos() != null && settingData.getPlayInfos().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            qualityRecyclerView.setLayoutManager(linearLayoutManager);
            // Only entries with a non-empty playUrl are offered. On a device without H.265
            // support, entries are further limited to vcodec "h264" in any letter case: [h265 with
            // a URL, H264 with a URL, h264 with an empty URL] yields one entry, the second.
            List<ElementPlayInfo> playInfos = new ArrayList<>();
            for (int i = 0; i < settingData.getPlayInfos().size(); i++) {
                ElementPlayInfo info = settingData.getPlayInfos().get(i);
                if (!info.playUrl.isEmpty()) {
                    if(UserInfoUtils.isSupportH265()){
                        playInfos.add(settingData.getPlayInfos().get(i)) ;
                    } else{
                        if(info.vcodec.equalsIgnoreCase("h264")){
                            playInfos.add(settingData.getPlayInfos().get(i));
                        }
                    }
                }
            }
            qualityAdapter = new QualityAdapter(playInfos, contextRef.get(), true);
            qualityAdapter.setListener(new QualityAdapter.OnQualitySelectListener() {
                @Override
                public void onSelect(int index, boolean retry) {
                    adapters.getQualityAdapter().setSelectedPosition(index);
                    // index refers to the filtered playInfos list, not to
                    // settingData.getPlayInfos(); in the example above, index 0 is the second
                    // original entry.
                    listener.onPlayInfoSelected(playInfos.get(index), retry, index);
                }
            });
            qualityRecyclerView.setAdapter(qualityAdapter);
            qualityParent.setVisibility(View.VISIBLE);
        }
        // Unlike quality, size and speed, the subtitles and audio sections are built even for an
        // empty list, and are then hidden with GONE.
        if (settingData.getLanguageVideos() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            subtitleRecyclerView.setLayoutManager(linearLayoutManager);
            subtitlesAdapter = new SubtitlesAdapter(settingData.getLanguageVideos(), contextRef.get(), true);
            subtitlesAdapter.setListener(new SubtitlesAdapter.OnSubtitleSelectListener() {
                @Override
                public void onClick(int index) {
                    adapters.getSubtitlesAdapter().setSelectedPosition(index);
                    // Items of getLanguageVideos are cast to VideoInfo, so the list must hold only
                    // VideoInfo objects; the same holds for getVideoList below.
                    listener.onVideoChanged((ElementContentInfo.VideoInfo) settingData.getLanguageVideos().get(index));
                }
            });
            subtitleRecyclerView.setAdapter(subtitlesAdapter);
            if (settingData.getLanguageVideos().size() > 0) {
                subtitlesParent.setVisibility(View.VISIBLE);
            } else {
                subtitlesParent.setVisibility(View.GONE);
            }
        }

        if (settingData.getVideoList() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            audiosRecyclerView.setLayoutManager(linearLayoutManager);
            audiosAdapter = new AudiosAdapter(settingData.getVideoList(), contextRef.get(), true);
            audiosAdapter.setListener(new AudiosAdapter.OnAudioSelectListener() {
                @Override
                public void onClick(int index) {
                    adapters.getAudiosAdapter().setSelectedPosition(index);
                    listener.onVideoSelected((ElementContentInfo.VideoInfo) settingData.getVideoList().get(index));

                }
            });
            audiosRecyclerView.setAdapter(audiosAdapter);
            if (settingData.getVideoList().size() > 0) {
                audiosParent.setVisibility(View.VISIBLE);
            } else {
                audiosParent.setVisibility(View.GONE);
            }
        }

        // Size and speed are only ever made visible here; when their lists are missing or empty,
        // their visibility is left as it was.
        if (settingData.getScaleOptions() != null && settingData.getScaleOptions().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            sizeRecyclerView.setLayoutManager(linearLayoutManager);
            sizeAdapter = new SizeAdapter(settingData.getScaleOptions(), contextRef.get(), true);
            sizeAdapter.setListener(new SizeAdapter.OnSizeSelectListener() {
                @Override
                public void onClick(int index) {
                    adapters.getSizeAdapter().setSelectedPosition(index);
                    // The selected SizeOption's mode is reported through onQualityChanged.
                    listener.onQualityChanged(((SizeOption) settingData.getScaleOptions().get(index)).getMode());

                }
            });
            sizeRecyclerView.setAdapter(sizeAdapter);
            sizeParent.setVisibility(View.VISIBLE);
        }

        // Live and time-shift playback get no speed section; isLiveMode is read only here, so
        // calling setLiveMode afterwards does not change lists that are already built.
        if (!isLiveMode && settingData.getSpeedOptions() != null && settingData.getSpeedOptions().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(contextRef.get());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            speedRecyclerView.setLayoutManager(linearLayoutManager);
            speedAdapter = new SpeedAdapter(settingData.getSpeedOptions(), contextRef.get(), true);
            speedAdapter.setListener(new SpeedAdapter.OnSpeedSelectListener() {
                @Override
                public void onClick(int index) {
                    adapters.getSpeedAdapter().setSelectedPosition(index);
                    listener.onSpeedChanged(((SpeedOption) settingData.getSpeedOptions().get(index)).getSpeed());
                }
            });
            speedRecyclerView.setAdapter(speedAdapter);
            speedParent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the trackSn of the first audio-list entry, or an empty string when no data has been
     * set or the video list is null or empty.
     */
    public String getFirstTrackSn() {
        if(settingData == null || settingData.getVideoList() == null || settingData.getVideoList().size() == 0){
            return "" ;
        }
        return ((ElementContentInfo.VideoInfo) settingData.getVideoList().get(0)).trackSn;
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public void setLiveMode(String value) {
        // Matches are exact and case sensitive; null or any other value turns live mode off.
        this.isLiveMode = "LIVE".equals(value) || "TIME SHIFT".equals(value);
    }

    public void show() {
        // Calling show() while the dialog is already showing does nothing.
        if (dialog != null && !dialog.isShowing()) {
            // Show unfocusable so the system bars stay hidden, then restore focus
            dialog.getWindow().setFlags(8, 8);
            dialog.show();
            hideSystemUi(dialog.getWindow().getDecorView());
            dialog.getWindow().clearFlags(8);
        }
    }


}
