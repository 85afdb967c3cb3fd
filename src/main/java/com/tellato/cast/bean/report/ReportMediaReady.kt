/*
 * Reports the programme duration in milliseconds and a list of audio tracks, which stays null
 * unless filled.
 */
package com.tellato.cast.bean.report

import androidx.annotation.Keep

import com.tellato.cast.bean.receive.BaseResponse

@Keep
class ReportMediaReady : BaseResponse() {
    /**
     * 节目时长（单位毫秒）
     */
    var duration: Long = 0

    /**
     * 音轨列表
     */
    var audio: MutableList<AudioTrack>? = null
}
