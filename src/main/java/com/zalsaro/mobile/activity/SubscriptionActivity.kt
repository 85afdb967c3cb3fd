/*
 * Shows the user's current subscription and lets them turn off auto-renew. onCreate asks
 * PayViewModel for the current subscription, and the subscriptionResult observer builds the
 * one-page pager once, then fills the subscription panel with an expiry line and shows or hides
 * the cancel link. Tapping that link opens a confirm dialog, which shows a loader and sends one of
 * two cancel requests. cancelResult dismisses the loader, queries again and tells each page to
 * refresh. Pages report a purchase through onSubscriptionUpdated and receive every activity
 * result, and all paths look views up through one per-id cache.
 */
package com.zalsaro.mobile.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.search3.DatePagerAdapter
import app.databinding.screens.SubscriptionBindingBase
import app.live.SubscriptionBaseFragment
import app.pay.DataLoader
import app.ui.list.SignoutDialog
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.setTipsClick
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R
import com.zalsaro.common.views.SuperTabLayoutView
import com.zalsaro.network.bean.pay.SubscriptionResultData
import com.zalsaro.network.viewModel.PayViewModel
import app.pay.dialog.RemindDialog
import paint.BackgroundColorHelper
import paint.LetterSpacingHelper
import me.jessyan.autosize.internal.CancelAdapt
import util.LinkUtils
import util.Logger

class SubscriptionActivity : BaseVMActivity<PayViewModel, SubscriptionBindingBase>(), SubscriptionBaseFragment.SubscriptionCallback, CancelAdapt {
    /**
     * Holds the last paid subscription; it stays null until a non-FREE result arrives or a page
     * reports one, and the cancel flow reads its payment method and product id from here.
     */
    private var subscription: SubscriptionResultData.Subscription? = null
    /**
     * Keyed by view id; a null lookup is not stored, so a missing view is searched for again on
     * each call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Assigned only inside setupViewPager.
     */
    private lateinit var viewpagerAdapter: DatePagerAdapter
    override fun initVM() = PayViewModel()

    /**
     * Expiry label followed by the expiredTime formatted as yyyy-MM-dd; rebuilt by both the
     * observer and onSubscriptionUpdated.
     */
    private var expireText = ""
    /**
     * Any value posted here, true or false, triggers a fresh subscription query through the
     * observer set in onCreate.
     */
    val loadingState = MutableLiveData<Boolean>()

    private var renewDialog: SignoutDialog? = null
    /**
     * Created on the first confirm and reused afterwards; dismissed when a cancel result arrives.
     */
    private var loadingDialog: DataLoader? = null

    // Looks a view up once and keeps it by id
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun getSubscription(): SubscriptionResultData.Subscription? {
        return subscription
    }

    /**
     * Runs on every subscriptionResult but builds only once, because a non-empty fragment list
     * returns early. The observer calls it before storing the subscription, so on the first result
     * the page gets the empty-string branch unless onSubscriptionUpdated stored one earlier.
     */
    fun setupViewPager() {
        if (fragments.isNotEmpty()) {
            return
        }
        val subscriptionBase = if (subscription == null) {
            // With no subscription the page receives empty strings for the cancel flag and payment
            // method.
            SubscriptionBaseFragment.newInstance(SubscriptionBaseFragment.TYPE_BASE, "", "")
        } else {
            SubscriptionBaseFragment.newInstance(
                    SubscriptionBaseFragment.TYPE_BASE,
                    subscription!!.productTime.isCancel, subscription!!.productTime.paymentMethod
            )
        }
        // Lets the page call back into onSubscriptionUpdated after a purchase.
        subscriptionBase.setCallback(this)
        fragments.add(subscriptionBase)


        // One title per fragment: a single basic-packages page.
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.subscription_basic_packages))

        (getCachedView(R.id.tab_layout) as SuperTabLayoutView).setupWithViewPager(getCachedView(R.id.view_pager) as ViewPager)
        // The adapter takes the fragments and titles lists, which hold one entry each here.
        viewpagerAdapter = DatePagerAdapter(supportFragmentManager, fragments, titles)
        (getCachedView(R.id.view_pager) as ViewPager).adapter = viewpagerAdapter
        (getCachedView(R.id.tab_layout) as SuperTabLayoutView).bindData(this, true)
    }


    override fun startObserve() {
        viewModel.apply {
            subscriptionResult.observe(this@SubscriptionActivity) { response ->
                setupViewPager()
                // Only resultCode 0 updates the panel; any other code leaves the views as they
                // were.
                if (response.resultCode == 0) {
                    // A FREE product hides the panel and does not replace the stored subscription,
                    // so the cancel flow still sees the previous one or null.
                    if (response.subscription.product.productCode == "FREE") {
                        (getCachedView(R.id.my_subscription_views) as RelativeLayout).gone()
                    } else {
                        this@SubscriptionActivity.subscription = response.subscription
                        (getCachedView(R.id.my_subscription_views) as RelativeLayout).visible()
                        dataBinding.setSubscription(response.subscription)

                        expireText =
                                getString(R.string.purchase_history_expire_on) + DateUtils.convertLongToTime(
                                        response.subscription.productTime.expiredTime,
                                        "yyyy-MM-dd"
                                )
                        val productTime: SubscriptionResultData.Subscription.ProductTime = response.subscription.productTime
                        // The cancel link appears only when isCancel is "N" and the method is
                        // payhere or dialog; the time line then reads the expiry text plus
                        // "|Auto-renew". Any other flag or method shows the plain expiry text and
                        // hides the link.
                        if (productTime.isCancel == "N") {
                            if (productTime.paymentMethod == "payhere" || productTime.paymentMethod == "dialog") {
                                val buffer:StringBuffer= StringBuffer(expireText).append("|" + "Auto-renew")
                                (getCachedView(R.id.package_time) as TextView).setText(buffer.toString())
                                (getCachedView(R.id.cancel_auto) as TextView).visible()
                            } else {
                                (getCachedView(R.id.package_time) as TextView).setText(expireText)
                                (getCachedView(R.id.cancel_auto) as TextView).gone()
                            }
                        } else {
                            (getCachedView(R.id.package_time) as TextView).setText(expireText)
                            (getCachedView(R.id.cancel_auto) as TextView).gone()
                        }


                        if (response.subscription.product.productCode == "FREE") {
                            (getCachedView(R.id.package_time) as TextView).gone()
                        }
                    }
                }
            }
            cancelResult.observe(this@SubscriptionActivity) {
                // Dismissed whatever the result code, so a failed cancel also clears the loader.
                loadingDialog?.dismiss()
                if (it.resultCode == 0) {
                    // After a successful cancel the current subscription is asked for again and
                    // every page is told to refresh; each entry is cast to
                    // SubscriptionBaseFragment, so fragments must hold only that type.
                    viewModel.queryCurrentSubscribe()
                    for (fragment in fragments) {
                        (fragment as SubscriptionBaseFragment).getRefreshSignal().postValue(true)
                    }
                }
            }
        }

    }

    /**
     * Clicking asks LinkUtils for the terms address; the answer arrives later in termsListener.
     */
    inner class TermsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            LinkUtils.requestTerms(termsListener)
        }

        /**
         * Draws the link in the theme color with no underline, no extra letter spacing and a
         * transparent background, so it reads as colored text.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            LetterSpacingHelper.setLetterSpacing(ds, 0f)
            BackgroundColorHelper.setBackgroundColor(ds, resources.getColor(R.color.transparent, null))
        }
    }

    /**
     * An empty address is ignored; otherwise WebActivity opens with the address under url_address,
     * the terms title and the url flag set to true.
     */
    private val termsListener = object : LinkUtils.Callback {
        override fun onSuccess(url: String) {
            if (url.isNotEmpty()) {
                val intent = Intent(this@SubscriptionActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url_address", url)
                bundle.putString("title", getString(R.string.setting_about_terms_service))
                bundle.putBoolean("url", true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        override fun onFailure() {

        }
    }

    /**
     * Same flow as TermsSpan, but requests the privacy address and hands it to privacyListener.
     */
    inner class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            LinkUtils.requestPrivacy(privacyListener)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.theme_color, null)
            ds.isUnderlineText = false
            LetterSpacingHelper.setLetterSpacing(ds, 0f)
            BackgroundColorHelper.setBackgroundColor(ds, resources.getColor(R.color.transparent, null))
        }
    }

    /**
     * Mirrors termsListener with the privacy title.
     */
    private val privacyListener = object : LinkUtils.Callback {
        override fun onSuccess(url: String) {
            if (url.isNotEmpty()) {
                val intent = Intent(this@SubscriptionActivity, WebActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url_address", url)
                bundle.putString("title", getString(R.string.setting_about_privacy))
                bundle.putBoolean("url", true)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        override fun onFailure() {

        }
    }

    /**
     * Each part is located by its first occurrence in the view's current text. Example: in "Read
     * Terms and Privacy", part "Terms" gives start 5 and end 10. The terms string gets TermsSpan,
     * the privacy string gets PrivacySpan plus a color from id, and any other part only gets the
     * color.
     */
    fun setClickableTerms(tv: TextView, id: Int, vararg parts: String) {
        val content = tv.text.toString()
        val style = SpannableStringBuilder()
        style.append(content)
        for (part in parts) {
            val start = content.indexOf(part)
            val end = start + part.length
            // Returning here drops every span built so far, because the text is replaced only at
            // the end.
            if (start == -1 || end == -1) return
            if (part == getString(R.string.subscription_terms_service)) {
                tv.setTipsClick(style, start, end, TermsSpan())
            } else {
                if (part == getString(R.string.subscription_privacy)) {
                    tv.setTipsClick(style, start, end, PrivacySpan())
                }
                style.setSpan(ForegroundColorSpan(resources.getColor(id)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = style
        // ClickableSpan clicks are delivered only when the view uses a link movement method.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the first query so that later posts re-query the subscription.
        loadingState.observe(this) {
            viewModel.queryCurrentSubscribe()
        }
        setOpenLifecycle(true)
        setToolbar(R.string.home_subscription)
        setClickableTerms(getCachedView(R.id.tips) as TextView, R.color.theme_color, getString(R.string.setting_about_terms_service), getString(R.string.setting_about_privacy))
        // The first subscription query; its answer is handled by the subscriptionResult observer.
        viewModel.queryCurrentSubscribe()
        (getCachedView(R.id.cancel_auto) as TextView).setOnClickListener {
            showRenewDialog()
        }
    }

    /**
     * Builds a new dialog on each call rather than reusing renewDialog.
     */
    fun showRenewDialog() {
        renewDialog = SignoutDialog(this@SubscriptionActivity)
        renewDialog?.setListener(object : SignoutDialog.SignoutClickListener {
                    override fun onDialogOkClick(v: View) {
                        if (loadingDialog == null) {
                            loadingDialog = DataLoader(this@SubscriptionActivity)
                        }
                        loadingDialog?.show()
                        // payType can be null; Kotlin's equals on a nullable receiver returns
                        // false for null, so a missing subscription goes to the else branch.
                        val payType: String? = getSubscription()?.productTime?.paymentMethod
                        if (payType.equals("dialog")) {
                            // Dialog payments cancel by an integer product id, sent only when the
                            // subscription, product and id are all present; toInt needs the id to
                            // be numeric text.
                            if (getSubscription() != null && getSubscription()!!.product != null && getSubscription()!!.product.productId != null)
                                viewModel.cancelAutoDialogSubscription(getSubscription()!!.product.productId.toInt())
                        } else {
                            // Other payment methods pass the product id as it is, possibly null.
                            viewModel.cancelAutoSubscription(getSubscription()?.product?.productId)
                        }
                    }

                    override fun onDialogCancelClick(v: View) {
                        renewDialog?.release()
                    }
                })
                ?.setMessage(getString(R.string.dialog_cancel_auto_renew))
        renewDialog?.show()
    }

    /**
     * Refreshes the panel from a page-reported subscription when productType is not "free", stores
     * the subscription in every case and shows a purchase-success reminder. Afterwards it decides
     * the cancel link again: only PAY_HERE with isCancel "N" leaves it visible, so a dialog
     * payment ends with the link hidden even though the earlier branch showed it.
     */
    override fun onSubscriptionUpdated(subscription: SubscriptionResultData.Subscription) {
        val binding = dataBinding
        binding.setSubscription(subscription)
        if (subscription.product.productType != "free") {
            (getCachedView(R.id.my_subscription_views) as RelativeLayout).visible()
            expireText =
                    getString(R.string.purchase_history_expire_on) + DateUtils.convertLongToTime(subscription.productTime.expiredTime, "yyyy-MM-dd")
            val productTime: SubscriptionResultData.Subscription.ProductTime = subscription.productTime
            if (productTime.isCancel == "N") {
                if (productTime.paymentMethod == "payhere" || productTime.paymentMethod == "dialog") {
                    val buffer: StringBuffer = StringBuffer(expireText).append("|" + "Auto-renew")
                    (getCachedView(R.id.package_time) as TextView).setText(buffer.toString())
                    (getCachedView(R.id.cancel_auto) as TextView).visible()
                } else {
                    (getCachedView(R.id.package_time) as TextView).setText(expireText)
                    (getCachedView(R.id.cancel_auto) as TextView).gone()
                }
            } else {
                (getCachedView(R.id.package_time) as TextView).text = expireText
                (getCachedView(R.id.cancel_auto) as TextView).gone()
            }
        }
        // Stored even for a free product type, unlike in the observer.
        this@SubscriptionActivity.subscription = subscription

        RemindDialog.RemindDialogBuilder(this)
                .setMessage(getString(R.string.pay_purchase_successful), true)
                .setLayout(R.layout.dialog_pay_remind)
                .show()
        val productTime = subscription.productTime
        if (productTime != null) {
            // This later check decides the final visibility of the cancel link.
            if (productTime.paymentMethod == SubscriptionBaseFragment.PAY_HERE && productTime.isCancel == "N") {
                (getCachedView(R.id.cancel_auto) as TextView).visible()
            } else {
                (getCachedView(R.id.cancel_auto) as TextView).gone()
            }
        }
    }

    /**
     * The layout that supplies every id looked up through getCachedView.
     */
    override fun provideContentViewId(): Int {
        return R.layout.activity_subscription
    }

    // Shows the returned message for request code 35, then hands the result on to the pages
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(TAG, "requestCode: $requestCode  resultCode: $resultCode")

        // The message may be null when no data or extra is returned; it is shown only for
        // RESULT_OK with request code 35.
        val message = data?.getStringExtra("message")
        if (resultCode == RESULT_OK) {
            if (requestCode == 35) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
        // Every result is forwarded, whatever its request or result code, to each page in the
        // list.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

}
