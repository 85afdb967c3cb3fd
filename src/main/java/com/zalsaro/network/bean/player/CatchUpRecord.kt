/*
 * Record of one catch-up playback session; every field defaults to empty or zero, so it can be
 * built empty and filled later.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
class CatchUpRecord(
    var userNo: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var channelId: String = "",//频道ID
    var playCode: String = "",//播放码
    var programId: String = "",//节目ID
    var languageCode: String = "",
    var playDuration: Int = 0,//播放时长
    var catchUpTime: Long = 0L,//回看时间
)
