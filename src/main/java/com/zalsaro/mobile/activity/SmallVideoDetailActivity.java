/*
 * Plays one short video and shows its counts, a related item and a tab of recommended videos.
 * start2 opens it with the "video_id" extra, and onCreate hands the intent to initContent.
 * initContent sets up the pager, registers player callbacks, asks the presenter for detail,
 * related and recommended content, and decides whether to request the play URL at once. The
 * presenter answers through the ShortVideoView methods such as showDetail, showRelated,
 * showRecommends, playVideo and showError. videoInfo, set when the detail arrives, is read by
 * shareVideo, which does nothing until it is set.
 */
package com.zalsaro.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.tellato.xmedia.elements.ElementShortVideoInfo;
import com.tellato.xmedia.elements.ElementShortVideoRelatedInfo;
import com.zalsaro.common.util.DynamicLinksManager;
import com.zalsaro.common.util.ShareManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.fragment.VideoDetailBottomFragment;
import com.zalsaro.mobile.player.base.VideoBaseActivity;
import com.zalsaro.mobile.player.player.playerView.PlayerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import util.Logger;

import ui.shortvideo.ShortVideoPresenter;
import ui.shortvideo.ShortVideoView;

import app.adapter.DynamicFragmentPagerAdapter;
import app.permission.NetworkUtil;

import login.DialogBuilder;
import player.model.PlayErrorType;
import ui.base.BaseMvpFragment;

public class SmallVideoDetailActivity extends VideoBaseActivity<ShortVideoView, ShortVideoPresenter> implements ShortVideoView {

    @BindView(R2.id.related_parent)
    View relatedParent;
    @BindView(R2.id.related_poster)
    ImageView relatedPoster;
    @BindView(R2.id.related_title)
    TextView relatedTitle;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R2.id.play_count)
    TextView tvPlayCount;
    @BindView(R2.id.praise_count)
    TextView tvPraiseCount;

    @BindView(R2.id.line)
    View line;

    /**
     * Backing list for pagerAdapter; showRecommends adds and removes the recommendations fragment
     * through the adapter.
     */
    public List<BaseMvpFragment> tabItems;
    public DynamicFragmentPagerAdapter pagerAdapter;

    public String videoId;
    public ElementShortVideoInfo videoInfo;

    /**
     * Kept so showRecommends can remove the fragment it added last time before adding a new one.
     */
    public VideoDetailBottomFragment bottomFragment;

    @Override
    public int provideContentViewId() {
        return R.layout.activity_small_video_detail;
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(getIntent());
    }

    /**
     * Puts the id under the "video_id" key that initContent reads back.
     */
    public static void start2(Context context, String videoId){
        Intent intent = new Intent(context, SmallVideoDetailActivity.class);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }

    public final void initContent(Intent intent) {
        tabItems = new ArrayList<>();
        // The adapter and tab wiring exist before any presenter call, since showRecommends and
        // showRecommendsEmpty use them.
        pagerAdapter = new DynamicFragmentPagerAdapter(getSupportFragmentManager(), tabItems);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        bindPlayerListeners();

        this.videoId = intent.getStringExtra("video_id");
        // Each request is answered through its own view callback: showDetail, showRelated or
        // showRecommends.
        presenter.loadDetail(videoId);
        presenter.loadRelated(videoId);
        presenter.loadRecommends(videoId);
        loadPlayback();
    }

    public final void bindPlayerListeners(){
        // Confirming the mobile-data prompt shows the ad view, stores the choice with
        // UserInfoUtils and requests the play URL, which loadPlayback does not request on mobile
        // data.
        playerView.setOnTrafficConfirmClickListener(new PlayerView.TrafficConfirmListener() {
            @Override
            public void onTrafficConfirm() {
                playerAdView.setVisibility(View.VISIBLE);
                UserInfoUtils.saveEachTrafficWatchState(true);
                presenter.loadPlayUrl(videoId);
            }
        });
        playerView.setOnVodPlayEndListener(new PlayerView.VodPlayEndListener() {
            @Override
            public void onVodPlayEnd() {

            }
        });
        // Until the detail arrives this share callback does nothing; bindVideoInfo registers one
        // that calls shareVideo.
        playerView.setOnShareClickListener(new PlayerView.ShareClickListener() {
            @Override
            public void onShareClick() {

            }
        });
        playerView.setOnLoginClickListener(new PlayerView.LoginClickListener() {
            @Override
            public void onLoginClick() {
                DialogBuilder.with(SmallVideoDetailActivity.this).show();
            }
        });
    }

    /**
     * Display the video entity.
     * @param info Video information
     */
    @Override
    public void showDetail(ElementShortVideoInfo info) {
        bindVideoInfo(info);
    }

    public final void bindVideoInfo(ElementShortVideoInfo info){
        // Stored for shareVideo, which returns early while this is null.
        this.videoInfo = info;
        bindCounts(info);
        playerView.setVideoType("SHORT VIDEO");
        playerView.setVideoTitle(info.videoName);
        playerView.setOnShareClickListener(new PlayerView.ShareClickListener() {
            @Override
            public void onShareClick() {
                shareVideo();
            }
        });
    }

    public final void bindCounts(final ElementShortVideoInfo info){
        // Concatenating with "" turns the int into text; passing the int alone would pick the
        // setText overload that treats it as a string resource id.
        tvPlayCount.setText(""+info.playCount);
        tvPraiseCount.setText(""+info.praiseCount);
        tvPraiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means no signed-in user, so the login dialog is shown instead of
                // toggling.
                if(UserInfoUtils.getToken().isEmpty()){
                    DialogBuilder.with(SmallVideoDetailActivity.this).show();
                } else {
                    // Optimistic toggle: icon, count and flag change locally before the presenter
                    // sends the new state. Example: count 10 with isPraise "N" becomes 11, "Y" and
                    // thumbUpVideo(id, true); with "Y" it becomes 9, "N" and false. At count 0
                    // with "Y" the count, flag and request are left as they were.
                    String praiseState = info.isPraise;
                    boolean check = praiseState.equals("Y");
                    setPraiseIcon(!check);

                    if(!check){
                        info.praiseCount++;
                    } else {
                        if(info.praiseCount - 1 < 0){
                            return;
                        }
                        info.praiseCount--;
                    }
                    tvPraiseCount.setText(""+info.praiseCount);
                    info.isPraise = check ? "N" : "Y";
                    presenter.thumbUpVideo(info.videoId, !check);
                }
            }
        });
        // The initial icon comes from the loaded flag; only "Y" counts as praised.
        setPraiseIcon(info.isPraise.equals("Y"));
    }

    @Override
    public void showError(PlayErrorType errorType) {
        playerAdView.setVisibility(View.GONE);
        playerView.setPlayError(errorType);
    }

    @Override
    public void showNoLogin() {

    }

    /**
     * Display related information.
     * @param elements Related information
     */
    @Override
    public void showRelated(ArrayList<ElementShortVideoRelatedInfo> elements) {
        // Only the first related entry is shown.
        ElementShortVideoRelatedInfo relatedInfo = elements.get(0);

        relatedParent.setVisibility(View.VISIBLE);

        // The placeholder poster is shown while Glide loads the related poster.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_poster_274x154);
        Glide.with(this).load(relatedInfo.poster).apply(requestOptions).into(relatedPoster);
        relatedTitle.setText(relatedInfo.relateName);

        relatedParent.setOnClickListener(v -> openRelatedVod(relatedInfo, v));
    }

    @Override
    public void showRelatedEmpty() {

    }

    /**
     * Open the related content in the VOD page.
     * @param info Related information
     */
    private void openRelatedVod(ElementShortVideoRelatedInfo info, View v){
        // Passes only the contentId; the clicked view is not used.
        Intent intent = new Intent(this, VodActivity.class);
        intent.putExtra("contentId",info.contentId);
        startActivity(intent);
    }

    /**
     * Display recommended content.
     * @param list Recommended content
     */
    @Override
    public void showRecommends(ArrayList<ElementShortVideoInfo> list) {
        // Drops the fragment from the previous call before inserting a fresh one at index 0, so
        // the recommendations stay the first tab.
        pagerAdapter.removeItem(bottomFragment);
        bottomFragment = new VideoDetailBottomFragment();
        bottomFragment.showShortVideos(list, this);
        pagerAdapter.addItemAt(0, bottomFragment);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendsEmpty() {
        // Shown even with no recommendations, so the tab area still appears with whatever items
        // the adapter already holds.
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Play video content.
     * @param dashUrl Play url
     */
    @Override
    public void playVideo(String dashUrl) {
        // The control view is set up before the URL is applied; playback then resumes unless the
        // user has paused it.
        playerView.initControlView(this);
        playerView.setPlayUrl(dashUrl);
        playerView.resumeIfNotPaused();
    }

    @OnClick(R2.id.share_content)
    public void onShareContentClick(){
        shareVideo();
    }

    /**
     * Set the praise icon.
     * @param isPraised Praise status
     */
    public final void setPraiseIcon(boolean isPraised){
        // Defaults to the unselected drawable; the chosen one is drawn on the left of the count
        // text.
        int imageId = R.drawable.skin_shortvideo_praise_default;
        if(isPraised){
            imageId = R.drawable.skin_shortvideo_praise_select;
        }
        Drawable drawable = getResources().getDrawable(imageId, null);
        tvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Share video.
     */
    public final void shareVideo(){
        if (this.videoInfo == null) {
            return;
        }
        // LinkedHashMap keeps the parameters in insertion order when the long link is built; both
        // assetId and videoId carry the video id.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("type", "shortvideo");
        map.put("assetId", this.videoInfo.videoId);
        map.put("videoId", this.videoInfo.videoId);
        map.put("title", this.videoInfo.videoName);
        final String dynamicLink = DynamicLinksManager.createLongDynamicLink(map, this.videoInfo.videoName);
        // The short link is fetched asynchronously; sharing happens only in onSuccess, with the
        // short URL sent together with the video name.
        DynamicLinksManager.getShortDynamicLink(this, dynamicLink, new DynamicLinksManager.OnQureShortLinkListener() {
            @Override
            public void onSuccess(String shortUrl) {
                Logger.debug(className, "dynamicLink:" + dynamicLink);
                Logger.debug(className, "shortUrl:" + shortUrl);
                ShareManager.getInstance().shareText(SmallVideoDetailActivity.this, shortUrl, videoInfo.videoName);
            }
        });
    }

    public final void loadPlayback(){
        // Off mobile data the play URL is requested at once. On mobile data with a signed-in user,
        // the ad view and loading state are hidden and the URL is left to the traffic confirmation
        // listener from bindPlayerListeners. On mobile data without a signed-in user this method
        // does nothing.
        if (!NetworkUtil.isMobileConnected(this)) {
            presenter.loadPlayUrl(videoId);
        } else if (!UserInfoUtils.getToken().isEmpty()) {
            playerAdView.setVisibility(View.GONE);
            playerView.hideLoadingState();
        }
    }
}
