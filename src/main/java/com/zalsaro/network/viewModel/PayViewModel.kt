/*
 * Wraps the payment service behind a view model that screens observe. Every method but
 * activateOrder builds a key-value request map, turns it into a body with getBody, calls one
 * payService endpoint inside launchIO and posts the response to a LiveData field. Most requests
 * also send the device id under "mac". Some fields are shared: cancelResult receives the results
 * of both cancel methods, and purchaseResult receives the results of both product queries, so an
 * observer holds whichever response was posted last. activateOrder instead returns a new LiveData
 * on each call and writes no field.
 */
package com.zalsaro.network.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import api.signing.DeviceInfo
import app.network.ApiClient
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import kotlinx.coroutines.Job

class PayViewModel : BaseViewModel() {

    // 支付服务API
    private val payService = ApiClient.getPayApiSingleton()

    // 兑换码兑换结果
    val redemptionResult = MutableLiveData<ResultCodeData>()
    // 支付历史结果
    val purchaseHistory = MutableLiveData<PurchaseHistoryData>()
    // 产品查询结果
    val purchaseResult = MutableLiveData<PurchaseData>()
    // 支付产品列表
    val products = MutableLiveData<List<PurchaseData.Product>>()
    // 当前订阅信息
    val subscriptionResult = MutableLiveData<SubscriptionResultData>()
    // 预订单结果
    val orderResult = MutableLiveData<OrderData>()
    // 订单检查结果
    val orderCheckResult = MutableLiveData<OrderCheckData>()
    // 自动续费结果
    val autoRenewResult = MutableLiveData<ResultCodeData>()
    // 取消自动续费结果
    val cancelResult = MutableLiveData<ResultCodeData>()
    // 订阅码结果
    val subscriptionCodeResult = MutableLiveData<ResultCodeData>()
    // 订阅码验证结果
    val checkResult = MutableLiveData<ResultCodeData>()
    // 支付回调结果
    val dialogResult = MutableLiveData<ResultCodeData>()

    /**
     * 查询支付历史
     */
    fun queryPurchaseHistory(
        page: Int = 0,
        pageSize: Int = 15
    ): Job {
        // postValue hands the value to the main thread, so it can be called from the IO coroutine.
        // If two posts land before the main thread runs, observers may see only the later one.
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "page" to page,
                "mac" to DeviceInfo.getDeviceId(),
                "pageSize" to pageSize
            ).getBody()
            val res = payService.listOrders(requestBody)
            // Failed responses are dropped, so observers of purchaseHistory get no error signal
            // and keep the previous value.
            if (res.resultCode == 0) {
                purchaseHistory.postValue(res)
            }
        }
    }

    /**
     * 查询兑换码
     */
    fun queryRedemptionCode(ticket : String): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "ticket" to ticket
            ).getBody()
            val res = payService.redeem(requestBody)
            // Posted whatever the resultCode is, so observers must check it themselves.
            redemptionResult.postValue(res)

        }
    }
    /**
     * 请求订单检查
     */
    fun requestOrderCheck(orderId: String): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "orderId" to orderId
            ).getBody()
            val res = payService.checkGooglePay(requestBody)
            // The requested orderId is written onto the response so an observer can match the
            // result to its order when several checks are in flight.
            res.orderId = orderId
            orderCheckResult.postValue(res)
        }
    }

    /**
     * 激活订单信息
     */
    fun activateOrder(
        orderId:String,
        sign : String,
        signatureData : String,
        type : String
    ): LiveData<ResultCodeData> = liveData {
        // The liveData builder runs this block only once the returned LiveData has an active
        // observer. It emits a single value, the raw callback response, with no resultCode
        // filtering.
        Log.e("PayController", "postGooglePayCallback: " )
        val requestBody = hashMapOf<String, Any>(
            "orderId" to orderId,
            "sign" to sign,
            "signtureData" to signatureData,
            "type" to type
        ).getBody()
        val result = payService.googlePayCallback(requestBody)
        emit(result)
    }

    /**
     * 取消自动续费
     */
    fun cancelAutoDialogSubscription(productId: Int?): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "productId" to (productId ?: ""),
                "paymentType" to "dialog"
            ).getBody()
            // Calls cancelSubscription, while cancelAutoSubscription calls
            // cancelPayhereSubscription. Both post into cancelResult, so observers cannot tell
            // which method produced the result.
            val res = payService.cancelSubscription(requestBody)
            cancelResult.postValue(res)
        }
    }
    /**
     * 取消自动续费
     */
    fun cancelAutoSubscription(productId: String?,isDial: Boolean = false): Job {
        return launchIO {
            // The map is kept without getBody until the optional key is added, then converted at
            // the call.
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "productId" to (productId ?: "")
            )
            // paymentType is sent only when isDial is true, and is otherwise left out.
            if (isDial){
                requestBody["paymentType"] = "dialog"
            }
            val res = payService.cancelPayhereSubscription(requestBody.getBody())
            cancelResult.postValue(res)
        }
    }

    /**
     * 验证订阅码
     */
    fun checkSubscriptionCode(phoneNumber: String, code: String): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "account" to phoneNumber,
                "code" to code
            ).getBody()
            val res = payService.checkPinCode(requestBody)
            checkResult.postValue(res)
        }
    }
    /**
     * 创建预订单
     */
    fun createPreOrder(
        productId: String,
        contentId: String = "",
        payType : String= "googlepay",
        amount : String = "",
        account : String = ""
    ): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "productId" to productId,
                "payType" to payType,
                "mac" to DeviceInfo.getDeviceId(),
            )

            // Optional fields are left out when empty rather than sent blank. For example,
            // createPreOrder("p1") sends only productId, payType "googlepay" and mac, while
            // passing amount = "5" adds an amount key.
            if (contentId.isNotEmpty()) {
                requestBody["contentId"] = contentId
            }

            if (amount.isNotEmpty()){
                requestBody["amount"] = amount
            }

            if (account.isNotEmpty()){
                requestBody["account"] = account
            }
            val res = payService.purchase(requestBody.getBody())
            orderResult.postValue(res)
        }
    }

    /**
     * 支付回调
     */
    fun dialogCallback(
        orderId: String,
        paymentType: String
    ): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "paymentType" to paymentType,
                "orderId" to orderId
            ).getBody()
            // Posted regardless of resultCode, like the other callback-style results.
            val res = payService.paymentCallback(requestBody)
            dialogResult.postValue(res)
        }
    }

    /**
     * 获取订阅码
     */
    fun getSubscriptionCode(phoneNumber: String, productId: String): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
                "account" to phoneNumber,
                "productId" to productId
            ).getBody()
            // The result lands in subscriptionCodeResult, which is separate from checkResult.
            // Requesting a code and verifying it can therefore be observed independently.
            val res = payService.getSubscriptionPinCode(requestBody)
            subscriptionCodeResult.postValue(res)
        }
    }

    /**
     * 获取付费产品信息
     * @param page 页码
     * @param pageSize 每页数量
     * @param type 产品类型
     */
    fun queryProduct(page: Int, pageSize: Int, type: String): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "page" to page,
                "pageSize" to pageSize
            )
            // Unlike most requests, this one sends no mac. The product type goes as a separate
            // argument next to the body.
            val res = payService.listProducts(type, requestBody.getBody())
            // The requested type is stamped onto the response so observers of purchaseResult can
            // tell which product type it answers.
            res.type = type
            purchaseResult.postValue(res)
            // purchaseResult is always posted, but products is updated only on success. A failed
            // query therefore leaves the previous product list in place.
            if (res.resultCode == 0) {
                products.postValue(res.products)
            }
        }
    }

    /**
     * 根据内容ID查询内容产品
     */
    fun queryProductByContentId(
        contentId: String,
        type: String = "vod"
    ): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "contentId" to contentId,
                "type" to type
            ).getBody()
            val result = payService.listContentProducts(requestBody)
            // Shares purchaseResult with queryProduct but sets no type on the response. The type
            // an observer sees is whatever the server returned.
            purchaseResult.postValue(result)
        }
    }

    /**
     * 查询当前订阅信息
     */
    fun queryCurrentSubscribe(): Job {
        return launchIO {
            val requestBody = hashMapOf<String, Any>(
                "mac" to DeviceInfo.getDeviceId(),
            ).getBody()
            // The result replaces subscriptionResult even when its resultCode is nonzero.
            val res = payService.subscribeCurrent(body = requestBody)
            subscriptionResult.postValue(res)
        }
    }

}
