/*
 * Builds the cast media descriptor from channel, EPG schedule, VOD content or episode data. The
 * companion factories choose the type string (live, timeShift, catchup or vod) and fill only the
 * fields that type uses. They map captions to Subtitle and tracks to AudioTrack, and the first
 * subtitle becomes the default. Identity depends only on assetId and contentId, so items of
 * different types with the same ids are equal in collections.
 */
package com.tellato.cast.bean.framework

import androidx.annotation.Keep
import com.tellato.cast.bean.report.AudioTrack
import com.tellato.cast.bean.send.AdsList
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.VodDetailsData

@Keep
class MediaItem(
    var assetId: String,
    var contentId: String,
    var type: String,
    var name: String?,
    var poster: String?,
    var isHasPreview: Boolean?,
    var isHasVideoAd: Boolean?,
    var timeShift: Long?,
    var maxTimeShift: Long?,
    var timeShiftTag: String?,
    var subtitle: Subtitle?,
    var subtitles: List<Subtitle>?,
    var audioTrack: List<AudioTrack>?
) {
    /**
     * None of the factories set adsList or adsType, so both stay null until a caller assigns them.
     */
    var adsList: AdsList? = null
    var adsType: Int? = null

    /**
     * The factories also leave quality and the qualitys list null.
     */
    var quality: Quality? = null
    var qualitys: List<Quality>? = null

    /**
     * Two items are equal when assetId and contentId match, whatever their type, tracks or
     * quality; hashCode follows the same two ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MediaItem) {
            return other.assetId == this.assetId && other.contentId == this.contentId
        }
        return false
    }

    override fun hashCode(): Int = 31 * assetId.hashCode() + contentId.hashCode()

    companion object {

        // This makes the channel's timeShift a value in hours. For example, timeShift 2 gives a
        // maxTimeShift of 7200 seconds.
        private const val HOUR_SECOND = 3600L

        // An item is live unless isTimeShift is exactly "yes" (case-sensitive) and timeShift is
        // positive. Otherwise it is timeShift with offset 0, tag "OFFSET" and a window of
        // timeShift*3600; for example, "yes" with 3 gives 10800. In both cases contentId is the
        // channel's scheduleId.
        fun fromChannel(assetId: String, contentInfo: ChannelDetailInfo.Channel): MediaItem =
            if (contentInfo.isTimeShift != "yes" || contentInfo.timeShift <= 0) MediaItem(
                assetId = assetId,
                contentId = contentInfo.scheduleId,
                type = "live",
                name = contentInfo.channelName,
                poster = contentInfo.poster,
                isHasPreview = contentInfo.isPreview,
                isHasVideoAd = false,
                timeShift = null,
                maxTimeShift = null,
                timeShiftTag = null,
                subtitle = null,
                subtitles = null,
                audioTrack = null
            ) else MediaItem(
                assetId = assetId,
                contentId = contentInfo.scheduleId,
                type = "timeShift",
                name = contentInfo.channelName,
                poster = contentInfo.poster,
                isHasPreview = contentInfo.isPreview,
                isHasVideoAd = false,
                timeShift = 0,
                maxTimeShift = contentInfo.timeShift * HOUR_SECOND,
                timeShiftTag = "OFFSET",
                subtitle = null,
                subtitles = null,
                audioTrack = null
            )

        // Catchup takes its id and name from the EPG schedule and uses the schedule poster only
        // when it is non-null and non-empty, falling back to the channel poster. isHasPreview is
        // left null.
        fun fromCatchup(
            assetId: String,
            live: ChannelDetailInfo.Channel,
            epg: ChannelEpgListData.Schedule
        ): MediaItem = MediaItem(
            assetId = assetId,
            contentId = epg.scheduleId,
            type = "catchup",
            name = epg.scheduleName,
            poster = epg.poster.takeIf { !it.isNullOrEmpty() } ?: live.poster,
            isHasPreview = null,
            isHasVideoAd = false,
            timeShift = null,
            maxTimeShift = null,
            timeShiftTag = null,
            subtitle = null,
            subtitles = null,
            audioTrack = null
        )

        // isHasVideoAd is true only when isAds equals exactly "Y". Any other value, such as "y" or
        // "N", gives false.
        fun fromVodContent(assetId: String, contentInfo: VodDetailsData.ContentInfo): MediaItem {
            // Caption order is kept, so the first caption becomes the default subtitle. No
            // captions gives an empty list and a null default.
            val subtitles = contentInfo.captions.map {
                Subtitle(it.languageCode, it.url)
            }
            val audioTracks = contentInfo.tracks.map {
                AudioTrack().apply {
                    this.displayName = it.description
                    this.code = it.trackSn
                }
            }
            // Only the track at index 0 is marked selected, and an empty track list leaves no
            // track selected.
            audioTracks.forEachIndexed { index, audio ->
                if (index == 0) {
                    audio.selected = true
                }
            }
            return MediaItem(
                assetId = assetId,
                contentId = contentInfo.contentId,
                type = "vod",
                name = contentInfo.name,
                poster = contentInfo.poster,
                isHasPreview = contentInfo.isPreview,
                isHasVideoAd = contentInfo.isAds == "Y",
                timeShift = null,
                maxTimeShift = null,
                timeShiftTag = null,
                subtitle = subtitles.getOrNull(0),
                subtitles = subtitles,
                audioTrack = audioTracks
            )
        }

        // assetId, contentId, name, poster, captions and tracks come from the episode, while the
        // preview and ads flags come from the parent content.
        fun fromEpisode(contentInfo: VodDetailsData.ContentInfo, episodeInfo: EpisodeInfo): MediaItem {
            val subtitles = episodeInfo.captions.map {
                Subtitle(it.languageCode, it.url)
            }
            val audioTracks = episodeInfo.tracks.map {
                AudioTrack().apply {
                    this.displayName = it.description
                    this.code = it.trackSn
                }
            }
            audioTracks.forEachIndexed { index, audio ->
                if (index == 0) {
                    audio.selected = true
                }
            }
            return MediaItem(
                assetId = episodeInfo.assetId,
                contentId = episodeInfo.contentId,
                type = "vod",
                name = episodeInfo.name,
                poster = episodeInfo.poster,
                isHasPreview = contentInfo.isPreview,
                isHasVideoAd = contentInfo.isAds == "Y",
                timeShift = null,
                maxTimeShift = null,
                timeShiftTag = null,
                subtitle = subtitles.getOrNull(0),
                subtitles = subtitles,
                audioTrack = audioTracks
            )
        }
    }
}
