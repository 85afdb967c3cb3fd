/*
 * Carries a playback authorization response, mapped from JSON by Gson: result code, DRM and play
 * codes, and the available stream URLs; Keep stops shrinking from renaming these fields.
 */
package com.zalsaro.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayAuthData(
    val contentId: String = "",
    val description: String,
    val drmAuthUrl: String,
    val drmCode: String,
    val playCode: String,
    val playUrlList: List<PlayUrl>,
    val resultCode: Int,
    var liveScheduleId: String,
) {
    /**
     * One stream variant with its quality name; Gson fills codec from the JSON key vcodec.
     */
    @Keep
    data class PlayUrl(
        val isDefault: Boolean,
        val playUrl: String,
        val qualityName: String,
        val timeShiftUrl: String,
        @SerializedName("vcodec")
        val codec: String
    )
}
