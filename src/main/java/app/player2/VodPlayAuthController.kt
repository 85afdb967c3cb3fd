/*
 * Drives video-on-demand playback from a play-authorization result and coordinates it with ads.
 * checkPlayAuth branches on the stored result code: on success it builds player settings, picks
 * the default play URL with its DRM settings, and then either requests a start ad or seeks to
 * saved progress. onPlayAuthResult handles a later auth result by limiting play position and
 * starting playback directly. Ad content, failures and pause ads arrive through AdViewModel
 * LiveData observed against the activity, and each handler resumes, replays or ends main playback
 * by slot name. setPlayerView must come before setPlayerAdView, and setPlayInfo before
 * checkPlayAuth, because both depend on lateinit fields.
 */
package app.player2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.permission.CodeRequestManager
import app.permission.PlayUrlFilter
import app.player.PlaybackState
import app.player.PlayerSettingData
import player.model.PlayErrorType
import player.model.EpisodeItem
import player.model.PlayUrlInfo
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.bean.ad.AdResult
import com.zalsaro.network.viewModel.AdViewModel
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.player.PlayerView

class VodPlayAuthController(
    private val activity: FragmentActivity,
    private val vodViewModel: VodViewModel
) {
    private lateinit var playAuthData: PlayAuthData
    /**
     * Stays null until setPlayInfo. Start and auth paths return early without it, but the ad
     * handlers dereference it with !!.
     */
    private var detailInfo: PlaybackState? = null
    private var endAdCallback: (() -> Unit)? = null
    private val adViewModel = AdViewModel()
    private lateinit var playerView: PlayerView
    private var playerAdView: PlayerAdView? = null

    /**
     * drmAuthUrl and drmCode are copied from the auth result. selectPlayUrl derives drmUrl,
     * drmMethod and drmKey from them, and the player receives those three.
     */
    private var drmAuthUrl: String? = ""
    private var contentId = ""
    private var drmCode: String? = ""
    private var drmUrl: String? = null
    private var drmMethod: String? = null
    private var drmKey: String? = null
    /**
     * Position of the chosen URL within playUrlList. It keeps its previous value when
     * selectPlayUrl finds no match.
     */
    private var selectedUrlIndex = 0
    /**
     * Set true only by onPlayAuthResult, and nothing in this class sets it back to false.
     */
    private var playReady = false
    /**
     * Filled by buildPlayerInfo or onPlayAuthResult, so a success path must run one of them before
     * selectPlayUrl reads the list.
     */
    private lateinit var playUrlList: ArrayList<PlayUrlInfo>

    fun checkPlayAuth() {
        when (val resultCode = playAuthData.resultCode) {
            0 -> {
                reportPlayback(contentId, playAuthData.playCode)
                // startPlayback returns true when it stopped early, so the pause ad is requested
                // only after playback was actually set up.
                if (startPlayback()) return
                adViewModel.getAdContent("VodPause")
            }

            // Code 1009 shows the no-login error, and every unlisted code shows the generic error.
            // Both hide the ad view.
            1009 -> {
                playerAdView?.visibility = View.GONE
                playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
            }

            2000 -> {
                playerAdView?.visibility = View.GONE
                // Without detail info, code 2000 only hides the ad view.
                val currentDetail = detailInfo ?: return
                if (currentDetail.muted) {
                    val detailContentId = currentDetail.videoUrl
                    // For muted detail, a new auth is requested in "preview" mode using the
                    // detail's videoUrl as the id. Otherwise both players are stopped.
                    vodViewModel.getPlayAuth(detailContentId, "preview")
                } else {
                    playerAdView?.stopPlay()
                    playerView.releasePlayer()
                }
            }

            else -> {
                playerAdView?.visibility = View.GONE
                playerView.setPlayError(PlayErrorType.EROOR_NORMAL)
            }
        }
    }

    fun onPlayAuthResult(result: PlayAuthData) {
        // Any non-zero code stops the ad and releases the player without touching playReady.
        if (result.resultCode != 0) {
            playerAdView?.stopPlay()
            playerView.releasePlayer()
            return
        }

        playerAdView?.stopPlay()
        val setTime = UserInfoUtils.getVodDuration()
        // A configured duration of zero or less releases the player instead of playing.
        if (setTime <= 0) {
            playerView.releasePlayer()
            return
        }

        val currentDetail = detailInfo ?: return
        // The duration is scaled by 1000 before being passed, so a setting of 30 becomes 30000.
        playerView.setPlayPosition(currentDetail.referrer, true, setTime * 1000)
        val playUrls = result.playUrlList
        // With no URLs the position is already set, but the player is neither released nor
        // started.
        if (playUrls.isNullOrEmpty()) {
            return
        }

        playUrlList = PlayUrlFilter.toPlayUrls(playUrls)
        val defaultPlayUrl = PlayUrlFilter.pickDefaultUrl(playUrlList)
        // Must run before selectPlayUrl because it replaces drmCode and drmAuthUrl with this
        // result's values. The existing contentId is kept.
        setPlayInfo(contentId, result, currentDetail)
        selectPlayUrl(playUrlList, defaultPlayUrl)
        playerView.setDrmInfo(drmUrl, drmMethod, drmKey)
        if (defaultPlayUrl != null && defaultPlayUrl.playUrl.length > 0) {
            playerView.setPlayUrl(defaultPlayUrl.playUrl)
            playerView.resumePlaying()
            playReady = true
        }
    }

    fun isPlayReady(): Boolean {
        return playReady
    }

    fun setEndAdCallback(callback: () -> Unit) {
        endAdCallback = callback
    }

    fun setPlayerView(view: PlayerView) {
        playerView = view
    }

    fun setPlayerAdView(view: PlayerAdView) {
        playerAdView = view
        // Needs playerView to be set already. Each call binds listeners again and adds another set
        // of LiveData observers.
        playerView.setAdPlayerView(view)
        bindListeners()
    }

    fun getAdViewModel(): AdViewModel {
        return adViewModel
    }

    /**
     * Only stores values. DRM URL and method are resolved later in selectPlayUrl.
     */
    fun setPlayInfo(contentId: String, playAuthData: PlayAuthData, playbackState: PlaybackState) {
        this.contentId = contentId
        this.detailInfo = playbackState
        this.playAuthData = playAuthData
        drmAuthUrl = playAuthData.drmAuthUrl
        drmCode = playAuthData.drmCode
    }

    private fun startPlayback(): Boolean {
        val currentDetail = detailInfo ?: return true
        // buildPlayerInfo reassigns playUrlList, so the default URL picked next comes from this
        // auth result.
        val settingData = buildPlayerInfo(playAuthData.playUrlList, currentDetail)
        playerView.setPlayInfo(settingData, selectedUrlIndex)
        val defaultPlayUrl = PlayUrlFilter.pickDefaultUrl(playUrlList)
        // A missing default URL or a null URL string hides and stops the ad view, and the method
        // reports an early stop.
        if (defaultPlayUrl == null || defaultPlayUrl.playUrl == null) {
            playerAdView?.visibility = View.GONE
            playerAdView?.stopPlay()
            return true
        }

        selectPlayUrl(playUrlList, defaultPlayUrl)
        playerView.setDrmInfo(drmUrl, drmMethod, drmKey)
        onPlayUrlChosen(defaultPlayUrl)
        // Content with ads plays its start ad first; otherwise playback seeks to the saved progress
        // with no ad view.
        if (currentDetail.adSupported) {
            playerView.setPlayUrl(defaultPlayUrl.playUrl)
            adViewModel.getAdContent("VodStart")
        } else {
            playerView.setPlayUrl(defaultPlayUrl.playUrl)
            playerAdView?.visibility = View.GONE
            playerView.seekToSeconds(currentDetail.getProgress())
        }
        return false
    }

    private fun onPlayUrlChosen(defaultPlayUrl: PlayUrlInfo) {

    }

    private fun buildPlayerInfo(
        playUrls: List<PlayAuthData.PlayUrl>,
        playbackState: PlaybackState
    ): PlayerSettingData {
        val playerSettingData = PlayerSettingData(activity)
        val filteredUrls = PlayUrlFilter.toPlayUrls(playUrls)
        playUrlList = filteredUrls
        // Any referrer other than TVSERIES or VARIETY takes captions and tracks from the content
        // itself. Those two take them from the episode at playbackState.index, which must be in
        // range and be an EpisodeInfo.
        if (playbackState.referrer != "TVSERIES" && playbackState.referrer != "VARIETY") {
            val episodeCaptions = ArrayList<EpisodeItem>()
            val episodeTracks = ArrayList<EpisodeItem>()
            val captions = playbackState.getContentInfo().captions
            val tracks = playbackState.getContentInfo().tracks

            for (caption in captions) {
                val episodeCaption = EpisodeItem()
                episodeCaption.language = caption.languageCode
                episodeCaption.url = caption.url
                episodeCaptions.add(episodeCaption)
            }

            for (track in tracks) {
                val episodeTrack = EpisodeItem()
                episodeTrack.itemIndex = track.trackSn.toInt()
                episodeTrack.title = track.description
                episodeTracks.add(episodeTrack)
            }

            playerSettingData.captions = episodeCaptions
            playerSettingData.tracks = episodeTracks
        } else {
            val episodeInfo =
                playbackState.getContentInfo().episodes[playbackState.index] as EpisodeInfo
            val episodeCaptions = ArrayList<EpisodeItem>()
            val episodeTracks = ArrayList<EpisodeItem>()
            val captions = episodeInfo.captions
            val tracks = episodeInfo.tracks

            for (caption in captions) {
                val episodeCaption = EpisodeItem()
                episodeCaption.language = caption.languageCode
                episodeCaption.url = caption.url
                episodeCaptions.add(episodeCaption)
            }

            for (track in tracks) {
                val episodeTrack = EpisodeItem()
                episodeTrack.itemIndex = track.trackSn.toInt()
                episodeTrack.title = track.description
                episodeTracks.add(episodeTrack)
            }

            playerSettingData.captions = episodeCaptions
            playerSettingData.tracks = episodeTracks
        }

        playerSettingData.playUrls = playUrlList
        return playerSettingData
    }

    private fun reportPlayback(vod: String?, code: String?) {
        // Skips reporting when either value is null. Otherwise it sets parameters on the shared
        // manager, using the detail's videoUrl, and resends.
        if (vod == null || code == null) {
            return
        }

        val manager = CodeRequestManager.getInstance()
        manager.setParams(detailInfo?.videoUrl, "vod", code)
        CodeRequestManager.getInstance().resend()
    }

    // Takes the key of the matching play URL and the DRM settings of the auth result.
    private fun selectPlayUrl(playUrls: ArrayList<PlayUrlInfo>, defaultPlayUrl: PlayUrlInfo?) {
        // index advances in step with i, so a match stores its list position. The loop stops at
        // the first entry with a null URL or when there is no default, and then no key or index is
        // updated.
        var index = 0
        for (i in playUrls.indices) {
            val playUrl = playUrls[i].playUrl ?: break
            if (defaultPlayUrl == null) {
                break
            }
            // URLs match ignoring case. A match sets drmMethod to "aes128" provisionally.
            if (playUrl.equals(defaultPlayUrl.playUrl, ignoreCase = true)) {
                drmKey = playUrls[i].key
                drmMethod = "aes128"
                selectedUrlIndex = index
                break
            }
            index++
        }

        val code = drmCode
        // A non-empty drmCode always overrides drmMethod. drmUrl is set only when the code equals
        // "drm" ignoring case, so "DRM" gives drmUrl = drmAuthUrl and drmMethod = "DRM", while an
        // empty code keeps "aes128" from a match.
        if (!code.isNullOrEmpty()) {
            if (drmCode.equals("drm", ignoreCase = true)) {
                drmUrl = drmAuthUrl
            }

            drmMethod = drmCode
        }
    }

    private fun observeAdData() {
        // The observers follow the activity lifecycle. Content ads start playing, and failures
        // restore the main player.
        adViewModel.contentAd.observe(activity) { onAdSuccess(it) }
        adViewModel.adResult.observe(activity) { onAdFail(it) }
        adViewModel.pauseAd.observe(activity) { onPauseAdChanged(it) }
    }

    private fun bindListeners() {
        playerAdView?.setOnTabletFullChange { orientation ->
            onAdTabletFullChanged(orientation)
        }
        playerView.setOnTabletFullChange { orientation ->
            onPlayerTabletFullChanged(orientation)
        }
        observeAdData()
    }

    private fun onAdSuccess(adInfo: AdInfo) {
        LogUtil.e("VodPlayAuthController", "ad success: ${adInfo.adsense}")
        startAd(adInfo)
    }

    private fun onAdFail(adResult: AdResult) {
        LogUtil.e("VodPlayAuthController", "ad fail: ${adResult.adType}")
        playerAdView?.stopPlay()
        playerAdView?.visibility = View.GONE
        playerView.visibility = View.VISIBLE
        // After a failure, the start slot resumes at saved progress, the end slot shows replay,
        // and the mid slot resumes. Other types only leave the player visible.
        when (adResult.adType) {
            "VodStart" -> {
                playerView.resumePlay()
                playerView.seekToSeconds(detailInfo!!.getProgress())
            }

            "VodEnd" -> playerView.controlView.showReplayState()
            "VodMid" -> playerView.resumePlay()
        }
    }

    private fun startAd(adInfo: AdInfo) {
        // Only the first material is used, so an empty list throws. A duration of 15 becomes 15000
        // milliseconds, and the main player pauses before the ad plays.
        val material: AdInfo.Material = adInfo.materials[0]
        playerAdView?.reinitialize(activity,true)
        playerView.pausePlay()
        playerAdView?.play(material.url, material.duration * 1000L, material.isAllowJump,material.allowSecondsJump.toLong(),{
            onAdProgress(adInfo, material, it)
        })
    }

    private fun onAdProgress(adInfoData: AdInfo, material: AdInfo.Material, l: Long) {
        playerView.visibility = View.VISIBLE
        // Runs whenever the ad view invokes the callback. The slot handling mirrors onAdFail,
        // except the end slot also fires endAdCallback.
        when (adInfoData.adsense) {
            "VodStart" -> {
                playerView.resumePlay()
                playerView.seekToSeconds(detailInfo!!.getProgress())
            }

            "VodEnd" -> {
                endAdCallback?.invoke()
                playerView.controlView.showReplayState()
            }

            "VodMid" -> playerView.resumePlay()
        }

        // Reports the ad, material, content and the callback's value, and requires detailInfo to
        // be set.
        adViewModel.postAdStatus(
            adInfoData.adId.toString(),
            material.materialId,
            contentId,
            l.toString(),
            detailInfo!!.posterUrl
        )
    }

    private fun onPauseAdChanged(adInfo: AdInfo) {
        // Uses the first material's image and link URLs, so an empty list throws.
        playerView.updateControlInfo(adInfo.materials[0].url, adInfo.materials[0].linkUrl)
    }

    private fun onAdTabletFullChanged(orientation: Int) {
        // Orientation changes are forwarded across views: an ad-view change goes to the player's
        // onQualityChanged, and a player change goes to the ad view's layout.
        playerView.onQualityChanged(orientation)
    }

    private fun onPlayerTabletFullChanged(orientation: Int) {
        playerAdView?.updateFullScreenLayout(orientation)
    }
}
