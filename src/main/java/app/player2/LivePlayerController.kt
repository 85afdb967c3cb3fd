/*
 * Drives a PlayerView for one channel through live, time-shift and catch-up playback, and reports
 * viewing data. bindPlayerView must run first, because it installs the seek, login, purchase, cast
 * and collection callbacks, and every later call uses the lateinit playerView. setOnPlayTypeChange
 * must also be set before playLive or playCatchUp. bindChannel, playLive and playCatchUp reset the
 * view and call homeViewModel.fetchPlayAuth. Each PlayAuthData observed on homeViewModel.playAuth
 * is stored and passed to handlePlayAuth, which picks the URL, applies DRM and starts playback.
 * The stored playAuthData then tags the LitePal buffer, quality and error rows and the records
 * posted through playerModel.
 */
package app.player2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.permission.PlayUrlFilter
import app.permission.PlayerCollectionCallback
import app.player.PlayerSettingData
import app.program.EpgUtils
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.activity.TabletPurchaseActivity
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.EpgTimeUtils
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ChannelDetailInfo.Channel
import com.zalsaro.network.bean.ChannelEpgListData.Schedule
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
import com.zalsaro.player.PlayerView
import com.zalsaro.tablet_login.LoginActivity
import dialog.DialogLauncher
import org.litepal.LitePal
import org.litepal.extension.saveAll
import player.model.PlayUrlInfo
import player.model.PlayErrorType

/**
 * Both LiveData observers are registered with lifecycleOwner, so they deliver only while it is
 * active and are removed when it is destroyed.
 */
class LivePlayerController(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val homeViewModel: HomeViewModel
) {
    /**
     * Set only by bindPlayerView; any earlier use, including an auth value reaching
     * handlePlayAuth, throws UninitializedPropertyAccessException.
     */
    private lateinit var playerView: PlayerView
    /**
     * Set by bindChannel and read by onPlayStatus for the schedule id.
     */
    private lateinit var channelInfo: Channel
    /**
     * Reassigned on each auth result with code 0; the time-shift seek listener indexes into it
     * with an index supplied by the player.
     */
    private lateinit var playUrlList: ArrayList<PlayUrlInfo>
    /**
     * Latest auth result; every collection callback does nothing while it is null and takes the
     * play code and content id from it.
     */
    private var playAuthData: PlayAuthData? = null

    /**
     * Derived in bindChannel from the channel flag; here it only chooses the TIME SHIFT or LIVE
     * header label.
     */
    var isTimeShift = false
    var schedule: Schedule? = null
    /**
     * Last seek offset in milliseconds; it is reset to 0 on a replay and sent in seconds when
     * casting.
     */
    var timeShiftOffset: Long = 0
    /**
     * These three are filled by applyDrmAndEncryption and passed together to setDrmInfo; a value
     * that a later result does not overwrite keeps its previous content.
     */
    private var drmAuthUrl: String? = null
    private var encryptionType: String? = null
    private var encryptionKey: String? = null
    /**
     * Position of the default URL within playUrlList, passed to setPlayInfo; it keeps its previous
     * value when no URL matches.
     */
    private var playUrlIndex = 0

    /**
     * Invoked by playLive and playCatchUp, so setOnPlayTypeChange must be called before either of
     * them.
     */
    private lateinit var onPlayTypeChange: (PlayType) -> Unit

    enum class PlayType {
        Live,
        TimeShift,
        CatchUp
    }

    var tag = LivePlayerController::class.java.simpleName
    var scheduleId: String = ""
    var sourceName: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var previousChannelName: String = ""
    var playerModel = PlayerModel()
    var liveViewModel = LiveViewModel()

    /**
     * Schedules used to build the program lists in time-shift and EPG reports; setSchedules
     * replaces the whole list.
     */
    private val schedules = mutableListOf<Schedule>()

    init {
        // 监听播放授权信息
        homeViewModel.playAuth.observe(lifecycleOwner) { playAuthData ->
            this.playAuthData = playAuthData
            // The value is stored before it is handled, so the collection callbacks read the same
            // auth data as the playback that handlePlayAuth starts.
            handlePlayAuth(playAuthData)
        }
    }

    /**
     * Resets the view, labels it from isTimeShift and re-requests auth for the current scheduleId;
     * the URL is set and playback resumed only when handlePlayAuth receives code 0.
     */
    fun playLive() {
        playerView.resetAndInit(activity)
        if (isTimeShift) {
            playerView.setVideoType("TIME SHIFT")
        } else {
            playerView.setVideoType("LIVE")
        }
        playerView.setVideoContentId(scheduleId)
        // An empty id, for example before any bindChannel, skips the request and leaves the view
        // reset but idle.
        if (scheduleId.isNotEmpty()) {
            homeViewModel.fetchPlayAuth(scheduleId)
        }

        onPlayTypeChange(PlayType.Live)
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list do not affect
     * reports.
     */
    fun setSchedules(schedules: List<Schedule>) {
        this.schedules.clear()
        this.schedules.addAll(schedules)
    }

    /**
     * The callback receives Live from playLive and CatchUp from playCatchUp; TimeShift is never
     * passed in this class.
     */
    fun setOnPlayTypeChange(onCatchUpEnd: (PlayType) -> Unit) {
        onPlayTypeChange = onCatchUpEnd
    }

    fun setChannelIdFromInt(id: Int) {
        channelId = id.toString()
    }

    /**
     * Maps the result code to a player state: 1009 shows the no-login error, 1051, 3000 and any
     * unlisted code show the normal error, 2000 releases the player, and 0 configures and starts
     * playback.
     */
    private fun handlePlayAuth(playAuthData: PlayAuthData) {
        when (playAuthData.resultCode) {
            1009 -> {
                playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
            }
            1051, 3000 -> {
                playerView.setPlayError(PlayErrorType.EROOR_NORMAL)
            }
            2000 -> {
                playerView.releasePlayer()
            }
            0 -> {
                //设置播放信息
                val playerSettingData = PlayerSettingData(activity)
                // DRM must be applied before setPlayInfo and setDrmInfo, so that both receive the
                // index and keys for this default URL.
                playUrlList = PlayUrlFilter.toPlayUrls(playAuthData.playUrlList)
                playerSettingData.setPlayUrls(playUrlList)
                val defaultPlayInfo = PlayUrlFilter.pickDefaultUrl(playUrlList)
                applyDrmAndEncryption(playAuthData, playUrlList, defaultPlayInfo)
                playerView.setPlayInfo(playerSettingData, playUrlIndex)
                playerView.setDrmInfo(drmAuthUrl, encryptionType, encryptionKey)
                // Empty hook called with the chosen default before playback; it is reached even
                // when the default is null.
                onDefaultPlayInfo(defaultPlayInfo)
                // Playback starts only if the default has a non-empty URL; otherwise the view is
                // configured but not started.
                if (defaultPlayInfo?.playUrl.isNullOrEmpty().not()) {
                    playerView.setPlayUrl(defaultPlayInfo?.playUrl)
                    playerView.resumePlay()
                }
            }
            else -> {
                playerView.setPlayError(PlayErrorType.EROOR_NORMAL)
            }
        }
    }

    fun onDefaultPlayInfo(defaultPlayInfo: PlayUrlInfo?) {}

    /**
     * 应用 DRM 和加密信息
     */
    fun applyDrmAndEncryption(
        playAuthData: PlayAuthData,
        playUrlList: ArrayList<PlayUrlInfo>,
        defaultPlayInfo: PlayUrlInfo?
    ) {
        // Matches the default URL case-insensitively: with URLs [A, B] and default b, index 1 is
        // chosen and B's key is used with type aes128. The scan stops at the first null URL, or at
        // once if there is no default.
        for (i in playUrlList.indices) {
            val playUrlInfo = playUrlList[i]
            if (playUrlInfo.playUrl == null || defaultPlayInfo == null) {
                break
            }
            if (playUrlInfo.playUrl.equals(defaultPlayInfo.playUrl, true)) {
                encryptionKey = playUrlInfo.key
                playUrlIndex = i
                encryptionType = "aes128"
                break
            }
        }
        // A non-empty drmCode overrides the aes128 type: drmCode DRM also stores drmAuthUrl, while
        // any other code only replaces the type.
        if (playAuthData.drmCode.isNullOrEmpty().not()) {
            if (playAuthData.drmCode.equals("drm", true)) {
                drmAuthUrl = playAuthData.drmAuthUrl
            }
            encryptionType = playAuthData.drmCode
        }
    }

    /**
     * Requires bindPlayerView first. The old channel name is kept in previousChannelName.
     */
    fun bindChannel(channelInfo: Channel) {
        this.channelInfo = channelInfo
        scheduleId = channelInfo.scheduleId

        // Only the exact lowercase string yes turns on the time-shift label.
        isTimeShift = "yes" == channelInfo.isTimeShift
        // 重置播放器信息
        playerView.resetAndInit(activity)
        previousChannelName = channelName
        channelName = channelInfo.channelName
        // 重置视频播放器头部信息
        playerView.setVideoTitle(channelInfo.channelName)
        if (isTimeShift) {
            playerView.setVideoType("TIME SHIFT")
        } else {
            playerView.setVideoType("LIVE")
        }

        if (scheduleId.isNotEmpty()) {
            homeViewModel.fetchPlayAuth(scheduleId)
        }
    }

    fun bindPlayerView(playerView: PlayerView) {
        this.playerView = playerView
        // On a replay, or when no URLs are known, the listener clears the offset and re-requests
        // auth. Otherwise it replaces OFFSET in that URL's timeShiftUrl with whole seconds, with
        // no new auth call; for example, 90500 ms becomes 90.
        playerView.setOnTimeShiftSeekListener { offset: Long, playUrlIndex: Int, isRePlay: Boolean ->
            if (playUrlList.isNullOrEmpty() || isRePlay) {
                timeShiftOffset = 0
                homeViewModel.fetchPlayAuth(scheduleId)
            } else {
                timeShiftOffset = offset
                // The index comes from the player, not from playUrlIndex, so it must lie within
                // playUrlList.
                val playUrlInfo = playUrlList[playUrlIndex]
                val newUrl = playUrlInfo.timeShiftUrl.replace(
                    "OFFSET",
                    (offset / 1000).toString() + ""
                )
                playerView.setPlayUrl(newUrl)
            }
        }

        // 设置登录点击监听
        playerView.setOnLoginClickListener(PlayerEventListener(playerView))

        // 设置登录按钮点击事件
        playerView.setLoginButtonClickListener {
            // Request code 1009 is the same number as the auth code that shows the no-login error;
            // the result arrives in the activity's onActivityResult.
            activity?.startActivityForResult(
                Intent(activity, LoginActivity::class.java),
                1009
            )
            // Zero animation resources make the login screen open without a transition.
            activity?.overridePendingTransition(0, 0)
        }

        // 设置购买按钮点击事件
        playerView.setOnPayButtonClickListener {
            // The purchase screen opens only after a channel has supplied a scheduleId.
            if (scheduleId.isNotEmpty()) {
                TabletPurchaseActivity.start(activity, scheduleId, "live", 1)
            }
        }

        playerView.setOnCastClickListener {
            // Without a connected cast session, the settings dialog opens instead of the media
            // dialog.
            if (PlaybackController.castState.sessionState.value == CastConnectionState.CONNECTED) {
                // The cast channel comes from homeViewModel.channelDetail, not from channelInfo;
                // nothing happens while it has no value.
                val value = homeViewModel.channelDetail.value
                value?.let {
                    val schedule = this.schedule
                    // Catch-up is cast only in catch-up mode with a schedule set by playCatchUp.
                    // Otherwise the channel is cast, and a time-shift item gets the last offset in
                    // seconds, for example 120000 ms gives 120.
                    val mediaItem = if (playerView.getVideoType() == "CATCH UP" && schedule != null) {
                        MediaItem.fromCatchup(it.channel.scheduleId, it.channel, schedule)
                    } else {
                        val item = MediaItem.fromChannel(it.channel.scheduleId, it.channel)
                        if (item.type == "timeShift") {
                            item.timeShift = timeShiftOffset / 1000
                        }
                        item
                    }
                    DialogLauncher.showMediaDialog(playerView.context, mediaItem)
                }
            } else {
                DialogLauncher.showSettingsDialog(activity)
            }
        }

        // The collection callbacks are installed last, once the view is stored.
        setupPlayerCallbacks()
    }

    /**
     * Stores the schedule used by casting and catch-up reports, and installs a listener that
     * returns to live through playLive. Auth is requested with the catchup type for the schedule's
     * own id, not the channel's.
     */
    fun playCatchUp(scheduleInfo: Schedule) {
        schedule = scheduleInfo
        playerView.resetAndInit(activity)
        playerView.setVideoType("CATCH UP")
        playerView.setVideoContentId(scheduleInfo.scheduleId)
        // 设置回看切换，直播监听
        playerView.setOnCatchUpStateChangeListener { playLive() }
        homeViewModel.fetchPlayAuth(scheduleInfo.scheduleId, "catchup")
        onPlayTypeChange(PlayType.CatchUp)
    }

    private fun setupPlayerCallbacks() {
        playerView.setPlayerCollectionCallback(object : PlayerCollectionCallback {
            override fun onBuffer(buffers: Buffers) {
                // Keeps one PlayerBuffer row per play code, eagerly loaded so that new buffers
                // append. The count is the list size as text, so a third event sets it to 3;
                // children are saved before the parent.
                playAuthData?.playCode?.let {
                    val playerBuffer = LitePal.where("playcode=?", it).findFirst(
                        PlayerBuffer::class.java, true
                    )
                    if (playerBuffer == null) {
                        val playerBufferInfo = PlayerBuffer(it, "0")
                        playerBufferInfo.getBuffers().add(buffers)
                        LitePal.saveAll(playerBufferInfo.getBuffers())
                        playerBufferInfo.setTotalBufferCount(playerBufferInfo.getBuffers().size.toString())
                        playerBufferInfo.save()
                    } else {
                        playerBuffer.getBuffers().add(buffers)
                        playerBuffer.setTotalBufferCount(playerBuffer.getBuffers().size.toString())
                        playerBuffer.getBuffers().saveAll()
                        playerBuffer.save()
                    }
                }
            }

            // Skipped without a play code; the user id falls back to an empty string when no user
            // info exists.
            override fun onTimeShift(timeShiftRecord: TimeShiftRecord) {
                playAuthData?.let {
                    if (it.playCode.isNullOrEmpty()) {
                        return
                    }
                    val userId = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    timeShiftRecord.userNo = userId
                    timeShiftRecord.channelId = channelId
                    timeShiftRecord.playCode = it.playCode
                    // Programs are built by EpgUtils.buildPrograms from the stored schedules and
                    // this record's start and end times.
                    timeShiftRecord.programs =
                        EpgUtils.buildPrograms(
                            schedules,
                            timeShiftRecord.startTime,
                            timeShiftRecord.endTime
                        ).toMutableList()
                    playerModel.postLiveTimeShift(timeShiftRecord)
                }
            }

            // Errors are only saved locally, tagged with the play code.
            override fun onError(playerError: PlayerError) {
                playAuthData?.playCode?.let {
                    playerError.playCode = it
                    playerError.save()
                }
            }

            // Requires both a content id and a play code; the record is posted and also added to
            // play history.
            override fun onPlayRecord(playerRecord: PlayerRecord) {
                playAuthData?.let {
                    if (it.contentId.isNullOrEmpty() || it.playCode.isNullOrEmpty()) {
                        return
                    }
                    playerRecord.contentId = it.contentId
                    playerRecord.playCode = it.playCode
                    playerModel.postPlayRecord(playerRecord)
                    // History is recorded under the channel name set by the last bindChannel.
                    liveViewModel.addPlayerHistory(it.contentId, it.playCode, channelName)
                }
            }

            // Uses the channel's scheduleId as content id and the auth content id as program id;
            // it reads channelInfo, so bindChannel must have run.
            override fun onPlayStatus(playerStatus: PlayerStatus) {
                playAuthData?.let {
                    if (it.contentId.isNullOrEmpty() || it.playCode.isNullOrEmpty()) {
                        return
                    }
                    playerStatus.contentId = channelInfo.scheduleId
                    playerStatus.programId = it.contentId
                    playerStatus.playCode = it.playCode
                }
            }

            // Tagged like a time-shift record, with programs built from this EPG record's own
            // start and end times.
            override fun onEpg(epg: EpgRecord) {
                playAuthData?.let {
                    if (it.playCode.isNullOrEmpty()) {
                        return
                    }
                    val userId = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    epg.userNo = userId
                    epg.channelId = channelId
                    epg.playCode = it.playCode
                    epg.programs =
                        EpgUtils.buildPrograms(
                            schedules, epg.startTime, epg.endTime
                        )
                    playerModel.postLiveEpg(epg)
                }
            }

            // The interface default runs first. Channel and catch-up time come from the schedule
            // set by playCatchUp; the time is 0 when the start time cannot be converted, and both
            // stay unset without a schedule.
            override fun onCatchUp(catchUpRecord: CatchUpRecord) {
                super.onCatchUp(catchUpRecord)
                playAuthData?.let {
                    if (it.playCode.isNullOrEmpty() && it.contentId.isNullOrEmpty()) {
                        return
                    }
                    val userId = UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: ""
                    catchUpRecord.userNo = userId
                    catchUpRecord.playCode = it.playCode
                    catchUpRecord.programId = it.contentId
                    schedule?.let { schedule ->
                        catchUpRecord.channelId = schedule.channelId.toString()
                        catchUpRecord.catchUpTime =
                            EpgTimeUtils.getCurDateToLong(schedule.startTime)?.toLong() ?: 0
                    }
                    playerModel.postLiveCatchUp(catchUpRecord)
                }

            }

            // Unlike onBuffer, no total count is stored; the eager load brings in existing
            // qualities so that the new one is appended.
            override fun onQuality(quality: Quality) {
                playAuthData?.playCode?.let {
                    // One quality row per play code; children are saved before the parent so
                    // the parent can link them.
                    val playerQuality = LitePal.where("playcode=?", it).findFirst(
                        PlayerQuality::class.java, true
                    )
                    if (playerQuality == null) {
                        val playerQualityInfo = PlayerQuality(it)
                        playerQualityInfo.getQualitys().add(quality)
                        LitePal.saveAll(playerQualityInfo.getQualitys())
                        playerQualityInfo.save()
                    } else {
                        playerQuality.getQualitys().add(quality)
                        playerQuality.getQualitys().saveAll()
                        playerQuality.save()
                    }
                }
            }
        })

        // Every message on the shared event channel is logged; only startPostLiveEvent triggers
        // reportCollect, and only while the player is playing.
        LiveDataBus.get().with("event", String::class.java).observe(lifecycleOwner) {
            LogUtil.e(tag, "receive event $it")
            if (it == "startPostLiveEvent") {
                if (playerView.isPlaying()) {
                    playerView.reportCollect()
                }
            }
        }
    }
}
