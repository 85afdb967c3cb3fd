/*
 * Builds a PlaybackState from a VodDetailsData.ContentInfo by copying fields, choosing an ad URL,
 * picking the episode to play and parsing saved play progress. The episode step overrides
 * posterUrl and videoUrl set by the plain copies, so its place after them matters, and the
 * referrer depends on whether an episode was chosen.
 */
package app.vod

import app.player.PlaybackState
import com.zalsaro.common.util.LogUtil
import com.zalsaro.network.bean.VodDetailsData

class VodDetailsMapper {
    companion object {
        fun toVodPlayInfo(data: VodDetailsData.ContentInfo): PlaybackState {
            val info = PlaybackState()
            info.apply {
                contentInfo = data
                videoUrl = data.contentId
                posterUrl = data.name
                videoId = data.guid
                quality = data.duration.toString()
                isMuted = data.isPreview
                title = data.poster
                sessionId = data.description
                val adsList = mutableListOf<VodDetailsData.ContentInfo.Ads>()
                if (data.adsList != null) {
                    adsList.addAll(data.adsList)
                    this.ads = adsList
                }

                // Scans ads in order: the first entry with num 0 and a non-empty ads string sets
                // url, and an entry with num 3 sets playing; either one stops the scan.
                for (it in 0 until adsList.size) {
                    if (adsList[it].num == 0 && adsList[it].ads.isNotEmpty()) {
                        url = adsList[it].ads
                        break
                    } else if (adsList[it].num == 3) {
                        playing = true
                        break
                    }
                    // productId is copied only when some entry matches neither case above; with no
                    // ads it is never set.
                    if (data.productId.isNotEmpty()) {
                        productId = data.productId
                    }
                }

                if (data.isAds == "Y") {
                    isAdSupported = true
                }

                parentalLocked = data.isFenbeMex == "Y"

                val currentEpisode = data.episodes
                var playSort = data.playSort
                if (!currentEpisode.isNullOrEmpty()) {
                    isAutoPlay = true
                    // playSort is 1-based: null, empty or below 1 gives 1, and too large a value
                    // is clamped; e.g. "5" with three episodes becomes 4 after the decrement and
                    // then 2, the last episode.
                    index = when {
                        playSort.isNullOrEmpty() -> {
                            1
                        }
                        playSort.toInt() < 1 -> {
                            1
                        }
                        else -> {
                            playSort.toInt()
                        }
                    }
                    index--
                    if (index >= currentEpisode.size) {
                        index = currentEpisode.size - 1
                    }
                    val episodes = currentEpisode[index]
                    posterUrl = episodes.name
                    quality = data.duration.toString()
                    videoUrl = episodes.assetId
                }
                // Defaults to MOVIES; VARIETY or TVSERIES, matched case-insensitively, applies
                // only when an episode was chosen above.
                referrer = "MOVIES"
                if (data.templateModel.equals(
                        "VARIETY",
                        true
                    ) && isAutoPlay
                ) {
                    referrer = "VARIETY"
                }
                if (data.templateModel.equals(
                        "TVSERIES",
                        true
                    ) && isAutoPlay
                ) {
                    referrer = "TVSERIES"
                }

                // Progress starts at "0" and is replaced only by a value containing a dot or a
                // positive whole number.
                setProgressFromString("0")
                val playProgress = data.playProgress
                if (playProgress != null && playProgress.isNotEmpty()) {
                    val string: String
                    // Everything from the last dot on is dropped, e.g. "125.7" becomes "125".
                    if (playProgress.contains(".")) {
                        string = playProgress.substring(
                            0,
                            data.playProgress.lastIndexOf(".")
                        )
                        setProgressFromString(string)
                    } else if (playProgress.toInt() > 0) {
                        setProgressFromString(data.playProgress)
                    }
                }

                LogUtil.e("playProgress", "" + info.progress)
                LogUtil.e("CurrentEpisode", "" + info.index)
            }
            return info
        }
    }
}
