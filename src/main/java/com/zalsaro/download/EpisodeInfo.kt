package com.zalsaro.download

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * Persisted through LitePal; percent and state are mutable because they change as a download
 * progresses, while identity fields stay fixed. Serializable, so VideoInfo can parcel its episodes.
 */
class EpisodeInfo(
        val assetId: String,
        val poster: String = "",
        val episodeTitle: String? = "",
        var drmLicenseUrl: String = "",
        var encryptionType: String = "",
        var drmKey: String = "",
        val playUrl: String = "",
        val aesCookie: String,
        var percent: Float = 0f,
        var state: Int = -2
) : LitePalSupport(), Serializable {
    /**
     * Private setter, so only LitePal assigns the row id; zero means the row has not been saved
     * yet.
     */
    var id: Long = 0
        private set
}
