/*
 * Lets the user buy subscription products. Products fetched for a content id fill a two-column
 * main grid and a horizontal add-on row, and tapping buy opens a gateway picker whose choices
 * depend on the current subscription. The chosen gateway picks the route: a PIN dialog for
 * "dialog", an in-app purchase through SubscribePresenter for "googlepay", or a server pre-order
 * whose pay page opens in a web screen and is checked with the server on return. Observers store
 * the subscription fields and orderInfo, which click handlers and onActivityResult read later;
 * until those answers arrive, the defaults apply.
 */
package com.zalsaro.mobile.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.signing.ErrorMessages
import app.pay.cache.SubscribePresenter
import com.alnora.pay.utlis.SubscribeType
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.activity.MobilePayWebActivity
import com.zalsaro.mobile.mobile.adapter.SubscriptionAdapter
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import config.PayConfig
import app.databinding.screens.PackageListBindingBase
import app.ui.list.SignoutDialog
import app.pay.dialog.PayCallback
import app.pay.dialog.RemindDialog
import app.pay.PaymentSelectDialog
import app.pay.SubscriptionPinDialog
import ui.payment.PaymentMethodView
import util.LinkUtils
import util.Logger

/**
 * Built on BaseVMActivity: initVM supplies the PayViewModel, provideContentViewId the layout, and
 * startObserve wires the LiveData results that drive the screen.
 */
class PurchaseActivity : BaseVMActivity<PayViewModel, PackageListBindingBase>() {

    /**
     * Intent extra key for the content id whose products are queried; the same id is later sent
     * with pre-orders and in-app purchases.
     */
    private val contentIdKey = "contentId"

    private lateinit var baseAdapter: SubscriptionAdapter
    private lateinit var additionalAdapter: SubscriptionAdapter
    private lateinit var product: PurchaseData.Product
    /**
     * Set when the server answers a pre-order; onActivityResult and the orderCheckResult observer
     * both read it to check that same order.
     */
    private var orderInfo: OrderData.OrderInfo? = null
    /**
     * Current subscription from queryCurrentSubscribe; while it is null every non-googlepay choice
     * goes through the confirm dialog, since null != "FREE".
     */
    private var subscription: SubscriptionResultData.Subscription? = null

    /**
     * Held so the confirm dialog's cancel button can release it.
     */
    private var remindDialog: SignoutDialog? = null
    private lateinit var paymentDialog: PaymentSelectDialog
    /**
     * Sent with in-app purchases and with the post-payment route; a buy tap in the main grid sets
     * it to UPGRADE, while the add-on row leaves it as it is.
     */
    private var subscribeType = SubscribeType.NORMAL
    private var contentId = ""
    /**
     * cancelState and paymentMethod start as "N" and are overwritten from the current
     * subscription; with these defaults filterPaymentWay skips its dialog-only rule.
     */
    private var cancelState = "N"
    private var paymentMethod = "N"
    private var orderType = ""

    companion object {
        /**
         * Request code for the web pay page; onActivityResult checks orders only for this code
         * with RESULT_OK.
         */
        const val PAY_REQUEST_CODE = 1000
    }

    /**
     * Filled by purchaseResult and handed to the adapters, so click positions index straight into
     * them; new answers are appended, and nothing here clears the lists.
     */
    private val products = mutableListOf<PurchaseData.Product>()
    private val additionalProducts = mutableListOf<PurchaseData.Product>()

    override fun provideContentViewId(): Int {
        return R.layout.activity_purchase
    }

    /**
     * Sets up both product lists and their buy handlers, then asks for products if the intent
     * carries a content id; paymentDialog is read only inside click handlers, so onCreate can
     * create it after this call.
     */
    private fun initRecyclerViews() {
        baseAdapter = SubscriptionAdapter()
        findViewById<RecyclerView>(R.id.base_recyclerview).layoutManager =
            GridLayoutManager(this, 1).apply { spanCount = 2 }
        findViewById<RecyclerView>(R.id.base_recyclerview).adapter = baseAdapter
        baseAdapter.addChildClickViewIds(R.id.buy)
        baseAdapter.setOnItemChildClickListener { _, _, position ->
            subscribeType = SubscribeType.UPGRADE
            val payGateways =
                products[position].payGateways.filterPaymentWay(cancelState, paymentMethod)
            paymentDialog.setGateways(payGateways)
            paymentDialog.showDialog()
            // The gateway listener is set again on every buy tap because it captures this tap's
            // position; without that, a gateway choice would buy the product of an earlier tap.
            paymentDialog.adapter.setOnClickListener(object : PaymentMethodView.OnPaymentClickListener {
            override fun onPaymentClick(which: Int, paymentType: String) {
                // True whenever the current plan code is not "FREE", including when no
                // subscription is loaded; in that case a non-googlepay choice is confirmed first.
                val isFree = subscription?.product?.productCode != "FREE"
                val productInfo = baseAdapter.data[position]
                product = productInfo
                if (isFree && paymentType != "googlepay") {
                    showSubscribeConfirm(paymentType, position, productInfo)
                } else {
                    startPayment(paymentType, position, productInfo)
                }
                paymentDialog.dismissDialog()
            }
            })
        }

        additionalAdapter = SubscriptionAdapter()
        findViewById<RecyclerView>(R.id.additional_recyclerview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.additional_recyclerview).adapter = additionalAdapter
        additionalAdapter.addChildClickViewIds(R.id.buy)
        // Same flow as the main grid but for add-on products; subscribeType and product are left
        // untouched here.
        additionalAdapter.setOnItemChildClickListener { _, _, position ->
            val payGateways =
                additionalProducts[position].payGateways.filterPaymentWay(cancelState, paymentMethod)
            paymentDialog.setGateways(payGateways)
            paymentDialog.showDialog()
            paymentDialog.adapter.setOnClickListener(object : PaymentMethodView.OnPaymentClickListener {
            override fun onPaymentClick(which: Int, paymentType: String) {
                val isFree = subscription?.product?.productCode != "FREE"
                val productInfo = additionalAdapter.data[position]
                if (isFree && paymentType != "googlepay") {
                    showSubscribeConfirm(paymentType, position, productInfo)
                } else {
                    startPayment(paymentType, position, productInfo)
                }
                paymentDialog.dismissDialog()
            }
            })
        }

        // No product query is sent without a content id; type is passed only when it is non-empty,
        // which picks the one- or two-argument query.
        val type = intent.getStringExtra("type")
        val extraContentId = intent.getStringExtra(contentIdKey)
        if (extraContentId != null) {
            contentId = extraContentId
            if (type.isNullOrEmpty()) viewModel.queryProductByContentId(extraContentId)
            else viewModel.queryProductByContentId(extraContentId, type)
        }

    }

    // Keeps the supported gateways; while an uncancelled "dialog" subscription exists only "dialog" is offered
    private fun List<PurchaseData.Product.PayGateway>.filterPaymentWay(
        cancelState: String,
        paymentMethod: String
    ): MutableList<PurchaseData.Product.PayGateway> {
        val list = mutableListOf<PurchaseData.Product.PayGateway>()
        // googleFirstIndex always equals list.size, so each insert appends and gateways keep their
        // server order, e.g. [googlepay, card, dialog] becomes [googlepay, dialog]; codes other
        // than dialog, PAYHERE and googlepay are dropped.
        var googleFirstIndex = 0
        for (index in 0 until size) {
            when (this[index].gatewayCode) {
                "dialog", PayConfig.PAYHERE -> {
                    list.add(googleFirstIndex, this[index])
                    googleFirstIndex++
                }
                "googlepay" -> {
                    list.add(googleFirstIndex, this[index])
                    googleFirstIndex++
                }
            }
        }
        // For a subscription paid through "dialog" whose isCancel is not "Y", the list is rebuilt
        // from the source gateways.
        if (cancelState != "Y" && paymentMethod == "dialog") {
            list.clear()
            for (index in 0 until size)
                // The isEmpty test keeps only the first "dialog" gateway; if the product has none,
                // the picker gets an empty list.
                if (list.isEmpty() && this[index].gatewayCode == "dialog") {
                    list.add(0, this[index])
                }
        }
        return list
    }

    /**
     * Asks the user to confirm before paying; only OK continues to startPayment with the same
     * arguments, while cancel releases the dialog.
     */
    private fun showSubscribeConfirm(paymentType: String, index: Int, productInfo: PurchaseData.Product) {
        remindDialog = SignoutDialog(this)
        remindDialog?.setListener(object : SignoutDialog.SignoutClickListener {
            override fun onDialogOkClick(view: View) {
                startPayment(paymentType, index, productInfo)
            }

            override fun onDialogCancelClick(view: View) {
                remindDialog?.release()
            }
        })
        remindDialog?.setMessage(getString(R.string.dialog_subscribe_remind))
        remindDialog?.show()
    }

    /**
     * Routes by gateway code: "dialog" opens a PIN dialog for the product, "googlepay" runs the
     * in-app purchase after a price confirmation, and any other code creates a PAYHERE pre-order.
     */
    private fun startPayment(paymentType: String, index: Int, productInfo: PurchaseData.Product) {
        when (paymentType) {
            "dialog" -> {
                val dialog = SubscriptionPinDialog(this, productInfo)
                dialog.refreshListener = object: SubscriptionPinDialog.RefreshListener {
                    override fun onRefresh() {
                        // A finished PIN flow closes the screen with RESULT_OK for the caller.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                dialog.show()
            }
            "googlepay" -> {
                val userInfo = UserInfoUtils.getUserInfo()!!.userInfo
                val postpaid = userInfo.payPlan == "postpaid"
                // Postpaid accounts are refused in-app purchase with a message.
                if (postpaid) {
                    showRemindDialog(getString(R.string.pay_postpaid_rejection), false)
                } else {
                    val oneTimePurchaseDialog = SignoutDialog(this)
                    // Shown in the confirmation text, e.g. price 4.99, currency USD and cycle unit
                    // month give "4.99 USD / month".
                    val sku =
                        "${productInfo.price} ${productInfo.currency} / ${productInfo.cycleUnit}"
                    oneTimePurchaseDialog.setMessage(
                        getString(
                            R.string.pay_google_remind_in_app_purchase,
                            sku
                        )
                    )
                    oneTimePurchaseDialog.setListener(object : SignoutDialog.SignoutClickListener {
                        override fun onDialogCancelClick(view: View) {
                            oneTimePurchaseDialog.release()
                        }

                        override fun onDialogOkClick(view: View) {
                            // The presenter reports the outcome through the PayCallback set in
                            // initPayCallbacks.
                            obtainPayHelper().startPurchase(
                                productInfo,
                                subscribeType,
                                contentId
                            )
                        }
                    })
                    oneTimePurchaseDialog.show()
                }
            }
            else -> {
                // Postpaid accounts stop here without a message; when user info is missing the
                // comparison is false, so the pre-order is still sent.
                val postpaid = UserInfoUtils.getUserInfo()?.userInfo?.payPlan == "postpaid"
                if (postpaid) {
                    return
                }
                // Whatever the gateway code, the pre-order uses PAYHERE; the answer arrives in
                // orderResult, which opens the pay page.
                viewModel.createPreOrder(
                    productInfo.productId.toString(),
                    contentId,
                    PayConfig.PAYHERE
                )
            }
        }
    }



    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    override fun startObserve() {
        viewModel.run {
            // Products of type MAIN go to the grid and all others to the add-on row; a non-zero
            // code or a null list changes nothing.
            purchaseResult.observe(this@PurchaseActivity) {
                if (it.resultCode == 0) {
                    it.products?.let {
                        it.forEach {
                            if (it.productType == PayConfig.MAIN) {
                                this@PurchaseActivity.products.add(it)
                            } else {
                                additionalProducts.add(it)
                            }
                        }
                        baseAdapter.setList(this@PurchaseActivity.products)
                        additionalAdapter.setList(additionalProducts)
                        updateBasePackageTitle(this@PurchaseActivity.products, additionalProducts)
                    }
                }
            }

            this.orderResult.observe(this@PurchaseActivity) {
                if (it.resultCode == 0) {
                    it.orderInfo?.let { info ->
                        orderInfo = info
                        // Opens the server's pay page in a web screen for a result; when it
                        // returns, onActivityResult starts the order check.
                        val intent = Intent(this@PurchaseActivity, MobilePayWebActivity::class.java)
                        intent.putExtra(MobilePayWebActivity.getLink(), info.payhereUrl)
                        intent.putExtra(MobilePayWebActivity.getTitle(), info.productName)
                        startActivityForResult(intent, PAY_REQUEST_CODE)
                    }
                }
            }

            this.subscriptionResult.observe(this@PurchaseActivity) {
                val subscription = it.subscription
                // Only a complete answer, with product and productTime present, updates the
                // subscription state; otherwise the earlier values or defaults stay.
                if (it.resultCode == 0 && subscription != null && subscription.product != null && subscription.productTime != null) {
                    this@PurchaseActivity.subscription = subscription
                    cancelState = subscription.productTime.isCancel
                    paymentMethod =
                        subscription.productTime.paymentMethod
                }
            }

            this.orderCheckResult.observe(this@PurchaseActivity) {
                if (it.resultCode == 0) {
                    // The checked order must be the current one and belong to the logged-in member
                    val checkOrderInfo = orderInfo
                    val memberId =
                        UserInfoUtils.getUserInfo()?.userInfo?.memberId
                    // Passes when the order ids match, a member is logged in, and the answer's
                    // member id is absent or equal to it; with orderInfo null nothing opens, even
                    // if both ids are null.
                    if (checkOrderInfo?.orderId == it.orderId && memberId != null && (it.memberId == null || it.memberId == memberId)) {
                        checkOrderInfo?.let { info ->
                            open("/pay/activity", 0) {
                                withString("skuId", info.externalCode)
                                withSerializable("productType", subscribeType)
                            }
                            overridePendingTransition(0, 0)

                        }
                    }
                } else {
                    // The server's answer for an order it does not hold as paid
                    showRemindDialog(ErrorMessages.getErrorMessage(this@PurchaseActivity, it.resultCode), false)
                }
            }

        }
    }

    /**
     * initPayCallbacks runs before any purchase can start, so presenter results reach this screen;
     * queryCurrentSubscribe fills cancelState and paymentMethod for gateway filtering.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.purchase_title)
        initPayCallbacks()
        initRecyclerViews()
        paymentDialog = PaymentSelectDialog(this)
        viewModel.queryCurrentSubscribe()
        val tips: TextView = findViewById(R.id.tips)
        // These literal link texts must match the string resources compared in setClickableTips,
        // or no link span is set.
        setClickableTips(tips, R.color.theme_color, "Terms of Service", "Privacy Policy")
    }

    /**
     * When the pay page closes after its order check request, the current order is checked with
     * the server; the answer arrives in orderCheckResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // No order is checked if no pre-order answer has set orderInfo.
            orderInfo?.let { viewModel.requestOrderCheck(it.orderId) }
        }
    }

    /**
     * Maps each presenter outcome to a message dialog; only a successful payment closes the
     * screen, with RESULT_OK once the user confirms.
     */
    private fun initPayCallbacks() {
        obtainPayHelper().setCallback(object : PayCallback {
            override fun onCannotPurchase() {
                showRemindDialog(getString(R.string.pay_other_device_pay), false)
            }

            override fun onDowngradeSuccess() {
                showRemindDialog(getString(R.string.pay_subscription_downgrade), true)
            }

            override fun onUnavailable() {
                showRemindDialog(getString(R.string.pay_check_network), false)
            }

            override fun onAccountMismatch() {
                showRemindDialog(getString(R.string.pay_other_device_pay), false)
            }

            override fun onPayError() {
                showRemindDialog(getString(R.string.pay_check_network), false)
            }

            override fun onPaySuccess() {
                Logger.debug(TAG, "result ok")
                RemindDialog.RemindDialogBuilder(this@PurchaseActivity)
                    .setMessage(getString(R.string.pay_purchase_successful), true)
                    .setOnConfirm {
                        //关闭自身页面
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    .setLayout(R.layout.dialog_pay_remind)
                    .show()
            }

            override fun onSelectPayType() {
                // When the presenter asks for a pay type, this creates a googlepay order through
                // the same presenter.
                obtainPayHelper().createOrder("googlepay")
            }
        })
    }

    /**
     * scrollable is passed on to the dialog's setMessage; every message uses the dialog_pay_remind
     * layout.
     */
    private fun showRemindDialog(message: String, scrollable: Boolean = false) {
        RemindDialog.RemindDialogBuilder(this)
            .setMessage(message, scrollable)
            .setLayout(R.layout.dialog_pay_remind)
            .show()
    }


    /**
     * Turns parts of the tips text into tappable links: the terms resource text gets TermsSpan,
     * the privacy text gets PrivacySpan plus a colour span, and any other matched text gets only
     * the colour.
     */
    private fun setClickableTips(
        textView: TextView?,
        colorId: Int,
        vararg clickableStrings: String
    ) {
        val paint = SpannableStringBuilder()
        textView?.let { tips ->
            val content = tips.text.toString()
            paint.append(content)

            clickableStrings.forEach { clickableString ->
                val startIndex = content.indexOf(clickableString)
                val endIndex = startIndex + clickableString.length

                // This return leaves setClickableTips itself, not just the lambda, so one missing
                // string leaves the text unstyled and without links, even for strings already
                // processed.
                if (startIndex == -1 || endIndex == -1) return

                // The terms text takes its colour from TermsSpan.updateDrawState, so this branch
                // adds no colour span.
                if (clickableString == getString(R.string.subscription_terms_service)) {
                    tips.setTipsClick(
                        paint,
                        startIndex,
                        endIndex,
                        TermsSpan()
                    )
                } else {
                    if (clickableString == getString(R.string.subscription_privacy)) {
                        tips.setTipsClick(
                            paint,
                            startIndex,
                            endIndex,
                            PrivacySpan()
                        )
                    }
                    paint.setSpan(
                        ForegroundColorSpan(resources.getColor(colorId)),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            tips.text = paint
            tips.movementMethod = LinkMovementMethod.getInstance()
        }
    }


    /**
     * Fetches the terms link on tap; the result is opened through termsCallback.
     */
    inner class TermsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            LinkUtils.requestTerms(termsCallback)
        }

        /**
         * Drawn in the theme colour with the underline hidden, including a transparent underline
         * colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null) //设置局部文字的颜色
            ds.isUnderlineText = false //不显示下划线
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    /**
     * Same as TermsSpan but fetches the privacy link through privacyCallback.
     */
    inner class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            LinkUtils.requestPrivacy(privacyCallback)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null) //设置局部文字的颜色
            ds.isUnderlineText = false //不显示下划线
            ds.underlineThickness = 0f
            ds.underlineColor = resources.getColor(R.color.transparent, null)
        }
    }

    /**
     * Opens a non-empty result in WebActivity as url_address, with the terms title and url set to
     * true; an empty result or a failure does nothing.
     */
    private val termsCallback = object : LinkUtils.Callback {
        override fun onSuccess(html: String) {
            if (html.isNotEmpty()) {
                val intent = Intent(this@PurchaseActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url_address", html)
                bundle.putString(
                    "title",
                    getString(R.string.setting_about_terms_service)
                )
                bundle.putBoolean("url", true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        override fun onFailure() {
        }
    }

    /**
     * Same as termsCallback but with the privacy title.
     */
    private val privacyCallback = object : LinkUtils.Callback {
        override fun onSuccess(html: String) {
            if (html.isNotEmpty()) {
                val intent2 = Intent(this@PurchaseActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url_address", html)
                bundle.putString(
                    "title",
                    getString(R.string.setting_about_privacy)
                )
                bundle.putBoolean("url", true)
                intent2.putExtras(bundle)
                startActivity(intent2)
            }
        }

        override fun onFailure() {

        }
    }

    /**
     * Only the main list decides whether its title is shown; the additional list is not read.
     */
    private fun updateBasePackageTitle(
        base: MutableList<PurchaseData.Product>,
        additional: MutableList<PurchaseData.Product>
    ) {
        if (base.isEmpty())
            findViewById<TextView>(R.id.base_package_title).gone()
        else findViewById<TextView>(R.id.base_package_title).visible()
    }

    /**
     * A single presenter instance, created on first use in initPayCallbacks, so the callback set
     * there is the one that startPurchase and createOrder report to.
     */
    private fun obtainPayHelper() = payHelper.value

    private val payHelper: Lazy<SubscribePresenter> = lazy {
        SubscribePresenter(this)
    }

}
