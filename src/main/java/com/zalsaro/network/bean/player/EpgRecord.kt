/*
 * Channel playback record with its list of programs; each instance gets its own empty list by
 * default.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
class EpgRecord(
    var userNo: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var channelId: String = "",
    var playCode: String = "",
    var playDuration: Int = 0,
    var programs: List<Program> = ArrayList()
)
