/*
 * Shows a horizontal season list above a vertical episode list and tracks which season and episode
 * are selected. setSeasonData finds the season and episode holding an asset id and calls
 * selectSeasonEpisode. That method refills the shared episodes list from the chosen season,
 * refreshes and scrolls whichever lists already exist, and reports the pair to
 * onBottomSelectedListener. initView builds both lists from the current data and indexes, then
 * fires onSeasonReadyListener. Season clicks change only the displayed season; episode clicks
 * commit both indexes and notify onPlayNextListener.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomEpisodesAdapter;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomSeasonAdapter;

import ui.base.BasePresenter;
import ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoBottomSeasonFragment extends BaseMvpFragment {


    public interface OnSeasonReadyListener {
        /**
         * Called to notify season data is ready.
         */
        void onSeasonReady();
    }

    public interface OnBottomSelectedListener {
        /**
         * Called to notify seasonIndex and episodeIndex is selected.
         */
        void onBottomSelected(int seasonIndex, int episodeIndex);
    }

    public interface OnPlayNextListener {
        /**
         * Called to notify seasonIndex and episodeIndex is selected.
         */
        void onPlayNextSeasonEpisode(int seasonIndex, int episodeIndex);
    }

    @BindView(R2.id.recycler_view)
    RecyclerView episodeRecyclerView;
    @BindView(R2.id.tag_recycler_view)
    RecyclerView seasonRecyclerView;

    public OnBottomSelectedListener onBottomSelectedListener;
    public OnPlayNextListener onPlayNextListener;
    public OnSeasonReadyListener onSeasonReadyListener;

    public VideoBottomEpisodesAdapter episodeAdapter;
    public VideoBottomSeasonAdapter seasonAdapter;
    public LinearLayoutManager episodeLayoutManager;
    public LinearLayoutManager seasonLayoutManager;

    public List<ElementSeasonsDetailInfo.SeasonsContentInfo> seasons;
    public ElementSeasonsDetailInfo.SeasonsContentInfo currentSeason;
    /**
     * Shared with episodeAdapter; selectSeasonEpisode clears and refills it in place so the
     * adapter shows the new season's episodes.
     */
    public ArrayList<ElementEpisodeInfo> episodes;

    /**
     * -1 means nothing selected. selectSeasonEpisode never writes selectedEpisodeIndex, and writes
     * selectedSeasonIndex only when the episode index is not -1.
     */
    public int selectedSeasonIndex = -1;
    public int selectedEpisodeIndex = -1;
    /**
     * Optional; it must be set before initEpisodeList for touches on the episode list to uncheck
     * it.
     */
    public CheckBox contextMenuCheckBox;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_video_bottom_season;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initSeasonList();
        initEpisodeList();
        // Fires only after both adapters exist, so a listener may rely on them.
        if (onSeasonReadyListener != null) {
            onSeasonReadyListener.onSeasonReady();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public final void initEpisodeList() {
        if (episodes == null) {
            episodes = new ArrayList<>();
        }

        episodeLayoutManager = new LinearLayoutManager(getContext());
        episodeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        episodeAdapter = new VideoBottomEpisodesAdapter(R.layout.item_video_bottom_recommend_horizontal, episodes);
        episodeRecyclerView.setAdapter(episodeAdapter);
        episodeRecyclerView.setLayoutManager(episodeLayoutManager);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> onEpisodeItemClick(adapter, view, position));
        // With no selection, the refresh and scroll receive -1.
        episodeAdapter.refresh(selectedEpisodeIndex);
        episodeRecyclerView.scrollToPosition(selectedEpisodeIndex);
        //点击RecyclerView区域外收起Context Menu
        if (episodeRecyclerView != null && contextMenuCheckBox != null) {
            // Attached only when the checkbox was already set; setting it later does not add this
            // listener.
            episodeRecyclerView.setOnTouchListener((v, event) -> onEpisodeTouch(v, event));
        }
    }

    public final void initSeasonList() {
        if (this.seasons == null) {
            seasons = new ArrayList<>();
        }
        seasonLayoutManager = new LinearLayoutManager(getContext());
        seasonLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        seasonAdapter = new VideoBottomSeasonAdapter(R.layout.item_video_bottom_season, seasons);
        seasonAdapter.setOnItemClickListener((adapter, view, position) -> onSeasonItemClick(adapter, view, position));
        seasonAdapter.refresh(selectedSeasonIndex);
        episodeRecyclerView.scrollToPosition(selectedSeasonIndex);
        seasonRecyclerView.setAdapter(seasonAdapter);
        seasonRecyclerView.setLayoutManager(seasonLayoutManager);
    }

    public void setContextMenuCheckBox(CheckBox contextMenuCheckBox) {
        this.contextMenuCheckBox = contextMenuCheckBox;
    }

    /**
     * Keeps the stored season and changes only the episode.
     */
    public void selectEpisode(int episodeIndex) {
        selectSeasonEpisode(selectedSeasonIndex, episodeIndex);
    }

    /**
     * Requires a non-empty seasons list and a non-null episodes list. An index of -1 or past the
     * end falls back to season 0 with no episode; with 3 seasons, (1, -1) shows season 1 with none
     * highlighted and keeps the stored season. Adapter and view work is skipped while they are
     * null, so this may run before initView.
     */
    public final void selectSeasonEpisode(int seasonIndex, int episodeIndex) {
        if (episodeIndex != -1) {
            selectedSeasonIndex = seasonIndex;
        }
        if (seasonIndex >= seasons.size() || seasonIndex == -1) {
            seasonIndex = 0;
            episodeIndex = -1;
        }
        currentSeason = seasons.get(seasonIndex);
        episodes.clear();
        episodes.addAll(currentSeason.episodes);
        if (seasonAdapter != null) {
            seasonAdapter.refresh(seasonIndex);
        }
        if (seasonRecyclerView != null) {
            seasonRecyclerView.scrollToPosition(seasonIndex);
            seasonLayoutManager.scrollToPositionWithOffset(seasonIndex, 0);
        }
        if (episodeAdapter != null) {
            episodeAdapter.refresh(episodeIndex);
        }
        if (episodeRecyclerView != null) {
            episodeRecyclerView.scrollToPosition(episodeIndex);
            episodeLayoutManager.scrollToPositionWithOffset(episodeIndex, 0);
        }

        if (onBottomSelectedListener != null) {
            onBottomSelectedListener.onBottomSelected(seasonIndex, episodeIndex);
        }
    }


    /**
     * Re-clicking the stored season restores its stored episode highlight; another season is shown
     * with no highlight and the stored pair is kept. Example: stored (1, 4), click 2 shows season
     * 2 unhighlighted; click 1 highlights episode 4 again.
     */
    private void onSeasonItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == selectedSeasonIndex) {
            selectSeasonEpisode(position, selectedEpisodeIndex);
        } else {
            selectSeasonEpisode(position, -1);
        }
    }

    /**
     * Commits the displayed season from the season adapter together with the clicked episode, then
     * notifies onPlayNextListener; onBottomSelectedListener is not called here.
     */
    private void onEpisodeItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedSeasonIndex = seasonAdapter.getSelectedPosition();
        selectedEpisodeIndex = position;
        episodeAdapter.refresh(position);
        if (onPlayNextListener != null) {
            onPlayNextListener.onPlayNextSeasonEpisode(selectedSeasonIndex, selectedEpisodeIndex);
        }
    }


    /**
     * Replaces the season data and episodes list and sets the inherited title from a string
     * resource. The inner break ends only the episode loop, so when the asset appears in several
     * seasons the last match wins; with no match the previous indexes stay, -1 at first, which
     * shows season 0 with none highlighted.
     */
    public void setSeasonData(List<ElementSeasonsDetailInfo.SeasonsContentInfo> seasons, String assetId, Context context) {
        this.seasons = seasons;
        this.episodes = new ArrayList<>();
        this.title = context.getString(R.string.vod_details_episodes);
        for (int i = 0; i < seasons.size(); i++) {
            ArrayList<ElementEpisodeInfo> episodes = seasons.get(i).episodes;
            for (int j = 0; j < episodes.size(); j++) {
                if (seasons.get(i).episodes.get(j).assetId.equals(assetId)) {
                    selectedSeasonIndex = i;
                    selectedEpisodeIndex = j;
                    break;
                }
            }
        }
        selectSeasonEpisode(selectedSeasonIndex, selectedEpisodeIndex);
    }

    private boolean onEpisodeTouch(View v, MotionEvent event) {

        if (contextMenuCheckBox.isChecked()) {
            contextMenuCheckBox.setChecked(false);
        }
        // Returns false so the touch is not consumed and the list still scrolls and handles
        // clicks.
        return false;
    }

    public void setOnBottomSelectedListener(OnBottomSelectedListener listener) {
        this.onBottomSelectedListener = listener;
    }

    public void setOnPlayNextSeasonEpisodeListener(OnPlayNextListener listener) {
        this.onPlayNextListener = listener;
    }

    public void setOnSeasonReadyListener(OnSeasonReadyListener onSeasonReadyListener) {
        this.onSeasonReadyListener = onSeasonReadyListener;
    }
}
