/*
 * Shows a paged list of short videos for one category and plays the item the user starts. The
 * presenter reports results back through the PlayCallback methods, which turn content records into
 * VideoData items and refresh the adapter. Refresh resets page to 0 and load-more moves on in
 * 20-item pages, while total, stored on each reply, decides when loading stops. Starting playback
 * stores pendingPlayId and asks for play authorization. The reply is resolved into the shared
 * signCode, drmType and drmAuthUrl fields and handed to the singleton VideoManager only if that
 * position still holds the requested item. Hide, pause, resume and destroy callbacks pause, play
 * or release that shared player and switch keep-screen-on.
 */
package com.zalsaro.mobile.mobile.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.wemedia.ElementWMContentInfo;
import com.zalsaro.common.util.DynamicLinksManager;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.SmallVideoDetailActivity;
import com.zalsaro.mobile.mobile.ott.live.LiveOTTListFragment;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import ui.base.BaseMvpFragment;

import ui.shortvideo.PlayCallback;
import ui.shortvideo.SmallVideoCallback;
import ui.shortvideo.WeMediaPresenter;

import videoplayer.VideoData;

import player.Logger;

import app.player.url.PlayInfoUtils;

import util.TimeFormatUtils;

import login.DialogBuilder;

public class SmallVideoFragment extends BaseMvpFragment<PlayCallback, WeMediaPresenter> implements
    PlayCallback {
    public static final String TAG = LiveOTTListFragment.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public SmallVideoAdapter adapter;
    public List<VideoData> items;
    /**
     * Zero-based index of the most recently requested page; onContentsLoaded treats 0 as a full
     * reload.
     */
    public int page;
    public String categoryId;
    /**
     * Total count from the last content reply, checked by onLoadMore before asking for another
     * page.
     */
    public int total;
    public AppTipsDialog tipsDialog;
    /**
     * drmAuthUrl, drmType and signCode are written by resolvePlayInfo and read by onPlayAuthReady.
     * They are never cleared, so a reply that doesn't set one keeps the value from an earlier
     * reply.
     */
    public String drmAuthUrl;
    public String drmType;
    public String signCode;
    /**
     * Compared with the incoming request code in onActivityResult to decide whether to scroll up
     * and reload.
     */
    public static int requestCode = 50;
    /**
     * Schedule id of the item whose play authorization was last requested, used to match the
     * asynchronous reply.
     */
    private String pendingPlayId;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SmallVideoDetailActivity.start2(getContext(), items.get(position).getScheduleId());
    }

    /**
     * Builds ordered link parameters (LinkedHashMap keeps insertion order), with the schedule id
     * as both asset and video id. It turns them into a long dynamic link, then requests a short
     * link whose result ShareLinkListener shares.
     */
    private void onMoreClick(int position) {
        LinkedHashMap<String, String> linkParams = new LinkedHashMap<>();
        VideoData videoData = items.get(position);
        linkParams.put("type", "shortvideo");
        linkParams.put("assetId", videoData.getScheduleId());
        linkParams.put("videoId", videoData.getScheduleId());
        linkParams.put("title", videoData.getVideoName());
        String longUrlStr = DynamicLinksManager.createLongDynamicLink(linkParams, videoData.getVideoName());
        DynamicLinksManager.getShortDynamicLink(getContext(), longUrlStr, new ShareLinkListener(this,videoData));

    }

    private void onShareClick(int position) {
        // Positions at or past the end of the list are ignored, so no request goes out.
        if (items.size() <= position) return;
        VideoData videoData = items.get(position);
        // Stored before the request so onPlayAuthReady can tell whether the reply still fits the
        // item at that position.
        pendingPlayId = videoData.getScheduleId();
        presenter.requestPlayAuth(videoData.getScheduleId(), position);
    }

    @Override
    public void initView(View fragment) {
        super.initView(fragment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.enableFootView();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pages are requested 20 items at a time
                int currentTotalCount = (page + 1) * 20;
                // Example with total 35: on page 0, 20 < 35, so page becomes 1 and loads. On the
                // next call, 40 >= 35, so loading just finishes.
                if (currentTotalCount >= total) {
                    refreshLayout.finishLoadmore();
                } else {
                    page++;
                    presenter.loadCategoryContents(categoryId, page, 20);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to page 0 makes onContentsLoaded clear the list before adding the
                // first page.
                page = 0;
                presenter.loadCategoryContents(categoryId, page, 20);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // onContentsLoaded fills this list and then calls notifyDataSetChanged on the adapter
        // built from it.
        items = new ArrayList<>();
        adapter = new SmallVideoAdapter(R.layout.item_short_video, items, getActivity());
        adapter.onAttachedToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setPraiseListener(new SmallVideoAdapter.OnPraiseListener() {
            @Override
            public void onPraise(int position) {
                VideoData data = items.get(position);
                // The VideoData fields here carry content values: drmEnabled holds whether isLikes
                // was "Y" and language holds memberId, as set in onContentsLoaded.
                presenter.thumbUp(data.getScheduleId(), data.isDrmEnabled(), data.getLanguage());

            }

            @Override
            public void onLoginRequired() {
                SmallVideoFragment.this.dismissLoading();
            }
        });
        adapter.setOnMoreClickListener(this::onMoreClick);
        adapter.setPlayListener(this::onShareClick);
        adapter.setOnShareClickListener(new SmallVideoCallback(this));
        recyclerView.setAdapter(adapter);
        // This is the only load started by initData. There is no direct loadCategoryContents call
        // here.
        swipeRefreshLayout.startRefresh();
    }

    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // Leaving the user's view releases the shared player and lets the screen turn off again.
        if (!isVisibleToUser) {
            VideoManager.getInstance().release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public WeMediaPresenter createPresenter() {
        return new WeMediaPresenter(getContext());
    }

    // picks the sign code of the chosen url and the DRM settings of the auth result
    public final void resolvePlayInfo(ArrayList<ElementPlayInfo> playInfoList, ReturnDefaultElement playAuthResult,
        ElementPlayInfo defaultPlayInfo) {
        // Takes the first entry whose URL equals the default URL, ignoring case, and gives it the
        // aes128 type. If nothing matches, signCode and drmType keep their earlier values.
        for (int i = 0; i < playInfoList.size(); i++) {
            ElementPlayInfo playInfo = playInfoList.get(i);
            if (playInfo.playUrl.equalsIgnoreCase(defaultPlayInfo.playUrl)) {
                signCode = playInfo.signCode;
                drmType = "aes128";
                break;
            }
        }

        // A non-empty drmCode overrides the type. Only "drm" in any case also builds the license
        // URL by joining drmAuthUrl and drmToken, e.g. drmCode "DRM" sets both drmAuthUrl and
        // drmType "DRM".
        if (!playAuthResult.drmCode.isEmpty()) {

            if (playAuthResult.drmCode.equalsIgnoreCase("drm")) {
                drmAuthUrl = playAuthResult.drmAuthUrl + playAuthResult.drmToken;
            }
            drmType = playAuthResult.drmCode;
        }
    }

    public final void dismissLoading() {
        DialogBuilder.getInstance(getActivity()).dismiss();
    }

    @Override
    public void onLoginRequired() {
        // Releases the video in the shared player's view when the presenter reports that login is
        // needed.
        VideoManager.getInstance().getVideoView().releaseVideo();

    }

    @Override
    public void onPlayFailed() {
        VideoManager.getInstance().getVideoView().showPlayError();
    }

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onNetworkError() {
        dismissLoading();

    }

    @Override
    public void onEmpty() {
        // Both indicators are stopped, since an empty reply may follow either a refresh or a
        // load-more.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onPlayAuthReady(ReturnDefaultElement playAuthResult, int position) {
        ArrayList<ElementPlayInfo> playInfoList = playAuthResult.playUrlList;
        // With no URLs the reply is ignored and the player and shared fields stay unchanged.
        if (playInfoList == null || playInfoList.isEmpty()) {
            return;
        }
        ElementPlayInfo defaultPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfoList);
        // This runs before the staleness check, so the shared DRM fields update even for a reply
        // that is then dropped.
        resolvePlayInfo(playInfoList, playAuthResult, defaultPlayInfo);
        // A reply whose position no longer holds the requested item is dropped.
        if (position >= items.size() || !Objects.equals(items.get(position).getScheduleId(), pendingPlayId)) {
            return;
        }
        VideoData data = items.get(position);
        data.setDrmLicenseUrl(drmAuthUrl);
        data.setEncryptionType(drmType);
        data.setAesCookie(signCode);
        data.setUrl(defaultPlayInfo.playUrl);
        // The player data and the view's data are both set before prepare, then playback resumes.
        VideoManager.getInstance().setPlayerData(data);
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.setData(data);
        videoView.prepareVideo();
        videoView.resumePlayback();
        // If the fragment isn't visible, playback pauses straight after resuming, leaving the
        // video prepared but not playing.
        if (!visible) {
            videoView.pausePlayback();
        }

    }

    @Override
    public void onContentsLoaded(ArrayList<ElementWMContentInfo> dataList, int totalCount) {
        // Page 0 means a refresh, so the old items are replaced rather than appended to.
        if (page == 0) {
            items.clear();
            swipeRefreshLayout.finishRefreshing();
        }
        swipeRefreshLayout.finishLoadmore();

        // Content fields are stored in VideoData slots by position, e.g. commentCount into
        // resolution, nickName into drmToken, hitCount into mediaId and likes into quality.
        for (ElementWMContentInfo ElementWMContentInfo : dataList) {
            VideoData videoData = new VideoData();
            videoData.setVideoName(ElementWMContentInfo.title);
            videoData.setPoster(ElementWMContentInfo.poster);
            videoData.setScheduleId(ElementWMContentInfo.assetId);
            videoData.setThumbnailUrl(ElementWMContentInfo.avatar);
            videoData.setResolution(ElementWMContentInfo.commentCount);
            videoData.setDrmToken(ElementWMContentInfo.nickName);
            videoData.setMediaId(ElementWMContentInfo.hitCount);
            // Only the exact string "Y" counts as liked. Any other value gives false.
            videoData.setDrmEnabled(ElementWMContentInfo.isLikes.equals("Y"));
            videoData.setQuality(ElementWMContentInfo.likes);
            videoData.setLanguage(ElementWMContentInfo.memberId);
            videoData.setDuration(TimeFormatUtils.Companion.formatDuration(ElementWMContentInfo.duration));
            items.add(videoData);
        }
        total = totalCount;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCodeCallback, int resultCode, Intent data) {
        super.onActivityResult(requestCodeCallback, resultCode, data);
        // Only a successful result for request code 50 scrolls back to the top and reloads from
        // page 0.
        if (requestCodeCallback == requestCode && resultCode == Activity.RESULT_OK) {
            recyclerView.smoothScrollToPosition(0);
            swipeRefreshLayout.startRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater1, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Joining with "" turns a missing category_id into the text "null" rather than a null
            // reference.
            categoryId = "" + getArguments().getString("category_id");
            Logger.log(TAG + "onCreateView:", categoryId);
        }

        return super.onCreateView(inflater1, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The shared player is released before the base class tears down, and the tips dialog is
        // dismissed only if it was created.
        VideoManager.getInstance().release();
        super.onDestroy();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing keeps the screen on. Hiding releases the shared player and clears that flag.
        if (!hidden) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            VideoManager.getInstance().release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume pause and play the shared player along with the fragment's
        // lifecycle.
        VideoManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().play();

    }
}
