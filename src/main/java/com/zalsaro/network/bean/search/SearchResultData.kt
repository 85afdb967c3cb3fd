/*
 * Search result response: contents grouped into typed lists of items, with a page count, result
 * code and description.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class SearchResultData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * One group of results; its type string labels the whole list.
     */
    @Keep
    data class Content(
        val content: List<SearchInfo>,
        val type: String
    ) {
        /**
         * One result item; note that isVip is a string, not a boolean.
         */
        @Keep
        data class SearchInfo(
            val episodeTotal: Int,
            val hPosterPad: String,
            val hPosterPhone: String,
            val hPosterTV: String,
            val id: String,
            val isVip: String,
            val name: String,
            val poster: String,
            val title: String,
            val type: String,
            val vPoster: String,
            val vPosterPad: String,
            val vPosterPhone: String,
            val vPosterTV: String
        )
    }
}
