/*
 * Holds one channel-list result: a top-level object with paging and result fields plus two lists
 * of the same Channel type, where each Channel carries its own list of TodayProgram entries.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ChannelListData(
    var channels: List<Channel>,
    val contents: List<Channel>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * Shared element type of both channels and contents. createTime is a Long, while the program
     * times below are Strings.
     */
    @Keep
    data class Channel(
        val channelId: Int,
        val channelName: String,
        val channelNumber: String,
        val createTime: Long,
        val description: String,
        val isFenbeMex: String,
        val isPreview: String,
        val isTimeShift: String,
        val logo: String,
        val playUrl: String,
        val poster: String,
        val productId: String,
        val recordDays: Int,
        val scheduleId: String,
        val star: String,
        val timeShift: Int,
        val todayProgram: List<TodayProgram>
    ) {
        /**
         * Every field has a non-null type, so no field can be null when built through the
         * constructor.
         */
        @Keep
        data class TodayProgram(
            val date: Long,
            val description: String,
            val endTime: String,
            val live: String,
            val scheduleId: String,
            val scheduleName: String,
            val startTime: String
        )
    }
}
