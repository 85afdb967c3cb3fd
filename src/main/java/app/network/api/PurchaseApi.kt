/*
 * Declares the purchase calls as Retrofit suspend functions, each POSTing a RequestBody. They list
 * products and orders, buy, redeem codes and cancel subscriptions. They also check and report
 * Google Pay and other payments, and get or check subscription PIN codes. Product listings come
 * back as PurchaseData, an order as OrderData, and most other calls as ResultCodeData.
 */
package app.network.api

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PurchaseApi {
    /**
     * Retrofit puts the URL-encoded type into the path. For example, "a b" becomes
     * /boapi/v1/product/a%20b/list.
     */
    @POST("/boapi/v1/product/{type}/list")
    suspend fun listProducts(@Path("type") type: String, @Body body: RequestBody): PurchaseData

    @POST("/boapi/v1/product/order")
    suspend fun listOrders(@Body body: RequestBody): PurchaseHistoryData

    /**
     * checkGooglePay returns OrderCheckData, while googlePayCallback below returns only
     * ResultCodeData.
     */
    @POST("/boapi/v1/googlepay/check")
    suspend fun checkGooglePay(@Body body: RequestBody): OrderCheckData

    @POST("/boapi/v1/content/product/list")
    suspend fun listContentProducts(@Body body: RequestBody): PurchaseData

    @POST("/boapi/v1/product/purchase")
    suspend fun purchase(@Body body: RequestBody): OrderData

    @POST("/boapi/v1/member/redemption")
    suspend fun redeem(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/googlepay/callback")
    suspend fun googlePayCallback(@Body body: RequestBody): ResultCodeData

    /**
     * There are two cancel calls: this payhere path and the general product path below.
     */
    @POST("/boapi/v1/payhere/cancel/subscription")
    suspend fun cancelPayhereSubscription(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/product/cancel/subscription")
    suspend fun cancelSubscription(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/checkSubscription/pinCode")
    suspend fun checkPinCode(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/product/current/subscribe")
    suspend fun subscribeCurrent(@Body body: RequestBody): SubscriptionResultData

    @POST("/boapi/v1/product/payment/callback")
    suspend fun paymentCallback(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/getSubscription/pinCode")
    suspend fun getSubscriptionPinCode(@Body body: RequestBody): ResultCodeData
}
