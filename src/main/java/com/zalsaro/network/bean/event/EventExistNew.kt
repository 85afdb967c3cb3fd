/*
 * Carries a result code, description and a boolean effective flag.
 */
package com.zalsaro.network.bean.event

import androidx.annotation.Keep

@Keep
data class EventExistNew(
    val description: String,
    val resultCode: Int,
    val isEffective: Boolean
)
