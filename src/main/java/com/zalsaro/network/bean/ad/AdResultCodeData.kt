/*
 * Holds a numeric result code with its description, a string body and a sign.
 */
package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

@Keep
data class AdResultCodeData(
    val description: String,
    val resultCode: Int,
    val body: String,
    val sign: String
)
