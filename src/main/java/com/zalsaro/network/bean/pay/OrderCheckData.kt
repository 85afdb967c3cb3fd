/*
 * Holds an order-check response with member details and a result code; only orderId can be
 * reassigned.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class OrderCheckData(
    var orderId: String,
    val description: String,
    val name: String,
    val memberId: String,
    val mobicomId: String,
    val nickName: String,
    val resultCode: Int
)
