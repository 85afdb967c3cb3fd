/*
 * Wraps the Play Billing client so one object can connect, look up a single product by id, open
 * the purchase or subscription-change screen, and then acknowledge or consume what was bought.
 * Construction opens the connection at once. When setup succeeds, subscription purchases are
 * queried first and one-time purchases second, and both feed the shared purchases list and
 * handlePurchase. New results from the billing screen come through the client listener and take
 * the same handlePurchase path. Acknowledged or consumed purchases are reported to the callback on
 * the main thread, and disconnects or transient setup failures schedule reconnects with a changing
 * delay.
 */
package com.alnora.pay.utlis

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zalsaro.common.util.LogUtil
import kotlin.math.pow
import kotlin.random.Random

class GooglePlayStoreUtils(
    private val context: Context
) : BillingClientStateListener, LifecycleEventObserver {

    /**
     * Purchases known to this object: cleared on each setup, refilled by the two purchase queries,
     * and given the newest acknowledged purchase at index 0. Its first entry is the old token used
     * when a subscription is replaced.
     */
    val purchases = mutableListOf<Purchase>()

    /**
     * Receives setup, cancel, error and success events; every call is guarded with ?. so a null
     * listener silently drops them.
     */
    var listener: PurchaseCallback? = null

    /**
     * Delay in milliseconds for the next reconnect; scheduleReconnect uses it and then computes
     * the next one, and a successful setup resets it.
     */
    private var retryDelay = INITIAL_RETRY_DELAY

    /**
     * Number of reconnects scheduled since the last successful setup; it is the exponent in the
     * next delay.
     */
    private var retryCount = 0

    /**
     * All purchase updates from launched billing flows go through this listener into
     * onPurchasesUpdated.
     */
    private val billingClient = BillingClient
        .newBuilder(context)
        .setListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
        }
        .enablePendingPurchases()
        .build()

    /**
     * True sends purchases to acknowledgement and false sends them to consumption; subscribe sets
     * it back to true before each subscription.
     */
    private var acknowledgeMode = true
    /**
     * Reported to the listener with each success, so it holds the type of the last subscribe call.
     */
    private var subscribeType: SubscribeType = SubscribeType.UPGRADE

    init {
        // The connection starts in the constructor, so the setup callback and the purchase queries
        // can fire before a listener has been assigned.
        billingClient.startConnection(this)
    }

    private fun onSubscriptionDetails(
        newSku: String,
        subscribeType: SubscribeType,
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Only the first returned product is used, and only if its id matches the requested sku; a
        // mismatch returns without launching or reporting anything.
        if (BillingResponseCode.OK == billingResult.responseCode) {
            if (productDetailsList.isEmpty()) {
                // The second argument is always true here because the list was just found empty.
                listener?.onError(billingResult.responseCode, productDetailsList.isEmpty())
                return
            }
            val productDetails: ProductDetails = productDetailsList[0]
            if (productDetails.productId == newSku) {
                val offerDetails = productDetails.subscriptionOfferDetails
                // A subscription with no offers cannot be bought, since an offer token is
                // required, so this returns silently without notifying the listener.
                if (offerDetails.isNullOrEmpty()) {
                    return
                }
                val offerDetail = offerDetails[0]
                var billingFlowParams: BillingFlowParams.Builder
                // Any known purchase turns this into a replacement of purchases[0] instead of a
                // fresh subscription.
                if (purchases.isNotEmpty()) {
                    LogUtil.e(TAG, "已购买的购买的订阅包:${purchases[0]}")
                    LogUtil.e(TAG, "当前要${subscribeType} 订阅")
                    billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                ProductDetailsParams.newBuilder().setProductDetails(
                                    productDetails
                                ).setOfferToken(offerDetail.offerToken ?: "").build()
                            )
                        )
                        .setSubscriptionUpdateParams(
                            SubscriptionUpdateParams.newBuilder()
                                //升级时立即按时间比例替换，否则延期替换
                                .setSubscriptionReplacementMode(
                                    if (subscribeType == SubscribeType.UPGRADE) ReplacementMode.WITH_TIME_PRORATION
                                    else ReplacementMode.DEFERRED
                                )
                                .setOldPurchaseToken(purchases[0].purchaseToken)
                                .build()
                        )
                } else {
                    LogUtil.e(TAG, "正常购买单独或者第一次买订阅")
                    billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(
                            listOf(
                                ProductDetailsParams.newBuilder().setProductDetails(
                                    productDetails
                                ).setOfferToken(offerDetail.offerToken ?: "").build()
                            )
                        )
                }

                // Launch the billing flow
                val responseCode =
                    billingClient.launchBillingFlow(context as Activity, billingFlowParams.build())
                LogUtil.e(TAG, "subscribe code:${responseCode.responseCode}")
            }
        } else {
            // A failed product query is reported with false as the empty flag, whatever the list
            // holds.
            listener?.onError(billingResult.responseCode, false)
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        LogUtil.e(">>>>>purchased listener:", "${purchases?.size} size")
        LogUtil.e(TAG, "debugMessage:${billingResult.debugMessage}")
        // Only OK results are processed; USER_CANCELED goes to onUserCancel and every other code
        // goes to onError.
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // An OK result with a null or empty list ends here with no callback.
                if (!purchases.isNullOrEmpty()) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            }

            //支付取消
            BillingResponseCode.USER_CANCELED -> {
                listener?.onUserCancel()
            }

            //其它
            else -> {
                // The flag is true only when the list is non-null and empty; a null list gives
                // false.
                listener?.onError(billingResult.responseCode, purchases?.isEmpty() == true)
            }
        }
    }

    fun buyInApp(
        newSku: String
    ) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Without Play services available the request is dropped after a log line and the listener
        // hears nothing.
        if (resultCode != ConnectionResult.SUCCESS) {
            LogUtil.e(TAG, "GooglePlay Services cant Available")
            return
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        Product.newBuilder()
                            .setProductId(newSku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )

        // The result arrives asynchronously in onInAppProductDetails, which launches the flow
        // itself.
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams.build()
        ) { billingResult, productDetailsList ->
            onInAppProductDetails(newSku, billingResult, productDetailsList)
        }
    }

    fun subscribe(
        newSku: String,
        subscribeType: SubscribeType
    ) {
        // Stored before the availability check, so the type is kept even if the request stops
        // there.
        this.subscribeType = subscribeType
        acknowledgeMode = true
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        if (resultCode != ConnectionResult.SUCCESS) {
            LogUtil.e(TAG, "GooglePlay Services cant Available")
            return
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        Product.newBuilder()
                            .setProductId(newSku)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )

        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams.build()
        ) { billingResult, productDetailsList ->
            onSubscriptionDetails(newSku, subscribeType, billingResult, productDetailsList)
        }
    }

    private fun onAcknowledged(purchase: Purchase, billingResult: BillingResult) {
        // A failed acknowledgement is neither recorded nor reported.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Inserted at the front so the newest acknowledged purchase becomes the old token for
            // the next replacement.
            purchases.add(0, purchase)
            LogUtil.e(TAG, "消费成功")
            // Posted to the main looper so listener code runs on the UI thread rather than on the
            // billing callback thread.
            Handler(Looper.getMainLooper()).post {
                dispatchPurchaseResult(billingResult, purchase)
            }
        }
    }

    private fun dispatchPurchaseResult(billingResult: BillingResult, purchase: Purchase) {
        listener?.onPurchaseSuccess(billingResult, purchase, subscribeType)
    }

    private fun onConsumed(purchase: Purchase, billingResult: BillingResult, purchaseToken: String) {
        // Posted whatever the response code, so the listener has to check billingResult before
        // treating this as success.
        Handler(Looper.getMainLooper()).post {
            dispatchConsumeResult(billingResult, purchase)
        }
        LogUtil.e(TAG, "consume billingResult: ${billingResult.responseCode}")
        LogUtil.e(TAG, "consume message: ${billingResult.debugMessage}")
    }

    private fun dispatchConsumeResult(billingResult: BillingResult, purchase: Purchase) {
        listener?.onPurchaseSuccess(billingResult, purchase, subscribeType)
    }

    /**
     * 一次性购买
     */
    private fun onInAppProductDetails(
        newSku: String,
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        if (BillingResponseCode.OK == billingResult.responseCode) {
            if (productDetailsList.isEmpty()) {
                listener?.onError(billingResult.responseCode, productDetailsList.isEmpty())
                return
            }
            val productDetails: ProductDetails = productDetailsList[0]
            // Like the subscription path, a product id that differs from newSku ends silently; no
            // offer token is set for one-time products.
            if (productDetails.productId == newSku) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(
                            ProductDetailsParams.newBuilder().setProductDetails(
                                productDetails
                            ).build()
                        )
                    )
                // Launch the billing flow
                val responseCode =
                    billingClient.launchBillingFlow(context as Activity, billingFlowParams.build())
                LogUtil.e(TAG, "subscribe code:${responseCode.responseCode}")
            }
        }
    }

    /**
     * 查询订阅
     */
    private fun onSubsPurchasesQueried(
        queryParams: QueryPurchasesParams,
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        // Results are added before the response code is checked, and this query is always followed
        // by the one-time purchase query.
        this.purchases.addAll(purchases)
        LogUtil.e(TAG, "billingResult.debugMessage: ${billingResult.debugMessage}")
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { //已购买
                handlePurchase(purchase)
            }
        }

        //订阅查询后再查询一次性购买
        billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
            onInAppPurchasesQueried(billingResult, purchases)
        }
    }

    /**
     * 查询一次性购买
     */
    private fun onInAppPurchasesQueried(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        this.purchases.addAll(purchases)
        LogUtil.e(TAG, "billingResult.debugMessage: ${billingResult.debugMessage}")
        for (purchase in purchases) {
            // Pending or other non-purchased states are kept in the list but not acknowledged.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) { //已购买
                handlePurchase(purchase)
            }
        }
    }


    /**
     * 尝试重试连接
     */
    private fun retryConnection() {
        // Reuses this object as the state listener, so the result comes back through
        // onBillingSetupFinished again.
        billingClient.startConnection(this)
    }

    private fun handlePurchase(purchase: Purchase) {
        // In acknowledge mode only purchased, not-yet-acknowledged items get an acknowledge call,
        // so already acknowledged ones never reach the listener again.
        if (acknowledgeMode) {
            LogUtil.e(TAG, "开始处理消费问题")
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                LogUtil.e(TAG, "当前产品包时已购买状态")
                if (!purchase.isAcknowledged) {
                    //处理完毕后进行消费回调：
                    LogUtil.e(TAG, "当前未消费")
                    val params =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(params) { billingResult ->
                        onAcknowledged(purchase, billingResult)
                    }
                } else {
                    LogUtil.e(
                        TAG,
                        "已消费StateCode:${purchase.purchaseState}不用做处理,等待用户下新订单"
                    )
                }
            }

        } else {
            // Consumption applies to any purchase state and reports through onConsumed.
            val consumeParams: ConsumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                onConsumed(purchase, billingResult, purchaseToken)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        scheduleReconnect()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // The listener hears every setup result before the list is cleared and before any
        // reconnect or query.
        listener?.onSetupFinished(billingResult.responseCode)
        purchases.clear()
        when (billingResult.responseCode) {
            // Only these three codes trigger a reconnect; other failure codes leave the client
            // disconnected.
            BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingResponseCode.NETWORK_ERROR -> {
                scheduleReconnect()
            }

            BillingResponseCode.OK -> {
                // A successful setup resets the backoff, so the next disconnect starts again from
                // INITIAL_RETRY_DELAY.
                retryCount = 0
                retryDelay = INITIAL_RETRY_DELAY
                //都需要消费
                val queryParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(ProductType.SUBS)
                    .build()

                val queryParams2: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(ProductType.INAPP)
                    .build()

                // Starts the chain: subscriptions first, then onSubsPurchasesQueried runs
                // queryParams2 for one-time purchases.
                billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                    onSubsPurchasesQueried(queryParams2, billingResult, purchases)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Ends the billing connection when the observed lifecycle is destroyed.
            billingClient.endConnection()
        }
    }

    fun isConnected(): Boolean = billingClient.connectionState == BillingClient.ConnectionState.CONNECTED

    fun scheduleReconnect() {
        // The current retryDelay is used for this attempt, and only later attempts use the value
        // computed below.
        Handler(Looper.getMainLooper()).postDelayed({
            retryConnection()
        }, retryDelay)
        // The next delay is 2 to the power retryCount plus a random 1 to 999 ms, capped at
        // MAX_RETRY_DELAY. Example: retryCount 3 gives 8 + random, 9 to 1007 ms; the 2^n term
        // reaches the 64000 ms cap only when retryCount is 16.
        retryDelay = (2.0.pow(retryCount.toDouble()) + Random.nextLong(1, 1000)).toLong().coerceAtMost(
            MAX_RETRY_DELAY
        )
        retryCount++
    }

    /**
     * Events reach the listener from the billing callbacks; only purchase successes are posted to
     * the main looper.
     */
    interface PurchaseCallback {
        fun onUserCancel()

        fun onSetupFinished(responseCode: Int)

        fun onError(responseCode: Int, purchasesIsNullOrEmpty: Boolean)

        fun onPurchaseSuccess(billingResult: BillingResult, purchase: Purchase, subType: SubscribeType)
    }

    companion object{
        var TAG = GooglePlayStoreUtils::class.java.simpleName

        /**
         * Both values are in milliseconds; as var they can be changed at runtime and affect every
         * instance.
         */
        var INITIAL_RETRY_DELAY = 1000L
        var MAX_RETRY_DELAY = 64000L
    }
}
