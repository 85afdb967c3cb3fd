/*
 * Holds one page of watch history. The outer class carries the list of entries together with a
 * page count, a result code and a description. Each entry is a Content with its identifiers,
 * counters, flags, playback fields and poster strings for several screen types.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class WatchHistoryData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * Every property is non-null and has no default, so a Content needs every field supplied. Only
     * scheduleId is a var and can be reassigned after construction. The generated equals, hashCode
     * and copy cover all properties, so entries that differ only in playProgress are not equal.
     */
    @Keep
    data class Content(
        val assetId: String,
        val category: String,
        val comments: Int,
        val contentId: String,
        var scheduleId: String,
        val channelId: Int,
        val channelName: String,
        val logo: String,
        val create_time: Long,
        val duration: Int,
        val episodeTotal: Int,
        val episodeUpdated: Int,
        val favourites: Int,
        val hPosterPC: String,
        val hPosterPad: String,
        val hPosterPhone: String,
        val hPosterTV: String,
        val hitCount: Int,
        val isComment: Boolean,
        val isFavourits: Boolean,
        val isLikes: Boolean,
        val likes: Int,
        val listSort: Int,
        val name: String,
        val playId: String,
        val playName: String,
        val playProgress: Int,
        val playSort: String,
        val playTime: Long,
        val poster: String,
        val posterPadHorpic: String,
        val posterPadVerpic: String,
        val posterPcHorpic: String,
        val posterPcVerpic: String,
        val posterPhoneHorpic: String,
        val posterPhoneVerpic: String,
        val posterTvHorpic: String,
        val posterTvVerpic: String,
        val score: Int,
        val templateModel: String,
        val type: String,
        val vPosterPC: String,
        val vPosterPad: String,
        val vPosterPhone: String,
        val vPosterTV: String
    )
}
