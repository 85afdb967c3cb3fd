/*
 * Carries the receiver's playback position in milliseconds on top of the BaseReport fields.
 */
package com.tellato.cast.bean.report

import androidx.annotation.Keep

@Keep
class ReportProgress : BaseReport() {
    /**
     * 接收端的当前进度（单位毫秒）
     */
    var progress: Long = 0
}
