/*
 * Holds an ad type, which can be reassigned, and a numeric result code.
 */
package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

@Keep
data class AdResult(
    var adType: String,
    val resultCode: Int
)
