/*
 * Immutable holder for a recommendation response, pairing result code, description and page count
 * with a list of content entries.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these properties, which would break mapping
 * by name.
 */
@Keep
data class VodRecommendData(
    val contents: List<Content>,
    val description: String,
    val pageCount: Int,
    val resultCode: Int
) {
    /**
     * The nested class is compiled as its own class, so it carries its own Keep.
     */
    @Keep
    data class Content(
        val actor: String,
        val area: String,
        val category: String,
        val contentId: String,
        val description: String,
        val director: String,
        val duration: Int,
        val episodeTotal: Int,
        val episodeUpdated: Int,
        val grade: String,
        val hitCount: Int,
        val name: String,
        val poster: String,
        val productId: String,
        val score: Int,
        val templateModel: String,
        val type: String,
        val vPoster: String
    )
}
