/*
 * Runs a video-on-demand detail page with an embedded player: it loads a title's details, fills
 * the metadata rows and the bottom tabs (episodes or seasons, trailers, screenshots, extras,
 * related titles), then decides whether and what to play. Results from presenter requests arrive
 * through the overridden callbacks (setSeasonsCallback, onSeasonsLoaded, onElementReturned,
 * onAdShown, onContentsLoaded and others). These write shared fields such as vodInfo, contentInfo,
 * videoId and currentPlayInfo, which later steps read without re-fetching. Playback follows
 * autoPlay or playEpisode, then loadVideo, onElementReturned and applyPlayResponse, and from there
 * goes either straight to the stream or through a start ad. Player listeners add sharing,
 * downloading, casting, purchase, favorites and ratings, and player analytics are kept in local
 * LitePal tables keyed by videoId.
 */
package com.zalsaro.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.DynamicFragmentPagerAdapter;
import app.analytics.EventTracker;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellato.cast.bean.framework.MediaItem;
import com.tellato.cast.bean.framework.Subtitle;
import com.tellato.cast.bean.report.AudioTrack;
import com.tellato.xmedia.elements.ElementADInfo;
import com.tellato.xmedia.elements.ElementContentInfo;
import com.tellato.xmedia.elements.ElementEpisodeInfo;
import com.tellato.xmedia.elements.ElementMaterialsInfo;
import com.tellato.xmedia.elements.ElementPlayInfo;
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo;
import com.tellato.xmedia.elements.ReturnDefaultElement;
import com.zalsaro.common.util.DynamicLinksManager;
import com.zalsaro.common.util.LiveDataBus;
import com.zalsaro.common.util.ShareManager;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.R2;
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomRecommendAdapter;
import com.zalsaro.mobile.mobile.fragment.VideoBottomSeasonFragment;
import com.zalsaro.mobile.mobile.fragment.VideoDetailBottomFragment;
import com.zalsaro.mobile.mobile.widget.TabletRatingBarX;
import com.zalsaro.mobile.mobile.widget.dialogs.ParentalLockDialog;
import com.zalsaro.mobile.mobile.widget.dialogs.RatingDialog;
import com.zalsaro.mobile.news.widget.dialog.DownloadDialog;
import com.zalsaro.mobile.player.base.VideoBaseActivity;
import com.zalsaro.mobile.player.player.playerView.PlayerView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;
import com.zalsaro.network.bean.player.Buffers;
import com.zalsaro.network.bean.player.CatchUpRecord;
import com.zalsaro.network.bean.player.EpgRecord;
import com.zalsaro.network.bean.player.PlayerBuffer;
import com.zalsaro.network.bean.player.PlayerError;
import com.zalsaro.network.bean.player.PlayerQuality;
import com.zalsaro.network.bean.player.PlayerRecord;
import com.zalsaro.network.bean.player.PlayerStatus;
import com.zalsaro.network.bean.player.Quality;
import com.zalsaro.network.bean.player.TimeShiftRecord;
import com.zalsaro.network.viewModel.PayViewModel;
import com.zalsaro.network.viewModel.PlayerModel;
import com.zalsaro.widget.CollectView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.detail.LiveChannelInfo;
import app.detail.LivePlayInfo;

import dialog.DialogLauncher;

import app.element.listener.SeasonsListener;

import login.DialogBuilder;

import master.flame.danmaku.ui.widget.DanmakuView;

import app.network.FeatureFlags;

import org.litepal.LitePal;

import app.permission.NetworkUtil;
import app.permission.PlayerCollectionCallback;

import player.DensityUtil;
import player.PlayDurationTracker;

import app.cast.playback.PlaybackController;

import player.model.PlayErrorType;
import player.model.PlaySourceInfo;

import app.presenter.VodPresenter;

import app.program.PlaybackTimer;

import app.common.state.CastConnectionState;

import app.player.url.CountdownTimer;
import app.player.url.PlayInfoUtils;

import util.DurationFormatter;
import util.Logger;

/**
 * Registering this route path lets the router open the page by path as well as through launch;
 * both ways deliver the contentId and sort extras that handleIntent reads.
 */
@Route(path = "/mobile/vod_detail")
public class VodActivity extends VideoBaseActivity<SeasonsListener, VodPresenter> implements SeasonsListener {
    /**
     * Both extras are read back in handleIntent, where sort is a 1-based episode number as text.
     * Null or empty sort means no episode was asked for.
     */
    public static void launch(Context mContext, String contentId, String sort) {
        Intent intent = new Intent(mContext, VodActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("sort", sort);
        mContext.startActivity(intent);
    }

    /**
     * Recreated by initParentalLock on each handleIntent and shown by checkPlayAllowed; its unlock
     * callback is onParentalUnlocked.
     */
    public ParentalLockDialog parentalLockDialog;
    /**
     * Asset id of the title on screen. Picking a season episode or a related title overwrites it,
     * and it is sent with play history, ad reports, ratings and similar-content requests.
     */
    public String contentId;
    /**
     * Parsed from the content's star text in the bind methods and used to prefill the rating
     * dialog.
     */
    public float rating;
    /**
     * Set in setSeasonsCallback. Many methods dereference it without a null check, so they must
     * only run after that callback. Besides player info, it carries the episode index, and through
     * setDuration/getDuration the season index.
     */
    public LivePlayInfo vodInfo;
    /**
     * The sign code, DRM license URL and DRM type are all set by resolvePlayUrl and passed
     * together to the player's updateEncryptInfo. The license URL only changes when the response's
     * drmCode is "drm".
     */
    public String signCode;
    public String drmLicenseUrl;
    public String drmType;
    /**
     * Position, within the stream list, of the default stream matched in resolvePlayUrl; the
     * player uses it as the starting quality entry.
     */
    public int playIndex;

    /**
     * Backs the bottom ViewPager tabs. Each section is removed before being re-added, so
     * refreshing a section replaces its tab instead of adding a second one.
     */
    public DynamicFragmentPagerAdapter pagerAdapter;
    /**
     * Each of these fields holds the fragment last added for its section, so the next refresh can
     * remove exactly that tab.
     */
    public VideoDetailBottomFragment recommendFragment;
    public VideoDetailBottomFragment episodesFragment;
    public VideoDetailBottomFragment trailerFragment;
    public VideoDetailBottomFragment screenShotFragment;
    public VideoDetailBottomFragment titbitFragment;

    /* bind view */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.time)
    TextView tvTime;
    @BindView(R2.id.year)
    TextView tvYear;
    @BindView(R2.id.stars)
    TextView tvStars;
    @BindView(R2.id.director)
    TextView tvDirector;
    @BindView(R2.id.writers)
    TextView tvWriters;
    @BindView(R2.id.description_video)
    TextView tvDescription;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.rating_bar)
    TabletRatingBarX ratingBar;
    @BindView(R2.id.collect_view)
    CollectView collect;
    @BindView(R2.id.tab_layout)
    SuperTabLayoutView tabLayout;
    /**
     * Hidden until onAdShown receives a BottomBanner ad, which loads the first material image into
     * it.
     */
    @BindView(R2.id.ad_img)
    ImageView ivBottomBanner;
    /**
     * setDescriptionExpanded switches its height between wrap-content and a fixed 35dp.
     */
    @BindView(R2.id.other_info)
    LinearLayout desContainer;
    @BindView(R2.id.dmk_view)
    DanmakuView dmkView;
    @BindView(R2.id.detail_info_parent)
    View infoParentView;
    /**
     * Checkbox that expands or collapses the description. It is also handed to each bottom
     * fragment.
     */
    @BindView(R2.id.info_arrow)
    CheckBox infoArrow;

    /**
     * Posts play records and play status events that come from the player's collection callback.
     */
    public final PlayerModel playerModel = new PlayerModel();

    /**
     * Only onParentalUnlocked sets this. Once true, checkPlayAllowed returns true without checking
     * the lock or the login.
     */
    public boolean parentalUnlocked;
    /**
     * Stream list from the latest resolved play response; the download dialog receives it together
     * with the index of currentPlayInfo.
     */
    public List<ElementPlayInfo> playInfoList;

    /**
     * Default stream chosen by PlayInfoUtils.pickDefaultPlayInfo from the latest play response.
     */
    public ElementPlayInfo currentPlayInfo;
    /**
     * Timer created in handleIntent. It is cancelled on pause, resumed on resume, started after a
     * play response to re-run checkAccess when it finishes, and disposed when a play error is
     * shown.
     */
    public CountdownTimer adHelper;
    /**
     * Only onPurchaseReturned sets this, after it sets a stream. When true, playEpisode stops the
     * stream first and reportPlayback sends nothing.
     */
    public boolean playbackStarted;

    public ElementContentInfo contentInfo;
    public PayViewModel payViewModel;
    /**
     * Asset id last accepted by loadVideo. Buffer, quality and error records are saved under it as
     * their play code, and it is the content id sent to the purchase screen.
     */
    public String videoId = "";
    public SubscriptionResultData.Subscription subscription;
    /**
     * Filled by onContentsLoaded. onAdEvent checks it for null after an end ad.
     */
    public List<ElementContentInfo> recommendList;
    public VideoBottomSeasonFragment seasonFragment;
    /**
     * Set by setupSeasonFragment. When it is non-empty, playEpisode takes episodes from the
     * selected season instead of from the title.
     */
    public List<ElementSeasonsDetailInfo.SeasonsContentInfo> seasonsList;
    /**
     * Season id from onSeasonsLoaded, sent with play history reports.
     */
    public String seasonsId = "";
    /** The episode a link or list asked for, 0-based; -1 keeps the one the server resumes. */
    public int sortIndex = -1;

    /**
     * Observed on the LiveDataBus "event" channel. Only "startPostVodEvent" has an effect, and
     * only while the player is set to play when ready.
     */
    private void handleBusEvent(String event) {
        Logger.debug("VodActivity", "receive event");
        if (event.equals("startPostVodEvent")) {
            if (playerView.isPlayWhenReady()) {
                playerView.reportQualityEvent();
            }
        }
    }

    /**
     * Called when the user accepts watching on mobile data. Saving the choice lets autoPlay's
     * mobile-data check pass later, and the title's controlTitleName is then loaded as the asset.
     */
    private void onTrafficConfirmed() {
        playerAdView.setVisibility(View.VISIBLE);
        UserInfoUtils.saveEachTrafficWatchState(true);
        loadVideo(vodInfo.getControlTitleName());
    }

    private void onPlayNextEpisode(int playIndex) {
        playEpisode(playIndex);
    }

    /**
     * If the title has pre-roll ads, an end ad is requested and the replay state appears later
     * through onAdEvent or onMessage. Otherwise replay shows at once.
     */
    private void onVodPlayEnd() {
        if (vodInfo.isVideoPreAd()) {
            playerAdView.setVisibility(View.VISIBLE);
            presenter.loadAds("VodEnd");
        } else {
            playerView.getControlView().showReplayState();
        }
    }

    /**
     * Fills the download dialog from the bound content: title text, poster, season id and the
     * episode list, which playEpisode may have swapped for the current season's.
     */
    private void showDownloadDialog() {
        DownloadDialog.DownloadDialogBuilder downloadDialogBuilder = new DownloadDialog.DownloadDialogBuilder(this)
                .setVideoTitle(tvTitle.getText().toString())
                .setPoster(contentInfo.poster)
                .setVodContentId(vodInfo.getControlTitleName())
                .setSeasonId(contentInfo.seasonsAssetId)
                .setContentId(contentId)
                .setEpisodeList(contentInfo.episodes);
        // indexOf gives -1 when currentPlayInfo is null or not in playInfoList, so the dialog can
        // receive -1 as the selected stream.
        DownloadDialog downloadDialog = downloadDialogBuilder
                .setPlayInfoList(playInfoList, playInfoList.indexOf(currentPlayInfo))
                .build();
        downloadDialog.show();
        // Registering the dialog as a lifecycle observer lets it follow the activity's lifecycle.
        getLifecycle().addObserver(downloadDialog);
    }

    private void shareVod() {
        if (vodInfo == null) {
            return;
        }
        Logger.debug("VodActivity", contentId + "  " + vodInfo.getCurrentEpisode() + "  " + vodInfo.getContentId() + "  " + vodInfo.getVideoType());
        // The episode index is turned into the 1-based number that handleIntent parses back. For
        // example, index 2 is shared as "3", and a link with "3" reopens at index 2.
        int sort = vodInfo.getCurrentEpisode() + 1;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "vod");
        params.put("assetId", contentId);
        params.put("videoId", videoId);
        params.put("sort", (sort != -1 ? "" + sort : ""));
        // After playEpisode, vodInfo's content id holds the episode name (it is set from
        // episode.name), so it serves as the shared title here.
        params.put("title", vodInfo.getContentId());
        // The long link is built from the ordered parameters and then shortened asynchronously;
        // sharing only happens in the callback, once the short URL exists.
        String longUrl = DynamicLinksManager.createLongDynamicLink(params, vodInfo.getContentId());
        DynamicLinksManager.getShortDynamicLink(this, longUrl, shortUrl -> {
            onShortLinkReady(longUrl, shortUrl);
        });
    }

    private void onShortLinkReady(String longUrl, String shortUrl) {
        Logger.debug("VodActivity", "dynamicLink:" + longUrl);
        Logger.debug("VodActivity", "shortUrl:" + shortUrl);
        // The shared text is the short URL, with the episode or title name passed alongside it.
        ShareManager.getInstance().shareText(VodActivity.this, shortUrl, vodInfo.getContentId());
    }

    /**
     * A mid-roll ad is requested only for titles flagged for pre-roll ads; otherwise the player
     * carries on.
     */
    private void onMiddleStart() {
        if (vodInfo.isVideoPreAd()) {
            presenter.loadAds("VodMid");
        }
    }

    private void onLoginRequired() {
        playerAdView.setVisibility(View.GONE);
        playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN);
    }

    /**
     * Sends videoId, the asset last loaded, as the purchase content. Request code 3068 is matched
     * in onActivityResult to refresh the subscription and restart playback.
     */
    private void openPurchase(String payType) {
        Intent purchase = new Intent(VodActivity.this, PurchaseActivity.class);
        purchase.putExtra("contentId", videoId);
        purchase.putExtra("type", "vod");
        startActivityForResult(purchase, 3068);
    }

    /**
     * Setting a favorite needs a token. Without one, the login dialog opens and the checkbox is
     * flipped back so it doesn't show a change that was never sent.
     */
    private void onCollectToggled(CompoundButton buttonView, boolean isChecked) {
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogBuilder.with(this).show();
            collect.setChecked(!collect.isChecked());
        } else {
            presenter.setFavorite(isChecked, vodInfo.getChannelLogo());
        }
    }

    /**
     * Collapsed shows two lines in a 35dp container; expanded wraps content with up to 20 lines.
     * Before content arrives the toggle does nothing.
     */
    public final void setDescriptionExpanded(boolean isChecked) {
        if (contentInfo == null) return;
        ViewGroup.LayoutParams layoutParams = desContainer.getLayoutParams();
        if (isChecked) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            desContainer.setLayoutParams(layoutParams);
            tvDescription.setMaxLines(20);
        } else {
            layoutParams.height = DensityUtil.dpToPx(this, 35f);
            desContainer.setLayoutParams(layoutParams);
            tvDescription.setMaxLines(2);
        }
    }

    private void onEpisodeSelected(int position) {
        playEpisode(position);
    }

    /**
     * The flag is set before autoPlay so the checkPlayAllowed calls inside autoPlay, playEpisode
     * and loadVideo pass this time.
     */
    private void onParentalUnlocked() {
        parentalUnlocked = true;
        autoPlay();
    }

    /**
     * A result replaces the stored subscription only when the code is 0 and the subscription, its
     * product and its product time are all present; otherwise the previous value stays.
     */
    private void onSubscriptionResult(SubscriptionResultData result) {
        if (result.getResultCode() != 0) return;
        if (result.getSubscription() == null) return;
        if (result.getSubscription().getProduct() == null) return;
        if (result.getSubscription().getProductTime() == null) return;
        this.subscription = result.getSubscription();
        playerView.getControlView().setUserSubscription(subscription);
    }

    /**
     * Records the selected season (through setDuration) and episode index without starting
     * playback. playEpisode later reads the season back through getDuration.
     */
    private void onSeasonSelected(int i, int i1) {
        vodInfo.setDuration(i);
        vodInfo.setCurrentEpisode(i1);
    }

    /**
     * Also switches contentId to the chosen season's id before playing, so reports and ratings
     * refer to that season.
     */
    private void onSeasonEpisodeSelected(ArrayList<ElementSeasonsDetailInfo.SeasonsContentInfo> seasonsList, int i, int i1) {
        contentId = seasonsList.get(i).contentId;
        vodInfo.setDuration(i);
        vodInfo.setCurrentEpisode(i1);
        playEpisode(i1);
    }

    /**
     * For titles with seasons, bindContent skips refreshDetailSections, so this ready event from
     * the season fragment is what starts autoplay.
     */
    private void onSeasonReady() {
        if (checkPlayAllowed()) autoPlay();
    }

    /**
     * Runs when an ad started in onAdShown completes, with msdDur from the ad view. A start ad
     * resumes and seeks to the saved progress, a mid ad just resumes, and an end ad shows replay.
     */
    private void onAdEvent(String adPosition, ElementADInfo adInfo, long msdDur) {
        switch (adPosition) {
            case "VodStart":
                playerView.resumePlay();
                playerView.continuePlayFrom(vodInfo.getCurrentProgress());
                break;
            case "VodMid":
                playerView.resumePlay();
                break;
            case "VodEnd":
                playerView.getControlView().showReplayState();
                // When no related list has arrived, the method returns here, so the end ad is not
                // reported and the player's visibility is left as it is.
                if (recommendList == null) {
                    orientationListener.disable();
                    return;
                }
                break;
            default:
                break;
        }
        // Every other case reports the ad with its duration and shows the player again.
        presenter.reportAd(adInfo, msdDur, contentId, vodInfo.getContentId());
        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the banner's link in whatever app handles the URI. Any exception, such as no app to
     * handle it, is logged and dropped so a tap can't crash the page.
     */
    private void openMaterialLink(ElementMaterialsInfo bottomBannerInfo, View view) {
        try {
            Uri uri = Uri.parse(bottomBannerInfo.linkUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            Logger.debug("VodActivity", e.getMessage());
        }
    }

    /**
     * Builds the season tab and wires its callbacks. The episode lambda captures the list passed
     * here, not the field, for resolving the season's content id.
     */
    public final void setupSeasonFragment(ArrayList<ElementSeasonsDetailInfo.SeasonsContentInfo> seasonsList) {
        this.seasonsList = seasonsList;
        seasonFragment = new VideoBottomSeasonFragment();
        seasonFragment.setContextMenuCheckBox(infoArrow);
        seasonFragment.setSeasonData(seasonsList, vodInfo.getControlTitleName(), VodActivity.this);
        seasonFragment.setOnBottomSelectedListener(this::onSeasonSelected);
        seasonFragment.setOnPlayNextSeasonEpisodeListener(
                (i, i1) -> onSeasonEpisodeSelected(seasonsList, i, i1));
        seasonFragment.setOnSeasonReadyListener(this::onSeasonReady);
        pagerAdapter.addItem(seasonFragment);
    }

    public final void playEpisode(int position) {
        // Only a stream started by onPurchaseReturned is stopped before switching episodes.
        if (playbackStarted) playerView.stopPlayback();
        // The pending play-duration record is resent before the player is rebuilt, so time watched
        // on the previous episode is reported.
        PlayDurationTracker.getInstance().resendRecord();
        playerView.reinitialize(this);
        ElementEpisodeInfo episode;
        // Season mode takes episodes from the season at vodInfo.getDuration().
        // contentInfo.episodes is replaced with that season's list, so the download dialog and the
        // cast list follow the season on screen.
        if (seasonsList != null && seasonsList.size() > 0) {
            ElementSeasonsDetailInfo.SeasonsContentInfo seasonsContent = seasonsList.get(vodInfo.getDuration());
            List<ElementEpisodeInfo> list = seasonsContent.episodes;
            episode = list.get(position);
            contentInfo.episodes = (ArrayList<ElementEpisodeInfo>) seasonsContent.episodes;
            playerView.setEpisodes(contentInfo.episodes, position, vodInfo.getCollectId());
            bindSeasonInfo(seasonsContent);
        } else {
            // Without seasons, a position outside the episode list returns before any state
            // changes apart from the player reset. For example, with 3 episodes, position 3
            // returns.
            ArrayList<ElementEpisodeInfo> list = vodInfo.getContentInfo().episodes;
            if (list == null || list.size() <= position || list.isEmpty()) return;
            episode = list.get(position);
        }
        // From here on, vodInfo's content id holds the episode name, which sharing, ad reports and
        // analytics then use as the title.
        vodInfo.setCurrentEpisode(position);
        vodInfo.setContentId(episode.name);
        playerView.selectEpisode(position);
        playerView.setVideoType(vodInfo.getCollectId());
        playerView.setVideoTitle(episode.name);
        castController.setContentId(episode.contentId);
        // Season episodes are authorised by assetId, plain episodes by contentId.
        if (seasonsList != null && seasonsList.size() > 0) {
            loadVideo(episode.assetId);
        } else {
            loadVideo(episode.contentId);
        }
        // The highlight moves in whichever tab lists episodes: the episode tab for titles without
        // seasons, the season tab otherwise.
        if (contentInfo.seasonsAssetId.isEmpty()) {
            episodesFragment.selectEpisode(position);
        } else {
            if (seasonFragment != null) {
                seasonFragment.selectEpisode(position);
            }
        }
        // Replaces the mid-start listener set in setupPlayerListeners with one that does the same
        // VodMid request.
        playerView.setOnMiddleStartListener(this::onSeasonMiddleStart);
    }

    private void onSeasonMiddleStart() {
        if (vodInfo.isVideoPreAd()) {
            presenter.loadAds("VodMid");
        }
    }

    /**
     * Does nothing unless both codes are non-null. oldPCode is only checked, and the session is
     * tagged with controlTitleName, "vod" and the new play code.
     */
    public final void trackPlayback(String oldPCode, String pCode) {
        if (oldPCode == null || pCode == null) return;

        PlayDurationTracker.getInstance().setSessionInfo(vodInfo.getControlTitleName(), "vod", pCode);
        PlayDurationTracker.getInstance().resendRecord();
    }

    public final void bindContent(ElementContentInfo contentInfo) {
        ArrayList<ElementEpisodeInfo> episodes = contentInfo.episodes;
        // A title without seasons is bound here and goes on to refreshDetailSections, which may
        // autoplay. A title with seasons only requests its seasons, and onSeasonsLoaded does the
        // binding.
        if (contentInfo.seasonsAssetId.isEmpty()) {
            bindContentInfo(contentInfo);
            showEpisodeList(episodes);
            refreshDetailSections();
            viewPager.setVisibility(View.VISIBLE);
        } else {
            presenter.loadSeasons(contentInfo.seasonsAssetId);
        }
    }

    /** Rebuilds the extra detail tabs, requests similar content and starts playback when allowed. */
    public final void refreshDetailSections() {
        // Also called from onLoaded, so extras, similar content and autoplay are refreshed
        // together.
        showTrailerAndExtras();
        presenter.loadSimilarContent(contentId);
        // checkPlayAllowed may show the login error or the lock dialog; in that case nothing plays
        // until onParentalUnlocked.
        if (checkPlayAllowed()) autoPlay();
    }

    public final void bindContentInfo(ElementContentInfo contentDetail) {
        // A row is hidden when its field is empty; its text is still set, so a later bind with
        // data only needs to make it visible.
        tvDescription.setVisibility(contentDetail.description.isEmpty() ? View.GONE : View.VISIBLE);
        tvYear.setVisibility(contentDetail.onlineyear.isEmpty() ? View.GONE : View.VISIBLE);
        tvDirector.setVisibility(contentDetail.director.isEmpty() ? View.GONE : View.VISIBLE);
        tvWriters.setVisibility(contentDetail.screenwriter.isEmpty() ? View.GONE : View.VISIBLE);
        tvStars.setVisibility(contentDetail.actor.isEmpty() ? View.GONE : View.VISIBLE);

        tvDescription.setText(contentDetail.description);
        tvYear.setText(getString(R.string.vod_details_year) + contentDetail.onlineyear);
        tvTime.setText(DurationFormatter.minutesRoundedUp(contentDetail.duration) + getString(R.string.vod_details_min));
        tvStars.setText(getString(R.string.vod_details_stars) + contentDetail.actor);
        tvDirector.setText(getString(R.string.vod_details_director) + contentDetail.director);
        tvWriters.setText(getString(R.string.vod_details_writers) + contentDetail.screenwriter);
        tvTitle.setText(contentDetail.name);

        collect.setChecked(contentDetail.isFavorites);
        // The listener is attached after setChecked, so restoring the saved favorite state doesn't
        // send a favorite request.
        collect.setOnCheckedChangeListener(this::onCollectToggled);
        if (!contentDetail.star.isEmpty()) {
            // A star text that isn't a number makes Float.valueOf throw. An empty star leaves the
            // previous rating in place.
            rating = Float.valueOf(contentDetail.star);
            ratingBar.setShowStartCount(rating);
        }
    }

    /**
     * Same binding as bindContentInfo for a season, except the title comes from the title field,
     * there is no duration row, and favorites are stored as text.
     */
    public final void bindSeasonInfo(ElementSeasonsDetailInfo.SeasonsContentInfo contentDetail) {
        tvDescription.setVisibility(contentDetail.description.isEmpty() ? View.GONE : View.VISIBLE);
        tvYear.setVisibility(contentDetail.onlineyear.isEmpty() ? View.GONE : View.VISIBLE);
        tvDirector.setVisibility(contentDetail.director.isEmpty() ? View.GONE : View.VISIBLE);
        tvWriters.setVisibility(contentDetail.screenwriter.isEmpty() ? View.GONE : View.VISIBLE);
        tvStars.setVisibility(contentDetail.actor.isEmpty() ? View.GONE : View.VISIBLE);

        tvDescription.setText(contentDetail.description);
        tvYear.setText(getString(R.string.vod_details_year) + contentDetail.onlineyear);
        tvStars.setText(getString(R.string.vod_details_stars) + contentDetail.actor);
        tvDirector.setText(getString(R.string.vod_details_director) + contentDetail.director);
        tvWriters.setText(getString(R.string.vod_details_writers) + contentDetail.screenwriter);
        tvTitle.setText(contentDetail.title);

        // Only the exact text "Y" checks the box.
        collect.setChecked(contentDetail.isFavorites.equals("Y"));
        // Attached after setChecked for the same reason as in bindContentInfo. Without a token,
        // the new state is flipped back and the login dialog opens.
        collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (UserInfoUtils.getToken().isEmpty()) {
                    DialogBuilder.with(VodActivity.this).show();
                    collect.setChecked(!isChecked);
                } else {
                    presenter.setFavorite(isChecked, vodInfo.getChannelLogo());
                }
            }
        });
        if (!contentDetail.star.isEmpty()) {
            rating = Float.valueOf(contentDetail.star);
            ratingBar.setShowStartCount(rating);
        }
    }

    /**
     * Tabs are re-added in a fixed order: trailers, screenshots, extras, each after any tabs
     * already present. An empty section's tab is removed, but its field still points to the old
     * fragment.
     */
    public final void showTrailerAndExtras() {
        List screenShot = contentInfo.screenShot;
        List titbits = contentInfo.titbits;
        ArrayList<ElementContentInfo.TrailerInfo> trailers = contentInfo.trailers;
        pagerAdapter.removeItem(trailerFragment);
        if (trailers != null && trailers.size() > 0) {
            trailerFragment = new VideoDetailBottomFragment();
            trailerFragment.setCheckBox(infoArrow);
            trailerFragment.showTrailers(trailers, this);
            pagerAdapter.addItem(trailerFragment);
        }

        pagerAdapter.removeItem(screenShotFragment);
        if (screenShot != null && screenShot.size() > 0) {
            screenShotFragment = new VideoDetailBottomFragment();
            screenShotFragment.setCheckBox(infoArrow);
            screenShotFragment.showScreenShots(screenShot, this);
            pagerAdapter.addItem(screenShotFragment);
        }

        pagerAdapter.removeItem(titbitFragment);
        if (titbits != null && titbits.size() > 0) {
            titbitFragment = new VideoDetailBottomFragment();
            titbitFragment.setCheckBox(infoArrow);
            titbitFragment.showTitbits(titbits, this);
            pagerAdapter.addItem(titbitFragment);
        }
    }

    /**
     * The new episode tab highlights vodInfo's current episode, and taps go to onEpisodeSelected,
     * which plays that position.
     */
    public final void showEpisodeList(List<ElementEpisodeInfo> episodes) {
        pagerAdapter.removeItem(episodesFragment);
        if (episodes != null && episodes.size() > 0) {
            episodesFragment = new VideoDetailBottomFragment();
            episodesFragment.setCheckBox(infoArrow);
            episodesFragment.showEpisodes(episodes, this);
            episodesFragment.selectEpisode(vodInfo.getCurrentEpisode());
            episodesFragment.setPlayerCallback(this::onEpisodeSelected);
            pagerAdapter.addItem(episodesFragment);
        }
    }

    public final void reportPlayback() {
        // Play history needs a token and a loaded title. Once a purchased stream has started,
        // nothing more is sent from here.
        if (UserInfoUtils.getToken().isEmpty() || vodInfo == null) return;
        if (playbackStarted) return;
        // The episode is sent 1-based, along with the player's progress and whether it is near the
        // end.
        presenter.reportPlayHistory(contentId, vodInfo.getPlayCode(), seasonsId, vodInfo.getContentId(),
                vodInfo.getCurrentEpisode() + 1, playerView.getPlayProgress(), playerView.isNearEnd());
    }

    /**
     * Connects the player's analytics to local storage and to playerModel, then subscribes to the
     * event bus.
     */
    public final void setupPlayerCallbacks() {
        playerView.setPlayerCollectionCallback(new PlayerCollectionCallback() {
            @Override
            public void onBuffer(Buffers buffers) {
                // Loads the buffer aggregate for this play code, with its child buffers loaded
                // too, so new buffers are added to the existing list.
                PlayerBuffer playerBuffer = LitePal.where("playcode=?",
                        videoId).findFirst(PlayerBuffer.class, true);
                if (playerBuffer == null) {
                    playerBuffer = new PlayerBuffer(videoId, "0");
                    playerBuffer.getBuffers().add(buffers);
                    // The children are saved before the parent so they exist when the parent's
                    // association is stored. The count is the list size as text: 3 stored buffers
                    // plus this one gives "4".
                    LitePal.saveAll(playerBuffer.getBuffers());
                    playerBuffer.setTotalBufferCount(String.valueOf(playerBuffer.getBuffers().size()));
                    playerBuffer.save();
                } else {
                    playerBuffer.getBuffers().add(buffers);
                    playerBuffer.setTotalBufferCount(String.valueOf(playerBuffer.getBuffers().size()));
                    LitePal.saveAll(playerBuffer.getBuffers());
                    playerBuffer.save();
                }
            }

            @Override
            public void onTimeShift(TimeShiftRecord timeShiftRecord) {
            }

            @Override
            public void onEpg(EpgRecord epgRecord) {
            }

            @Override
            public void onError(PlayerError error) {
                // Errors are stamped with the current play code and saved locally only.
                error.setPlayCode(videoId);
                error.save();
            }

            @Override
            public void onCatchUp(CatchUpRecord catchUpRecord) {
            }

            @Override
            public void onPlayRecord(PlayerRecord playerRecord) {
                playerRecord.setContentId(contentId);
                playerRecord.setPlayCode(videoId);
                playerModel.postPlayRecord(playerRecord);
                // Each play record also refreshes the play history report through reportPlayback.
                reportPlayback();
            }

            @Override
            public void onPlayStatus(PlayerStatus playStatus) {
                playStatus.setContentId(contentId);
                playStatus.setPlayCode(videoId);
                playerModel.postPlayStatus(playStatus);
            }

            @Override
            public void onQuality(Quality quality) {
                // Same aggregation as onBuffer, keyed by play code, but without a stored count.
                PlayerQuality playerQuality = LitePal.where("playcode=?",
                        videoId).findFirst(PlayerQuality.class, true);
                if (playerQuality == null) {
                    playerQuality = new PlayerQuality(videoId);
                    playerQuality.getQualitys().add(quality);
                    LitePal.saveAll(playerQuality.getQualitys());
                    playerQuality.save();
                } else {
                    playerQuality.getQualitys().add(quality);
                    LitePal.saveAll(playerQuality.getQualitys());
                    playerQuality.save();
                }
            }
        });
        // The activity is the lifecycle owner, so bus events are only delivered while it is
        // active.
        LiveDataBus.get().with("event", String.class).observe(this, this::handleBusEvent);
    }

    public final void setupPlayerListeners() {
        playerView.setOnTrafficConfirmClickListener(this::onTrafficConfirmed);
        playerView.setOnPlayNextEpisodeListener(this::onPlayNextEpisode);
        playerView.setOnVodPlayEndListener(this::onVodPlayEnd);
        playerView.setOnDownloadClickListener(this::showDownloadDialog);
        playerView.setOnShareClickListener(this::shareVod);
        playerView.setOnMiddleStartListener(this::onMiddleStart);
        playerView.setOnLoginClickListener(this::onLoginRequired);
        playerView.setOnPayButtonClickListener(this::openPurchase);
        playerView.setOnCastClickListener(new PlayerView.CastClickListener() {
            @Override
            public void onCastClick() {
                // Casting needs a connected cast session; otherwise the cast settings dialog
                // opens. Titles with episodes cast the whole list, starting from the current
                // episode.
                if (PlaybackController.INSTANCE.getCastState().getSessionState().getValue() == CastConnectionState.CONNECTED) {
                    LivePlayInfo livePlayInfo = vodInfo;
                    if (livePlayInfo == null) {
                        return;
                    }
                    if (livePlayInfo.isEpisode()) {
                        castEpisodeList(livePlayInfo.getContentInfo(), livePlayInfo.getCurrentEpisode());
                    } else {
                        castSingleItem(livePlayInfo.getContentInfo());
                    }
                } else {
                    DialogLauncher.INSTANCE.showSettingsDialog(VodActivity.this);
                }
            }
        });
        // The analytics callbacks are wired together with the click listeners, so both are set up
        // on every handleIntent.
        setupPlayerCallbacks();
    }

    /**
     * Builds one cast item per episode, with that episode's captions. Audio tracks come from the
     * title-level tracks list, so every episode gets the same tracks, and the first track is
     * marked selected.
     */
    public final void castEpisodeList(ElementContentInfo mediaInfo, int selectedIndex) {
        if (mediaInfo == null) {
            return;
        }
        ArrayList<MediaItem> eachMediaItems = new ArrayList<>();

        for (ElementEpisodeInfo episode : mediaInfo.episodes) {
            ArrayList<Subtitle> eachSubtitles = new ArrayList<>();
            for (ElementContentInfo.VideoInfo subtitle : episode.captions) {
                eachSubtitles.add(new Subtitle(subtitle.languageCode, subtitle.url));
            }

            ArrayList<AudioTrack> audioTracks = new ArrayList<>();
            for (int i = 0; i < mediaInfo.tracks.size(); i++) {
                ElementContentInfo.VideoInfo audioTrack = mediaInfo.tracks.get(i);

                AudioTrack eachTrack = new AudioTrack();
                if (i == 0) {
                    eachTrack.setSelected(true);
                }
                eachTrack.setCode(audioTrack.trackSn);
                eachTrack.setDisplayName(audioTrack.description);
                audioTracks.add(eachTrack);
            }

            MediaItem eachMediaItem = new MediaItem(episode.assetId,
                    episode.contentId,
                    "vod",
                    episode.name,
                    episode.poster,
                    mediaInfo.isPreview,
                    "Y".equals(mediaInfo.isAds),
                    null,
                    null,
                    null,
                    eachSubtitles.isEmpty() ? null : eachSubtitles.get(0),
                    eachSubtitles,
                    audioTracks);

            eachMediaItems.add(eachMediaItem);
        }

        // An index outside the built list leaves no preselected item, and the whole list is still
        // sent.
        MediaItem selectedMediaItem = null;
        if (selectedIndex >= 0 && selectedIndex < eachMediaItems.size()) {
            selectedMediaItem = eachMediaItems.get(selectedIndex);
        }
        // Player progress is in milliseconds and the dialog receives whole seconds: 95,400 ms
        // becomes 95.
        DialogLauncher.INSTANCE.showMediaDialog(VodActivity.this,
                selectedMediaItem,
                playerView.getContentProgress() / 1000L,
                eachMediaItems);
    }

    /**
     * Casts the title as a single item with its own captions and tracks. The first caption and
     * first track are preselected, and no queue is passed.
     */
    public final void castSingleItem(ElementContentInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }

        ArrayList<Subtitle> subtitles = new ArrayList<>();
        for (ElementContentInfo.VideoInfo subtitle : mediaInfo.captions) {
            subtitles.add(new Subtitle(subtitle.languageCode, subtitle.url));
        }
        Subtitle selectedSubtitle = subtitles.isEmpty() ? null : subtitles.get(0);

        ArrayList<AudioTrack> audioTracks = new ArrayList<>();
        for (int i = 0; i < mediaInfo.tracks.size(); i++) {
            ElementContentInfo.VideoInfo audioTrack = mediaInfo.tracks.get(i);

            AudioTrack eachTrack = new AudioTrack();
            if (i == 0) {
                eachTrack.setSelected(true);
            }
            eachTrack.setCode(audioTrack.trackSn);
            eachTrack.setDisplayName(audioTrack.description);
            audioTracks.add(eachTrack);
        }

        MediaItem selectedMediaItem = new MediaItem(
                mediaInfo.assetId,
                mediaInfo.contentId,
                "vod",
                mediaInfo.name,
                mediaInfo.poster,
                mediaInfo.isPreview,
                "Y".equals(contentInfo.isAds),
                null,
                null,
                null,
                selectedSubtitle,
                subtitles,
                audioTracks);
        DialogLauncher.INSTANCE.showMediaDialog(VodActivity.this,
                selectedMediaItem,
                playerView.getContentProgress() / 1000L,
                null);
    }

    /** Requests playback of the given asset once playback is allowed. */
    public final void loadVideo(String assetId) {
        // videoId only changes when playback is allowed, so a blocked attempt keeps the previous
        // play code for analytics and purchases.
        if (checkPlayAllowed()) {
            videoId = assetId;
            presenter.loadPlayAuth(assetId);
        }
    }

    /** Returns whether playback may start, asking for login or the parental lock otherwise. */
    public final boolean checkPlayAllowed() {
        if (parentalUnlocked) return true;
        // When vodInfo.isFenbeMex() holds, playback is blocked. Without a token the player shows
        // the login error; with one, the player leaves full screen and the parental lock dialog
        // opens.
        if (vodInfo.isFenbeMex()) {
            if (UserInfoUtils.getToken().isEmpty()) {
                playerAdView.setVisibility(View.GONE);
                playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN);
            } else {
                if (playerView.isInFullScreen()) {
                    playerView.setPortraitOrientation();
                }
                parentalLockDialog.show();
            }
            return false;
        }
        return true;
    }

    /** Starts autoplay according to the current traffic and network state. */
    public final void autoPlay() {
        // On mobile data without a saved consent, playback stops here only when canUseTrafficWatch
        // is false: the ad view is hidden and the loading state cleared.
        if (NetworkUtil.isMobileConnected(this) && !UserInfoUtils.getEachTrafficWatchState()) {
            if (!UserInfoUtils.canUseTrafficWatch()) {
                playerAdView.setVisibility(View.GONE);
                playerView.hideLoadingState();
                return;
            }
        }

        // Titles other than movies with an episode index of 0 or more go through playEpisode;
        // everything else loads controlTitleName as the asset.
        if (vodInfo != null && vodInfo.getCollectId() != "MOVIES") {
            int episode = vodInfo.getCurrentEpisode();
            if (episode >= 0) {
                playEpisode(episode);
                return;
            }
        }
        loadVideo(vodInfo.getControlTitleName());
    }

    /**
     * Applies a resolved play response to the player and ads.
     * Returns true when no playable stream was found.
     */
    public final boolean applyPlayResponse(ReturnDefaultElement response) {
        // Entries with empty URLs are dropped first. The play code is stored before the empty
        // check, so it is kept even when nothing is playable.
        final ArrayList<ElementPlayInfo> elementPlayInfoList = PlayInfoUtils
                .removeEmptyUrls(response.playUrlList);
        vodInfo.setPlayCode(response.contentId);
        if (elementPlayInfoList == null || elementPlayInfoList.isEmpty()) {
            return true;
        }

        currentPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(elementPlayInfoList);
        // Without a usable default stream, the ad view is closed and true tells onElementReturned
        // to stop.
        if (currentPlayInfo == null || currentPlayInfo.playUrl == null) {
            playerAdView.setVisibility(View.GONE);
            playerAdView.closeAd();
            return true;
        }

        // Resolving must happen before updateEncryptInfo, because it sets the sign code and DRM
        // fields that call reads.
        resolvePlayUrl(elementPlayInfoList, response, currentPlayInfo);
        playerView.updateEncryptInfo(drmLicenseUrl, drmType, signCode);

        reportPlayInfo(currentPlayInfo);
        // With pre-roll ads, the URL is set but playback resumes through onAdEvent or onMessage
        // after the VodStart ad. Without them, the stream continues from the saved progress at
        // once.
        if (vodInfo.isVideoPreAd()) {
            // With the companion debug flag on, the stream is started through playUrl with a fixed
            // ad tag instead of setPlayUrl.
            if (FeatureFlags.isCompanionDebugEnabled()) {
                playerView.playUrl(currentPlayInfo.playUrl,
                        "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/ad_rule_samples&ciu_szs=300x250&ad_rule=1&impl=s&gdfp_req=1&env=vp&output=vmap&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ar%3Dpremidpostlongpod&cmsid=496&vid=short_tencue&correlator=[TIMESTAMP]");
            } else {
                playerView.setPlayUrl(currentPlayInfo.playUrl);
            }
            presenter.loadAds("VodStart");
        } else {
            playerView.setPlayUrl(currentPlayInfo.playUrl);
            playerAdView.setVisibility(View.GONE);
            playerView.continuePlayFrom(vodInfo.getCurrentProgress());
        }
        return false;
    }

    /** Stores the selected stream and DRM information from a play response. */
    public final void resolvePlayUrl(ArrayList<ElementPlayInfo> eachPlayUrlList,
                                     ReturnDefaultElement response,
                                     ElementPlayInfo defaultPlayInfo) {
        // The first stream whose URL matches the default, ignoring case, supplies the sign code
        // and index, and sets the DRM type to "aes128".
        for (int i = 0; i < eachPlayUrlList.size(); i++) {
            ElementPlayInfo playInfo = eachPlayUrlList.get(i);
            if (playInfo.playUrl.equalsIgnoreCase(defaultPlayInfo.playUrl)) {
                this.signCode = playInfo.signCode;
                drmType = "aes128";
                playIndex = i;
                break;
            }
        }

        // A non-empty DRM code from the response overrides that type. Only "drm", in any case,
        // also builds the license URL as auth URL plus token.
        if (!response.drmCode.isEmpty()) {
            if (response.drmCode.equalsIgnoreCase("drm")) {
                this.drmLicenseUrl = response.drmAuthUrl + response.drmToken;
            }
            drmType = response.drmCode;
        }

        loadPlayerData(eachPlayUrlList);
    }

    /** Passes the stream list with its captions and audio tracks to the player. */
    public final void loadPlayerData(ArrayList<ElementPlayInfo> eachPlayUrlList) {
        this.playInfoList = eachPlayUrlList;
        PlaySourceInfo eachPlaySourceInfo = new PlaySourceInfo(this);
        // Titles other than TVSERIES and VARIETY take captions and tracks from the title. Series
        // and variety take them from the current episode, so its index must be valid.
        if (vodInfo.getCollectId()  != "TVSERIES" && vodInfo.getCollectId()  != "VARIETY") {
            eachPlaySourceInfo.setLanguageVideos(contentInfo.captions);
            eachPlaySourceInfo.setVideoList(contentInfo.tracks);
        } else {
            ElementEpisodeInfo eachEpisod = vodInfo.getContentInfo().episodes.get(vodInfo.getCurrentEpisode());
            eachPlaySourceInfo.setLanguageVideos(eachEpisod.captions);
            eachPlaySourceInfo.setVideoList(eachEpisod.tracks);
        }

        eachPlaySourceInfo.setPlayInfos(eachPlayUrlList);

        // playIndex comes from resolvePlayUrl, so the player's quality list starts on the stream
        // being played.
        playerView.setQualityPlaySource(eachPlaySourceInfo, playIndex);
    }

    public final void reportPlayInfo(ElementPlayInfo currentPlayInfo) {
        LiveChannelInfo lci = new LiveChannelInfo();
        lci.setImageUrl(vodInfo.getContentId());
        lci.setTitle(vodInfo.getScheduleId());
        lci.setSubtitle(currentPlayInfo.playUrl);
        lci.setLinkUrl(vodInfo.getVideoType());
    }

    public final void showRecommendations(ArrayList<ElementContentInfo> movieList) {
        // With no related titles, the player's ad view is removed and no side menu is built.
        if (movieList == null || movieList.isEmpty()) {
            playerView.removeAdView();
            return;
        }
        // The related list becomes a right-aligned vertical menu inside the player, with 8dp side
        // padding on a half-transparent black background.
        RecyclerView similarVideoRecyclerView = new RecyclerView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT);
        similarVideoRecyclerView.setLayoutParams(params);
        similarVideoRecyclerView.setPadding(DensityUtil.dpToPx(this, 8f), 0, DensityUtil.dpToPx(this, 8f), 0);
        similarVideoRecyclerView.setBackgroundColor(getResources().getColor(R.color.black_50_percent));
        similarVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter baseQuickAdapter = new VideoBottomRecommendAdapter(R.layout.item_video_bottom_recommend_vertical, movieList);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a title replaces contentId and reloads details in this same activity,
                // so the callbacks rebind the page for it.
                contentId = movieList.get(position).contentId;
                presenter.loadContentDetail(contentId);
            }
        });
        similarVideoRecyclerView.setAdapter(baseQuickAdapter);

        playerView.setSlideMenuView(similarVideoRecyclerView);
    }

    @Override
    public void onPause2() {
        // Pausing closes any ad and stops the stream.
        playerAdView.closeAd();
        playerView.stopPlayback();
    }

    @Override
    public void onResume2() {
        // Resuming keeps the player paused and forces portrait.
        playerView.pausePlay();
        playerView.setPortraitOrientation();
    }

    @Override
    public VodPresenter createPresenter() {
        return new VodPresenter(this);
    }

    @Override
    public void setSeasonsCallback(LivePlayInfo appLivePlayInfo) {
        vodInfo = appLivePlayInfo;
        // contentInfo and vodInfo are set together, so later methods can read either one.
        ElementContentInfo contentDetail = contentInfo = appLivePlayInfo.getContentInfo();
        // An episode past the end of the list falls back to the first one.
        if (sortIndex >= 0 && vodInfo.isEpisode()) {
            // For example, a shared sort of "6" gives sortIndex 5; with 3 episodes, index 0 is
            // chosen.
            vodInfo.setCurrentEpisode(sortIndex < contentInfo.episodes.size() ? sortIndex : 0);
        }
        playerView.setPlayerPosterUrl(contentDetail.poster);
        playerView.setVideoTitle(vodInfo.getContentId());
        playerView.setVideoType(appLivePlayInfo.getCollectId());
        playerView.setEpisodes(contentInfo.episodes, vodInfo.getCurrentEpisode(), vodInfo.getCollectId());
        // The receiver is sent the episode's id when the title has episodes, so the overlay compares that one.
        castController.setContentId(vodInfo.isEpisode() ? contentInfo.episodes.get(vodInfo.getCurrentEpisode()).contentId : contentInfo.contentId);
        infoParentView.setVisibility(View.VISIBLE);
        bindContent(contentInfo);
    }

    @Override
    public void onSeasonsLoaded(ArrayList<ElementSeasonsDetailInfo.SeasonsContentInfo> seasons, String seasonsId,
                                String seasonContentId, String seasonName) {
        this.seasonsId = seasonsId;
        // When the season content id is empty, the title's own content id is used as the play
        // code.
        vodInfo.setPlayCode(seasonContentId.isEmpty() ? contentInfo.contentId : seasonContentId);
        vodInfo.setCurrentProgress(seasonName);
        // select the season that contains the current content
        for (int i = 0; i < seasons.size(); i++) {
            if (seasons.get(i).contentId.equals(contentInfo.guid)) {
                vodInfo.setDuration(i);
                break;
            }
        }
        // Does the work of refreshDetailSections but without autoplay, which comes later from
        // onSeasonReady once the season fragment is ready.
        bindSeasonInfo(seasons.get(vodInfo.getDuration()));
        setupSeasonFragment(seasons);
        showTrailerAndExtras();
        presenter.loadSimilarContent(contentId);
    }

    @Override
    public void onLoaded() {
        refreshDetailSections();
    }

    @Override
    public void onHide() {
        playerView.stopAndHide();
    }

    @Override
    public int provideContentViewId() {
        return R.layout.activity_vod;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the base class has set up the views and player before
        // handleIntent uses them.
        super.onCreate(savedInstanceState);

        payViewModel = new PayViewModel();
        // The subscription is requested once here; onActivityResult asks again after a successful
        // purchase.
        payViewModel.queryCurrentSubscribe();
        payViewModel.getSubscriptionResult().observe(VodActivity.this, this::onSubscriptionResult);

        handleIntent(getIntent());
    }

    /** Initializes the parental lock dialog used by the VOD flow. */
    public final void initParentalLock() {
        parentalLockDialog = new ParentalLockDialog(this,
                this::onParentalUnlocked,
                true);
    }

    /** Reads the content id from the intent and prepares the detail page. */
    public final void handleIntent(Intent intent) {
        // The dialog and timer are rebuilt on each intent, including intents delivered to a
        // running page through onNewIntent.
        initParentalLock();
        adHelper = new CountdownTimer();
        contentId = intent.getStringExtra("contentId");
        // "sort" is 1-based, so "3" selects episode index 2.
        String sort = intent.getStringExtra("sort");
        // A non-numeric sort makes Integer.parseInt throw.
        sortIndex = sort == null || sort.isEmpty() ? -1 : Integer.parseInt(sort) - 1;
        // A fresh adapter means a reused page starts with no tabs before the new title's sections
        // are added.
        pagerAdapter = new DynamicFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.bindData(this,true);
        setupPlayerListeners();
        // Detail loading starts the callback chain; the pause ad is requested at the same time.
        presenter.loadContentDetail(contentId);
        presenter.loadPauseAd();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // History is reported before the timer is cancelled, so the position sent is the one at
        // pause.
        reportPlayback();
        adHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        adHelper.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vodInfo == null) return;
        // Logs the open event with the seconds counted by PlaybackTimer, and only once a title was
        // loaded.
        EventTracker.logPlaybackOpen(vodInfo.getContentId(), vodInfo.getControlTitleName(),
                "Vod", PlaybackTimer.obtain().getElapsedSeconds());
    }

    @Override
    public void onLoadingDone() {
        playerAdView.closeAd();
        playerView.resetPlayer();
    }

    @Override
    public void addProgressListener(PlayErrorType plack_error_type) {
        // Disposing the timer stops a pending access check from running over the error screen.
        adHelper.dispose();
        playerAdView.setVisibility(View.GONE);
        playerView.setPlayError(plack_error_type);
    }

    @Override
    public void onRetry() {
        playerAdView.setVisibility(View.GONE);
        // Preview titles request preview authorisation again for the current play code; other
        // titles close the ad and stop.
        if (vodInfo.isPreview()) {
            presenter.loadPreviewAuth(videoId);
        } else {
            playerAdView.closeAd();
            playerView.stopPlayback();
        }
    }

    @Override
    public void onMessage(String adPosition) {
        playerAdView.closeAd();
        playerAdView.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        if (adPosition.equals("VodStart") || adPosition.equals("VodMid")) {
            // A saved progress of 0 counts as none, so the player's current position is used
            // instead. For example, 0 saved with the player at 42,000 ms resumes from 42,000.
            if (vodInfo.getCurrentProgress() == 0) {
                vodInfo.setCurrentProgress(playerView.getPlayProgress());
            }
            playerView.continuePlayFrom(vodInfo.getCurrentProgress());
        } else {
            playerView.getControlView().showReplayState();
        }
    }

    @Override
    public void onContentsLoaded(ArrayList<ElementContentInfo> similarMovieList) {
        recommendList = similarMovieList;
        // The list appears both in the player's side menu and as a tab added after any existing
        // tabs.
        showRecommendations(similarMovieList);
        pagerAdapter.removeItem(recommendFragment);
        recommendFragment = new VideoDetailBottomFragment();
        recommendFragment.setCheckBox(infoArrow);
        recommendFragment.showRelatedVideos(similarMovieList, this);
        pagerAdapter.addItem(recommendFragment);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdShown(ElementADInfo init, String adPosition) {
        // A bottom banner uses the first material's image, opens its link on tap and is reported
        // with a zero duration. The content is not paused.
        if (adPosition == "BottomBanner") {
            ElementMaterialsInfo bottomBannerInfo = init.materials.get(0);
            ivBottomBanner.setOnClickListener(view -> openMaterialLink(bottomBannerInfo, view));
            Glide.with(this).load(bottomBannerInfo.url).into(ivBottomBanner);
            ivBottomBanner.setVisibility(View.VISIBLE);
            presenter.reportAd(init, 0L, contentId, vodInfo.getContentId());
            return;
        }
        // Every other position pauses the content and plays the first material in the ad view,
        // with its skip setting and skip delay; completion goes to onAdEvent.
        playerAdView.reload(this, true);
        playerView.pausePlay();
        playerAdView.applyOrientation(getResources().getConfiguration().orientation);

        int skipTime = init.materials.get(0).allowSecondsJump;
        boolean isSkipTime = init.materials.get(0).isAllowJump;
        playerAdView.startAd(isSkipTime, skipTime, init.materials.get(0).url,
                msdDur -> onAdEvent(adPosition, init, msdDur));
    }

    @Override
    public void onMaterialsLoaded(ElementMaterialsInfo data) {
        playerView.setControlInfo(data.url, data.linkUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("VodActivity", "requestCode = " + requestCode + "resultCode = " + resultCode);
        // A successful return with either request code refreshes the subscription, rebuilds the
        // player and runs autoPlay again; 3068 is the code openPurchase uses.
        if ((requestCode == 1009 ||
                requestCode == 3068) && resultCode == RESULT_OK) {
            payViewModel.queryCurrentSubscribe();
            playerView.reinitialize(this);
            playerView.setVideoType(vodInfo.getCollectId());
            autoPlay();
        }
    }

    @OnClick(R2.id.info_parent)
    public void onInfoParentClick() {
        // Tapping the info row flips the checkbox, and its change handler does the resizing, so
        // both ways of toggling go through setDescriptionExpanded.
        infoArrow.setChecked(!infoArrow.isChecked());
    }

    @OnCheckedChanged(R2.id.info_arrow)
    public void onTextArrowCheckChanged(boolean checked) {
        setDescriptionExpanded(checked);
    }

    @OnClick(R2.id.write_rating)
    public void onWriteRatingClick() {
        // Rating needs a token. The dialog opens on the last parsed rating and submits the chosen
        // value as text.
        if (UserInfoUtils.getToken().isEmpty()) {
            DialogBuilder.with(VodActivity.this).show();
        } else {
            RatingDialog dialog = new RatingDialog(this);
            dialog.setRating(rating);
            dialog.setOkText(getString(R.string.dialog_ok))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new RatingDialog.OnRatingListener() {
                        @Override
                        public void onSubmit(String rating) {
                            presenter.rateVodStart(contentId, rating);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        }
    }

    @Override
    public void onElementReturned(ReturnDefaultElement response) {
        playerView.initControlView(this);
        // trackPlayback must run before the response is applied, so the duration session already
        // has the new play code.
        trackPlayback(contentId, response.playCode);
        if (applyPlayResponse(response)) {
            return;
        }
        // If the response is playable, the timer re-runs checkAccess when it finishes, in addition
        // to the immediate check below.
        adHelper.startWith(this, new CountdownTimer.Callback() {
            @Override
            public void onFinish() {
                presenter.checkAccess();
            }
        });

        presenter.loadPauseAd();
        presenter.checkAccess();
        // The view event is logged with vodInfo's content id, which by now holds the episode name
        // when one was chosen.
        EventTracker.logContentView(vodInfo.getContentId(), vodInfo.getControlTitleName(), "Vod");
    }

    @Override
    public void onPurchaseReturned(ReturnDefaultElement rde) {
        playerAdView.closeAd();

        // A limit of 0 or less stops playback. For example, a limit of 300 seconds is passed to
        // the player as 300,000 ms.
        long limitSeconds = UserInfoUtils.getVodDuration();
        if (limitSeconds <= 0) {
            playerView.stopPlayback();
            return;
        }

        playerView.setProgressInfo(vodInfo.getCollectId(), true, limitSeconds * 1000L);
        ArrayList<ElementPlayInfo> playList = rde.playUrlList;
        vodInfo.setPlayCode(rde.contentId);
        if (playList == null || playList.isEmpty()) {
            return;
        }

        ElementPlayInfo defaultPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(playList);
        resolvePlayUrl(playList, rde, defaultPlayInfo);

        // Only a default stream with a non-empty URL starts playing and marks playbackStarted;
        // otherwise the normal play error is shown.
        if (defaultPlayInfo != null && !defaultPlayInfo.playUrl.isEmpty()) {
            playerView.updateEncryptInfo(drmLicenseUrl, drmType, signCode);
            playerView.setPlayUrl(defaultPlayInfo.playUrl);
            playerView.resumeIfNotPaused();
            playbackStarted = true;
        } else {
            playerView.setPlayError(PlayErrorType.EROOR_NORMAL);
        }
    }
}
