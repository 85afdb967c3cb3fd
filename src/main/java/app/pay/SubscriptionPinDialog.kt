/*
 * Runs a phone-billing subscription purchase inside a dialog: the user picks an area code,
 * requests a PIN by phone number, enters it, and a chain of view-model calls turns a checked PIN
 * into a pre-order and then a purchase result. Each request shows the DataLoader, and each
 * LiveData observer registered in startObserve hides it and moves to the next step: code sent, PIN
 * checked, order created, purchase confirmed. The account sent at every step is the area-code text
 * joined to the typed phone number. A one-second Timer ticks a countdown through a Handler, and
 * codeSent blocks further PIN requests until it reaches zero.
 */
package app.pay

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.widget.dialogs.MobileAreaDialog
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.pay.OrderData
import com.zalsaro.network.bean.pay.PurchaseData
import com.zalsaro.network.viewModel.PayViewModel
import api.signing.ToastUtil
import app.databinding.screens.PhoneVerifyBindingBase
import app.pay.dialog.RemindDialog
import color.ColorUtil
import util.ClickUtils
import java.util.Timer
import java.util.TimerTask

/**
 * The product supplies the price text and the productId used for both the PIN request and the
 * pre-order.
 */
class SubscriptionPinDialog(context: Activity, private var product: PurchaseData.Product) :
    BaseVMDialog<PayViewModel, PhoneVerifyBindingBase>(context) {

    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Must be assigned before a successful purchase is confirmed, since the success dialog's
     * confirm action calls it.
     */
    lateinit var refreshListener: RefreshListener
    private val startMessageId = 0x1001
    private val timerMessageId = 0x1002
    /**
     * Tag passed as the source to both createPreOrder and dialogCallback.
     */
    private val source = "dialog"


    override fun createViewLayoutId(): Int {
        return R.layout.dialog_subscription_pin
    }

    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    /**
     * Loading indicator shown before each network call and hidden in the matching result handler.
     */
    private lateinit var dialog: DataLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = DataLoader(context)
        initNormalWindow()
        setCanceledOnTouchOutside(true)
        // For example, currency "USD" and price 4.99 give "USD 4.99+Tax", which is the only span
        // highlighted below.
        val price = "${product.currency} ${product.price}+Tax"
        dataBinding.descriptionText.text =
            context.getString(R.string.subscription_pin_dialog_description_one) + " " + price + "\n" + product.description + "\n" +
                    context.getString(R.string.subscription_pin_dialog_description_two) + " " + DateUtils.convertLongToTime(
                System.currentTimeMillis(),
                "YYYY-MM-dd"
            )
        // Must run after the text is set, because highlightText searches the current text of the
        // view.
        dataBinding.descriptionText.highlightText(
            R.color.theme_color,
            price
        )

        findViewById<View>(R.id.pin_number).findViewById<TextView>(R.id.tv_title).text =
            context.getString(R.string.subscription_pin_dialog_pin_title)
        findViewById<TextView>(R.id.tv_area).clickDelay {
            val areaDialog = MobileAreaDialog(context)
            areaDialog.setAreaSelectListener { item ->
                UserInfoUtils.setAreaNum(item)
                findViewById<TextView>(R.id.tv_area).text = item
                areaDialog.dismiss()
            }
            areaDialog.show()
        }
        findViewById<TextView>(R.id.get_pin).clickDelay {
            requestPin()
        }
        findViewById<TextView>(R.id.confirm).clickDelay {
            confirmPin()
        }
        findViewById<TextView>(R.id.cancel).clickDelay {
            dismiss()
        }
    }

    private var pinCode = ""
    private var phoneNumber = ""
    private fun confirmPin() {
        // The PIN field lives inside the included pin_number layout, so it is looked up through
        // that view.
        pinCode = findViewById<View>(R.id.pin_number).findViewById<EditText>(R.id.edit_value)!!.text.toString()
        phoneNumber = findViewById<EditText>(R.id.edit_phone)!!.text.toString()
        if (phoneNumber.isEmpty()) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_phone_number_empty), context)
            return
        }
        if (pinCode.isEmpty()) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_verify_empty), context)
            return
        }
        dialog.show()
        // The account is area code plus phone number; the reply arrives in onPinSent via
        // checkResult.
        viewModel.checkSubscriptionCode(dataBinding.areaCodeText.text.toString() + phoneNumber, pinCode)
    }

    private val clickTimes = LongArray(2)
    private fun requestPin() {
        phoneNumber = dataBinding.editPhone!!.text.toString()
        // clickTimes keeps state between taps, and the request is skipped whenever tryAcquire
        // returns true with a 1000 ms window.
        if (ClickUtils.tryAcquire(clickTimes, 1000)) return
        if (phoneNumber.isEmpty()) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_phone_number_empty), context)
            return
        }
        // While a countdown runs, codeSent is true and taps do nothing; it is cleared when the
        // countdown ends or the send fails.
        if (!codeSent) {
            dialog.show()
            viewModel.getSubscriptionCode(dataBinding.areaCodeText.text.toString() + phoneNumber, product.productId.toString())
        }
    }

    private var codeSent = false
    private var timer: Timer? = null
    /**
     * Ticks are posted from the Timer's background thread; handling them here lets the view
     * updates run on the looper this Handler was created on.
     */
    private val timerHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == timerMessageId) {
                val time = msg.obj as Int
                // The tick carrying 0 restores the button text, stops the timer and allows a new
                // PIN request.
                if (time <= 0) {
                    findViewById<TextView>(R.id.get_pin)!!.setText(R.string.sign_up_post_verification_has_sent)
                    stopCountdown()
                    codeSent = false
                } else {
                    findViewById<TextView>(R.id.get_pin)!!.text = "$time" + "s"
                }
            }
        }
    }

    private fun startCountdown() {
        // A new Timer is needed after stopCountdown, because it nulls the field after cancelling,
        // and a cancelled java.util.Timer cannot be scheduled again.
        if (timer == null) {
            timer = Timer()
        }
        // The first tick, one second after start, posts 300, and the post-decrement means the tick
        // posting 0 arrives about 301 seconds later.
        var time = 300 //5 min countdown
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = timerMessageId
                message.obj = time--
                timerHandler.sendMessage(message)
            }
        }, 1000, 1000)
    }

    private fun stopCountdown() {
        if (timer != null) {
            // Cancelling, nulling and clearing queued ticks together keep a late message from
            // rewriting the button after the reset.
            timer?.cancel()
            timer = null
            timerHandler.removeMessages(timerMessageId)
        }
    }

    private fun onCodeSent(data: ResultCodeData) {
        dialog.dismiss()
        // Only resultCode 0 counts as sent; any other code keeps PIN requests open and shows a
        // failure toast.
        if (data.resultCode == 0) {
            codeSent = true
            startCountdown()

        } else {
            codeSent = false
            ToastUtil.showThrottled(context.getString(R.string.sign_in_get_code_fail), context)
        }
    }

    private fun onPinSent(data: ResultCodeData) {
        dialog.dismiss()
        if (data.resultCode == 0) {
            // A checked PIN goes straight to a pre-order with an empty second argument; the server
            // description is shown instead on failure.
            viewModel.createPreOrder(product.productId.toString(), "", source, account = dataBinding.areaCodeText.text.toString() + phoneNumber)
        } else {
            ToastUtil.showThrottled(data.description, context)
        }
    }

    private fun onOrderResult(data: OrderData) {
        dialog.dismiss()
        if (data.resultCode == 0) {
            // Hands the new orderId to dialogCallback, whose answer comes back through
            // dialogResult to onPurchaseResult.
            viewModel.dialogCallback(data.orderId, source)
            dismiss()
        } else {
            ToastUtil.showThrottled(data.description, context)
        }
    }

    private fun onPurchaseResult(data: ResultCodeData) {
        if (data.resultCode == 0) {
            val successMessage = context.getString(R.string.pay_purchase_successful)
            RemindDialog.RemindDialogBuilder(context)
                .setMessage(successMessage, true)
                .setOnConfirm {
                    // Notifies the listener first, then closes this dialog when the user confirms
                    // the success message.
                    refreshListener.onRefresh()
                    dismiss()
                }
                .setLayout(R.layout.dialog_pay_remind)
                .show()
        } else {
            val failMessage = context.getString(R.string.service_error_code_2002)
            RemindDialog.RemindDialogBuilder(context)
                .setMessage(failMessage, false)
                .setLayout(R.layout.dialog_pay_remind)
                .show()
        }
    }

    // Colors every given key in the view's text; stops at the first key that is not found
    private fun TextView.highlightText(colorId: Int, vararg keys: String) {
        val desc = text.toString()
        val stylers = SpannableStringBuilder()
        stylers.append(desc)
        keys.forEach { key ->
            var start = desc.indexOf(key, 0, false)
            var end = start + key.length
            // Because forEach is inline, this return leaves highlightText itself, so the spans
            // built so far are never applied to the view.
            if (start == -1 || end == -1) return
            stylers.setSpan(
                ForegroundColorSpan(
                    ColorUtil.getColor(
                        this@SubscriptionPinDialog.context,
                        colorId
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod lets clickable spans in the text react to taps; the color spans alone
        // do not need it.
        this.text = stylers
        this.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun startObserve() {
        // All four observers are tied to the host activity's lifecycle, not to the dialog's own.
        viewModel.subscriptionCodeResult.observe(getActivity(context) as LifecycleOwner) {
            onCodeSent(it)
        }
        viewModel.checkResult.observe(getActivity(context) as LifecycleOwner) {
            onPinSent(it)
        }
        viewModel.orderResult.observe(getActivity(context) as LifecycleOwner) {
            onOrderResult(it)
        }
        viewModel.dialogResult.observe(getActivity(context) as LifecycleOwner) {
            onPurchaseResult(it)
        }
    }


}
