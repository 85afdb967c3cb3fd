/*
 * Models the smallest response shape, holding only a description and a result code.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class ResultCodeData(
    val description: String,
    val resultCode: Int,
)
