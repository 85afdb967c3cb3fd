/*
 * Shows one live-channel category as a vertical list of players, loaded from OttListPresenter in
 * pages of 5. A refresh resets to page 0 and replaces the list; load more moves forward a page
 * until total is reached, and a failure rolls that step back. Tapping a placeholder requests play
 * auth for that row's scheduleId. showPlayback then picks the default URL, works out DRM or AES
 * details through parsePlayInfo, fills in the row's VideoData and starts the shared player,
 * pausing it if the fragment is hidden. Hidden state and lifecycle calls pause, resume or release
 * the shared player and toggle keep-screen-on.
 */
package com.zalsaro.mobile.mobile.ott.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.HomeActivity;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseMvpFragment;
import app.vod2.OttListPresenter;
import app.vod2.OttListView;

import app.player.url.PlayInfoUtils;

import player.model.PlaySourceInfo;

import player.OrientationDetector;

import videoplayer.VideoData;

/**
 * IOTT栏目内容
 */
public class LiveOTTListFragment extends BaseMvpFragment<OttListView, OttListPresenter> implements OttListView {
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public List<VideoData> videoList;
    public LiveOTTListAdapter adapter;
    public String categoryId;
    /**
     * This is a zero-based page index, always used with a page size of 5.
     */
    public int page = 0;
    public int total;
    public int menuId;
    /**
     * This is true only while a load-more request is pending, so showFailure knows whether to undo
     * page++.
     */
    private boolean loadingMore;

    /**
     * These four fields are written by parsePlayInfo and read by showPlayback. They persist
     * between plays, and the loop only overwrites them on a URL match.
     */
    public String drmAuthUrl;
    public String drmCode;
    public String signCode;
    public int playIndex;
    /**
     * This stays false until onHiddenChanged reports the fragment as shown; while false,
     * showPlayback pauses right after starting.
     */
    public boolean visible;
    public AppTipsDialog tipsDialog;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_live_ott;
    }

    @Override
    public OttListPresenter createPresenter() {
        return new OttListPresenter(getContext());
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        videoList = new ArrayList<>();
        adapter = new LiveOTTListAdapter(R.layout.live_ott_rv_video_item, videoList, new OrientationDetector(getActivity()));
        // This registers the RecyclerView with the adapter so its scrollTo can reach the list.
        adapter.onAttachedToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.enableFootView();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull refresh goes back to page 0 and replaces the list.
                page = 0;
                presenter.loadCategoryContents(categoryId, page, 5);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Further pages are requested only while more items may remain. With page 1 and
                // total 10, (1+1)*5 = 10 >= 10, so it stops; with page 0 and total 7, 5 < 7, so
                // page 1 loads.
                if (((page + 1) * 5) >= total) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                page++;
                loadingMore = true;

                presenter.loadCategoryContents(categoryId, page, 5);
            }
        });

        adapter.setClickListener(new LiveOTTListAdapter.PlayClickListener() {
            @Override
            public void onPlayClick(VideoView view, int position) {
                // This ignores positions that no longer exist in the list, for example after a
                // refresh shrank it.
                if (videoList.size() <= position) {
                    return;
                }
                VideoData data = videoList.get(position);
                presenter.loadPlayAuth(data.getScheduleId(), false, position);
            }
        });

        // The first request uses menuId; category pages come from refresh and load more.
        presenter.loadMenuRecommends(menuId);
    }

    @Override
    public void refreshData(){
        super.refreshData();
        // startRefresh shows the spinner and goes through onRefresh above, reloading page 0.
        swipeRefreshLayout.startRefresh();
    }

    @Override
    public void showCategoryList(ArrayList<ElementContentInfo> list, int total) {
        // A page-0 response replaces the list; later pages are appended.
        if (page == 0) {
            videoList.clear();
            swipeRefreshLayout.finishRefreshing();
        }
        swipeRefreshLayout.finishLoadmore();
        loadingMore = false;

        // Only the name, poster and scheduleId are known at this point. The URL and encryption
        // fields are filled later by showPlayback.
        for (int i = 0; i < list.size(); i++) {
            ElementContentInfo info = list.get(i);
            VideoData data = new VideoData();
            data.setVideoName(info.channelName);
            data.setPoster(info.poster);
            data.setScheduleId(info.scheduleId);
            videoList.add(data);
        }
        this.total = total;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkError() {
        // Every network error here shows the sign-in prompt.
        showSignInDialog();
    }

    @Override
    public void showLoading() {
        // This expects a VideoView already attached to VideoManager by startPlayback.
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.releaseVideo();
    }

    @Override
    public void hideLoading() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.resetPlayback();
    }

    @Override
    public void showEmpty() {
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.showPlayError();
    }

    @Override
    public void showFailure() {
        // This undoes the page++ from onLoadMore, so a failed page 2 leaves page at 1 and the next
        // load more retries page 2.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefreshing();
            swipeRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Finds the index of the default entry by case-insensitive URL match and marks it aes128 with
     * that entry's signCode. The loop stops early at a null entry, a null URL or a null default.
     */
    public final void parsePlayInfo(ArrayList<ElementPlayInfo> playInfoList, ReturnDefaultElement ret, ElementPlayInfo defaultPlay) {
        for (int i = 0; i < playInfoList.size(); i++) {
            ElementPlayInfo info = playInfoList.get(i);
            if (info == null) {
                break;
            }
            if (info.playUrl == null) {
                break;
            }
            if (defaultPlay == null) {
                break;
            }
            if (info.playUrl.equalsIgnoreCase(defaultPlay.playUrl)) {
                playIndex = i;
                drmCode = "aes128";
                signCode = info.signCode;
                break;
            }
        }

        // ret.drmCode must not be null. An empty value keeps the loop's result. A non-empty value
        // replaces drmCode, and only "drm" in any case also sets drmAuthUrl; "DRM" gives both the
        // auth URL and drmCode "DRM".
        if (!ret.drmCode.isEmpty()) {
            if (ret.drmCode.equalsIgnoreCase("drm")) {
                drmAuthUrl = ret.drmAuthUrl;
            }
            drmCode = ret.drmCode;
        }
    }

    @Override
    public void showPlayback(ReturnDefaultElement ret, int position) {
        ArrayList<ElementPlayInfo> playInfoList = ret.playUrlList;
        // With no play URLs the method returns without touching the player.
        if (playInfoList == null || playInfoList.isEmpty()) {
            return;
        }

        PlaySourceInfo info = new PlaySourceInfo(getContext());
        info.setPlayInfos(playInfoList);

        ElementPlayInfo item = PlayInfoUtils.pickDefaultPlayInfo(playInfoList);
        parsePlayInfo(playInfoList, ret, item);

        // position comes from LiveOTTListAdapter's stored adapter position, so it indexes
        // videoList directly.
        VideoData data = this.videoList.get(position);
        data.setDrmLicenseUrl(drmAuthUrl);
        data.setEncryptionType(drmCode);
        data.setAesCookie(signCode);
        data.setUrl(item.playUrl);

        VideoManager.getInstance().setPlayerData(data);
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.setData(data);
        videoView.prepareVideo();
        // Playback always starts first and is then paused when hidden, so the player is prepared
        // either way.
        videoView.resumePlayback();

        if (!visible) {
            videoView.pausePlayback();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Outside HomeActivity, categoryId stays null and menuId stays 0.
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            // position is the fragment's slot in the activity's menu list and must be a valid
            // index into getMenus().
            categoryId = String.valueOf(homeActivity.getMenus().get(position).getCategoryId());
            menuId = homeActivity.getMenus().get(position).getMenuId();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The shared player is released before the base teardown, so no view keeps playing after
        // the fragment goes.
        VideoManager.getInstance().release();
        super.onDestroy();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding releases the shared player and lets the screen sleep; showing only restores
        // keep-screen-on, and playback restarts only from a new tap.
        visible = !hidden;
        if (visible) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } else {
            VideoManager.getInstance().release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume pause or play the shared player whether or not the fragment is
        // currently visible.
        VideoManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().play();
    }

    /**
     * 登录提示
     */
    public final void showSignInDialog() {
        // The dialog is built once and reused. OK opens LoginActivity and cancel does nothing.
        if (tipsDialog == null) {
            tipsDialog = new AppTipsDialog(getContext());
            tipsDialog.setMessage(getString(R.string.sign_in_remind))
                .setOkText(getString(R.string.sign_in_btn));
            tipsDialog.setListener(new AppTipsDialog.Listener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            });
        }
        tipsDialog.show();
    }
}
