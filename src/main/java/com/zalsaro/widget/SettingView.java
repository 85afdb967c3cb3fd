/*
 * A settings panel that lists quality, subtitle, audio, screen-ratio and speed choices in
 * horizontal rows and forwards each tap to one PlayerEventListener. bind builds an adapter for
 * each section found in PlayerSettingData and shows that section's row; tapping the root container
 * hides the panel. Call setVideoType before bind, because the speed row depends on the media type.
 * Call setOnSettingClickListener before any tap, because item clicks call clickListener directly.
 * Whether non-h264 qualities are offered is fixed at construction from
 * PlayerHelper.hasHevcDecoder().
 */
package com.zalsaro.widget;

import app.subscription.PlayerEventListener;
import app.player.PlayerSettingData;
import app.permission.PlayerHelper;

import playersettings.LanguageAdapter;
import playersettings.OptionAdapter;
import playersettings.QualityAdapter2;
import playersettings.SelectableAdapter;
import playersettings.TrackAdapter;

import player.model.PlayUrlInfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.player.R;

import java.util.ArrayList;
import java.util.List;

public class SettingView extends FrameLayout {
    public Context context;
    public LinearLayout qualityParent;
    public RecyclerView qualityRecycler;
    public LinearLayout audiosParent;
    public RecyclerView audiosRecycler;
    public LinearLayout speedParent;
    public RecyclerView speedRecycler;
    public LinearLayout subtitlesParent;
    public RecyclerView subtitlesRecycler;
    public LinearLayout sizeParent;
    public RecyclerView sizeRecycler;
    public PlayerEventListener clickListener;
    public FrameLayout parentView;

    public boolean isLiveOrTimeShift;
    /**
     * Set once in initView. When false, only h264 quality entries are offered.
     */
    public boolean  allCodecs;
    /**
     * Holds the last data passed to bind, which getDefaultQualityName reads later.
     */
    public PlayerSettingData trackInfo;

    public SettingView(Context context) {
        this(context, null);
    }

    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void bind(PlayerSettingData data) {
        trackInfo = data;
        // A null or empty URL list leaves the quality row at its previous visibility; this method
        // never sets that row GONE.
        if (data.getPlayUrls() != null && data.getPlayUrls().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            qualityRecycler.setLayoutManager(layoutManager);
            List<PlayUrlInfo> filtered = new ArrayList<>();
            for (int i = 0; i < data.getPlayUrls().size(); i++) {
                PlayUrlInfo info = data.getPlayUrls().get(i);
                // skip empty or locked entries
                if (info.playUrl.isEmpty() || info.playUrl.equalsIgnoreCase("lock")) {
                    continue;
                }
                if (allCodecs) {
                    filtered.add(data.getPlayUrls().get(i));
                } else {
                    // Without the flag, only codec h264 in any case passes. For example, entries
                    // with codecs h264, h265 and H264 keep the first and third.
                    if (info.codec.equalsIgnoreCase("h264")) {
                        filtered.add(data.getPlayUrls().get(i));
                    }
                }
            }
            
            QualityAdapter2 qualityAdapter = new QualityAdapter2(filtered, context, true);
            qualityAdapter.setOnQualityClickListener((position,  qualityTag) -> {
                // position indexes the filtered list, not data.getPlayUrls(), so skipped entries
                // shift the positions.
                clickListener.onPlaybackError(filtered.get(position), qualityTag, position);
            });
            qualityRecycler.setAdapter(qualityAdapter);
            qualityParent.setVisibility(VISIBLE);
        }
        // Unlike the quality row, the subtitle and audio rows are hidden when their list is empty.
        // A null list leaves the row as it was.
        if (data.getCaptions() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            subtitlesRecycler.setLayoutManager(layoutManager);

            LanguageAdapter languageAdapter = new LanguageAdapter(data.getCaptions(), context,true);
            languageAdapter.setOnLanguageClickListener(position -> {
                clickListener.onTrackChanged(data.getCaptions().get(position));
            });
            subtitlesRecycler.setAdapter(languageAdapter);
            if (data.getCaptions().size() > 0) {
                subtitlesParent.setVisibility(VISIBLE);
            } else {
                subtitlesParent.setVisibility(GONE);
            }
        }
        if (data.getTracks() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            audiosRecycler.setLayoutManager(layoutManager);

            OptionAdapter audioAdapter = new OptionAdapter(data.getTracks(), context,true);
            audioAdapter.setOnItemClickListener(position -> {
                clickListener.onTrackSelected(data.getTracks().get(position));
            });
            audiosRecycler.setAdapter(audioAdapter);
            if (data.getTracks().size() > 0) {
                audiosParent.setVisibility(VISIBLE);
            } else {
                audiosParent.setVisibility(GONE);
            }
        }
        if (data.getScreenRatios() != null && data.getScreenRatios().size() > 0) {
            // The ratio row is built only while the list has no item decoration. Nothing in this
            // class adds one, so it is rebuilt on every bind.
            if (sizeRecycler.getItemDecorationCount() == 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                sizeRecycler.setLayoutManager(layoutManager);

                TrackAdapter trackAdapter = new TrackAdapter(data.getScreenRatios(), context,true);
                trackAdapter.setOnTrackClickListener(position -> {
                    // Forwards the tapped entry's mode, not the entry itself.
                    clickListener.onPlayerState(data.getScreenRatios().get(position).getMode());
                });
                sizeRecycler.setAdapter(trackAdapter);
                sizeParent.setVisibility(VISIBLE);
            }
        }
        // Live and time-shift streams get no speed row. The flag is read here, so calling
        // setVideoType after bind changes nothing until the next bind.
        if (!isLiveOrTimeShift) {
            if (data.getSpeeds() != null && data.getSpeeds().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                speedRecycler.setLayoutManager(layoutManager);

                SelectableAdapter speedAdapter = new SelectableAdapter(data.getSpeeds(), context,true);
                speedAdapter.setOnSelectableClickListener(position -> {
                    // Forwards the numeric speed of the tapped entry.
                    clickListener.onProgress(data.getSpeeds().get(position).getSpeed());
                });
                speedRecycler.setAdapter(speedAdapter);
                speedParent.setVisibility(VISIBLE);
            }
        }
    }

    public final void initView(Context context) {
        this.context = context;
        allCodecs = PlayerHelper.hasHevcDecoder();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the XML root's layout_ attributes are dropped and addView
        // gives it the frame's default params.
        View view = inflater.inflate(R.layout.player_setting_view, null);
        addView(view);

        parentView = view.findViewById(R.id.parent_view);
        qualityRecycler = view.findViewById(R.id.quality_recycler_view);
        qualityParent = view.findViewById(R.id.quality_parent);
        audiosRecycler = view.findViewById(R.id.audios_recycler_view);
        audiosParent = view.findViewById(R.id.audios_parent);
        subtitlesRecycler = view.findViewById(R.id.subtitles_recycler_view);
        subtitlesParent = view.findViewById(R.id.subtitles_parent);
        sizeRecycler = view.findViewById(R.id.size_recycler_view);
        sizeParent = view.findViewById(R.id.size_parent);
        speedRecycler = view.findViewById(R.id.speed_recycler_view);
        speedParent = view.findViewById(R.id.speed_parent);
        parentView.setOnClickListener(this::onParentClick);
    }

    private void onParentClick(View view) {
        hide();
    }


    public String getDefaultQualityName() {
        // Returns the title of the first entry in the tracks list (the same list that fills the
        // audio row). Returns an empty string before bind or when that list is null or empty.
        if (trackInfo == null ||trackInfo.getTracks() == null || trackInfo.getTracks().size() == 0) {
            return "";
        }
        return trackInfo.getTracks().get(0).title;
    }

    public void hide() {
        this.setVisibility(GONE);
    }
    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void setOnSettingClickListener(PlayerEventListener listener) {
        clickListener = listener;
    }

    public void setVideoType(String mediaType) {
        // Exact, case-sensitive match; any other value, including null, clears the flag.
        isLiveOrTimeShift = "LIVE".equals(mediaType) || "TIME SHIFT".equals(mediaType);
    }
}
