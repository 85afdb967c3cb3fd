/*
 * Search history keywords, each with id and text, plus result code and description.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class SearchHistoryData(
    val description: String,
    val keywords: List<Keyword>,
    val resultCode: Int
) {
    @Keep
    data class Keyword(
        val id: Int,
        val keyword: String
    )
}
