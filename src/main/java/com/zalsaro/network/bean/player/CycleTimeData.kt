/*
 * Response with a status code, a description and nested reporting periods for player events.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
data class CycleTimeData(
    val resultCode: Int,//状态码
    val description: String,//状态描述
    val cycleTime: CycleTime//上报周期时间

) {
    /**
     * Each constructor parameter defaults to zero.
     */
    @Keep
    data class CycleTime(
        val vodEventCycle: Int = 0,//点播事件上报周期
        val liveEventCycle: Int = 0,//直播事件上报周期
        val bufferEventCycle: Int = 0,//缓冲事件上报周期
        val maxBufferCount: Int = 0,//最大缓冲次数
        val qualityEventCycle: Int = 0,//清晰度切换事件上报周期
        val errorEventCycle: Int = 0,//错误事件上报周期
    )
}
