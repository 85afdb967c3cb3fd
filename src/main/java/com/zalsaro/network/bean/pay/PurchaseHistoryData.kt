/*
 * Models one page of purchase history: paging counters, a result code with its description, and
 * the orders on that page, each carrying price, timing and product details.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class PurchaseHistoryData(
    val currPage: Int,
    val description: String,
    val orders: List<Order>,
    val pageCount: Int,
    val resultCode: Int
) {
    @Keep
    data class Order(
        val currency: String,
        val cycle: Int,
        val description: String,
        val effectiveTime: Long,
        val expiredTime: Long,
        val fee: Float,
        val orderNo: String,
        val orderedTime: Long,
        val paymentMethod: String,
        val productId: Int,
        val productName: String,
        val purchaseType: String,
        val isPermanent:String,
        val contentType:String

    )
}
