/*
 * Quality change entry persisted through LitePal; changeTime is a string, vodChangeTime an Int.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

@Keep
class Quality(
    var changeTime: String,//切换时间
    var vodChangeTime: Int,//点播播放进度时间
    var quality: String
) : LitePalSupport()
