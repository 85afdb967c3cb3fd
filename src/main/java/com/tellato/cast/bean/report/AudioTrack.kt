/*
 * One audio track entry with a language code, a display name and a selection flag;
 * ReportMediaReady lists these.
 */
package com.tellato.cast.bean.report

import androidx.annotation.Keep

@Keep
class AudioTrack {
    /**
     * 音轨的语言编号（en，zh-Hans，zh-Hant等）
     */
    var code = ""

    /**
     * 显示的音轨名称
     */
    var displayName = ""

    /**
     * 是否选中
     */
    var selected = false
}
