/*
 * Holds one episode's data as an immutable value with nested lists of caption and track entries.
 * The Kotlin types declare every field non-null, so whatever fills it must supply each value.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Data-class equals, hashCode and copy compare or carry all constructor fields, including both
 * lists. The isLock, score and fee fields are plain Strings, not parsed flags or numbers.
 */
@Keep
data class EpisodeInfo(
    val assetId: String,
    val captions: List<Caption>,
    val description: String,
    val duration: Int,
    val endDuration: Long,
    val hPosterPad: String,
    val hPosterPc: String,
    val hPosterPhone: String,
    val hPosterTV: String,
    val hitCount: Int,
    val listSort: Int,
    val mediaType: String,
    val name: String,
    val playProgress: Long,
    val poster: String,
    val titleDuration: Long,
    val tracks: List<Track>,
    val type: String,
    val vPoster: String,
    val vPosterPad: String,
    val vPosterPc: String,
    val vPosterPhone: String,
    val vPosterTV: String,
    val contentId: String,
    val isLock: String,
    val productId: String,
    val quality: String,
    val resourceId: String,
    val sort: Int,
    val viewCount: Int,
    val actor: String,
    val score: String,
    val fee: String,
    val markUrl: String
) {
    /**
     * Pairs a language code with a url, both kept as given strings.
     */
    @Keep
    data class Caption(
        val languageCode: String,
        val url: String
    )

    /**
     * Both the description and trackSn are plain strings.
     */
    @Keep
    data class Track(
        val description: String,
        val trackSn: String
    )
}
