/*
 * Holds one page of event summaries with result code, total count and current page as mutable
 * fields that start at zero.
 */
package com.zalsaro.network.bean.event

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class EventListData {
    /**
     * Reading activities before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("activities")
    lateinit var activities: List<EventData>
    var resultCode = 0
    var totalCount = 0
    var currentPage = 0
    @Keep
    data class EventData(
        val activityId: Int,
        val title: String,
        @SerializedName("mobileHorpic")
        val poster: String = "",
        val padHorpic: String = "",
        val description: String,
        val showStatus: String,
        val effectiveTime: Long,
        val expiredTime: Long
    )
}
