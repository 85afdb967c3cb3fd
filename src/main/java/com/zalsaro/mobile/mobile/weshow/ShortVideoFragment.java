/*
 * Shows a pull-to-refresh, paged list of short videos and plays them one at a time through the
 * shared VideoManager. Refresh resets pageIndex to 0 and load more advances it, and each asks the
 * presenter for 5 items. onVideoListLoaded maps the results into videos, replacing the list only
 * for page 0, and onListError rolls the page back. A poster tap asks the presenter for play
 * authorization, and onPlayUrlReady then fills that row's VideoData and prepares the view the
 * adapter attached. Visibility, hide, pause, resume and destroy callbacks release, pause or resume
 * the single player and toggle keep-screen-on.
 */
package com.zalsaro.mobile.mobile.weshow;

import app.shortvideo.ShortVideoPresenter;
import app.shortvideo.ShortVideoView;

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
import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.mobile.ott.live.LiveOTTListFragment;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;
import com.zalsaro.mobile.player.player.signlePlayer.VideoManager;
import com.zalsaro.mobile.player.player.signlePlayer.VideoView;

import java.util.ArrayList;

import ui.base.BaseMvpFragment;

import player.Logger;
import player.OrientationDetector;
import videoplayer.VideoData;

/**
 * Paged short-video list; pages hold 5 items and playback goes through the shared
 * VideoManager.
 */
public class ShortVideoFragment extends BaseMvpFragment<ShortVideoView, ShortVideoPresenter> implements ShortVideoView{
    public static final String TAG = LiveOTTListFragment.class.getSimpleName();

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    public ShortVideoAdapter adapter;

    /**
     * Matched in onActivityResult to recognise the return from LoginActivity.
     */
    public static int REQUEST_CODE_LOGIN = 50;

    /**
     * Backing list shared with the adapter; refreshData replaces it, and onVideoListLoaded clears
     * it for page 0 and appends to it otherwise.
     */
    public ArrayList<VideoData> videos;

    public String categoryId;

    public AppTipsDialog tipsDialog;

    /**
     * Zero-based index of the last page requested.
     */
    public int pageIndex;

    /**
     * Total item count from the last response; onLoadMore uses it to stop paging.
     */
    public int totalCount;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.enableFootView();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Items covered by the pages requested so far: with pageIndex 1 this gives 10, so
                // loading stops if totalCount is 10, and page 2 is requested if it is 12.
                int currentCount = (pageIndex + 1) * 5;
                if (currentCount >= totalCount){
                    refreshLayout.finishLoadmore();
                }else {
                    pageIndex++;
                    presenter.loadVideoList(categoryId,pageIndex,5);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageIndex = 0;
                presenter.loadVideoList(categoryId,pageIndex,5);
            }
        });
    }

    @Override
    public void refreshData() {
        super.refreshData();

        videos = new ArrayList<>();
        adapter = new ShortVideoAdapter(R.layout.item_short_video,videos,new OrientationDetector(getActivity()));
        adapter.onAttachedToRecyclerView(recyclerView);
        adapter.setPraiseClickListener(new ShortVideoAdapter.OnPraiseClickListener() {
            @Override
            public void onClick(int position) {
                // Sends the flag after the adapter has already flipped it, that is, the new praise
                // state.
                presenter.thumbUp(videos.get(position).getScheduleId(),videos.get(position).isDrmEnabled());
            }
        });
        adapter.setPosterClickListener(new ShortVideoAdapter.OnPosterClickListener() {
            @Override
            public void onClick(int position) {
                // The position comes from the click; if the list has since been replaced by a
                // shorter one, the tap is ignored.
                if (videos.size() <= position){
                    return;
                }
                presenter.loadPlayAuth(videos.get(position).getScheduleId(),position);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.startRefresh();

    }

    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
        // Leaving view stops playback and lets the screen turn off.
        if (!isVisibleToUser){
            VideoManager.getInstance().release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(getContext());
    }

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onListError() {
        // A failed later page is asked for again by the next load more.
        if (pageIndex > 0) {
            // Rolling back means the next load more asks for the same page again.
            pageIndex--;
        }
        swipeRefreshLayout.finishRefreshing();
        swipeRefreshLayout.finishLoadmore();
    }

    @Override
    public void onVideoListLoaded(ArrayList<ElementShortVideoInfo> data,int totalCount) {
        // Page 0 replaces the list and later pages append; totalCount is overwritten on every
        // response.
        if(pageIndex == 0){
            videos.clear();
            swipeRefreshLayout.finishRefreshing();
        }
        swipeRefreshLayout.finishLoadmore();
        for (ElementShortVideoInfo videoInfo: data){
            VideoData videoData = new VideoData();
            videoData.setVideoName(videoInfo.videoName);
            videoData.setPoster(videoInfo.poster);
            videoData.setScheduleId(videoInfo.videoId);
            // Only the exact value "Y" marks the video as praised; equals is called on isPraise
            // itself.
            videoData.setDrmEnabled(videoInfo.isPraise.equals("Y"));
            videoData.setQuality(videoInfo.praiseCount);
            // The play count is kept as text in mediaId, which the adapter shows directly.
            videoData.setMediaId("" + videoInfo.playCount);
            videos.add(videoData);
        }
        this.totalCount = totalCount;
        adapter.notifyDataSetChanged();
    }

    public final void showLoginTip() {
        // The dialog is built once and reused on later login prompts.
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
                    Intent it = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(it, REQUEST_CODE_LOGIN);
                }
            });
        }
        tipsDialog.show();
    }

    @Override
    public void onLoginRequired() {
        showLoginTip();
    }


    @Override
    public void onError() {
        // The error is shown on whichever VideoView is attached to the shared player.
        VideoManager.getInstance().getVideoView().showPlayError();
    }

    @Override
    public void onRealNameRequired() {
        VideoManager.getInstance().getVideoView().releaseVideo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful sign-in, the list scrolls to the top and reloads from page 0 so that
        // praise states are fetched again.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == Activity.RESULT_OK) {
            recyclerView.smoothScrollToPosition(0);
            swipeRefreshLayout.startRefresh();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments()!=null) {
            // Concatenation turns a missing argument into the text "null" rather than a null
            // reference.
            categoryId = "" + getArguments().getString("category_id");
            Logger.log(TAG + "onCreateView:", categoryId);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass tears the fragment down.
        VideoManager.getInstance().release();
        super.onDestroy();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            VideoManager.getInstance().release();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.getInstance().play();
    }

    @Override
    public void onPlayUrlReady(String url, int position) {
        VideoData videoData = videos.get(position);
        // The stream is given by url alone; the other source fields are set empty before the data
        // reaches the player.
        videoData.setDrmLicenseUrl("");
        videoData.setEncryptionType("");
        videoData.setAesCookie("");
        videoData.setUrl(url);

        VideoManager.getInstance().setPlayerData(videoData);
        // The poster tap has already attached the tapped row's view to the manager, so playback
        // lands in that row.
        VideoView videoViewItem = VideoManager.getInstance().getVideoView();
        videoViewItem.setData(videoData);
        videoViewItem.prepareVideo();
        videoViewItem.resumePlayback();

        // If the fragment stopped being visible while authorization loaded, the video is still
        // prepared but left paused.
        if (!visible) {
            videoViewItem.pausePlayback();
        }

    }
}
