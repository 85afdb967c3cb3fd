package com.tellato.cast.bean.send

import androidx.annotation.Keep

/**
 * Ad entries per slot; any slot may be null when absent.
 */
@Keep
class AdsList(
    var startAds: String?,// 贴片广告
    var middleAds: String?,// 贴片广告
    var endAds: String?,// 贴片广告
    var vastAds: String?,// 浮窗广告
    var pauseAds: String?// 暂停广告

)
