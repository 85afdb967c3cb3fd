/*
 * Holds one content item's detail response as data classes. resultCode and description wrap a
 * ContentInfo, which nests Ads, Provider, ScreenShot, Titbit and Trailer types and reuses the
 * caption, track and episode types from EpisodeInfo.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class VodDetailsData(
    val contentInfo: ContentInfo,
    val description: String,
    val resultCode: Int
) {
    /**
     * episodes is the only var, so it can be replaced after construction. Like every property, it
     * takes part in equals, hashCode and copy. isAds, isDownload and isFenbeMex are Strings while
     * isPreview and isFavorites are Booleans, so the first three must be compared as text.
     * appContents, products and tags are List<Any>, so reading their elements needs casts. Every
     * property is declared non-null.
     */
    @Keep
    data class ContentInfo(
        val adsList: List<Ads>,
        val appContents: List<Any>,
        val area: String,
        val background: String,
        val captions: List<EpisodeInfo.Caption>,
        val category: String,
        val categoryIds: String,
        val contentId: String,
        val createTime: Long,
        val description: String,
        val duration: Int,
        val endDuration: Int,
        val episodeTotal: Int,
        val episodeUpdated: Int,
        var episodes: List<EpisodeInfo>,
        val grade: String,
        val guid: String,
        val hPosterPad: String,
        val hPosterPhone: String,
        val hPosterTV: String,
        val hitCount: Int,
        val isAds: String,
        val isDownload: String,
        val isFenbeMex: String,
        val isPreview: Boolean,
        val isFavorites: Boolean,
        val language: String,
        val markUrl: String,
        val name: String,
        val onlineyear: String,
        val director: String,
        val actor: String,
        val screenwriter: String,
        val poster: String,
        val productId: String,
        val products: List<Any>,
        val provider: Provider,
        val quality: String,
        val rate: String,
        val score: Int,
        val screenShot: List<ScreenShot>,
        val seasonsAssetId: String,
        val seasonsName: String,
        val seasonsSort: Int,
        val seasonsTotalNum: Int,
        val star: String,
        val tags: List<Any>,
        val templateModel: String,
        val titbits: List<Titbit>, // 精彩花絮
        val titleDuration: Int,
        val tracks: List<EpisodeInfo.Track>,
        val trailers: List<Trailer>,
        val type: String,
        val updateTime: Long,
        val vPoster: String,
        val vPosterPad: String,
        val vPosterPhone: String,
        val vPosterTV: String,
        val playSort: String,
        val playProgress: String
    ) {
        @Keep
        data class Ads(
            val ads: String,
            val num: Int
        )

        @Keep
        data class Provider(
            val icon: String,
            val poster: String,
            val providerCode: String,
            val providerName: String
        )

        @Keep
        data class ScreenShot(
            val url: String
        )

        // Titbit and Trailer have the same four fields but are distinct types. A Titbit never
        // equals a Trailer with identical values, and neither can be passed where the other is
        // expected.
        @Keep
        data class Titbit(
            val contentId: String,
            val description: String,
            val name: String,
            val poster: String
        )

        @Keep
        data class Trailer(
            val contentId: String,
            val description: String,
            val name: String,
            val poster: String
        )
    }
}
