/*
 * Lists the packages that can be bought for one content item, in a base row and an add-on row, and
 * takes a tapped product through a chosen payment gateway to checkout. onCreate reads the launch
 * extras and asks PayViewModel for the products and the current subscription. startObserve sends
 * each LiveData result to its handler, and those handlers fill the shared fields subscription,
 * cancelFlag, paymentMethod, orderInfo and products. A buy tap reads those fields to filter the
 * product's gateways and to pick a path in purchaseProduct: a PIN dialog, Google Play through
 * SubscribePresenter, or a pre-order whose URL opens TabletPayWebActivity. The choices at tap time
 * therefore depend on whether the subscription response has already arrived.
 */
package com.zalsaro.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.pay.dialog.PayCallback
import app.pay.dialog.RemindDialog
import com.alnora.pay.utlis.SubscribeType
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zalsaro.adapter.pay.TabletSubscriptionAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.OrderCheckData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.tablet_login.WebActivity
import app.databinding.PackageListBaseBinding
import app.pay.PaymentSelectDialog
import app.pay.SubscriptionPinDialog
import ui.payment.PaymentMethodView
import app.pay.cache.SubscribePresenter

class TabletPurchaseActivity : BaseVMActivity<PayViewModel, PackageListBaseBinding>(){

    companion object {
        /**
         * Products whose productType equals this value go to the base list, and every other type
         * goes to the add-on list. Both values are mutable vars in the companion object, so they
         * are shared by every instance.
         */
        var baseType        = "base"
        var consumeType     = "consume"
        /**
         * Starts this screen for a result with the extras "contentId" and "type". A non-empty type
         * is also passed to the product query, and later "base" sends payhere purchases through
         * handleProductPurchase.
         */
        fun start(activity: Activity?, contentId: String, type: String, requestCode: Int) {
            val intent = Intent(activity, TabletPurchaseActivity::class.java)
            intent.putExtra("contentId"  , contentId)
            intent.putExtra("type"       , type)
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    //    VM
    override fun initVM()           = PayViewModel()

    //   config
    lateinit var configViewModel    : ConfigViewModel

    /**
     * Stays null until getLinkInfo answers, so tapping the terms or privacy links before then does
     * nothing.
     */
    var linkInfo                    : LinkInfoData.LinkInfo ?= null

    //  base
    var baseAdapter                 : TabletSubscriptionAdapter ?= null
    //  addon
    var addonAdapter                : TabletSubscriptionAdapter ?= null
    /**
     * Set only when the response has both productTime and product. While it is null, the
     * pay-method remind is skipped, but handleProductPurchase still counts it as not "FREE".
     */
    var subscription                : SubscriptionResultData.Subscription ?= null
    /**
     * Holds the most recent pre-order so that onOrderChecked can match the checked orderId against
     * it.
     */
    var orderInfo                   : OrderData.OrderInfo ?= null

    //    pay method
    lateinit var paymentDialog          : PaymentSelectDialog

    //    来源
    var type                             : String ?= null

    //    购买产品
    var products                    = mutableListOf<PurchaseData.Product>()
    //    购买类型
    var subscribeType               = SubscribeType.UPGRADE
    /**
     * A value of "Y" keeps every supported gateway. With any other value, a paymentMethod of
     * "dialog" narrows the list to a single dialog gateway. The "N" defaults leave the full list
     * in place until the subscription loads.
     */
    var cancelFlag                  = "N"
    //    支付方式
    var paymentMethod               = "N"

    /**
     * Created on first access, which is the setCallback call in onCreate, so the callback is
     * registered before any purchase can start.
     */
    val payProcessor  by lazy { SubscribePresenter(this) }


    //    当前内容
    var contentId                   = ""

    /**
     * Shows a toast only for requestCode 1 with RESULT_OK. The pay web screen is started with code
     * 1000, so its result never produces a toast here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultMessage = data?.getStringExtra("message") // 获取字符串数据
        when(resultCode) {
            RESULT_OK ->{
                if (requestCode == 1){
                    Toast.makeText(this, resultMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.string.purchase_title)

        // Maps each presenter outcome to a remind dialog. Both the account-mismatch and
        // cannot-purchase outcomes show the same other-device message, and both unavailable and
        // pay-error show the network message.
        payProcessor.setCallback(object : PayCallback {
            //    不可用
            override fun onAccountMismatch() {
                showRemindDialog(getString(R.string.pay_other_device_pay))
            }
            //            网络问题
            override fun onUnavailable() {
                showRemindDialog(getString(R.string.pay_check_network))
            }
            //        订阅不满足
            override fun onDowngradeSuccess() {
                // This is the only failure dialog that passes true as the second setMessage
                // argument.
                showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            }

            override fun onCannotPurchase() {
                showRemindDialog(getString(R.string.pay_other_device_pay))

            }

            override fun onPayError() {
                showRemindDialog(getString(R.string.pay_check_network))
            }

            override fun onSelectPayType() {
                // Whenever the presenter asks for a pay type, it always creates a "googlepay"
                // order.
                payProcessor.createOrder("googlepay")
            }

            override fun onPaySuccess() {
                RemindDialog.RemindDialogBuilder(this@TabletPurchaseActivity)
                    .setMessage(
                        getString(R.string.pay_purchase_successful),
                        true
                    )
                    .setOnConfirm(fun () {
                            // Setting RESULT_OK before finish lets the caller's onActivityResult
                            // see a completed purchase.
                            setResult(RESULT_OK)
                            finish()
                    })
                    .setLayout(R.layout.tablet_dialog_pay_remind)
                    .show()
            }
        })



        // Both rows scroll horizontally, and each row has its own adapter instance.
        dataBinding.basicRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        baseAdapter = TabletSubscriptionAdapter()
        dataBinding.basicRecyclerView.adapter = baseAdapter

        dataBinding.additionalRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        addonAdapter = TabletSubscriptionAdapter()
        dataBinding.additionalRecyclerView.adapter = addonAdapter

        // A base package's and an add-on's buy button both open the method sheet for their own product.
        val onBuyClick = OnItemChildClickListener { adapter, view, position ->
            val product = adapter.data[position] as PurchaseData.Product
            // paymentDialog is lateinit and is assigned at the end of onCreate, so it exists
            // before any tap can happen. The gateways are filtered using cancelFlag and
            // paymentMethod as they stand at the moment of the tap.
            paymentDialog.setGateways(filterPayGateways(product.payGateways  , cancelFlag, paymentMethod))
            paymentDialog.showDialog()

            // The listener is replaced on every tap and captures that tap's product, so the
            // product bought is always the one tapped most recently.
            paymentDialog.adapter!!.setOnClickListener(
                object : PaymentMethodView.OnPaymentClickListener {
                    //     购买
                    override fun onPaymentClick(index: Int, paymentType: String) {
                        // A remind is needed only when a subscription has loaded and its
                        // productCode is not "FREE". For example, a current "FREE" plan buys
                        // directly, and Google Pay always skips this confirm.
                        val needRemind = subscription != null && subscription?.product?.productCode != "FREE"
                        if (needRemind && paymentType !="googlepay") {
                            PopTipsDialog.Builder(this@TabletPurchaseActivity)
                                .setMessage(getString(R.string.dialog_subscribe_remind))
                                .setOkClickListener {
                                    purchaseProduct(paymentType!!, product)
                                }.create().show()
                        }else{
                            purchaseProduct(paymentType!!, product)
                        }
                        // The method sheet closes right away, even while the confirm dialog is
                        // still waiting for an answer.
                        paymentDialog.dismissDialog()
                    }
                }
            )
        }
        // Both adapters share one listener, and only the R.id.buy child view triggers it.
        baseAdapter?.addChildClickViewIds(R.id.buy)
        baseAdapter?.setOnItemChildClickListener(onBuyClick)
        addonAdapter?.addChildClickViewIds(R.id.buy)
        addonAdapter?.setOnItemChildClickListener(onBuyClick)

        //    产品类型
        type = intent.getStringExtra("type")
        //    内容ID
        val contentId = intent.getStringExtra("contentId")
        // Without a contentId no products are queried, but the subscription is still requested.
        if (contentId != null) {
            this.contentId = contentId
            if (!type.isNullOrEmpty()){
                viewModel.queryProductByContentId(contentId, type!!)
            }else{
                viewModel.queryProductByContentId(contentId)
            }

        }
        // This runs in parallel with the product query, and the two responses can arrive in either
        // order.
        viewModel.queryCurrentSubscribe()

        //    create view model
        configViewModel = ConfigViewModel()
        configViewModel.getLinkInfoLiveData().observe(this) {
            onLinkInfoChanged(it)
        }
        configViewModel.getLinkInfo()


        //    底部协议
        dataBinding.tipsView.applyClickableTerms(
            R.color.theme_color,
            getString(R.string.subscription_terms_service),
            getString(R.string.subscription_privacy),
        )

        // Created last in onCreate; any use of it before this line would throw
        // UninitializedPropertyAccessException.
        paymentDialog = PaymentSelectDialog(this)

    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_purchase

    /**
     * Sends each result stream to its handler: products, pre-order, subscription and order check.
     */
    override  fun startObserve() {
        viewModel.purchaseResult.observe(this) {
            onProductsLoaded(it)
        }
        viewModel.orderResult.observe(this) {
            onOrderLoaded(it)
        }
        viewModel.subscriptionResult.observe(this) {
            onSubscriptionLoaded(it)
        }
        viewModel.orderCheckResult.observe(this) {
            onOrderChecked(it)
        }
    }


    //   tips
    fun TextView.applyClickableTerms(colorRes: Int, vararg ss: String) {
        // Finds the first occurrence of each phrase in the view's current text, colors it, and
        // attaches a span. If any phrase is missing, the return leaves the whole function, so the
        // text and movement method are never set for any phrase.
        val source = this.getText().toString()
        val style = SpannableStringBuilder()
        style.append(source)
        ss.forEach {
            val start: Int = source.indexOf(it)
            val end: Int = it.length + start
            if (start == -1 || end == -1) {
                return
            }
            style.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@TabletPurchaseActivity, colorRes)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The matching resource string decides which span to attach. A phrase that matches
            // neither resource only gets colored.
            if (it ==  (getString(R.string.subscription_terms_service))){
                setTipsClick(style, start, end, TermsOfServiceSpan(it))
            }else{
                if (it ==  (getString(R.string.subscription_privacy))){
                    setTipsClick(style, start, end, PrivacyRulesSpan(it))

                }
            }
        }
        this.text = style
        // ClickableSpan taps are only delivered when LinkMovementMethod is set on the TextView.
        setMovementMethod(LinkMovementMethod.getInstance())
    }

    //    订阅协议
    inner class TermsOfServiceSpan(var content : String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens WebActivity with the phrase as its title and the terms link as its URL. A null
            // or empty link makes the tap do nothing.
            if (linkInfo?.termsOfService != null && linkInfo?.termsOfService!!.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString(WebActivity.EXTRA_TITLE, content)
                bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.termsOfService)
                val activity = this@TabletPurchaseActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

        /**
         * Keeps the theme color and removes the default link underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    //    隐私协议
    inner class PrivacyRulesSpan(var content : String) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Works the same as the terms span, but uses privacyRules.
            if (linkInfo?.privacyRules != null && linkInfo?.privacyRules!!.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString(WebActivity.EXTRA_TITLE, content)
                bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.privacyRules)
                val activity = this@TabletPurchaseActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    private fun onLinkInfoChanged(info: LinkInfoData.LinkInfo) {
        linkInfo = info
    }
    //    基础产品列表
    private fun onProductsLoaded(response: PurchaseData) {
        // The products list only grows and is never cleared, while the add-on list is rebuilt on
        // every response. For example, two "base" products and one other give two base cards and
        // one add-on card.
        if (response.resultCode == 0 && response.products != null) {
            val consumes  =  ArrayList<PurchaseData.Product>()
            response.products?.forEach {
                if (it.productType == baseType) {
                    products.add(it)
                } else{
                    consumes.add(it)
                }
            }
            baseAdapter?.setList(products)
            addonAdapter?.setList(consumes)

            // Only the basic package title is toggled, and it is hidden when there are no base
            // products.
            updateTitleVisibility(products, consumes)
        }
    }

    private fun onOrderLoaded(response: OrderData) {
        if (response.resultCode == 0 && response.orderInfo != null) {
            // Kept so that onOrderChecked can match it later. The payhereUrl opens in the pay web
            // screen with request code 1000.
            orderInfo = response.orderInfo
            val intent = Intent(this, TabletPayWebActivity::class.java)
            intent.putExtra(TabletPayWebActivity.getLinkKey(), response.orderInfo!!.payhereUrl)
            intent.putExtra(TabletPayWebActivity.getTitleKey(), response.orderInfo!!.productName)
            startActivityForResult(intent, 1000)
        }
    }

    private fun onSubscriptionLoaded(response: SubscriptionResultData) {
        // All four conditions must hold; otherwise the earlier values, defaulting to "N", remain.
        if (response.resultCode == 0 && response.subscription != null && response.subscription!!.productTime != null && response.subscription!!.product != null) {
            subscription = response.subscription
            cancelFlag = subscription!!.productTime!!.isCancel
            paymentMethod = subscription!!.productTime!!.paymentMethod
        }
    }

    private fun onOrderChecked(response: OrderCheckData) {
        // Acts only on a check for the latest pre-order, and only when the stored user has a
        // memberId that the response either leaves null or matches.
        if (response.resultCode == 0 && orderInfo?.orderId == response.orderId) {
            val userInfo = UserInfoUtils.getUserInfo()
            if (userInfo != null) {
                val record = userInfo.userInfo
                if (record != null && record.memberId != null && (response.memberId == null || response.memberId == record.memberId)) {
                    orderInfo?.let {
                        // Opens the route with externalCode as skuId and the current
                        // subscribeType, with no transition animation.
                        open("/pay/activity", 0) {
                            withString("skuId", it.externalCode)
                            withSerializable("productType", subscribeType)
                        }
                        overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }


    private fun updateTitleVisibility(productList: MutableList<PurchaseData.Product>, consumerList: MutableList<PurchaseData.Product> ){
        if (productList.isEmpty()) {
            dataBinding.basicPackageTitle.gone()
        } else {
            dataBinding.basicPackageTitle.visible()
        }
    }

    /**
     * A null subscription also counts as not "FREE" here, because null != "FREE", so the remind is
     * shown and no order is created. Only a current "FREE" plan creates a payhere pre-order with
     * this contentId.
     */
    private fun handleProductPurchase(product: PurchaseData.Product) {
        if (subscription?.product?.productCode != "FREE") {
            showRemindDialog(getString(R.string.dialog_subscribe_remind))
        } else {
            viewModel.createPreOrder(product.productId.toString(), contentId, "payhere")
        }
    }

    //    支付方式筛选
    private fun filterPayGateways(allGateways: List<PurchaseData.Product.PayGateway>, cancelFlag : String, paymentMethod : String): List<PurchaseData.Product.PayGateway> {
        // Keeps the "dialog", "payhere" and "googlepay" gateways in their original order. For
        // example, [payhere, other, dialog, googlepay, dialog] becomes [payhere, dialog,
        // googlepay, dialog], and that list is returned when cancelFlag is "Y".
        val list: MutableList<PurchaseData.Product.PayGateway> =
            ArrayList()
        var count = 0
        for (i in allGateways.indices) {
            if (allGateways[i].gatewayCode == "dialog" ||
                allGateways[i].gatewayCode == "payhere" ||
                allGateways[i].gatewayCode == "googlepay"
            ) {
                list.add(count, allGateways[i])
                count++
            }
        }
        if (cancelFlag == "Y") {
            return list
        } else {
            //    只保留第一个 dialog 支付方式
            if (paymentMethod == "dialog") {
                list.clear()
                for (i in allGateways.indices) {
                    // The isEmpty check keeps only the first dialog gateway. In the example above,
                    // cancelFlag "N" with paymentMethod "dialog" gives [dialog]. If the product
                    // has no dialog gateway, the result is empty.
                    if (list.isEmpty() && allGateways[i].gatewayCode == "dialog") {
                        list.add(0, allGateways[i])
                    }
                }
            }
        }
        return list
    }

    /**
     * The back flag defaults to false; only the downgrade callback passes true.
     */
    private fun showRemindDialog(message: String, back: Boolean = false) {
        RemindDialog.RemindDialogBuilder(this)
            .setMessage(
                message,
                back
            )
            .setLayout(R.layout.tablet_dialog_pay_remind)
            .show()
    }

    //   对不同选择处理
    private fun purchaseProduct(paymentType: String, product: PurchaseData.Product){
        when {
            paymentType == "dialog" -> {
                // The PIN dialog handles the payment itself, and its refresh returns RESULT_OK and
                // closes this screen.
                val payPinDialog = SubscriptionPinDialog(this@TabletPurchaseActivity, product)
                payPinDialog.refreshListener = object : SubscriptionPinDialog.RefreshListener {
                    override fun onRefresh() {
                        setResult(RESULT_OK)
                        payPinDialog.dismiss()
                        paymentDialog.dismissDialog()
                        finish()
                    }
                }
                payPinDialog.show()
            }
            paymentType == "googlepay" -> {

                Log.e(TAG , "product: $product")

                val userInfo = UserInfoUtils.getUserInfo()!!.userInfo
                // Postpaid users are refused Google Play purchases.
                if ("postpaid".equals(userInfo.payPlan)) {
                    showRemindDialog(getString(R.string.pay_postpaid_rejection))
                } else {
                    // For example, price 4.99, currency "USD" and cycleUnit "month" give "4.99 USD
                    // / month".
                    val price = "${product.price} ${product.currency} / ${product.cycleUnit}"

                    PopTipsDialog.Builder(this)
                        .setDialogLayoutRes(R.layout.tablet_dialog_remind_subscription)
                        .setMessage(getString(R.string.pay_google_remind_in_app_purchase, price))
                        .setOkClickListener {
                            // The presenter purchase starts only after the user confirms the price
                            // dialog.
                            payProcessor.startPurchase(product, subscribeType, contentId)
                        }.create().show()
                }
            }
            else -> {
                var userInfo = UserInfoUtils.getUserInfo()
                // For a postpaid user this branch does nothing and shows no message.
                if (userInfo?.userInfo?.payPlan != "postpaid") {
                    // Base launches go through the FREE-plan check with the contentId; any other
                    // type creates a payhere pre-order with an empty contentId.
                    if (type == "base") {
                        handleProductPurchase(product)
                    } else {
                        viewModel.createPreOrder(product.productId.toString(), "", "payhere")
                    }
                }
            }
        }
    }


}
