/*
 * Shows a list of subscription products and lets the user buy one through a chosen payment
 * gateway. initView reads the arguments, queries the products and wires the buy button; a tap
 * filters that product's gateways, shows a picker, and passes the choice to
 * purchaseWithPaymentType, sometimes after a confirmation dialog. The "dialog" type opens a PIN
 * dialog, googlepay goes through SubscribePresenter whose PayCallback reports the outcome, and
 * other types create a pre-order whose result opens a web payment screen. The products list is
 * filled by the products observer from the same data the adapter shows, so a click position
 * indexes both.
 */
package app.live

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.screens.SimpleRecyclerBindingBase
import app.pay.PaymentSelectDialog
import app.pay.SubscriptionPinDialog
import app.pay.cache.SubscribePresenter
import ui.payment.PaymentMethodView
import app.pay.dialog.PayCallback
import app.pay.dialog.RemindDialog
import app.ui.list.SignoutDialog
import util.Logger
import com.alnora.pay.utlis.SubscribeType
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.SubscriptionActivity
import com.zalsaro.mobile.mobile.activity.MobilePayWebActivity
import com.zalsaro.mobile.mobile.adapter.SubscriptionAdapter
import com.zalsaro.network.bean.pay.PurchaseData.Product
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel

class SubscriptionBaseFragment : BaseVMFragment<PayViewModel, SimpleRecyclerBindingBase>() {
    private var adapter: SubscriptionAdapter? = null
    private var dialog: SignoutDialog? = null
    /**
     * Set from the adapter on each payment choice, before any purchase path runs.
     */
    lateinit var product: Product
    private lateinit var paymentDialog: PaymentSelectDialog
    /**
     * Told about a successful subscription result; while null, nothing is notified.
     */
    private var callback: SubscriptionCallback? = null

    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * Stays NORMAL unless the type argument is TYPE_BASE, which makes it UPGRADE; it is handed to
     * startPurchase.
     */
    private var subscribeType = SubscribeType.NORMAL

    /**
     * Lazy, so requireActivity runs only on first use in initView, when the fragment is attached.
     */
    private val payManager: SubscribePresenter by lazy { SubscribePresenter(requireActivity()) }

    /**
     * Reused by every later product query, so re-queries ask for the same type.
     */
    private var typeArg = TYPE_BASE


    /**
     * Holds "Y" or "N". Together with methodFlag it decides whether the gateway picker is narrowed
     * to one "dialog" gateway.
     */
    private var cancelFlag = "N"

    private var methodFlag = "N"

    private var orderId = ""

    /**
     * Exposed by getRefreshSignal; any value posted to it sets cancelFlag to "Y" and re-queries
     * the products.
     */
    private val refreshSignal = MutableLiveData<Boolean>()

    /**
     * Mirror of the latest product list, indexed by adapter position in the click handlers.
     */
    private val products = mutableListOf<Product>()


    interface SubscriptionCallback {
        fun onSubscriptionUpdated(subscription: SubscriptionResultData.Subscription)
    }


    companion object {
        const val ARG_TYPE = "type"
        const val ARG_IS_CANCEL = "isCancel"
        const val ARG_METHOD = "method"
        const val TYPE_BASE = "base"
        const val TYPE_CONSUME = "consume"
        const val PAY_HERE = "payhere"

        /**
         * Each argument is read in initView; a missing one leaves that field's default in place.
         */
        fun newInstance(type: String, isCancel: String, method: String): SubscriptionBaseFragment {
            val fragment = SubscriptionBaseFragment()
            val args = Bundle().apply {
                putString(ARG_TYPE, type)
                putString(ARG_IS_CANCEL,isCancel)
                putString(ARG_METHOD,method)
            }
            fragment.arguments = args
            return fragment
        }


    }

    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.fragment_subscription_base_package
    }

    override fun initView() {

        // A refresh lifts the "dialog"-only narrowing by marking the state as cancelled.
        refreshSignal.observe(this) {
            cancelFlag= "Y"
            viewModel.queryProduct(0, 20, typeArg)
        }

        paymentDialog = PaymentSelectDialog(requireContext())

        // 支付回调
        payManager.setCallback(object : PayCallback {
            override fun onPaySuccess() {
                viewModel.queryCurrentSubscribe()
                showRemindDialog(getString(R.string.pay_purchase_successful), true)
            }

            override fun onPayError() {
                showRemindDialog(getString(R.string.pay_check_network))
            }

            override fun onCannotPurchase() {
                showRemindDialog(getString(R.string.pay_other_device_pay))
            }

            override fun onUnavailable() {
                showRemindDialog(getString(R.string.pay_check_network))
            }

            override fun onAccountMismatch() {
                showRemindDialog(getString(R.string.pay_other_device_pay))
            }

            override fun onDowngradeSuccess() {
                showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            }

            override fun onSelectPayType() {
                payManager.createOrder("googlepay")
            }
        })



        // For "base", subscribeType becomes UPGRADE and the query runs with 0, 20 and "base"; for
        // "consume", it stays NORMAL. Without a type argument, initView queries nothing.
        arguments?.getString(ARG_TYPE)?.let {
            typeArg = it
            if(typeArg == TYPE_BASE){
                subscribeType = SubscribeType.UPGRADE
            }
            viewModel.queryProduct(0, 20, it)
        }

        arguments?.getString(ARG_IS_CANCEL)?.let {
            cancelFlag = it
        }

        arguments?.getString(ARG_METHOD)?.let {
            methodFlag = it
        }

        adapter = SubscriptionAdapter()
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerView.adapter = adapter
        // Only taps on the buy view reach the listener below.
        adapter?.addChildClickViewIds(R.id.buy)
        adapter?.setOnItemChildClickListener { _, _, position ->

            // 用户选择支付平台
            Log.e(">>>>>>>>", products[position].toString())


            // Keep the supported gateways in their original order
            val payGateways: ArrayList<Product.PayGateway?> = ArrayList()
            // Appends in product order only the gateways coded dialog, payhere or googlepay. For
            // example, [googlepay, card, dialog] becomes [googlepay, dialog].
            for (i in products[position].payGateways.indices) {
                if (products[position].payGateways[i].gatewayCode.equals("dialog")) {
                    payGateways.add(payGateways.size, products[position].payGateways[i])
                } else if (products[position].payGateways[i].gatewayCode.equals(PAY_HERE)) {
                    payGateways.add(payGateways.size, products[position].payGateways[i])
                } else if (products[position].payGateways[i].gatewayCode.equals("googlepay")) {
                    payGateways.add(payGateways.size, products[position].payGateways[i])
                }
            }


            // Not cancelled and method "dialog": offer only the first dialog gateway
            if(cancelFlag!="Y"==true && methodFlag =="dialog" ){
                payGateways.clear()
                for (i in products[position].payGateways.indices) {
                    if (payGateways.isEmpty() &&  products[position].payGateways[i].gatewayCode.equals("dialog")) {
                        payGateways.add(0, products[position].payGateways[i])
                    }
                }
            }

            // With no supported gateway, no picker is shown.
            if (payGateways.isEmpty()) {
                return@setOnItemChildClickListener
            }

            paymentDialog.setGateways(payGateways)
            paymentDialog.showDialog()
            // The listener is replaced on each tap, so it always uses the position of the latest
            // tap.
            paymentDialog.adapter.setOnClickListener(object : PaymentMethodView.OnPaymentClickListener {
            override fun onPaymentClick(which: Int, paymentType: String) {
                val subscription = (activity as SubscriptionActivity).getSubscription()
                // The host must be a SubscriptionActivity. A subscription whose product code is
                // not "FREE" counts as active, and then any non-googlepay choice goes through a
                // confirmation first.
                val isSubscribe =
                    subscription != null && subscription.product?.productCode != "FREE"
                product = adapter!!.data[position] as Product
                if (isSubscribe && paymentType != "googlepay") {
                    showSubscribeConfirm(paymentType, position, product)
                } else {
                    purchaseWithPaymentType(paymentType, position, product)
                }
                paymentDialog.dismissDialog()
            }
            })
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(TAG, "requestCode: $requestCode  resultCode: $resultCode")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    private fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun onPause() {
        Log.e(TAG, "onPause: ")
        super.onPause()

    }

    /**
     * OK starts the purchase with the same arguments; cancel only releases the dialog.
     */
    private fun showSubscribeConfirm(payType: String, position: Int, product: Product) {
        dialog = SignoutDialog(context)
        dialog?.setListener(object : SignoutDialog.SignoutClickListener {
            override fun onDialogCancelClick(v: View) {
                dialog?.release()
            }

            override fun onDialogOkClick(v: View) {
                purchaseWithPaymentType(payType, position, product)
            }
        })?.setMessage(getString(R.string.dialog_subscribe_remind))
        dialog?.show()
    }

    /**
     * Picks one of three paths by payType: the PIN dialog for "dialog", Google purchase for
     * "googlepay", and a PAY_HERE pre-order for every other type.
     */
    private fun purchaseWithPaymentType(payType: String, position: Int, product: Product) {
        if (payType == "dialog") {
            // Takes the product from products[position], not from the product parameter; both come
            // from the same list.
            val dialog = SubscriptionPinDialog(activity as FragmentActivity, products[position])
            dialog.refreshListener = object : SubscriptionPinDialog.RefreshListener {
                // Sets cancelFlag to "N" and methodFlag to "dialog", so the next picker offers
                // only a dialog gateway. It then re-queries and shows the host's loading state.
                override fun onRefresh() {
                    cancelFlag= "N"
                    methodFlag="dialog"
                    viewModel.queryProduct(0, 20, typeArg)
                    (activity as SubscriptionActivity).loadingState.postValue(true)
                    dialog.dismiss()
                }
            }
            dialog.show()
            return
        }

        if (payType == "googlepay") {
            val info = UserInfoUtils.getUserInfo()!!.userInfo
            // Postpaid users are refused Google purchases with a message.
            if (info.payPlan == "postpaid") {
                showRemindDialog(getString(R.string.pay_postpaid_rejection))
                return
            }

            // For example, price 4.99, currency USD and cycleUnit month give "4.99 USD / month".
            val message = "${product.price} ${product.currency} / ${product.cycleUnit}"
            val dialog = SignoutDialog(requireActivity())
            dialog.setMessage(getString(R.string.pay_google_remind_in_app_purchase, message))
                .setListener(object : SignoutDialog.SignoutClickListener {
                    override fun onDialogOkClick(view: View?) {
                        // The outcome arrives through the PayCallback set in initView.
                        payManager.startPurchase(product, subscribeType, "")
                    }

                    override fun onDialogCancelClick(view: View?) {
                        dialog.release()
                    }
                })
                .show()
            return
        }

        val info = UserInfoUtils.getUserInfo()?.userInfo
        // Postpaid users leave this path without any message.
        if (info?.payPlan == "postpaid"){
            return
        }
        if (typeArg == TYPE_BASE) viewModel.createPreOrder(product.productId.toString(), "", PAY_HERE)
        else viewModel.createPreOrder(product.productId.toString(), "", PAY_HERE)
    }

    override fun startObserve() {
        // Only resultCode 0 acts: it stores orderId and opens the web payment screen with the
        // payhere URL and product name. Other codes are ignored.
        viewModel.orderResult.observe(this) { result ->
            if (result.resultCode == 0) {
                orderId = result.orderInfo.orderId
                val intent = Intent(context, MobilePayWebActivity::class.java)
                intent.putExtra(
                    MobilePayWebActivity.getLink(),
                    result.orderInfo.payhereUrl
                )
                intent.putExtra(
                    MobilePayWebActivity.getTitle(),
                    result.orderInfo.productName
                )
                activity?.startActivityForResult(intent, 1000)
            }
        }

        // The adapter receives the same list, which keeps positions aligned with products.
        viewModel.products.observe(this) { products ->
            // Each query loads the first page again, so the list is replaced
            this.products.clear()
            this.products.addAll(products)
            adapter?.setList(products)
        }

        // On success, the callback is notified and the list is reloaded so it shows the new
        // subscription state.
        viewModel.subscriptionResult.observe(this@SubscriptionBaseFragment) {
            if (it.resultCode== 0) {
                callback?.onSubscriptionUpdated(it.subscription)
                viewModel.queryProduct(0, 20, typeArg)
            }
        }
    }

    /**
     * isClose is true only for the success messages, those for purchase and downgrade.
     */
    private fun showRemindDialog(message: String, isClose: Boolean = false) {
        RemindDialog.RemindDialogBuilder(requireContext())
            .setMessage(message, isClose)
            .setLayout(R.layout.dialog_pay_remind)
            .show()
    }

    /**
     * The host posts to this to trigger a re-query with cancelFlag set to "Y".
     */
    fun getRefreshSignal(): MutableLiveData<Boolean> {
        return refreshSignal
    }

    fun setCallback(callback: SubscriptionCallback) {
        this.callback = callback
    }
}
