/*
 * Plays one live channel with live, time shift and catch-up modes, shows its program guide in a
 * tab and a bottom banner ad, and reports playback data. onCreate sets up the player listeners,
 * reads the channel and schedule ids from the intent, and asks the presenter for channel detail
 * and ads and the view model for the channel guide. The presenter answers through
 * setConfigCallback, which builds the guide tab and favorite toggle and requests a play source;
 * onReturnDefault then picks the default URL and DRM values and starts the player. The collection
 * callbacks add playCode and the ids to status, records and errors before posting or saving them.
 * detailInfoData must be set before requestSchedule, fetchNowLive or startPlaybackFromInfo run,
 * and the companion fields are shared by every instance.
 */
package com.zalsaro.mobile.activity

import app.search3.DatePagerAdapter
import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.tellato.xmedia.elements.ElementADInfo
import com.tellato.xmedia.elements.ElementPlayInfo
import com.tellato.xmedia.elements.ReturnDefaultElement
import com.tellato.xmedia.elements.live.ElementScheduleInfo
import com.zalsaro.common.util.DynamicLinksManager
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.ShareManager
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.player.base.VideoBaseActivity
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.player.Buffers
import com.zalsaro.network.bean.player.CatchUpRecord
import com.zalsaro.network.bean.player.EpgRecord
import com.zalsaro.network.bean.player.PlayerBuffer
import com.zalsaro.network.bean.player.PlayerError
import com.zalsaro.network.bean.player.PlayerQuality
import com.zalsaro.network.bean.player.PlayerRecord
import com.zalsaro.network.bean.player.PlayerStatus
import com.zalsaro.network.bean.player.Quality
import com.zalsaro.network.bean.player.TimeShiftRecord
import com.zalsaro.network.viewModel.HomeViewModel
import com.zalsaro.network.viewModel.LiveViewModel
import com.zalsaro.network.viewModel.PlayerModel
import app.permission.CodeRequestManager
import app.permission.NetworkUtil
import app.permission.PlayerCollectionCallback
import app.element.listener.ContentEventListener
import app.detail.LiveDetailInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.mobile.player.player.playerView.PlayerView
import com.zalsaro.widget.CollectView
import login.DialogBuilder
import ui.epg.EpgFragment
import org.litepal.LitePal
import org.litepal.extension.saveAll
import player.model.PlayErrorType
import player.model.PlaySourceInfo
import app.player.url.PlayInfoUtils
import app.presenter.HomePresenter
import app.program.EpgUtils
import app.program.PlaybackTimer
import util.ImageLoader
import util.Logger

/**
 * Registered under this route path, so it can be opened by route as well as through launch.
 */
@Route(path = "/mobile/live")
class LiveActivity : VideoBaseActivity<ContentEventListener, HomePresenter>(), ContentEventListener {

    /**
     * Schedule id from the "scheduleId" extra, or empty if the extra is absent; used to load
     * channel detail and as the content id for sharing, purchase and play status.
     */
    private var mScheduleId: String = ""
    /**
     * Must be empty or numeric text, because readIntentExtras converts it with toInt to fetch the
     * channel guide; it is also passed to the guide fragment and to every guide record.
     */
    private var channelId: String = ""

    private val tabTitles: ArrayList<String> = ArrayList()

    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var findContainerAdapter: DatePagerAdapter
    private lateinit var liveEpgParentFragment: EpgFragment

    private var contentId: String = ""
    /**
     * Stays null until onReturnDefault receives a non-empty URL list, and every collection
     * callback does nothing while it is null, so no data is reported before a play source exists.
     */
    private var playCode: String? = null
    /**
     * Set only by startPlaybackFromInfo; onCatchUp reads its start time when it is present.
     */
    private var catchUpInfo: ElementScheduleInfo? = null
    private var mcontentTitle: String = ""

    private var playerModel = PlayerModel()
    private var homeViewModel = HomeViewModel()
    private var liveViewModel = LiveViewModel()

    /**
     * Gets each non-empty schedule list from the channel guide, is never cleared here, and
     * supplies the programs for time shift and guide records.
     */
    private var schedules: MutableList<ChannelEpgListData.Schedule> = ArrayList()

    /**
     * True while the player is on a time shift URL after a seek away from live; isPlayingLive
     * reads it.
     */
    private var timeShiftActive = false

    /**
     * These DRM values are filled by selectPlayUrl and passed to the player in onReturnDefault;
     * they keep earlier values when a later call does not overwrite them.
     */
    private var drmAuthUrl: String? = null
    private var drmCode: String? = null
    private var signCode: String? = null
    /**
     * Index in playUrlList of the default play source; the player gets it as the selected quality.
     */
    private var currentQualityPos = 0

    /**
     * Assigned in setConfigCallback; onReturnDefault assigns the two fields below it.
     */
    private lateinit var detailInfoData: LiveDetailInfo
    private lateinit var defaultPlayInfo: ElementPlayInfo
    private lateinit var playUrlList: ArrayList<ElementPlayInfo>

    /**
     * Each of these getters calls findViewById on every access; the view lookup is not cached.
     */
    private val player_view: PlayerView get() = playerView
    private val ad_img: ImageView get() = findViewById(R.id.ad_img)
    private val channel_icon: ImageView get() = findViewById(R.id.channel_icon)
    private val channel_title: TextView get() = findViewById(R.id.channel_title)
    private val collect_view: CollectView get() = findViewById(R.id.collect_view)
    private val tab_layout: SuperTabLayoutView get() = findViewById(R.id.tab_layout)
    private val view_pager: ViewPager get() = findViewById(R.id.view_pager)

    override fun createPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    /**
     * Runs when channel detail arrives. The time shift duration is saved multiplied by 1000, so
     * 7200 is stored as 7200000.
     */
    override fun setConfigCallback(detailInfoData: LiveDetailInfo) {
        UserInfoUtils.saveTimeShiftDuration(detailInfoData.timeShiftDuration * 1000)
        this.detailInfoData = detailInfoData
        // Uses channelId, so readIntentExtras must have run before detail arrives.
        setupViewPager()
        ImageLoader.getInstance().loadWithPlaceholder(
            channel_icon,
            detailInfoData.channelLogo,
            R.drawable.default_poster_750x750,
            this
        )
        mcontentTitle = detailInfoData.controlTitleName
        player_view.setVideoTitle(detailInfoData.controlTitleName)
        channel_title.text = detailInfoData.controlTitleName
        // The saved state is applied before the listener is attached, so it does not send a
        // favorite request.
        collect_view.setChecked(detailInfoData.isFavorites)
        // With no token only the login dialog is shown, the box is flipped back and no favorite
        // request is sent.
        collect_view.setOnCheckedChangeListener { _, isChecked ->
            if (UserInfoUtils.getToken().isEmpty()) {
                DialogBuilder.with(this@LiveActivity).show()
                collect_view.setChecked(!isChecked)
            } else {
                collect_view.setChecked(isChecked)
                presenter.toggleFavorite(isChecked, detailInfoData.scheduleId)
            }
        }

        // The flag lives in the companion and is what isTimeShift returns to other code.
        if (detailInfoData.isTimeShift) {
            mTimeshiftFlag = true
            player_view.setVideoType("TIME SHIFT")
        } else {
            mTimeshiftFlag = false
            player_view.setVideoType("LIVE")
        }
        requestSchedule()

        // Saved after the first request; fetchNowLive later plays this id, not the one in
        // detailInfoData.
        currentScheduleId = detailInfoData.scheduleId
    }

    /**
     * Rebuilds the pager with a single guide tab for channelId and clears any earlier tabs first,
     * so a second call does not stack pages.
     */
    private fun setupViewPager() {
        tabTitles.clear()
        fragments.clear()
        liveEpgParentFragment = EpgFragment(channelId)
        fragments.add(liveEpgParentFragment)
        tabTitles.add(getString(R.string.online_details_epg))
        findContainerAdapter = DatePagerAdapter(supportFragmentManager, fragments, tabTitles)
        view_pager.adapter = findContainerAdapter
        // ViewPager raises any limit below 1 to 1, so one neighbour page is still kept.
        view_pager.offscreenPageLimit = 0
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.bindData(this, true)
        startObserve()
    }

    /**
     * Attaches the player's seek, traffic, share, login and pay listeners, then the data
     * callbacks; runs once from onCreate, before any play URL is known.
     */
    private fun setupPlayer() {
        player_view.setVideoType("LIVE")
        // position is in milliseconds and currentQualityPos selects the play source; a live seek
        // or an empty list goes back to the default URL.
        player_view.setOnTimeShiftSeekListener { position: Long, currentQualityPos: Int, isLive: Boolean ->
            if (playUrlList.size > 0 && !isLive) {
                timeShiftActive = true
                // The time shift URL carries an OFFSET placeholder, filled in seconds
                val timeOffset = playUrlList[currentQualityPos].timeShiftUrl
                // A position of 90000 ms replaces OFFSET with "90".
                val url = timeOffset.replace("OFFSET", "" + position / 1000)
                player_view.setPlayUrl(url)
            } else {
                timeShiftActive = false
                if (defaultPlayInfo.playUrl != null) {
                    player_view.setPlayUrl(defaultPlayInfo.playUrl)
                }
            }
        }
        // Saving the choice lets later calls to requestSchedule skip the mobile data check.
        player_view.setOnTrafficConfirmClickListener {
            UserInfoUtils.saveEachTrafficWatchState(true)
            presenter.playLive(detailInfoData.scheduleId, false)
        }
        player_view.setOnShareClickListener {
            if (!this::detailInfoData.isInitialized) return@setOnShareClickListener
            val bundle = mutableMapOf<String, String>()
            bundle["type"] = "live"
            bundle["assetId"] = mScheduleId
            bundle["videoId"] = detailInfoData.contentId
            bundle["title"] = detailInfoData.controlTitleName
            // The long link is shortened asynchronously, and the share sheet opens only in the
            // callback with the short URL.
            val dynamicLink = DynamicLinksManager.createLongDynamicLink(
                bundle,
                detailInfoData.controlTitleName
            )
            DynamicLinksManager.getShortDynamicLink(
                this,
                dynamicLink
            ) {
                Logger.debug(className, "dynamicLink:$dynamicLink")
                Logger.debug(className, "shortUrl:$it")
                ShareManager.getInstance().shareText(this@LiveActivity, it, detailInfoData.controlTitleName)
            }
        }
        playerView.setOnLoginClickListener {
            playerAdView.visibility = View.GONE
            playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
        }
        // Request code 1 is handled in onActivityResult, which requests the stream again after a
        // successful purchase.
        playerView.setOnPayButtonClickListener {
            val intent = Intent(this@LiveActivity, PurchaseActivity::class.java)
            intent.putExtra("contentId", mScheduleId)
            intent.putExtra("type", "live")
            startActivityForResult(intent, 1)
        }
        setupPlayerCallback()
    }

    private fun initPlayer() {
        setupPlayer()
    }

    /**
     * Counts as live unless the player is in catch-up mode or a time shift seek is active.
     */
    fun isPlayingLive(): Boolean {
        return playerView.videoType != "CATCH UP" && !timeShiftActive
    }

    //回到当前直播
    fun fetchNowLive() {
        // The player is reinitialized before the type is set, and the live source is then
        // requested for the saved schedule id.
        player_view.reinitialize(this)
        if (detailInfoData.isTimeShift) {
            player_view.setVideoType("TIME SHIFT")
        } else {
            player_view.setVideoType("LIVE")
        }
        presenter.playLive(currentScheduleId, false)
    }

    /**
     * On a mobile connection, playback needs either the per-channel consent saved by the traffic
     * dialog or the general allowance; without both it hides the loading state and sends no
     * request.
     */
    fun requestSchedule() {
        if (NetworkUtil.isMobileConnected(this)) {
            if (!UserInfoUtils.getEachTrafficWatchState() && !UserInfoUtils.canUseTrafficWatch()) {
                player_view.hideLoadingState()
                return
            }
        }
        presenter.playLive(detailInfoData.scheduleId, false)
    }

    /**
     * Catch-up needs a time shift channel; otherwise playback just stops. When the player leaves
     * catch-up, the listener returns to live and moves the guide back to today.
     */
    fun startPlaybackFromInfo(info: ElementScheduleInfo) {
        if (!detailInfoData.isTimeShift) {
            player_view.stopPlayback()
            return
        }
        catchUpInfo = info
        player_view.reinitialize(this)
        player_view.setVideoType("CATCH UP")
        player_view.setOnCatchUpStateChangeListener({
            fetchNowLive()
            liveEpgParentFragment.resetToToday()
        })
        // The true flag asks the presenter for a catch-up source rather than the live one.
        presenter.playLive(info.scheduleId, true)
    }


    /**
     * A null result sends nothing; otherwise the content id and play code are stored and resent as
     * a "live" request.
     */
    private fun reportPlayback(result: ReturnDefaultElement?) {
        result?.let {
            CodeRequestManager.getInstance().setParams(
                result.contentId,
                "live",
                result.playCode
            )
            CodeRequestManager.getInstance().resend()
        }
    }

    /**
     * The content view event is logged and the playback report sent even when the URL list is
     * empty; only the player setup below depends on it.
     */
    override fun onReturnDefault(result: ReturnDefaultElement) {
        EventTracker.logContentView(
            this.detailInfoData.controlTitleName,
            this.detailInfoData.contentId,
            "Live"
        )
        this.reportPlayback(result)
        this.playUrlList = result.playUrlList
        if (this.playUrlList != null && this.playUrlList.isNotEmpty()) {
            val quality = PlaySourceInfo(this@LiveActivity)
            quality.setPlayInfos(playUrlList)
            this.contentId = result.contentId
            this.playCode = result.playCode
            // The play code also serves as the favorite collect id.
            this.detailInfoData.collectId = result.playCode
            val defaultInfo = PlayInfoUtils.pickDefaultPlayInfo(
                playUrlList
            )
            this.defaultPlayInfo = defaultInfo
            // This must run before updateEncryptInfo, because it sets the DRM values and
            // currentQualityPos that the next two calls read.
            this.selectPlayUrl(this.playUrlList, result, defaultInfo)
            player_view.setQualityPlaySource(quality, currentQualityPos)
            player_view.updateEncryptInfo(drmAuthUrl, drmCode, signCode)
            player_view.setPlayUrl(this.defaultPlayInfo.playUrl)
            player_view.resumeIfNotPaused()
        }
    }

    /**
     * Finds the default URL in the list by case-insensitive comparison. For a list of A, B, C with
     * default B, pos ends at 1 and drmCode becomes "aes128". A null entry URL or a null default
     * stops the search and leaves earlier values. A non-empty result drmCode then replaces
     * drmCode, and drmAuthUrl is taken only when it equals "drm" in any case.
     */
    private fun selectPlayUrl(
        playUrlList: ArrayList<ElementPlayInfo>,
        result: ReturnDefaultElement,
        defaultPlayInfo: ElementPlayInfo?
    ) {
        var pos = 0
        for (playUrl in playUrlList) {
            if (playUrl.playUrl == null || defaultPlayInfo == null
            ) {
                break
            }
            if (playUrl.playUrl.equals(
                    defaultPlayInfo.playUrl,
                    true
                )
            ) {
                signCode = playUrl.signCode
                drmCode = "aes128"
                currentQualityPos = pos
                break
            }
            pos++
        }
        if (result.drmCode.isNotEmpty()) {
            if (result.drmCode.equals("drm", true)) {
                drmAuthUrl = result.drmAuthUrl
            }
            drmCode = result.drmCode
        }
    }

    /**
     * Playback stops when this listener event fires; onDismiss closes the ad and resets the
     * player.
     */
    override fun onShow() {
        player_view.stopPlayback()
    }

    override fun onDismiss() {
        playerAdView.closeAd()
        playerView.resetPlayer()
    }


    /**
     * Forwards the error type to the player, which shows the matching error state.
     */
    override fun addProgressListener(errorType: PlayErrorType) {
        player_view.setPlayError(errorType)
    }


    override fun onMessage(message: String?) {

    }

    /**
     * Only the "BottomBanner" position is handled, and only its first material is used. A click
     * opens the material link with ACTION_VIEW, and any exception, such as no app for the link, is
     * logged instead of thrown.
     */
    override fun onAdShown(ad: ElementADInfo?, position: String?) {
        when (position) {
            "BottomBanner" -> {
                if (ad != null) {
                    val material = ad.materials[0]
                    ad_img.setOnClickListener {
                        try {
                            val url = material.linkUrl
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            Logger.debug(className, e.message)
                        }
                    }
                    Glide.with(this).load(material.url).into(ad_img)
                    ad_img.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Code 1 is the purchase screen started by the pay button; on RESULT_OK for either
            // code, playback is requested again.
            1, 1009 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        requestSchedule()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A guide the system rebuilt is dropped: setupViewPager makes the one this screen holds.
        supportFragmentManager.run { beginTransaction().apply { fragments.filterIsInstance<EpgFragment>().forEach { remove(it) } }.commitNow() }
        // Listeners are attached before the extras are read and detail is requested, so they are
        // ready when the presenter answers.
        initPlayer()
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // detailInfoData is only set after the channel detail arrives, so stopping earlier skips
        // this event.
        if (this::detailInfoData.isInitialized) {
            EventTracker.logPlaybackOpen(
                this.detailInfoData.controlTitleName,
                this.detailInfoData.contentId, "Live",
                PlaybackTimer.obtain().getElapsedSeconds().toLong()
            )
        }
        // The player's guide and time shift records are collected on every stop, including when
        // detail never arrived.
        player_view.collectEpgRecord()
        player_view.collectTimeShiftRecord()
    }


    override fun provideContentViewId(): Int {
        return R.layout.activity_live
    }

    override fun onVisibilityChanged(visible: Boolean) {

    }

    /**
     * Each player data type gets the current ids and play code. Status, records, time shift, guide
     * and catch-up data are posted through playerModel, while errors, quality and buffer data are
     * saved locally with LitePal.
     */
    private fun setupPlayerCallback() {
        player_view.setPlayerCollectionCallback(object : PlayerCollectionCallback {
            override fun onPlayStatus(playStatus: PlayerStatus) {
                playCode?.let {
                    // Here contentId receives the schedule id and programId receives the content
                    // id from the play result.
                    playStatus.contentId = mScheduleId
                    playStatus.programId = contentId
                    playStatus.playCode = it
                    playerModel.postPlayStatus(playStatus)
                }
            }

            override fun onError(error: PlayerError) {
                playCode?.let {
                    error.playCode = it
                    error.save()
                }
            }

            override fun onPlayRecord(record: PlayerRecord) {
                playCode?.let {
                    record.contentId = contentId
                    record.playCode = it
                    playerModel.postPlayRecord(record)
                    liveViewModel.addPlayerHistory(contentId, it, mcontentTitle)
                }
            }

            // Quality entries are grouped per play code: the first stored group, loaded with its
            // list, gets the new entry, or a new group is made. The child entries are saved before
            // the group that holds them.
            override fun onQuality(quality: Quality) {
                playCode?.let {
                    val record = LitePal.where("playcode=?", it)
                    val result = record.findFirst(PlayerQuality::class.java, true)
                    if (result == null) {
                        val playerQuality = PlayerQuality(it)
                        playerQuality.qualitys.add(quality)
                        Logger.debug(className, quality.toString())
                        LitePal.saveAll(playerQuality.qualitys)
                        playerQuality.save()
                    } else {
                        result.qualitys.add(quality)
                        result.qualitys.saveAll()
                        result.save()
                    }
                }
            }

            // Same grouping as quality; totalBufferCount is the size of the list as text, so three
            // stored buffers give "3".
            override fun onBuffer(buffer: Buffers) {
                playCode?.let {
                    val playForm = LitePal.where("playcode=?", it)
                    val result = playForm.findFirst(PlayerBuffer::class.java, true)
                    if (result == null) {
                        val playerBuffer = PlayerBuffer(it, "0")
                        playerBuffer.buffers.add(buffer)
                        playerBuffer.totalBufferCount = playerBuffer.buffers.size.toString()
                        playerBuffer.buffers.saveAll()
                        playerBuffer.save()
                    } else {
                        result.buffers.add(buffer)
                        result.totalBufferCount = result.buffers.size.toString()
                        result.buffers.saveAll()
                        result.save()
                    }
                }
            }

            override fun onTimeShift(timeShift: TimeShiftRecord) {
                Logger.debug(className, ">>>> onLiveTimeShift $playCode")
                playCode?.let {
                    // An empty string is used when no user info or member id is present.
                    timeShift.userNo = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    timeShift.channelId = channelId
                    timeShift.playCode = it
                    // Programs come from the collected schedules and this record's start and end
                    // times, so they are empty until the channel guide has loaded.
                    timeShift.programs = EpgUtils.buildPrograms(schedules, timeShift.startTime, timeShift.endTime).toMutableList()
                    playerModel.postLiveTimeShift(timeShift)
                }
            }

            override fun onEpg(epg: EpgRecord) {
                Logger.debug(className, ">>>> onLiveEpg $playCode")
                playCode?.let {
                    epg.userNo = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    epg.channelId = channelId
                    epg.playCode = it
                    epg.programs = EpgUtils.buildPrograms(schedules, epg.startTime, epg.endTime)
                    playerModel.postLiveEpg(epg)
                }
            }

            override fun onCatchUp(catchUp: CatchUpRecord) {
                super.onCatchUp(catchUp)
                playCode?.let {
                    catchUp.userNo = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    catchUp.channelId = channelId
                    catchUp.playCode = it
                    catchUp.programId = contentId
                    if (catchUpInfo != null) {
                        // The catch-up time is set only after a program was started through
                        // startPlaybackFromInfo; otherwise the record keeps its own value.
                        val longTime = EpgTimeUtils.getCurDateToLong(catchUpInfo!!.startTime)
                        catchUp.catchUpTime = longTime.toLong()
                    }
                    playerModel.postLiveCatchUp(catchUp)
                }
            }
        })

        // On a "startPostLiveEvent" message, a quality event is reported only while the player is
        // set to play.
        LiveDataBus.get().with("event", String::class.java).observe(this,
            {
                Logger.debug(className, "receive event $it")
                if (it == "startPostLiveEvent") {
                    if (player_view.isPlayWhenReady) {
                        player_view.reportQualityEvent()
                    }
                }
            })
    }


    companion object {
        /**
         * Companion fields are shared by all instances and outlive any one activity, so the last
         * channel opened decides their values.
         */
        private var currentScheduleId: String = ""

        private var mTimeshiftFlag: Boolean = false

        @JvmStatic
        fun launch(context: Context, channelId: String?, scheduleId: String?) {
            val intent = Intent(context, LiveActivity::class.java)
            intent.putExtra("channelId", channelId)
            intent.putExtra("scheduleId", scheduleId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun isTimeShift(): Boolean {
            return mTimeshiftFlag
        }
    }

    /**
     * Reads the two ids from the intent, then starts the detail and ad requests. The guide is
     * fetched only when channelId is not empty.
     */
    private fun readIntentExtras() {
        //得到schedule对应的id
        val intent = this.intent
        intent?.let {
            val id = it.getStringExtra("scheduleId")
            id?.let {
                this.mScheduleId = it
            }
        }
        //查询channel 对应的id 节目单
        val channelIntent = this.intent
        channelIntent?.let {
            val id = it.getStringExtra("channelId")
            id?.let {
                this.channelId = it
            }
        }
        presenter.loadChannelDetail(mScheduleId)
        presenter.loadAds("BottomBanner")

        if (channelId.isNotEmpty()) {
            homeViewModel.fetchChannelEpg(channelId.toInt())
        }
    }

    /**
     * Appends each non-empty schedule list to schedules; it runs each time setupViewPager runs.
     */
    private fun startObserve() {
        homeViewModel.channelEpg.observe(this, Observer {
            if (it.schedules != null && it.schedules!!.isNotEmpty()) {
                schedules.addAll(it.schedules!!)
            }
        })
    }
}
