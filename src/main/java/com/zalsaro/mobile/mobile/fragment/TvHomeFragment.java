/*
 * Shows a live-TV home page: a player with one featured item on top and a two-column grid of the
 * remaining items below. initView builds the grid and a sign-in prompt and, when hosted by a
 * HomeActivity with menus, asks the presenter for the contents of the category at menuIndex.
 * Results arrive through the ContentListListener callbacks: onContentLoaded fills the player
 * placeholder and grid, and onListEmpty shows the sign-in prompt. When a stream description
 * arrives in onElementReturned, selectPlayInfo derives playIndex, signCode, drmCode and
 * drmAuthUrl, which are handed to the player before the play URL is set.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.activity.HomeActivity;
import com.zalsaro.mobile.activity.LiveActivity;
import com.zalsaro.mobile.activity.LoginActivity;
import com.zalsaro.mobile.mobile.adapter.TVHomeAdapter;
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog;
import com.zalsaro.mobile.player.player.playerView.PlayerView;

import app.element.listener.ContentListListener;
import app.player.url.PlayInfoUtils;
import app.presenter.MediaPresenter;

import base.BaseLazyMvpFragment;

import player.model.PlaySourceInfo;

import java.util.ArrayList;
import java.util.List;

public class TvHomeFragment extends BaseLazyMvpFragment<ContentListListener, MediaPresenter> implements ContentListListener {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    public TVHomeAdapter adapter;
    /**
     * Passed to the adapter at construction; the click listener reads channel and schedule ids
     * from it by position, so it must stay in step with the adapter's data.
     */
    public List<ElementContentInfo> contentList;
    public ArrayList<ElementPlayInfo> playInfoList;
    /**
     * signCode, drmCode and drmAuthUrl are written by selectPlayInfo and read right after by
     * updateEncryptInfo; drmAuthUrl changes only when the element's drmCode is "drm", so an
     * earlier value otherwise remains.
     */
    public String signCode;
    public String drmCode;
    public String drmAuthUrl;
    /**
     * Index of the chosen play info in playInfoList for setQualityPlaySource; keeps its previous
     * value, 0 at first, when no URL matches.
     */
    public int playIndex;
    public ElementPlayInfo playInfo;
    public AppTipsDialog signInDialog;


    @Override
    public MediaPresenter createPresenter() {
        return new MediaPresenter(getContext());
    }

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_tv_home;
    }

    @Override
    public void initView() {
        super.initView();
        // Empty poster and title until onContentLoaded supplies the featured item.
        playerView.showPlaceholder("", "");

        contentList = new ArrayList<>();
        adapter = new TVHomeAdapter(R.layout.item_home_tv, contentList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveActivity.launch(getActivity(), contentList.get(position).channelId, contentList.get(position).scheduleId); }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Content is requested only from a HomeActivity with a non-null menu list; otherwise the
        // grid stays empty. The category id comes from the menu at the inherited menuIndex.
        if (getActivity() instanceof HomeActivity) {
            HomeActivity activity = (HomeActivity) getActivity();
            if (activity.getMenus() != null) {
                presenter.loadCategoryContents(-1, 0, "live",
                        String.valueOf(activity.getMenus().get(menuIndex).getCategoryId()));
            }
        }


        // Created once here and shown by onListEmpty; onOk starts LoginActivity, and only onCancel
        // dismisses the dialog in this listener.
        signInDialog = new AppTipsDialog(getContext());
        signInDialog.setMessage(getString(R.string.sign_in_remind))
                .setOkText(getString(R.string.sign_in_btn));

        signInDialog.setListener(new AppTipsDialog.Listener() {
            @Override
            public void onCancel() {
                signInDialog.dismiss();
            }

            @Override
            public void onOk() {

                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onContentLoaded(List<ElementContentInfo> data) {
        ElementContentInfo first = data.get(0);
        data.remove(0);
        adapter.addData(data);

        playerView.setVideoTitle(first.channelName);
        playerView.setVideoType("LIVE");
        playerView.showPlaceholder(first.poster, first.channelName);
        // Playback is not started here; a placeholder click asks the presenter for live auth of
        // the featured schedule.
        playerView.setOnPlaceholderClickListener(new PlayerView.PlaceholderClickListener() {
            @Override
            public void onPlaceholderClick() {
                presenter.loadLiveAuth(first.scheduleId);
            }
        });
        playerView.setOnDetailClickListener(() -> {
            LiveActivity.launch(getContext(), first.channelId,
                    first.scheduleId);
        });
    }

    @Override
    public void onListEmpty() {
        playerView.setPlaceholderVisible(true);
        if (signInDialog != null) {
            signInDialog.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding disables the orientation detector and pauses playback; showing only resumes
        // playback and does not re-enable the detector here.
        if (hidden) {
            // hide
            orientationDetector.disable();

            playerView.pausePlay();
        } else {
            playerView.resumePlay();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onElementReturned(ReturnDefaultElement info) {

        // With no play URLs the method returns and leaves the player unchanged.
        playInfoList = info.playUrlList;
        if (playInfoList == null || playInfoList.isEmpty()) {
            return;
        }
        PlaySourceInfo sourceInfo = new PlaySourceInfo(getContext());
        sourceInfo.setPlayInfos(playInfoList);

        playInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfoList);
        // Must run before the next two calls, which read the playIndex and codes it sets; the URL
        // is set last, after quality and encryption info.
        selectPlayInfo(playInfoList, info, playInfo);
        playerView.setQualityPlaySource(sourceInfo, playIndex);
        playerView.updateEncryptInfo(drmAuthUrl, drmCode, signCode);
        playerView.setPlayUrl(playInfo.playUrl);

        playerView.resumeIfNotPaused();
    }

    /**
     * Finds the chosen play info in the list by case-insensitive URL match. On a match it takes
     * that entry's signCode, sets drmCode to "aes128" and records the index. The loop stops at the
     * first null entry, null URL or null playInfo. A non-empty element drmCode then replaces
     * drmCode, and only "drm" (any case) also updates drmAuthUrl. Example: list [A, B], default B,
     * element drmCode "" gives playIndex 1, drmCode "aes128"; with "DRM" drmCode becomes "DRM" and
     * drmAuthUrl comes from the element.
     */
    public final void selectPlayInfo(ArrayList<ElementPlayInfo> playInfoList, ReturnDefaultElement info, ElementPlayInfo playInfo) {
        for (int i = 0; i < playInfoList.size(); i++) {
            ElementPlayInfo elementPlayInfo = playInfoList.get(i);
            if (elementPlayInfo == null) {
                break;
            }
            if (elementPlayInfo.playUrl == null || playInfo == null) {
                break;
            }
            if (elementPlayInfo.playUrl.equalsIgnoreCase(playInfo.playUrl)) {
                signCode = elementPlayInfo.signCode;
                drmCode = "aes128";
                playIndex = i;
                break;
            }
        }
        if (!info.drmCode.isEmpty()) {
            if (info.drmCode.equalsIgnoreCase("drm")) {
                drmAuthUrl = info.drmAuthUrl;
            }
            drmCode = info.drmCode;
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLazyLoad() {

    }
}
