/*
 * Nested immutable data classes that model a season response: a result code and description wrap
 * one season detail, which holds a list of content entries, each with its own episode list and
 * display metadata. The @Keep annotations tell code shrinkers not to remove or rename these
 * classes.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Only playId and playProgress are mutable and default to empty strings, so a parsed instance can
 * have them filled in afterwards.
 */
@Keep
data class VodSeasonData(
    val description: String,
    val resultCode: Int,
    val seasonsDetail: SeasonsDetail,
    var playId: String = "",
    var playProgress: String = ""

) {

    /**
     * seasonsTotalNum also appears on each Content, and the code does not keep the two values in
     * agreement.
     */
    @Keep
    data class SeasonsDetail(
        val contents: List<Content>,
        val seasonsAssetId: String,
        val seasonsName: String,
        val seasonsTotalNum: Int
    ) {
        /**
         * The poster fields come in separate strings for each device suffix (TV, Pad, Pc, Phone).
         */
        @Keep
        data class Content(
            val actor: String,
            val background: String,
            val categoryName: String,
            val classification: String,
            val contentId: String,
            val description: String,
            val director: String,
            val episodeTotal: Int,
            val episodeUpdated: Int,
            val episodes: List<EpisodeInfo>,
            val grade: Int,
            val hPosterPad: String,
            val hPosterPc: String,
            val hPosterPhone: String,
            val hPosterTV: String,
            val imgTitle: String,
            val isFavorites: Boolean,
            val isPreview: Boolean,
            val onlineyear: String,
            val poster: String,
            val quality: String,
            val rate: String,
            val score: Int,
            val seasonsTotalNum: Int,
            val sort: Int,
            val star: String,
            val templateModel: String,
            val title: String,
            val type: String,
            val vPoster: String,
            val vPosterPad: String,
            val vPosterPc: String,
            val vPosterPhone: String,
            val vPosterTV: String
        )
    }
}
