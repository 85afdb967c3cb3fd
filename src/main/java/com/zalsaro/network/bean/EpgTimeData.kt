/*
 * Pairs a date with a week value, both kept as plain strings.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class EpgTimeData(
    val date: String,
    val week: String
)
