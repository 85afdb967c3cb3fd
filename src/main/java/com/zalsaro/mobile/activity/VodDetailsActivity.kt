/*
 * Runs a video-on-demand details screen. It loads a title through the presenter, binds its text,
 * episode or season lists and related sections, and starts playback once the network and parental
 * checks allow it. Presenter results arrive as the SeasonsListener callbacks: setSeasonsCallback
 * stores the LivePlayInfo in detailInfo, then either binds a single title at once or asks for
 * seasons, which come back in onSeasonsLoaded. Playback always passes through playEpisode or
 * playById, which gate on isPlaybackAllowed before asking for play authorization; returned play
 * elements are matched to a default stream and handed to playerView with DRM codes. detailInfo,
 * contentInfo, seasonList, sortIndex and the DRM fields are shared by all these callbacks, and the
 * binding methods read contentInfo, which is lateinit and first assigned in setSeasonsCallback.
 */
package com.zalsaro.mobile.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vod.episode.EpisodeController
import app.vod.episode.VodSectionsController
import collection.CollectionUtils2
import com.tellato.xmedia.elements.ElementADInfo
import com.tellato.xmedia.elements.ElementContentInfo
import com.tellato.xmedia.elements.ElementEpisodeInfo
import com.tellato.xmedia.elements.ElementMaterialsInfo
import com.tellato.xmedia.elements.ElementPlayInfo
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo
import com.tellato.xmedia.elements.ReturnDefaultElement
import com.zalsaro.common.util.DynamicLinksManager
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.ShareManager
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomRecommendAdapter
import com.zalsaro.mobile.mobile.widget.dialogs.ParentalLockDialog
import com.zalsaro.mobile.mobile.widget.dialogs.RatingDialog
import com.zalsaro.mobile.news.widget.dialog.DownloadDialog
import com.zalsaro.mobile.player.base.VideoBaseActivity
import compat.ColorUtil
import app.detail.LivePlayInfo
import app.vod.dialog.VodBaseInfoDialog
import kotlinx.android.synthetic.main.activity_vod_details.*
import app.element.listener.SeasonsListener
import login.DialogBuilder
import app.permission.NetworkUtil
import player.model.PlayErrorType
import player.model.PlaySourceInfo
import app.player.url.CountdownTimer
import app.player.url.PlayInfoUtils
import app.presenter.VodPresenter
import text.StringUtils
import tools.DurationFormatter
import tools.Logger
import player.DensityUtil
import player.PlayDurationTracker

class VodDetailsActivity : VideoBaseActivity<SeasonsListener, VodPresenter>(), SeasonsListener {
    /**
     * Asset id of the title on screen. It comes from the intent, is replaced when a recommendation
     * or a season episode is picked, and is sent with similar-content, rating, favorite and
     * history requests.
     */
    private var contentId: String = ""
    /**
     * Set in applyPlayUrls only when the element's drmCode is "drm", as auth URL plus token, and
     * passed to playerView.updateEncryptInfo.
     */
    private var drmAuthUrl: String = ""
    private var drmCode: String = ""
    private var signCode: String = ""
    /**
     * Recreated each time initBottomController or initSeasonController runs, so listeners from an
     * earlier title are replaced rather than added to.
     */
    private lateinit var bottomController: EpisodeController
    private lateinit var contentInfo: ElementContentInfo
    /**
     * Default stream picked from the latest play element. The download dialogs use its position in
     * playInfoList as their preselected entry.
     */
    private var currentPlayInfo: ElementPlayInfo? = null
    private var detailInfo: LivePlayInfo? = null
    private lateinit var parentDialog: ParentalLockDialog
    /**
     * Set only by the parental dialog's unlock callback and cleared in setSeasonsCallback, so each
     * newly loaded title is checked again.
     */
    private var parentalUnlocked = false
    /**
     * Index in the play URL list of the stream matching currentPlayInfo. applyTracks uses it as
     * the initial quality; it keeps its old value when nothing matches.
     */
    private var playInfoIndex = 0
    private var playInfoList: List<ElementPlayInfo>? = null
    /**
     * Set only in onPurchaseReturned. playEpisode stops the current playback when it is true, and
     * onDestroy skips the history report when it is true.
     */
    private var playStarted = false
    /**
     * Recommendations from onContentsLoaded. Its first entry is loaded when playback or an end ad
     * finishes.
     */
    private var recommendList: List<ElementContentInfo> = ArrayList()
    private lateinit var rvController: VodSectionsController
    private var rating = 0f
    /**
     * A non-empty list switches playEpisode to season mode, where episodes are read from
     * seasonList[currentSeason] instead of contentInfo.
     */
    private var seasonList: List<ElementSeasonsDetailInfo.SeasonsContentInfo> = ArrayList()
    private var seasonsAssetId: String = ""
    /**
     * Zero-based episode requested by the intent; -1 means no episode was requested.
     */
    private var sortIndex = -1
    private val countdownTimer = CountdownTimer()
    /**
     * Cached result of the first inflation of the bottom container, reused by both controller
     * setups.
     */
    private var bottomContainerView: View? = null


    /**
     * rvController must already exist here; it is created inside initBottomController or
     * initSeasonController.
     */
    override fun onContentsLoaded(recommendData: ArrayList<ElementContentInfo>) {
        recommendList = recommendData
        showRecommendList(recommendData)
        rvController.showRelatedItems(recommendData)
    }

    /**
     * Presenter callback with the loaded detail. Resetting parentalUnlocked first makes the new
     * title go through the parental check again.
     */
    override fun setSeasonsCallback(detailInfo: LivePlayInfo) {
        this.detailInfo = detailInfo
        parentalUnlocked = false
        contentInfo = detailInfo.contentInfo
        // Runs before setEpisodes so the player highlights the episode requested by the intent.
        applySortIndex()
        this.detailInfo?.let {
            playerView.setVideoTitle(it.controlTitleName)
            playerView.setVideoType(detailInfo.collectId)
            playerView.setEpisodes(
                contentInfo.episodes, it.currentEpisode, it.collectId
            )
        }
        bindActionButtons()
        // A title without a seasons asset id is bound and played now. Otherwise binding waits for
        // loadSeasons to return through onSeasonsLoaded.
        if (contentInfo.seasonsAssetId.isEmpty()) {
            initBottomController()
            bindContentInfo()
            bindRelatedLists()
            presenter?.loadSimilarContent(contentId)
            if (isPlaybackAllowed()) autoPlay()
        } else {
            presenter?.loadSeasons(contentInfo.seasonsAssetId)
        }
    }

    override fun createPresenter(): VodPresenter {
        return VodPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFromIntent(intent)
    }

    private fun initFromIntent(intent: Intent) {
        initParentalDialog()
        readIntentExtras(intent)
        bindPlayerListeners()
        presenter?.loadContentDetail(contentId)
        presenter?.loadPauseAd()
    }

    private fun readIntentExtras(intent: Intent) {
        // The contentId extra is required: the !! throws a NullPointerException when it is
        // missing.
        contentId = intent.getStringExtra("contentId")!!
        val sortStr = intent.getStringExtra("sort")
        if (sortStr != null) {
            // The "sort" extra is 1-based and is stored 0-based, so "3" selects episode index 2. A
            // value that is not a number leaves no episode selected.
            sortIndex = (sortStr.toIntOrNull() ?: 0) - 1
        }
    }

    private fun initParentalDialog() {
        // Unlocking sets parentalUnlocked before autoPlay, so the isPlaybackAllowed calls made
        // under autoPlay pass without showing the dialog again.
        parentDialog = ParentalLockDialog(this, {
            parentalUnlocked = true
            autoPlay()
        }, true)
    }

    /**
     * Repeats the non-season branch of setSeasonsCallback: build the controllers, bind text and
     * sections, request similar content, then try to play.
     */
    override fun initData() {
        initBottomController()
        bindContentInfo()
        bindRelatedLists()
        presenter?.loadSimilarContent(contentId)
        if (isPlaybackAllowed()) {
            autoPlay()
        }
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_vod_details
    }

    /**
     * Returns false only for an isFenbeMex title that has not been unlocked. Without a login token
     * it shows the no-login error; with a token it shows the parental dialog, whose unlock
     * callback restarts playback.
     */
    private fun isPlaybackAllowed(): Boolean {
        // Once the parental dialog has been passed, later episode changes skip the lock check
        // until another title loads.
        if (parentalUnlocked) {
            return true
        }
        if (detailInfo != null && detailInfo!!.isFenbeMex) {
            if (UserInfoUtils.getToken().isEmpty()) {
                playerAdView.setVisibility(View.GONE)
                playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
            } else {
                parentDialog.show()
            }
            return false
        }
        return true
    }

    /**
     * Starts playback only when the device is not on a mobile connection. On mobile data a
     * logged-in user sees the player without the ad or loading state, and playback waits for the
     * traffic confirm button, which calls playById.
     */
    private fun autoPlay() {
        val mobileConnected = NetworkUtil.isMobileConnected(this)

        if (!mobileConnected) {
            if (detailInfo != null) {
                // A requested episode past the end is reset to the first one, so sortIndex 5 with
                // 3 episodes plays index 0. Movies, or no requested episode, play
                // detailInfo.contentId directly.
                if (sortIndex >= 0 && detailInfo!!.collectId != "MOVIES") {
                    val info = detailInfo!!.contentInfo
                    if (info != null && info.episodes != null && sortIndex >= info.episodes.size) {
                        sortIndex = 0
                    }
                    playEpisode(sortIndex)
                } else {
                    playById(detailInfo!!.contentId)
                }
            }
        } else {
            if (UserInfoUtils.getToken().isNotEmpty()) {
                playerAdView.visibility = View.GONE
                playerView.hideLoadingState()
            }
        }
    }

    private fun applySortIndex() {
        // Has no effect when the intent gave no sort extra, so currentEpisode keeps whatever the
        // detail supplied.
        if (detailInfo != null && sortIndex >= 0) {
            // Identity comparison, kept as the app performs it.
            if (detailInfo!!.collectId !== "MOVIES") {
                detailInfo!!.currentEpisode = sortIndex
            } else {
                detailInfo!!.currentEpisode = -1
            }
        }
    }

    private fun bindPlayerListeners() {
        // The traffic confirmation is saved through UserInfoUtils before playback of the current
        // contentId starts.
        playerView.setOnTrafficConfirmClickListener {
            playerAdView.visibility = View.VISIBLE
            UserInfoUtils.saveEachTrafficWatchState(true)
            if (detailInfo != null && detailInfo!!.contentId != null) {
                playById(detailInfo!!.contentId)
            }
        }
        playerView.setOnPlayNextEpisodeListener { episodeIndex ->
            playEpisode(
                episodeIndex
            )
        }
        // When playback ends, a title flagged isVideoPreAd requests the VodEnd ad, and onAdShown
        // moves on after it. Other titles load the first recommendation right away; with no
        // recommendations nothing happens.
        playerView.setOnVodPlayEndListener {
            if (detailInfo != null) {
                if (detailInfo!!.isVideoPreAd) {
                    playerAdView.visibility = View.VISIBLE
                    presenter?.loadAds("VodEnd")
                } else {
                    if (recommendList.isNotEmpty()) {
                        contentId = recommendList[0].contentId
                        presenter?.loadContentDetail(contentId)
                    }
                }
            }
        }
        // Needs both detailInfo and playInfoList. playInfoList is filled only in applyTracks, so
        // the download dialog opens only after a play element has been processed.
        playerView.setOnDownloadClickListener {
            detailInfo?.let { info ->
                playInfoList?.let { list ->
                    DownloadDialog.DownloadDialogBuilder(this).setVideoTitle(
                        tv_title.getText()
                            .toString()
                    ).setPoster(contentInfo.poster).setVodContentId(info.contentId)
                        .setSeasonId(contentInfo.seasonsAssetId).setContentId(contentId)
                        .setEpisodeList(contentInfo.episodes).setPlayInfoList(
                            list,
                            CollectionUtils2.indexOf(list, currentPlayInfo)
                        )
                        .buildDialog().apply {
                            show()
                            // The dialog is registered as an observer of this activity's lifecycle
                            // so it follows the screen's lifecycle events.
                            this@VodDetailsActivity.lifecycle.addObserver(this)
                        }
                }
            }
        }
        playerView.setOnShareClickListener {
            detailInfo?.let {
                Logger.log(
                    className,
                    "$contentId  ${it.currentEpisode}  ${it.controlTitleName}  ${it.videoType}"
                )
                // Turns the zero-based episode back into the 1-based form that readIntentExtras
                // expects, so currentEpisode 2 is shared as sort "3".
                val sortIndex: Int = it.currentEpisode + 1
                val options = mutableMapOf<String, String>()
                options["type"] = "vod"
                options["assetId"] = contentId
                options["videoId"] = it.contentId
                options["sort"] = if (sortIndex != -1) "" + sortIndex else ""
                options["title"] = it.controlTitleName
                val dynamicLink = DynamicLinksManager.createLongDynamicLink(
                    options, it.controlTitleName
                )
                // Sharing happens in the callback once the long link has been shortened; the share
                // text uses the short link.
                DynamicLinksManager.getShortDynamicLink(this, dynamicLink) { shortLink ->
                    LogUtil.e(className, "dynamicLink:$dynamicLink")
                    LogUtil.e(className, "shortUrl:$shortLink")
                    ShareManager.getInstance().shareText(this, shortLink, it.controlTitleName)
                }
            }
        }
        playerView.setOnMiddleStartListener {
            if (detailInfo?.isVideoPreAd == true) {
                presenter?.loadAds("VodMid")
            }
        }
        playerView.setOnLoginClickListener {
            playerAdView.setVisibility(View.GONE)
            playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
        }

        // Opens PurchaseActivity with the detail's contentId as its contentId extra.
        playerView.setOnPayButtonClickListener { messageType ->
            val bundle = Bundle()
            bundle.putString("contentId", detailInfo?.contentId)
            val intent = Intent(this, PurchaseActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Receives the season list. A non-empty playId replaces detailInfo.contentId, otherwise the
     * title's own contentId is used.
     */
    override fun onSeasonsLoaded(
        seasonList: ArrayList<ElementSeasonsDetailInfo.SeasonsContentInfo>,
        seasonsAssetId: String,
        playId: String,
        seasonPlayProgress: String
    ) {
        this.seasonList = seasonList
        this.seasonsAssetId = seasonsAssetId
        if (detailInfo != null) {
            detailInfo!!.contentId = if (playId.isNotEmpty()) {
                playId
            } else {
                contentInfo.contentId
            }

            detailInfo!!.currentProgress = seasonPlayProgress
            var ii = 0
            // Picks the season whose contentId equals contentInfo.guid. When none matches,
            // currentSeason keeps its previous value.
            while (ii < seasonList.size) {
                val contentId = seasonList[ii].contentId
                if (contentId == contentInfo.guid) {
                    detailInfo!!.currentSeason = ii
                    break
                }
                ii++
            }
            // The season controller must exist before bindRelatedLists, because that call uses the
            // rvController it creates.
            initSeasonController()
            val seasonsInfo = seasonList[detailInfo!!.currentSeason]
            bindSeasonInfo(seasonsInfo)
            bindRelatedLists()
            presenter?.loadSimilarContent(contentId)
            if (isPlaybackAllowed()) autoPlay()
        }
    }

    override fun onMaterialsLoaded(materialsInfo: ElementMaterialsInfo) {
        playerView.setControlInfo(materialsInfo.url, materialsInfo.linkUrl)
    }

    override fun onHide() {
        playerView.stopAndHide()
    }

    /**
     * Handles a returned play element. After the control view is reset and the play session is
     * reported, playback is tried; when nothing can be played the method stops there.
     */
    override fun onElementReturned(result: ReturnDefaultElement) {
        playerView.initControlView(this)
        reportPlay(contentId, result.playCode)
        if (tryPlayElement(result)) {
            return
        }
        //计时器开始计时。
        countdownTimer.startWith(this) {
            presenter.checkAccess()
        }
        presenter.loadPauseAd()
        presenter.checkAccess()
    }

    // Returns true when nothing could be played.
    private fun tryPlayElement(element: ReturnDefaultElement): Boolean {
        val playInfo = PlayInfoUtils.removeEmptyUrls(element.playUrlList)
        // Returns true with nothing played when detailInfo is null, when the filtered list is
        // null, or when no default entry with a play URL is found; in those cases the ad view is
        // closed.
        if (detailInfo != null) {
            detailInfo!!.playCode = element.contentId
            if (playInfo != null) {
                currentPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfo)
            }
            // If no usable play info is found, nothing is played.
            if (playInfo == null || currentPlayInfo == null || currentPlayInfo!!.playUrl == null) {
                playerAdView.visibility = View.GONE
                playerAdView.closeAd()
                return true
            }

            // DRM and sign codes are worked out before updateEncryptInfo, which needs them before
            // setPlayUrl.
            applyPlayUrls(playInfo, element, currentPlayInfo)
            playerView.updateEncryptInfo(drmAuthUrl, drmCode, signCode)

            // With a pre-roll the URL is set and the VodStart ad is requested; onAdShown resumes
            // and seeks to currentProgress when the ad finishes. Without one, playback seeks at
            // once.
            if (detailInfo!!.isVideoPreAd) {
                playerView.setPlayUrl(currentPlayInfo?.playUrl)
                presenter?.loadAds("VodStart")
            } else {
                playerView.setPlayUrl(currentPlayInfo?.playUrl)
                playerAdView.visibility = View.GONE
                playerView.continuePlayFrom(detailInfo!!.currentProgress)
            }
            return false
        }
        return true
    }

    private fun applyPlayUrls(
        playUrlList: ArrayList<ElementPlayInfo>,
        result: ReturnDefaultElement,
        currentPlayInfo: ElementPlayInfo?
    ) {
        // Finds the stream whose URL matches the chosen one using StringUtils.isEqual. A match
        // sets its signCode, the default "aes128" drmCode and playInfoIndex, then stops the
        // search.
        for (index in playUrlList.indices) {
            if (StringUtils.isEqual(
                    playUrlList[index].playUrl, currentPlayInfo?.playUrl, true
                )
            ) {
                signCode = playUrlList[index].signCode
                drmCode = "aes128"
                playInfoIndex = index
                break
            }
        }
        // A non-empty drmCode on the element replaces the "aes128" default. Only the value "drm"
        // also builds drmAuthUrl by joining drmAuthUrl and drmToken.
        if (result.drmCode.isNotEmpty()) {
            if (StringUtils.isEqual(result.drmCode, "drm", true)) {
                drmAuthUrl = result.drmAuthUrl + result.drmToken
            }
            drmCode = result.drmCode
        }
        applyTracks(playUrlList)
    }

    /**
     * Stores the list for the download dialogs and gives the player the title's captions and
     * tracks with all streams, starting at playInfoIndex.
     */
    private fun applyTracks(playUrlList: List<ElementPlayInfo>?) {
        playInfoList = playUrlList
        val tracks = contentInfo.tracks
        val captions = contentInfo.captions
        val sourceInfo = PlaySourceInfo(this)
        sourceInfo.captions = captions
        sourceInfo.tracks = tracks
        sourceInfo.playInfoList = playUrlList
        playerView.setQualityPlaySource(sourceInfo, playInfoIndex)
    }

    override fun onLoadingDone() {
    }

    /**
     * Purchase result: a stored VOD duration of zero or less stops playback. Otherwise the
     * duration is multiplied by 1000 before it goes to setProgressInfo, so 300 becomes 300000.
     */
    override fun onPurchaseReturned(result: ReturnDefaultElement) {
        playerAdView.closeAd()

        val duration = UserInfoUtils.getVodDuration()
        if (duration <= 0) {
            playerView.stopPlayback()
            return
        }
        if (detailInfo == null) {
            return
        }
        playerView.setProgressInfo(detailInfo!!.collectId, true, duration * 1000)
        val playInfo = result.playUrlList
        detailInfo!!.playCode = result.contentId
        // This path uses result.playUrlList as is, without removeEmptyUrls, and instead requires
        // the default entry to have a non-empty playUrl; any other case shows the normal play
        // error.
        if (playInfo == null || playInfo.isEmpty()) {
            return
        }
        val defaultPlayInfo = PlayInfoUtils.pickDefaultPlayInfo(playInfo)
        applyPlayUrls(playInfo, result, defaultPlayInfo)
        if (defaultPlayInfo != null && defaultPlayInfo.playUrl.isNotEmpty()) {
            playerView.updateEncryptInfo(drmAuthUrl, drmCode, signCode)
            playerView.setPlayUrl(defaultPlayInfo.playUrl)
            playerView.resumeIfNotPaused()
            // Marks that playback has started, which makes playEpisode stop it before switching
            // and onDestroy skip the history report.
            playStarted = true
            return
        }
        playerView.setPlayError(PlayErrorType.EROOR_NORMAL)

    }

    override fun onPause2() {
        playerAdView.closeAd()
        playerView.stopPlayback()
    }

    /**
     * The resume hook pauses the player and returns it to portrait rather than restarting it.
     */
    override fun onResume2() {
        playerView.pausePlay()
        playerView.setPortraitOrientation()
    }

    /**
     * Closes the ad and shows the player again. Only start and mid ads resume playback, so after
     * VodEnd the player stays paused.
     */
    override fun onMessage(adType: String) {
        playerAdView.closeAd()
        playerAdView.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        //恢复播放
        if (adType == "VodStart" || adType == "VodMid") {
            playerView.resumePlay()
        }
    }

    /**
     * Preview titles reload their preview; any other title has its ad closed and its playback
     * stopped.
     */
    override fun onRetry() {
        playerAdView.visibility = View.GONE

        if (detailInfo != null) {
            if (detailInfo!!.isPreview) {
                presenter?.loadPreview(detailInfo!!.contentId)
            } else {
                playerAdView.closeAd()
                playerView.stopPlayback()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // For request code 1009, RESULT_OK retries the parental gate and playback, and any other
        // result closes the screen.
        if (requestCode == 1009) {
            if (resultCode == Activity.RESULT_OK) {
                if (isPlaybackAllowed()) autoPlay()
            } else {
                this.finish()
            }
        }
    }

    /**
     * Pauses the film and plays the first material of the ad. The skip setting and skip time also
     * come from that material only.
     */
    override fun onAdShown(adDetail: ElementADInfo, adType: String) {

        playerAdView.reload(this, true)
        playerView.pausePlay()
        playerAdView.applyOrientation(resources.configuration.orientation)

        val duration: Int = adDetail.materials[0].allowSecondsJump
        val isAllowJump = adDetail.materials[0].isAllowJump
        playerAdView.startAd(
            isAllowJump,
            duration,
            adDetail.materials[0].url
        ) { materialId ->
            if (detailInfo != null) {

                playerView.visibility = View.VISIBLE
                //恢复播放
                when (adType) {
                    "VodStart" -> {
                        playerView.resumePlay()
                        playerView.continuePlayFrom(detailInfo!!.currentProgress)
                    }
                    "VodMid" -> {
                        playerView.resumePlay()
                    }
                    "VodEnd" -> {
                        // With no recommendation the callback returns before reportAdView, so an
                        // end ad with nothing to follow is not reported.
                        if (recommendList.isEmpty()) {
                            mOrientationDetector.disable()
                            return@startAd
                        }
                        contentId = recommendList[0].contentId
                        playerView.reinitialize(this)
                        presenter?.loadContentDetail(contentId)
                    }
                }
                presenter?.reportAdView(adDetail, materialId, contentId, detailInfo!!.controlTitleName)
            }
        }
    }

    /**
     * Tag text has the form year, separator, formatted duration, minute label, separator. It is
     * shown only when onlineyear is not empty.
     */
    private fun bindContentInfo() {
        tv_title.setText(contentInfo.name)
        if (!TextUtils.isEmpty(contentInfo.onlineyear)) {
            tv_tag.setText(
                contentInfo.onlineyear + "・" + DurationFormatter.format(contentInfo.duration) + getString(
                    R.string.vod_details_min
                ) + "・"
            )
        }
        val star = contentInfo.star
        if (star.isNotEmpty()) {
            // The rating is kept for RatingDialog's initial value; star must parse as a float
            // here, since toFloat throws otherwise.
            rating = star.toFloat()
            tv_rating.setText(contentInfo.star)
        }
        iv_collect.isSelected = contentInfo.isFavorites
    }


    /**
     * Season counterpart of bindContentInfo. The tag has the year only, and favorites are stored
     * as the string "Y".
     */
    private fun bindSeasonInfo(seasonsContentInfo: ElementSeasonsDetailInfo.SeasonsContentInfo) {
        tv_title.setText(seasonsContentInfo.title)
        if (!TextUtils.isEmpty(seasonsContentInfo.onlineyear)) {
            tv_tag.setText(seasonsContentInfo.onlineyear + "・")
        }
        val star = seasonsContentInfo.star
        if (star.isNotEmpty()) {
            rating = star.toFloat()
            tv_rating.setText(seasonsContentInfo.star)
        }
        iv_collect.isSelected = seasonsContentInfo.isFavorites == "Y"
    }

    /**
     * Depends on rvController, so one of the controller setups must run first.
     */
    private fun bindRelatedLists() {
        val trailer = contentInfo.trailers
        val screenShot = contentInfo.screenShot
        val clips = contentInfo.titbits

        rvController.showTrailers(trailer)
        rvController.showScreenShots(screenShot)
        rvController.showClips(clips)
    }

    private fun bindActionButtons() {
        // With seasons loaded the dialog shows the current season's info; otherwise it shows the
        // single title's info.
        info_container.setOnClickListener {
            if (seasonList.isEmpty()) {
                VodBaseInfoDialog.Builder(context).setContentInfo(contentInfo).build().show()
            } else {
                VodBaseInfoDialog.Builder(context)
                    .setSeasonsContentInfo(seasonList[detailInfo!!.currentSeason]).build().show()
            }
        }
        // Users without a login token get the login dialog. Otherwise the heart flips before the
        // request is sent, and the new state is what setFavorite receives.
        collect_container.setOnClickListener {
            if (UserInfoUtils.getToken().isEmpty()) {
                DialogBuilder.create(this).show()
                return@setOnClickListener
            }
            val collect = iv_collect
            collect.isSelected = !collect.isSelected
            val check = collect.isSelected
            presenter.setFavorite(check, detailInfo?.channelLogo)
        }

        rate_container.setOnClickListener {
            if (UserInfoUtils.getToken().isEmpty()) {
                DialogBuilder.create(this).show()
                return@setOnClickListener
            }
            val rateDialog = RatingDialog(this)
            rateDialog.rating = rating
            rateDialog.setOkText(getString(R.string.dialog_ok))
                .setCancelText(getString(R.string.dialog_cancel)).setListener(
                    object : RatingDialog.OnRatingListener {
                        override fun onSubmit(start: String) {
                            presenter?.rateVodStart(start, contentId)
                        }

                        override fun onCancel() {}
                    }).show()
        }
        // Builds the same share link as the player's share button, with the episode shown as
        // currentEpisode + 1.
        share_container.setOnClickListener {
            detailInfo?.let {

                Logger.log(
                    className,
                    "$contentId  ${it.currentEpisode}  ${it.controlTitleName}  ${it.videoType}"
                )
                val sortIndex: Int = it.currentEpisode + 1
                val options = mutableMapOf<String, String>()
                options.put("type", "vod")
                options.put("assetId", contentId)
                options.put("videoId", it.contentId)
                options.put("sort", if (sortIndex != -1) "" + sortIndex else "")
                options.put("title", it.controlTitleName)

                val dynamicLink = DynamicLinksManager.createLongDynamicLink(options, it.controlTitleName)
                DynamicLinksManager.getShortDynamicLink(this, dynamicLink) { shortLink ->
                    Logger.log(className, "dynamicLink:$dynamicLink")
                    Logger.log(className, "shortUrl:$shortLink")
                    ShareManager.getInstance().shareText(this, shortLink, it.controlTitleName)
                }
            }
        }

        download_container.setOnClickListener {
            detailInfo?.let { info ->
                playInfoList?.let { list ->
                    DownloadDialog.DownloadDialogBuilder(this).setVideoTitle(
                        tv_title.getText()
                            .toString()
                    ).setPoster(contentInfo.poster).setVodContentId(info.contentId)
                        .setSeasonId(contentInfo.seasonsAssetId).setContentId(contentId)
                        .setEpisodeList(contentInfo.episodes).setPlayInfoList(
                            list,
                            CollectionUtils2.indexOf(list, currentPlayInfo)
                        )
                        .buildDialog().apply {
                            show()
                            this@VodDetailsActivity.lifecycle.addObserver(this)
                        }
                }
            }
        }
    }

    /**
     * Builds a 300dp list pinned to the right edge as the player's slide menu. Empty or null data
     * leaves the slide menu unchanged.
     */
    private fun showRecommendList(data: ArrayList<ElementContentInfo>?) {
        val dataList = data
        if (dataList != null && dataList.size > 0) {
            val rc = RecyclerView(this)
            rc.layoutParams = FrameLayout.LayoutParams(
                DensityUtil.dpToPx(this, 300f),
                LinearLayout.LayoutParams.MATCH_PARENT,
                Gravity.RIGHT
            )
            rc.setPadding(DensityUtil.dpToPx(this, 8f), 0, DensityUtil.dpToPx(this, 8f), 0)
            rc.setBackgroundColor(ColorUtil.getColor(context, R.color.black_50_percent))
            rc.layoutManager = LinearLayoutManager(this)
            val adapter = VideoBottomRecommendAdapter(
                R.layout.item_video_bottom_recommend_vertical, dataList
            )
            // A tapped recommendation reloads this same activity with its contentId, unlike
            // related items, which open a new activity.
            adapter.setOnItemClickListener { _, _, position ->
                contentId = dataList[position].contentId
                presenter?.loadContentDetail(contentId)
            }
            rc.adapter = adapter
            playerView.setSlideMenuView(rc)
        }
    }

    /**
     * Disposing the timer stops the repeated access checks that onElementReturned started.
     */
    override fun onPlayError(errorType: PlayErrorType) {
        countdownTimer.dispose()
        playerAdView.visibility = View.GONE
        playerView.setPlayError(errorType)
    }

    /**
     * Writes play history only for logged-in users when playStarted is false. Episode index 0 is
     * raised to 1 and then sent plus one, so it is reported as 2, while index 3 is reported as 4.
     */
    override fun onDestroy() {
        parentDialog.dismiss()
        if (detailInfo != null) {
            if (detailInfo!!.currentEpisode == 0) {
                detailInfo!!.currentEpisode = 1
            }
            if (UserInfoUtils.getToken().isNotEmpty() && !playStarted) {
                presenter?.reportPlayHistory(
                    contentId,
                    detailInfo!!.contentId,
                    seasonsAssetId,
                    detailInfo!!.controlTitleName,
                    detailInfo!!.currentEpisode + 1,
                    playerView.playProgress, playerView.isNearEnd
                )
            }
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance reloads everything from the new intent. The parental dialog is rebuilt
        // and parentalUnlocked is cleared when the new detail loads.
        initFromIntent(intent)
    }


    /**
     * Builds the single-title episode controller. A null detailInfo skips the whole setup, so
     * rvController is also not created on that path.
     */
    private fun initBottomController() {

        if (detailInfo != null) {
            // The bottom container is inflated here on first use and rvController is created inside
            // initRelatedController. Both must exist before bindRelatedLists or selectEpisode use
            // them.
            val bottomRootView = inflateBottomContainer()
            bottomController = EpisodeController(bottomRootView)
            initRelatedController(bottomRootView)
            bottomController.setupEpisodeAdapter()
            val episodes = contentInfo.episodes
            if (episodes != null) {
                bottomController.showEpisodes(episodes)
                bottomController.selectEpisode(detailInfo!!.currentEpisode)
                // Episodes picked from the bottom list go through playEpisode, which applies the
                // same parental and network checks as the player.
                bottomController.setOnPlayNextEpisodeListener { episodeIndex ->
                    playEpisode(
                        episodeIndex
                    )
                }
            }
        }
    }

    private fun inflateBottomContainer(): View {
        // The container is inflated only on its first use; later calls return the cached view, so
        // both controller setups share one root view.
        val view = bottomContainerView ?: vod_detials_bottom_container.inflate()
        bottomContainerView = view
        return view
    }

    /**
     * Season-mode counterpart of initBottomController: it uses the bottom episode adapter and
     * shows seasonList marked with the detail's contentId.
     */
    private fun initSeasonController() {
        val livePlayInfo = detailInfo
        livePlayInfo?.let {
            val bottomRootView = inflateBottomContainer()
            bottomController = EpisodeController(bottomRootView)
            bottomController.setupBottomEpisodeAdapter()
            initRelatedController(bottomRootView)
            bottomController.showSeasons(seasonList, it.contentId)
            // currentSeason is set before playEpisode because playEpisode reads the episode from
            // seasonList[currentSeason]. contentId switches to the picked season's id.
            bottomController.setOnPlayNextSeasonEpisodeListener { season, episode ->
                contentId = seasonList[season].contentId
                it.currentSeason = season
                it.currentEpisode = episode
                playEpisode(episode)

            }
            bottomController.setOnBottomSelectedListener(BottomSelectedListener(it))
        }

    }


    /**
     * Only records the highlighted season and episode in the LivePlayInfo; it does not start
     * playback.
     */
    internal class BottomSelectedListener(private val livePlayInfo: LivePlayInfo) :
        EpisodeController.OnBottomSelectedListener {
        override fun onBottomSelected(i: Int, j: Int) {
            livePlayInfo.currentSeason = i
            livePlayInfo.currentEpisode = j
        }
    }

    /**
     * Switches to another episode. Playback started by a purchase is stopped first, the duration
     * tracker resends its record, and the player is reset.
     */
    private fun playEpisode(nextEpisode: Int) {
        if (playStarted) {
            playerView.stopPlayback()
        }
        PlayDurationTracker.getInstance().resendRecord()
        playerView.reinitialize(this)
        detailInfo?.let {
            val episodeInfo: ElementEpisodeInfo
            // In season mode the season's episodes replace contentInfo.episodes so the player and
            // controllers list that season, and the episode is played by assetId rather than
            // contentId.
            if (seasonList.isNotEmpty()) {
                val seasonsContentInfo = seasonList[it.currentSeason]
                episodeInfo = seasonsContentInfo.episodes[nextEpisode]
                contentInfo.episodes = seasonsContentInfo.episodes
                playerView.setEpisodes(contentInfo.episodes, nextEpisode, it.collectId)
                bindSeasonInfo(seasonsContentInfo)
            } else {
                val episodesList = it.contentInfo?.episodes
                // The check rejects a nextEpisode at or past the end of the list.
                if (episodesList == null || episodesList.size <= nextEpisode) {
                    return
                }
                episodeInfo = episodesList[nextEpisode]
            }
            it.currentProgress = episodeInfo.playProgress
            it.currentEpisode = nextEpisode
            it.controlTitleName = episodeInfo.name
            playerView.selectEpisode(nextEpisode)
            playerView.setVideoType(it.collectId)
            playerView.setVideoTitle(episodeInfo.name)
            if (seasonList.isNotEmpty()) {
                playById(episodeInfo.assetId)
            } else {
                playById(episodeInfo.contentId)
            }
            // Single titles move the bottom selection with selectEpisode, while season titles use
            // updateEpisode.
            if (contentInfo.seasonsAssetId.isEmpty()) {
                bottomController.selectEpisode(nextEpisode)
            } else {
                bottomController.updateEpisode(nextEpisode)
            }
        }

        // Registered again on every episode change, replacing the mid-roll listener set in
        // bindPlayerListeners.
        playerView.setOnMiddleStartListener {
            if (detailInfo!!.isVideoPreAd) {
                presenter.loadAds("VodMid")
            }
        }
    }

    /**
     * Every play request passes the parental gate first. A blocked title shows the login error or
     * the parental dialog instead of requesting authorization.
     */
    private fun playById(id: String) {
        if (isPlaybackAllowed()) {
            presenter?.loadPlayAuth(id)
        }
    }

    private fun initRelatedController(view: View) {
        rvController = VodSectionsController(view)
        // A related item opens a new details screen for that id and closes this one.
        rvController.setOnRelatedClickListener(object : VodSectionsController.OnRelatedClickListener {
            override fun onRelatedClick(contentId: String) {
                val i = Intent(context, VodDetailsActivity::class.java)
                i.putExtra("contentId", contentId)
                startActivity(i)
                finish()
            }
        })
    }

    /**
     * Nothing is reported when either argument is null. The session itself is keyed by
     * detailInfo's contentId, not by the contentId argument.
     */
    private fun reportPlay(contentId: String?, playCode: String?) {

        if (contentId != null && playCode != null) {
            PlayDurationTracker.getInstance()
                .setSessionInfo(detailInfo?.contentId, "vod", playCode)
            PlayDurationTracker.getInstance().resendRecord()
        }
    }

    companion object
}
