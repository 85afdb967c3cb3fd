/*
 * Drives a store purchase from product choice to server activation. The flow runs in steps through
 * the view model's observed results. startPurchase checks the billing connection and existing
 * store purchases, and submitOrderIds sends their order ids for checking. A passing order check
 * creates a pre-order, and onOrderCreated stores the returned order id and opens the billing flow.
 * When the store reports success, the purchase is cached locally before the server activation call
 * and removed once activation succeeds. Cached purchases are activated again each time billing
 * setup finishes with code 0.
 */
package app.pay.cache

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import api.signing.ToastUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.alnora.pay.R
import com.alnora.pay.utlis.GooglePlayLocalData
import com.alnora.pay.utlis.GooglePlayStoreUtils
import com.alnora.pay.utlis.SubscribeType
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import app.pay.dialog.PayCallback

class SubscribePresenter(val activity: FragmentActivity) {

    /**
     * Null until setCallback runs, so every result reported before then is dropped through the
     * safe calls.
     */
    private var callback: PayCallback? = null
    private var tag = SubscribePresenter::class.java.simpleName
    val payViewModel: PayViewModel by lazy { ViewModelProvider(activity)[PayViewModel::class.java] }
    /**
     * Shared by startPurchase, onOrderCreated and the store listener. launchSubscriptionPay can
     * overwrite it with DOWNGRADE, and it stays that way until the next startPurchase.
     */
    private var subscribeType = SubscribeType.UPGRADE
    private var contentId: String = ""
    /**
     * Read once on first access and never refreshed afterwards. If there is no user it is an empty
     * string.
     */
    val memberId: String by lazy { UserInfoUtils.getUserInfo()?.userInfo?.memberId ?: "" }
    /**
     * Empty until onOrderCreated gets a resultCode of 0. onPurchaseSuccess then passes it on to
     * activation and the local cache.
     */
    private var orderId: String = ""
    private var payType: String = "googlepay"
    private var subscriptionResult: SubscriptionResultData? = null
    private var selectedProduct: PurchaseData.Product? = null
    val googlePlayStoreUtils by lazy {
        GooglePlayStoreUtils(activity)
    }

    /**
     * Observers are attached before the first query, so the current-subscription result is caught
     * when it arrives.
     */
    init {
        observeViewModel()
        payViewModel.queryCurrentSubscribe()
        activity.lifecycle.addObserver(googlePlayStoreUtils)
        googlePlayStoreUtils.listener = object : GooglePlayStoreUtils.PurchaseCallback {
            override fun onUserCancel() {

            }

            override fun onSetupFinished(code: Int) {
                // Billing response codes: -1 service disconnected, 2 service unavailable, 12 network error
                when (code) {
                    -1, 2, 12 -> {
                        callback?.onPayError()
                    }

                    0 -> {
                        retryLocalPurchases()
                    }
                }
            }

            override fun onError(code: Int, recoverable: Boolean) {
                ToastUtil.showThrottled(
                    activity.getString(R.string.pay_google_purchase_fail), activity
                )
            }

            // The subscribeType parameter hides the field, so the field is read below through
            // this@SubscribePresenter. A downgrade reported here only triggers onDowngradeSuccess
            // and is neither cached nor activated.
            override fun onPurchaseSuccess(
                billingResult: BillingResult, purchase: Purchase, subscribeType: SubscribeType
            ) {
                if (subscribeType == SubscribeType.DOWNGRADE) {
                    callback?.onDowngradeSuccess()
                } else {
                    val currentType = this@SubscribePresenter.subscribeType
                    val localData = GooglePlayLocalData(orderId, purchase, currentType)
                    // The purchase is saved before activation, so it survives a failed or
                    // interrupted activation and retryLocalPurchases can send it again.
                    GooglePlayPayInfoCache.savePayInfo(localData)
                    val data: LiveData<ResultCodeData> = payViewModel.activateOrder(
                        orderId, purchase.signature, purchase.originalJson,
                        if (currentType == SubscribeType.DOWNGRADE) "2" else "1"
                    )
                    // On a non-zero code the cached entry is kept, which leaves it for the next
                    // retry.
                    data.observe(activity) {
                        if (it.resultCode == 0) {
                            GooglePlayPayInfoCache.removePayInfo(localData)
                            callback?.onPaySuccess()
                            payViewModel.queryCurrentSubscribe()
                        } else {
                            //当订阅成功，但订单核销失败时，需要重试
                            ToastUtil.showThrottled(
                                activity.getString(R.string.pay_google_purchase_fail), activity
                            )
                        }
                    }
                }
            }
        }
    }

    fun setCallback(callback: PayCallback) {
        this.callback = callback
    }

    /**
     * Records the selection first, because later callbacks such as onOrderCreated and
     * handleOrderCheck read it after the method returns.
     */
    fun startPurchase(
        product: PurchaseData.Product,
        productType: SubscribeType,
        contentId: String
    ) {
        this.selectedProduct = product
        this.subscribeType = productType
        this.contentId = contentId
        if (!googlePlayStoreUtils.isConnected()) {
            callback?.onUnavailable()
            return
        }
        if (productType == SubscribeType.NORMAL) {
            callback?.onSelectPayType()
        } else {
            handlePurchases(googlePlayStoreUtils.purchases)
        }
    }

    /**
     * The checks run in order: no existing purchases, then a missing or failed subscription query,
     * then the payment method of the current subscription. Only the last check can lead to an
     * order check request.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            callback?.onSelectPayType()
            return
        }
        val result = subscriptionResult
        if (result == null || result.resultCode != 0) {
            callback?.onUnavailable()
            return
        }
        if (canUseGooglePay()) {
            submitOrderIds(purchases)
        } else {
            callback?.onCannotPurchase()
        }
    }

    fun handleOrderCheck(data: OrderCheckData) {
        if (data.resultCode == 0) {
            // A null memberId from the server counts as a match, so only a different non-null id
            // is treated as a mismatch.
            if (data.memberId != null && data.memberId != memberId) {
                callback?.onAccountMismatch()
            } else {
                // Only "tvod" products send contentId with the pre-order. Every other product
                // sends an empty string.
                if (selectedProduct?.productType == "tvod") {
                    payViewModel.createPreOrder(selectedProduct?.productId.toString(), contentId)
                } else {
                    payViewModel.createPreOrder(selectedProduct?.productId.toString(), "")
                }
            }
        } else {
            callback?.onCannotPurchase()
        }
    }

    /**
     * Each cached entry gets its own activation call and observer. Results can arrive in any
     * order, and each result only affects its own entry.
     */
    fun retryLocalPurchases() {
        val list = GooglePlayPayInfoCache.getPayInfos()
        list.forEach { localData ->
            payViewModel.activateOrder(
                localData.orderId,
                localData.purchase.signature,
                localData.purchase.originalJson,
                if (localData.subscribeType == SubscribeType.DOWNGRADE) "2" else "1"
            ).observe(activity) {
                clearLocalPurchase(localData, it)
            }
        }
    }

    private fun clearLocalPurchase(localData: GooglePlayLocalData, data: ResultCodeData) {
        when (data.resultCode) {
            // Codes 0 and -1 both drop the entry. Any other code keeps it for the next
            // setup-finished retry.
            0, -1 -> {
                GooglePlayPayInfoCache.removePayInfo(localData)
            }

            else -> {

            }
        }
    }

    private fun onSubscriptionResult(data: SubscriptionResultData) {
        this.subscriptionResult = data
    }

    private fun onOrderChecked(data: OrderCheckData) {
        handleOrderCheck(data)
    }

    /**
     * A resultCode of 0 with payType "googlepay" opens billing: a one-time purchase for NORMAL,
     * otherwise a subscription. Any other payType does nothing more here.
     */
    private fun onOrderCreated(data: OrderData) {
        if (data.resultCode == 0) {
            LogUtil.e(">>>>>", "创建预订单成功:${orderId}")
            orderId = data.orderId
            if (payType == "googlepay") {
                if (subscribeType == SubscribeType.NORMAL) {
                    launchGooglePay()
                } else {
                    launchSubscriptionPay()
                }
            }
        } else {
            callback?.onPayError()
        }
    }

    /**
     * Returns true when there is no current payment method. It also returns true when the method
     * is "googlepay" or "offline-pay", and false for any other string.
     */
    fun canUseGooglePay(): Boolean {
        val method = subscriptionResult?.subscription?.productTime?.paymentMethod
        if (method == null || method == "googlepay" || method == "offline-pay") return true
        return false
    }

    /**
     * Joins order ids with commas and no trailing separator. For example, purchases with ids A, B
     * and C give "A,B,C".
     */
    fun submitOrderIds(purchases: List<Purchase>) {
        val stringBuffer = StringBuffer()
        for ((index, purchase) in purchases.withIndex()) {
            stringBuffer.append(purchase.orderId)
            if (index != purchases.size - 1) {
                stringBuffer.append(",")
            }
        }
        if (stringBuffer.isNotEmpty()) {
            val ids = stringBuffer.toString()
            payViewModel.requestOrderCheck(ids)
        } else {
            callback?.onSelectPayType()
        }
    }

    fun createOrder(payType: String) {
        this.payType = payType
        // Unlike handleOrderCheck, this sends contentId for every product type, together with the
        // chosen payType.
        payViewModel.createPreOrder(selectedProduct?.productId.toString(), contentId, payType)
    }

    /**
     * If several gateways match, the last matching "googlepay" gateway wins. When none match,
     * buyInApp receives an empty string.
     */
    fun launchGooglePay() {
        selectedProduct?.let { product ->
            var usedCode = ""
            for (it in product.payGateways) {
                if ("googlepay" == it.gatewayCode) {
                    usedCode = it.externalCode ?: ""
                }
            }
            googlePlayStoreUtils.buyInApp(usedCode)
        }
    }

    fun launchSubscriptionPay() {
        selectedProduct?.let { product ->
            var usedCode = ""
            product.payGateways.forEach {
                if (it.gatewayCode == "googlepay") {
                    usedCode = it.externalCode
                }
            }
            // A current subscription with a higher grade means this purchase is a downgrade
            val grade = subscriptionResult?.subscription?.product?.grade
            if (grade != null && grade.isNotEmpty() && grade.toInt() > product.grade) {
                subscribeType = SubscribeType.DOWNGRADE
            }
            // Without a "googlepay" gateway code the subscription flow is never started, and no
            // callback is fired.
            if (usedCode.isNotEmpty()) {
                googlePlayStoreUtils.subscribe(usedCode, subscribeType)
            }
        }
    }

    /**
     * Each observer is bound to the activity's lifecycle, and each forwards its result to the
     * matching private handler.
     */
    fun observeViewModel() {
        payViewModel.let { vm ->
            vm.subscriptionResult.observe(activity) { onSubscriptionResult(it) }
            vm.orderCheckResult.observe(activity) { onOrderChecked(it) }
            vm.orderResult.observe(activity) { onOrderCreated(it) }
        }
    }

    companion object

}
