/*
 * Shows the user's current subscription, a tab of subscription packages and a terms and privacy
 * notice with tappable links, and lets the user cancel auto-renewal. On create it styles the
 * notice, builds the one-tab pager and asks the pay view model for the current subscription. The
 * observer on that result fills the subscription panel and decides whether the cancel button
 * shows. The package fragment reports a purchase back through onSubscribed. A confirmed cancel
 * sends a cancel request, and its success triggers a fresh query. Link targets come from the
 * config view model and are held until a link span is tapped.
 */
package com.zalsaro.activity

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
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import databinding.TabletActivitySubscriptionBinding
import app.search.TabletSubscriptionFragment
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.tablet_login.WebActivity
import app.pay.dialog.RemindDialog
import paint.BackgroundColorHelper
import paint.LetterSpacingHelper
import ui.payment.TabPagerAdapter

/**
 * @description 支付
 */
class TabletSubscriptionActivity :
    BaseVMActivity<PayViewModel, TabletActivitySubscriptionBinding>(),
    TabletSubscriptionFragment.SubscriptionCallback {
    /**
     * Last non-free subscription from the query, read by the cancel dialog to pick the cancel call
     * and product id. It stays null while the query has returned nothing or only a free plan, and
     * keeps its old value when a later query finds none.
     */
    var subscription : SubscriptionResultData.Subscription ?= null
        private set
    /**
     * Filled in initViewPager during onCreate, and onActivityResult iterates it, so it must be set
     * before any result is forwarded.
     */
    private lateinit var fragmentDateList: MutableList<Fragment>

    /**
     * Any value posted here, true or false, makes the activity query the current subscription
     * again.
     */
    val subscriptionLiveData = MutableLiveData<Boolean>()// 订阅

    private lateinit var configViewModel: ConfigViewModel
    /**
     * Null until the config request answers; the link spans ignore taps while it is null or its
     * link is empty.
     */
    private var linkInfo : LinkInfoData.LinkInfo? = null


    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    override fun provideContentViewId(): Int {
        return R.layout.tablet_activity_subscription
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar(R.string.home_subscription)

        // Reads the text already in the tips view and turns the two resource phrases found in it
        // into coloured, tappable links.
        registerTextView(
            dataBinding.tips,
            R.color.theme_color,
            getString(R.string.subscription_terms_service),
            getString(R.string.subscription_privacy)
        )

        initViewPager()
        //订阅监听
        subscriptionLiveData.observe(
            this
        ) { viewModel.queryCurrentSubscribe() }

        // Initial load; later loads come from subscriptionLiveData and from a successful cancel.
        viewModel.queryCurrentSubscribe()

        dataBinding.cancelAuto.setOnClickListener {
            showCancelAutoRenewDialog()
        }

        configViewModel = ConfigViewModel()
        configViewModel.getLinkInfoLiveData().observe(this){
            linkInfo = it
        }

        // The fetched link info is only stored here and is read when a link is tapped.
        configViewModel.getLinkInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val msg = data?.getStringExtra("message")
        // Request code 1 with RESULT_OK shows the returned message as a toast, and every result,
        // matched or not, is then passed to each pager fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
        for (fragment in fragmentDateList) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun startObserve() {
        viewModel.subscriptionResult.observe(this, {
            // A non-zero result code leaves the panel and button as they were.
            if (it.resultCode == 0) {
                // No subscription, no product or the FREE product code all hide the panel without
                // clearing the subscription field.
                if (it.subscription == null || it.subscription.product == null || it.subscription.product.productCode == "FREE") {
                    dataBinding.subscriptionLayout.visibility = View.GONE
                } else {
                    subscription = it.subscription
                    dataBinding.subscriptionLayout.visibility = View.VISIBLE

                    dataBinding.setSubscription(it.subscription)

                    // The expiry time is formatted as year-month-day and appended directly to the
                    // localized prefix, with no separator added.
                    expiryText = getString(R.string.purchase_history_expire_on) + DateUtils.convertLongToTime(it.subscription.productTime.expiredTime, "yyyy-MM-dd")
                    /** 订阅是自动续订并且状态是有效显示取消自动续订按钮*/
                    if (it.subscription.productTime.isCancel == "N") {
                        // Reached only when renewal is not cancelled (isCancel N). For the two
                        // payment methods compared here the text gets a bar and an Auto-renew
                        // suffix and the cancel button shows; any other method shows the plain
                        // expiry and hides it.
                        if (it.subscription.productTime.paymentMethod == "payhere" || it.subscription.productTime.paymentMethod == "dialog") {
                            val buffer = StringBuffer(expiryText)
                            buffer.append("|Auto-renew")
                            dataBinding.expireTime.text = buffer.toString()
                            dataBinding.cancelAuto.visible()
                        } else {
                            dataBinding.expireTime.text = expiryText
                            dataBinding.cancelAuto.gone()
                        }
                    } else {
                        dataBinding.expireTime.text = expiryText
                        dataBinding.cancelAuto.gone()
                    }

                }

            }
        })

        /** 取消成功后重新查询订阅，并手动设置隐藏*/
        viewModel.cancelResult.observe(this) {
            if (it.resultCode == 0) {
                // Re-query to refresh the panel; the button is also hidden at once rather than
                // waiting for the query result.
                viewModel.queryCurrentSubscribe()
                dataBinding.cancelAuto.gone()
            }
        }
    }

    private var expiryText = ""


    /**
     * Called by the package fragment after a purchase: shows the panel and a success dialog. The
     * cancel button is shown only for the single payment method checked below with isCancel N, and
     * is left untouched when productTime is null.
     */
    override fun onSubscribed(value: SubscriptionResultData.Subscription?) {
        /** 支付订阅成功然后弹出取消自动续订按钮*/
        dataBinding.subscriptionLayout.visibility = View.VISIBLE
        dataBinding.setSubscription(value)
        RemindDialog.RemindDialogBuilder(this)
            .setMessage(getString(R.string.pay_purchase_successful), true)
            .setLayout(R.layout.tablet_dialog_pay_remind)
            .show()

        /** 订阅是自动续订并且状态是有效显示取消自动续订按钮*/
        value?.productTime?.let { productTime->
            if (productTime.paymentMethod == "payhere" && productTime.isCancel == "N") {
                dataBinding.cancelAuto.visible()
            } else {
                dataBinding.cancelAuto.gone()
            }
        }
    }

    /**
     * Asks for confirmation first. On OK, the dialog payment method goes to the dialog-specific
     * cancel with the product id as an Int, skipped when the id is null. Any other method,
     * including a null subscription (which compares unequal), goes to the general cancel with a
     * possibly null id.
     */
    fun showCancelAutoRenewDialog(){
        // 取消自动续订功能中增加二次确认弹框
        PopTipsDialog.Builder(this)
            .setMessage(getString(R.string.dialog_cancel_auto_renew))
            .setOkClickListener {
                if (subscription?.productTime?.paymentMethod.equals("dialog")){
                    subscription?.product?.productId?.let {
                        viewModel.cancelAutoDialogSubscription(it.toInt())
                    }
                }else{
                    /** 取消订阅接口*/
                    viewModel.cancelAutoSubscription(subscription?.product?.productId)
                }
            }
            .create()
            .show()
    }

    /**
     * Colours each keyword in the view's current text and attaches a click span to those matching
     * the terms or privacy resource strings; other keywords get colour only. Only the first
     * occurrence of each word is used.
     */
    fun registerTextView(
        view: TextView,
        color: Int,
        vararg keyWords: String
    ){
        val message = view.text.toString()
        val spannedStr = SpannableStringBuilder()
        spannedStr.append(message)
        for (word in keyWords) {
            // Example: in "Read Terms and Privacy" with keyword "Terms", startIndex is 5 and
            // endIndex is 10, end exclusive.
            val startIndex = message.indexOf(word)
            val endIndex = startIndex + word.length
            // A missing keyword returns at once, so the view keeps its plain text and none of the
            // earlier spans are applied.
            if (startIndex == -1 || endIndex == -1) {
                return
            }
            spannedStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,color)), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (word == getString(R.string.subscription_terms_service)){
                view.setTipsClick(spannedStr,startIndex, endIndex, TermsClickableSpan(word))
            }else if (word == getString(R.string.subscription_privacy)){
                view.setTipsClick(spannedStr,startIndex, endIndex, PrivacyClickableSpan(word))
            }
        }
        view.text = spannedStr
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens WebActivity with the tapped phrase as title and the terms link from linkInfo.
     */
    inner class TermsClickableSpan(private var content: String) : ClickableSpan() {
        /**
         * 当需要点击时，就会调用它。
         *
         * @param widget 这是被点击的控件
         */
        override fun onClick(widget: View) {
            // Returns without feedback when link info has not arrived or the terms link is null or
            // empty.
            if ((linkInfo == null) || (linkInfo?.termsOfService == null) || (linkInfo?.termsOfService?.isNullOrEmpty() == true)) {
                return
            }
            val bundle = Bundle()
            bundle.putString(WebActivity.EXTRA_TITLE,content)
            bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.termsOfService)
            val intent = Intent(this@TabletSubscriptionActivity, WebActivity::class.java)
            intent.putExtras(bundle)
            this@TabletSubscriptionActivity.startActivity(intent)

        }

        /**
         * 更新绘制的工具，可以用来改变风格，颜色等
         *
         * @param ds
         */
        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline; the lines after replace them
            // with the theme colour, no underline, zero letter spacing and a transparent
            // background.
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false //设置是否有下划线
            LetterSpacingHelper.setLetterSpacing(ds, 0F)//设置文字间距
            BackgroundColorHelper.setBackgroundColor(
                ds,
                resources.getColor(R.color.transparent, null)
            ) //设置背景颜色

        }
    }

    /**
     * Same flow as TermsClickableSpan, but it checks and opens the privacy link.
     */
    inner class PrivacyClickableSpan(private var content: String) : ClickableSpan() {
        /**
         * 当需要点击时，就会调用它。
         *
         * @param widget 这是被点击的控件
         */
        override fun onClick(widget: View) {
            if ((linkInfo == null) || (linkInfo?.privacyRules == null) || (linkInfo?.privacyRules?.isNullOrEmpty() == true)) {
                return
            }
            val bundle = Bundle()
            bundle.putString(WebActivity.EXTRA_TITLE,content)
            bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.privacyRules)
            val intent = Intent(this@TabletSubscriptionActivity, WebActivity::class.java)
            intent.putExtras(bundle)
            this@TabletSubscriptionActivity.startActivity(intent)

        }

        /**
         * 更新绘制的工具，可以用来改变风格，颜色等
         *
         * @param ds
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false //设置是否有下划线
            LetterSpacingHelper.setLetterSpacing(ds, 0F)//设置文字间距
            BackgroundColorHelper.setBackgroundColor(
                ds,
                resources.getColor(R.color.transparent, null)
            ) //设置背景颜色

        }
    }

    /**
     * Builds a single base-package tab. Fragments and titles are given to the adapter in matching
     * order, so a new tab needs an entry in both lists. The activity registers as the fragment's
     * callback so purchases reach onSubscribed.
     */
    fun initViewPager() {
        fragmentDateList = mutableListOf()
        // basic
        val baseListTabletSubscriptionFragment = TabletSubscriptionFragment.newInstance("base")
        baseListTabletSubscriptionFragment.setSubscriptionCallback(this)
        fragmentDateList.add(baseListTabletSubscriptionFragment)

        // titles
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.subscription_basic_packages))
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
        val adapter = TabPagerAdapter(supportFragmentManager, fragmentDateList, titles)
        dataBinding.viewPager.adapter = adapter

    }

}
