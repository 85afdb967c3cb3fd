/*
 * Shows a pull-to-refresh, paged list of short videos for one category id and drives their
 * playback through the shared VideoManager. A refresh loads page 0 of 20 items, and each load more
 * asks for the next page until the reported total is reached. onContentsLoaded turns the returned
 * elements into VideoData, and onEmpty steps the page back. Playback runs from an adapter tap to
 * requestPlayAuth and then to onPlayAuthReady, which fills the item's url and encryption fields
 * and starts the manager's current view. Hiding the fragment releases the player and clears the
 * keep-screen-on flag, while onPause and onResume only pause and resume it.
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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.tellato.xmedia.elements.wemedia.ElementWMContentInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.mobile.ott.live.LiveOTTListFragment;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.ArrayList;
import java.util.List;

import ui.base.BaseMvpFragment;

import app.player.url.PlayInfoUtils;

import player.Logger;
import player.OrientationDetector;
import ui.shortvideo.PlayCallback;
import ui.shortvideo.WeMediaPresenter;
import videoplayer.VideoData;

public class ShortVideoFragment extends BaseMvpFragment<PlayCallback, WeMediaPresenter> implements PlayCallback {

    public static final String TAG = LiveOTTListFragment.class.getSimpleName();
    /**
     * onActivityResult matches this code to recognise a return from LoginActivity.
     */
    public static int REQUEST_CODE = 50;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Zero-based index of the last page requested. Every request uses a page size of 20.
     */
    public int page;
    /**
     * Item count reported by the last onContentsLoaded; onLoadMore uses it as the upper bound.
     */
    public int total;
    public String categoryId;
    public ShortVideoAdapter adapter;
    public List<VideoData> videoList;
    public AppTipsDialog tipsDialog;

    @Override
    public void initView(View view) {
        super.initView(view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout.enableFootView();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh always restarts at page 0, which onContentsLoaded takes as the signal
                // to clear the list.
                page = 0;
                presenter.loadCategoryContents(categoryId, page, 20);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Stops once the next page would start at or past total. With total 45, page 1
                // gives 40 < 45, so page 2 is loaded. Page 2 then gives 60 >= 45, and the footer
                // just closes.
                if ((page + 1) * 20 >= total) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                page++;
                presenter.loadCategoryContents(categoryId, page, 20);
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Each refresh builds a new list and adapter, so the listeners below capture the same list
        // that onContentsLoaded fills.
        videoList = new ArrayList<>();
        adapter = new ShortVideoAdapter(R.layout.item_short_video, videoList, new OrientationDetector(getActivity()));
        adapter.onAttachedToRecyclerView(recyclerView);
        adapter.setPraiseListener(new ShortVideoAdapter.OnPraiseListener() {
            @Override
            public void onPraise(int position) {
                VideoData video = videoList.get(position);
                // The adapter flips the item's flag before calling this, so the presenter is sent
                // the new state.
                presenter.thumbUp(video.getScheduleId(),
                        video.isDrmEnabled(), video.getLanguage());
            }
        });
        adapter.setPlayListener(new ShortVideoAdapter.OnPlayListener() {
            @Override
            public void onPlay(int position) {
                // A position at or past the end of the list is ignored, for example after a
                // refresh has shrunk the list.
                if (videoList.size() <= position) {
                    return;
                }
                presenter.requestPlayAuth(videoList.get(position).getScheduleId(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Starting the refresh triggers onRefresh above, which requests page 0.
        swipeRefreshLayout.startRefresh();
    }

    @Override
    public void onUserVisible(boolean state) {
        super.onUserVisible(state);
        // Losing visibility releases the player rather than pausing it, and lets the screen sleep
        // again.
        if (!state) {
            VideoManager
                    .getInstance()
                    .release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public WeMediaPresenter createPresenter() {
        return new WeMediaPresenter(getContext());
    }

    public final void showLoginDialog() {
        // The dialog is built once and reused. Its OK button opens LoginActivity for a result that
        // onActivityResult handles.
        if (tipsDialog == null) {
            tipsDialog = new AppTipsDialog(getContext());
            tipsDialog.setMessage(getString(R.string.sign_in_remind)).
                    setOkText(getString(R.string.sign_in_btn));
            tipsDialog.setListener(new AppTipsDialog.Listener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        }
        tipsDialog.show();
    }

    @Override
    public void onLoginRequired() {
        // Playback needs a login first, so the manager's current view is released.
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
    public void onPlayAuthReady(ReturnDefaultElement playAuth, int position) {
        ArrayList<ElementPlayInfo> playInfoList = playAuth.playUrlList;
        // Without any play url there is nothing to start, so the item is left unchanged.
        if (playInfoList == null || playInfoList.isEmpty()) {
            return;
        }
        ElementPlayInfo defaultPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfoList);
        // The position is the one the play listener passed to requestPlayAuth.
        VideoData data = videoList.get(position);
        // The default url's sign code goes with it as aes128 unless the reply names a DRM type;
        // only "drm" carries a licence url (the auth url followed by the token).
        data.setAesCookie(defaultPlayInfo.signCode);
        data.setEncryptionType(playAuth.drmCode.isEmpty() ? "aes128" : playAuth.drmCode);
        if (playAuth.drmCode.equalsIgnoreCase("drm")) {
            data.setDrmLicenseUrl(playAuth.drmAuthUrl + playAuth.drmToken);
        }
        data.setUrl(defaultPlayInfo.playUrl);
        // Both the manager and its current view get the filled item before prepareVideo. Playback
        // starts and is then paused when the inherited visible flag is false, so a reply that
        // arrives while the fragment is not shown leaves the video prepared but paused.
        VideoManager.getInstance().setPlayerData(data);
        VideoView videoView = VideoManager.getInstance().getVideoView();
        videoView.setData(data);
        videoView.prepareVideo();
        videoView.resumePlayback();
        if (!visible) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onNetworkError() {
        showLoginDialog();
    }

    @Override
    public void onEmpty() {
        // A failed or empty later page is asked for again by the next load more.
        if (page > 0) {
            page--;
        }
        // Page 0 is never stepped below zero. Both the refresh header and the load-more footer are
        // closed, since either may have started the request.
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onContentsLoaded(ArrayList<ElementWMContentInfo> elements, int total) {

        // Page 0 means a refresh, so the old items are cleared. Later pages are appended after
        // them.
        if (page == 0) {
            videoList.clear();
            swipeRefreshLayout.finishRefreshing();
        }

        swipeRefreshLayout.finishLoadmore();
        for (ElementWMContentInfo el : elements
        ) {
            String favourits = el.favourits;
            // An empty or missing count falls back to "0". Any other favourites value must be an
            // integer, because Integer.valueOf throws NumberFormatException otherwise.
            if (favourits == null || favourits.isEmpty()) favourits = "0";
            String hitCount = el.hitCount;
            if (hitCount == null || hitCount.isEmpty()) hitCount = "0";
            VideoData data = new VideoData();
            data.setVideoName(el.title);
            data.setPoster(el.poster);
            data.setScheduleId(el.assetId);
            data.setThumbnailUrl(el.avatar);
            data.setResolution(el.commentCount);
            data.setDrmToken(el.nickName);
            data.setMediaId(hitCount);
            data.setLanguage(el.memberId);
            // A "Y" in isFavourits sets the flag that the adapter's praise tap toggles.
            data.setDrmEnabled(el.isFavourits.equals("Y"));
            data.setQuality(Integer.valueOf(favourits));
            videoList.add(data);
        }
        this.total = total;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Only a successful return from the login screen scrolls to the top and reloads the
            // list from page 0.
            if (resultCode == Activity.RESULT_OK) {
                //refresh
                recyclerView.smoothScrollToPosition(0);
                swipeRefreshLayout.startRefresh();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Appending "" turns a missing argument into the text "null" rather than a null
            // reference.
            categoryId = getArguments().getString("category_id") + "";
            Logger.log(TAG + "onCreateView:", categoryId);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, and the reused login dialog is dismissed
        // so it does not outlive the fragment.
        VideoManager.getInstance().release();
        super.onDestroy();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment keeps the screen on. Hiding it releases the player and drops that
        // flag.
        if (!hidden) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            VideoManager
                    .getInstance()
                    .release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing leaves the player attached, so onResume can restart the same video. Hiding, by
        // contrast, releases it.
        VideoManager
                .getInstance()
                .pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager
                .getInstance()
                .play();
    }

}
