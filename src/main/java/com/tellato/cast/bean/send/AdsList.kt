/*
 * Groups the start, middle, end, floating and pause ad strings; each one may be null.
 */
package com.tellato.cast.bean.send

import androidx.annotation.Keep

@Keep
class AdsList(
    var startAds: String? = null,// 贴片广告
    var middleAds: String? = null,// 贴片广告
    var endAds: String? = null,// 贴片广告
    var vastAds: String? = null,// 浮窗广告
    var pauseAds: String? = null// 暂停广告

)
