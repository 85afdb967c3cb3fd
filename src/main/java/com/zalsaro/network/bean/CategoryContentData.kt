/*
 * Holds one page of category content as immutable values: a list of nested Content entries plus
 * the description, page count, result code and total count returned with them.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryContentData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int,
    val totalCount: Int
) {
    @Keep
    data class Content(
        val background: String,
        val category: String,
        val contentId: String,
        val duration: Int,
        val endDuration: String,
        val episodeTotal: Int,
        val episodeUpdated: Int,
        val hPosterPad: String,
        val hPosterPhone: String,
        val hPosterTV: String,
        val hitCount: Int,
        val idAds: String,
        val isLock: Boolean,
        val isFenbeMex: String,
        val isTimeShift: String,
        val likeCount: String,
        val markUrl: String,
        val name: String,
        val originalid: String,
        val poster: String,
        val productId: String,
        val recordDays: Int,
        val score: Int,
        val screenwriter: String,
        val star: String,
        val templateModel: String,
        val timeShift: Int,
        val titleDuration: String,
        val type: String,
        val vPoster: String,
        val vPosterPad: String,
        val vPosterPhone: String,
        val vPosterTV: String
    )
}
