/*
 * Mutable time-shift record; every field defaults to empty or zero, so it can be built without
 * arguments.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
class TimeShiftRecord(
    var userNo: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var channelId: String = "",
    var playCode: String = "",
    var moveWatchDuration: Int = 0,//移动状态 停留/下载/播放 时长
    var programs: MutableList<Program> = mutableListOf()
)
