/*
 * Builds the command that starts playback on the receiver, carrying URLs, metadata, ad settings,
 * time shift, volume and rate. The secondary constructor copies a MediaItem into these fields,
 * then sets the message type from the item's type.
 */
package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage
import com.tellato.cast.bean.framework.MediaItem

/**
 * 播放节目
 * cmd : 01
 * @param name 节目名称
 * @param progress 当前播放进度
 * @param subtitle 当前的字幕
 * @param poster 当前的节目图片
 * @param volume 当前的声音
 * */
@Keep
class SetMedia(
    var drmAuthUrl: String?,
    var playUrl: String,
    var name: String?,
    var progress: Long?,
    var subtitle: String?,// 字幕
    var poster: String?,// 背景图片
    var isAds: String?,// Y：有广告 N：无广告
    var adsType: Int?,// 广告模式，1仅全局广告，2仅通道广告 ,3全局优先,4频道优先
    var adsList: AdsList?,// 广告列表
    var timeShift: Long?,// 回看秒数
    var timeShiftTag: String?,// 回看标签
    var volume: Int? = 50,
    var rate: Float? = 1.0f
) : BaseMessage("01") {

    /**
     * A null quality gives empty URLs, and the ad flag is "Y" only when isHasVideoAd is true, so a
     * null flag becomes "N".
     */
    constructor(
        mediaItem: MediaItem,
        progress: Long,
        volume: Int,
        rate: Float
    ) : this(
        mediaItem.quality?.drmAuthUrl ?: "",
        mediaItem.quality?.playUrl ?: "",
        mediaItem.name ,
        progress ,
        mediaItem.subtitle?.url,
        mediaItem.poster,
        if (mediaItem.isHasVideoAd == true) "Y" else "N",
        mediaItem.adsType,
        mediaItem.adsList,
        mediaItem.timeShift,
        mediaItem.timeShiftTag,
        volume,
        rate ){
        when {
            // Catch-up items are sent with type "vod".
            mediaItem.type == "catchup" -> type = "vod"
            // A time-shift item with a zero offset is sent as "live", so playUrl keeps the plain
            // quality URL.
            mediaItem.type == "timeShift" && mediaItem.timeShift == 0L -> type = "live"
            mediaItem.type == "timeShift" -> {
                type = "timeShift"
                // Replaces playUrl with the URL for the current tag and offset, or an empty string
                // when quality or that lookup gives null.
                this.playUrl = mediaItem.quality?.getTimeShiftUrlByCurrTimeShift(mediaItem.timeShiftTag, mediaItem.timeShift)?:""
            }
            else -> type = mediaItem.type
        }
    }
}
