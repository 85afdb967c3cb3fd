/*
 * Models an EPG response carrying a result code, a description and a list of schedules, each
 * naming a channel id and programme.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelEpgListData(
    val description: String,
    val resultCode: Int,
    val schedules: List<Schedule>
) {
    /**
     * Date is a Long, while startTime and endTime are strings.
     */
    @Keep
    data class Schedule(
        val channelId: Int,
        val date: Long,
        val description: String,
        val endTime: String,
        val poster: String,
        val scheduleId: String,
        val scheduleName: String,
        val startTime: String
    )
}
