/*
 * Shows a horizontal list of subscription products for one product type and routes a tap on a
 * card's buy button through gateway filtering, a payment-method dialog and one of three payment
 * paths. initView reads the fragment arguments, sends the first product query and wires the buy
 * button to onBuyClick. startObserve connects the view model's product, order and subscription
 * results to their handlers. onProductsLoaded fills both the products field and the adapter from
 * the same list, so one tap position indexes both. The "dialog" gateway opens a PIN dialog,
 * "googlepay" goes through payHelper, and other gateways create a pre-order whose result opens a
 * web page activity.
 */
package app.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alnora.pay.utlis.SubscribeType
import com.zalsaro.activity.TabletPayWebActivity
import com.zalsaro.activity.TabletSubscriptionActivity
import com.zalsaro.adapter.pay.TabletSubscriptionAdapter
import com.zalsaro.common.base.BaseVMFragment
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import app.databinding.RecyclerBinding
import app.pay.cache.SubscribePresenter
import app.pay.PaymentSelectDialog
import app.pay.SubscriptionPinDialog
import app.pay.dialog.PayCallback
import app.pay.dialog.RemindDialog
import ui.payment.PaymentMethodView

class TabletSubscriptionFragment : BaseVMFragment<PayViewModel, RecyclerBinding>() {

    override fun initVM(): PayViewModel = PayViewModel()
    /**
     * Passed to every queryProduct call; it is set from the "type" argument, and the value "base"
     * also switches subscribeType to UPGRADE.
     */
    private var payType = "base"
    private lateinit var adapter: TabletSubscriptionAdapter
    private lateinit var paymentDialog: PaymentSelectDialog
    /**
     * Written from a created order's info in onOrderCreated.
     */
    private var orderId: String = ""
    /**
     * Compared with "Y" in filterGateways; it is read from the cancelKey argument and reset to "N"
     * after a PIN-dialog refresh.
     */
    private var cancelFlag: String = "N"
    /**
     * When this equals "dialog" and cancelFlag is not "Y", the gateway choice narrows to a single
     * "dialog" entry.
     */
    private var payMethod: String = "N"

    private var subscriptionCallback: SubscriptionCallback? = null
    fun setSubscriptionCallback(callback: SubscriptionCallback) {
        this.subscriptionCallback = callback
    }

    companion object {
        /**
         * These are argument keys read in initView; newInstance sets only "type", so without these
         * keys both flags keep their "N" defaults.
         */
        var cancelKey = "isCancel"
        var methodKey = "method"
        /**
         * initView reads the type stored under "type" before it queries products.
         */
        fun newInstance(type: String) = TabletSubscriptionFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    private var labels : MutableList<String>? = null
    private var subscribeType = SubscribeType.NORMAL

    /**
     * The presenter is created on first use from requireActivity(), so it must not be touched
     * before the fragment is attached; registerPayCallbacks in initView is its first use.
     */
    private val payHelper by lazy {
        SubscribePresenter(requireActivity())
    }

    /**
     * Maps each purchase outcome to a remind dialog; a successful payment first asks the view
     * model for the current subscription, and selecting a pay type creates a "googlepay" order.
     */
    private fun registerPayCallbacks() {
        payHelper.setCallback(object : PayCallback {
            override fun onPayError() = showRemind(getString(R.string.pay_check_network))

            override fun onUnavailable() = showRemind(getString(R.string.pay_check_network))

            override fun onCannotPurchase() = showRemind(getString(R.string.pay_other_device_pay))

            override fun onAccountMismatch() = showRemind(getString(R.string.pay_other_device_pay))

            override fun onDowngradeSuccess() =
                showRemind(getString(R.string.pay_subscription_downgrade), true)

            override fun onPaySuccess() {
                viewModel.queryCurrentSubscribe()
                showRemind(getString(R.string.pay_purchase_successful), true)
            }

            override fun onSelectPayType() = payHelper.createOrder("googlepay")
        })
    }

    private fun filterGateways(
        gateways: List<PurchaseData.Product.PayGateway>,
        cancelStatus: String,
        payMethod: String
    ): List<PurchaseData.Product.PayGateway> {
        // Keeps gateways whose code is "dialog", "payhere" or "googlepay" in their original order,
        // because each insert goes at index remindCount, which equals the list size; for example,
        // codes [card, googlepay, dialog] give [googlepay, dialog].
        val filteredGateways = ArrayList<PurchaseData.Product.PayGateway>()
        var remindCount = 0
        for (i in gateways.indices) {
            if (gateways[i].gatewayCode == "dialog" || gateways[i].gatewayCode == "payhere" || gateways[i].gatewayCode == "googlepay") {
                filteredGateways.add(remindCount, gateways[i])
                remindCount++
            }
        }
        // When not cancelled and the previous method was "dialog", only the first "dialog" gateway is offered
        if (cancelStatus != "Y" && payMethod == "dialog") {
            filteredGateways.clear()
            // The isEmpty check stops after the first match, so codes [dialog, payhere, dialog]
            // return only the first dialog; with no dialog gateway at all the result is empty.
            for (i in gateways.indices) {
                if (filteredGateways.isEmpty()) {
                    if (gateways[i].gatewayCode == "dialog") {
                        filteredGateways.add(0, gateways[i])
                    }
                }
            }
        }
        return filteredGateways
    }

    /**
     * products is indexed by the tapped position, so it must hold the same list as the adapter; an
     * empty filtered list returns before any dialog is shown.
     */
    private fun onBuyClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gateways = filterGateways(products[position].payGateways, cancelFlag, payMethod)
        if (gateways.isEmpty()) return
        paymentDialog.setGateways(gateways)
        paymentDialog.showDialog()
        // The listener is set after showDialog on each tap, so it captures this tap's position.
        paymentDialog.adapter!!.setOnClickListener(object : PaymentMethodView.OnPaymentClickListener {
            override fun onPaymentClick(which: Int, item: String) {
                // state is true only when the host activity has a subscription whose product code
                // is not "FREE"; a missing subscription counts as false. The cast requires the
                // host to be TabletSubscriptionActivity.
                val state = (activity as TabletSubscriptionActivity).subscription?.run {
                    product?.productCode != "FREE"
                } ?: false
                val data = this@TabletSubscriptionFragment.adapter.data[position]
                // With a paid subscription, gateways other than googlepay wait for an OK in a
                // confirm dialog; googlepay goes straight to startPayment, which shows its own
                // confirm.
                if (state && item != "googlepay") {
                    PopTipsDialog.Builder(context!!)
                        .setDialogLayoutRes(R.layout.tablet_dialog_remind_subscription)
                        .setMessage(getString(R.string.dialog_subscribe_remind))
                        .setOkClickListener { startPayment(item!!, position, data) }.create().show()
                } else {
                    startPayment(item!!, position, data)
                }
                // The selector closes at once, even while the confirm dialog is still open.
                paymentDialog.dismissDialog()
            }
        })
    }

    private fun showRemind(msg: String, singleBtn: Boolean = false) {
        RemindDialog.RemindDialogBuilder(requireContext()).setMessage(msg, singleBtn)
            .setLayout(R.layout.tablet_dialog_pay_remind).show()
    }

    /**
     * item picks the path: "dialog" and "googlepay" have their own branches, and every other
     * gateway code creates a pre-order.
     */
    private fun startPayment(item: String, position: Int, data: PurchaseData.Product) {
        if (item == "dialog") {
            val dialog = SubscriptionPinDialog(activity as FragmentActivity, products[position])
            dialog.refreshListener = object : SubscriptionPinDialog.RefreshListener {
                override fun onRefresh() {
                    // The fields record a non-cancelled "dialog" method, so the next
                    // filterGateways call offers only the dialog gateway; then the products are
                    // reloaded and the host is told through subscriptionLiveData.
                    cancelFlag = "N"
                    payMethod = "dialog"
                    viewModel.queryProduct(0, 20, payType)
                    (activity as TabletSubscriptionActivity).subscriptionLiveData.postValue(
                        true
                    )
                    dialog.dismiss()
                }
            }
            dialog.show()
        } else if (item == "googlepay") {
            val product = adapter.data[position]
            val userInfo = UserInfoUtils.getUserInfo()
            val userInfo1 = userInfo!!.userInfo
            // Postpaid users are refused; others confirm a price label such as "4.99 USD / month"
            // before payHelper starts the purchase with the subscribeType chosen in initView.
            if (userInfo1.payPlan == "postpaid") {
                showRemind(getString(R.string.pay_postpaid_rejection))
            } else {
                val priceLabel = "${product.price} ${product.currency} / ${product.cycleUnit}"
                PopTipsDialog.Builder(context!!)
                    .setDialogLayoutRes(R.layout.tablet_dialog_remind_subscription)
                    .setMessage(getString(R.string.pay_google_remind_in_app_purchase, priceLabel))
                    .setOkClickListener {
                        payHelper.startPurchase(product, subscribeType, "")
                    }.create().show()
            }
        } else {
            val userInfo = UserInfoUtils.getUserInfo()
            val userInfo1 = userInfo?.userInfo
            // Postpaid users get no order here; for others, the pre-order result arrives in
            // onOrderCreated through the orderResult observer.
            if (userInfo1?.payPlan != "postpaid") {
                if (payType == "base")
                    viewModel.createPreOrder(data.productId.toString(), "", "payhere")
                else viewModel.createPreOrder(data.productId.toString(), "", "payhere")
            }
        }
    }

    override fun createViewLayoutId() = R.layout.tablet_fragment_subscription_base_package

    /**
     * The callbacks and the payment dialog are set up before the type argument sends the first
     * product query; without a "type" argument no products are queried.
     */
    override fun initView() {
        registerPayCallbacks()
        paymentDialog = PaymentSelectDialog(requireContext())
        labels = mutableListOf()
        arguments?.getString("type")?.let {
            payType = it
            if (it == "base") {
                subscribeType = SubscribeType.UPGRADE
            }
            viewModel.queryProduct(0, 20, it)
        }
        arguments?.getString(cancelKey)?.let {
            cancelFlag = it
        }
        arguments?.getString(methodKey)?.let {
            payMethod = it
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        adapter = TabletSubscriptionAdapter()
        dataBinding.recyclerView.adapter = adapter
        // Only taps on the buy child view reach onBuyClick.
        adapter.addChildClickViewIds(R.id.buy)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onBuyClick(adapter, view, position)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaced with each loaded list and read by position in onBuyClick and startPayment.
     */
    private var products: List<PurchaseData.Product> = arrayListOf()

    /**
     * Only a resultCode of 0 with order info opens the web activity with the order's payhere URL
     * and product name; the result goes to the host activity under request code 1000, not to this
     * fragment.
     */
    private fun onOrderCreated(data: OrderData) {
        if (data.resultCode == 0) {
            data.orderInfo?.let { orderInfo ->
                orderId = orderInfo.orderId
                val intent =
                    Intent(context, TabletPayWebActivity::class.java).apply {
                        putExtra(TabletPayWebActivity.getLinkKey(), orderInfo.payhereUrl)
                        putExtra(TabletPayWebActivity.getTitleKey(), orderInfo.productName)
                    }
                activity?.startActivityForResult(intent, 1000)
            }
        }
    }

    private fun onProductsLoaded(list: List<PurchaseData.Product>) {
        products = list
        adapter.setList(list)
    }

    /**
     * Receives the subscription from a successful result in onSubscriptionResult.
     */
    interface SubscriptionCallback {
        fun onSubscribed(subscription: SubscriptionResultData.Subscription?)
    }

    private fun onSubscriptionResult(data: SubscriptionResultData) {
        // On resultCode 0, the subscription, which may be null, goes to the registered callback if
        // there is one, and the products for the current payType are reloaded.
        if (data.resultCode == 0) {
            val subscription = data.subscription
            subscriptionCallback?.onSubscribed(subscription)
            viewModel.queryProduct(0, 20, payType)
        }
    }

    override fun startObserve() {
        // The fragment is the lifecycle owner, so these handlers run only while it is at least
        // started.
        viewModel.orderResult.observe(this, ::onOrderCreated)
        viewModel.products.observe(this, ::onProductsLoaded)
        viewModel.subscriptionResult.observe(this, ::onSubscriptionResult)
    }

}
