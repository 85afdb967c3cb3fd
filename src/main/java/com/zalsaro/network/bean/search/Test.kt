/*
 * Models a search response: a list of content entries with a description, a page count and a
 * result code. Both classes are plain immutable data holders with no behavior of their own.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class Test(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * Each entry is one search result. timeShift is typed Any, so a reader must check its runtime
     * type before using it.
     */
    @Keep
    data class Content(
        val actor: String,
        val category: String,
        val channelId: Int,
        val channelName: String,
        val channelNumer: Int,
        val contentId: String,
        val createTime: Long,
        val description: String,
        val director: String,
        val duration: Int,
        val episodeTotal: Int,
        val episodeUpdated: Int,
        val favoriteTime: Long,
        val hPosterPad: String,
        val hPosterPhone: String,
        val hPosterTV: String,
        val hitCount: Int,
        val isTimeShift: String,
        val isVip: String,
        val logo: String,
        val mediaType: String,
        val name: String,
        val playUrl: String,
        val poster: String,
        val productId: String,
        val recordDays: Int,
        val scheduleId: String,
        val score: Int,
        val star: String,
        val templateModel: String,
        val timeShift: Any,
        val type: String,
        val updateTime: Long,
        val vPoster: String,
        val vPosterPad: String,
        val vPosterPhone: String,
        val vPosterTV: String
    )
}
