/*
 * Holds a subscription result: a description and result code wrapping one Subscription, which
 * pairs the bought Product with its ProductTime. Every class here carries @Keep, so code shrinking
 * keeps it and its members and does not rename them.
 */
package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class SubscriptionResultData(
    val description: String,
    val resultCode: Int,
    val subscription: Subscription
) {

    @Keep
    data class Subscription(
        val product: Product,
        val productTime: ProductTime
    ) {
        /**
         * Flags such as isPermanent and isCancel are Strings, not Booleans, so callers must
         * compare text.
         */
        @Keep
        data class ProductTime(
            val effectiveTime: Long,
            val expiredTime: Long,
            val isPermanent: String,
            val orderNo: String,
            val orderedTime: Long,
            val paymentMethod: String,
            val isCancel: String
        )

        /**
         * grade is the only var here and can be reassigned after construction. Prices are Strings.
         */
        @Keep
        data class Product(
            val currency: String,
            val cycle: String,
            val cycleUnit: String,
            val description: String,
            val discountPrice: String,
            var grade: String,
            val icon: String,
            val isBuy: String,
            val isMonthFee: String,
            val payplan: String,
            val poster: String,
            val price: String,
            val productCode: String,
            val productId: String,
            val productName: String,
            val productType: String,
            val purchaseType: String,
            val tariff: String,
            val vposter: String
        )
    }
}
