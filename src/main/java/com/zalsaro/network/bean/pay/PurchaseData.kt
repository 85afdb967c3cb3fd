package com.zalsaro.network.bean.pay

import androidx.annotation.Keep

@Keep
data class PurchaseData(
    val description: String,
    val pageCount: Int,
    var type : String,
    val products: List<Product>,
    val resultCode: Int,
) {
    /**
     * Each product carries its own list of gateways, so one product can offer several, each with
     * its own currency and price.
     */
    @Keep
    data class Product(
        val currency: String,
        val cycle: Int,
        val cycleUnit: String,
        val description: String,
        val grade: Int,
        val icon: String,
        val payGateways: List<PayGateway>,
        val payplan: String,
        val poster: String,
        val isBuy : String,
        val isEffective : String,
        val price: Double,
        val productCode: String,
        val productFeatures: String,
        val productId: Int,
        val productName: String,
        val purchaseType: String,
        val tariff: Int,
        val vPoster: String,
        val productType: String
    ) {
        /**
         * price is a Double, so amounts are subject to binary floating-point rounding.
         */
        @Keep
        data class PayGateway(
            val externalCode: String,
            val currency: String,
            val gatewayCode: String,
            val icon: String,
            val price: Double
        )
    }
}
