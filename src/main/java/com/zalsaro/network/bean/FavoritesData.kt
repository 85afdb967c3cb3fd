/*
 * Models one page of a favorites response: a result code, a description, a page count and a list
 * of Content entries. Each entry carries one favorited item's channel, poster variants for pad,
 * phone and TV, episode counts, timestamps and play URL. Both classes are plain immutable data
 * holders with no logic.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class FavoritesData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int,
) {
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
        val vPosterTV: String,
        val playSort: String
    )
}
