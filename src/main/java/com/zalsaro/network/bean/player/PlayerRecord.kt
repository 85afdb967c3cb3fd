/*
 * Mutable playback report entry; type defaults to "vod", and start and end times are strings
 * defaulting to "0".
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
class PlayerRecord {
    var contentId: String = ""
    var streamType: String = ""
    var drmType: Int = 0
    var type: String = "vod"
    var bufferCount: Int = 0
    var complete: Int = 0
    var playCode: String = ""
    var quality: String = ""
    var duration: Int = 0
    var startTime: String = "0"
    var endTime: String = "0"
}
