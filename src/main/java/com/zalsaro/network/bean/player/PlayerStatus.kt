/*
 * Playback status snapshot; contentId, playCode and programId stay mutable, and type defaults to
 * "vod".
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
data class PlayerStatus(
    var contentId: String,
    val drmType: Int,
    val duration: Int,
    var playCode: String,
    var programId: String,
    val quality: String,
    val type: String = "vod"
)
