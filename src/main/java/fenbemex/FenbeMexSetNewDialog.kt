/*
 * Changes the parent-control PIN after checking the current PIN and an emailed verification code.
 * The code button calls getVerify, and a successful reply starts a 300-second countdown and sets
 * verifyRequested. Submit validates the inputs locally and then calls checkVerify. A successful
 * check sends updateParentControlPin with the new PIN, and a successful update saves that PIN into
 * the stored user info and dismisses. All three replies come back through observers registered in
 * startObserve, so each step starts only after the previous server reply.
 */
package fenbemex

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.PinChangeDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class FenbeMexSetNewDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, PinChangeDialogBinding>(activity) {
    /**
     * Loaded from the stored user info in setupViews and compared with the now-PIN field; it keeps
     * this initial value only when no stored PIN is found.
     */
    var currentPin = "0000"
    /**
     * Stays empty when no email is stored, which makes every submit stop at the first check.
     */
    var currentEmail = ""
    var verifyCode = ""
    /**
     * Set after the first successful code request and never cleared in this class, so later
     * code-button clicks are ignored while the dialog exists.
     */
    private var verifyRequested = false

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel = LoginViewModel()

    override fun createViewLayoutId() = R.layout.tablet_dialog_parent_lock_set_new

    private var countDownTimer: TimerCountDownUtils? = null

    private fun setupViews() {
        val userInfo = UserInfoUtils.getUserInfo()
        userInfo?.userInfo?.parentControlPin?.let {
            currentPin = it
        }
        val user = UserInfoUtils.getUserInfo()
        user?.userInfo?.email?.let { email ->
            dataBinding.tvPhone.text = email
            currentEmail = email
        }
        dataBinding.nowPin.setPinTextColor(Color.WHITE)
        dataBinding.newPin.setPinTextColor(Color.WHITE)
        dataBinding.confirmPin.setPinTextColor(Color.WHITE)
        dataBinding.fenbeMexSubmit.clickDelay {
            // Checks run in this order, and the first failure shows a toast and ends the click:
            // missing email, wrong current PIN, empty new or confirm PIN, mismatched PINs, empty
            // code-button text, empty verification code.
            if (currentEmail.isEmpty()) {
                ToastUtil.showThrottled(
                    context.getString(R.string.dialog_email_empty),
                    context
                )
                return@clickDelay
            }
            if (currentPin == dataBinding.nowPin.value) {
                val newPin = dataBinding.newPin.value
                val confirmPin = dataBinding.confirmPin.value
                if (newPin.isEmpty() || confirmPin.isEmpty()) {
                    ToastUtil.showThrottled(
                        context.getString(R.string.parent_lock_pin_null),
                        context
                    )
                    return@clickDelay
                }
                if (newPin != confirmPin) {
                    ToastUtil.showThrottled(
                        context.getString(R.string.parent_lock_pin_not_match),
                        context
                    )

                    return@clickDelay
                }
                if (dataBinding.tvGetCode.text.toString().isEmpty()) {
                    ToastUtil.showThrottled(
                        context.getString(R.string.dialog_verify_empty),
                        context
                    )
                    return@clickDelay
                }
                if (checkVerifyEmpty()) {
                    return@clickDelay
                }
                // This only starts the server check; the PIN change continues in
                // onCheckVerifyResult.
                viewModel.checkVerify(currentEmail, verifyCode)


            } else {
                if (dataBinding.nowPin.value.isEmpty()) {
                    ToastUtil.showThrottled(
                        context.getString(R.string.parent_lock_pin_null),
                        context
                    )
                } else {
                    ToastUtil.showThrottled(
                        context.getString(R.string.parent_lock_dialog_pin_error),
                        context
                    )
                }
            }

        }

        dataBinding.tvGetCode.clickDelay {
            if (verifyRequested) return@clickDelay
            viewModel.getVerify(
                currentEmail,
                1
            )
        }
        dataBinding.forgetPinCode.setOnClickListener {
            // Unlike FenbeMexCheckDialog, this opens the forgot-PIN dialog only when a non-empty
            // stored email exists, not a phone number.
            UserInfoUtils.getUserInfo()?.userInfo?.email?.let { email ->
                if (email.isNotEmpty()) {
                    FenbeMexForgotPinDialog(activity).show()
                }
            }
        }
    }

    override fun dismiss() {
        // Cancels the countdown, if one was started, before the dialog closes.
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun startObserve() {
        viewModel.verifyResult.observe(activity) {
            onGetVerifyResult(it)
        }
        viewModel.checkVerifyResult.observe(activity) {
            onCheckVerifyResult(it)

        }
        viewModel.updateInfoResult.observe(activity) {
            onUpdatePinResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun onGetVerifyResult(data: ResultCodeData) {
        handleVerifyResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    private fun onCheckVerifyResult(data: ResultCodeData) {
        handleVerifyResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    /** The server holds the new PIN: the device keeps it too. */
    private fun onUpdatePinResult(data: ResultCodeData) {
        if (data.resultCode != 0) {
            ToastUtil.showErrorCode(data.resultCode, context)
            return
        }
        // Reads the new-PIN field again here, so it stores whatever the field holds when the
        // server reply arrives.
        val loginData = UserInfoUtils.getUserInfo()
        loginData?.userInfo?.parentControlPin =
            dataBinding.newPin.value
        loginData?.let {
            UserInfoUtils.saveUserInfo(it)
        }
        ToastUtil.showThrottled(
            context.getString(R.string.parent_lock_dialog_chang_pin_success),
            context
        )
        dismiss()
    }

    private fun checkVerifyEmpty(): Boolean {
        // Also stores the trimmed code in verifyCode, so the submit handler must call this before
        // checkVerify.
        verifyCode = dataBinding.etVerify.text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showThrottled(
                context.getString(R.string.dialog_verify_empty),
                context
            )
            return true
        }
        return false
    }

    private fun handleVerifyResult(
        data: ResultCodeData,
        action: LoginViewModel.AccountAction
    ) {
        if (data.resultCode == 0) {
            // The code request and the code check share this handler, and the action tells which
            // reply came back. Any non-zero result code shows the error instead.
            when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    // Set before the timer starts so the button shows a value at once. Each tick
                    // divides its value by 1000 and shows whole seconds, so 45000 reads 45s. The
                    // finish callback replaces that with the code-sent text.
                    dataBinding.tvGetCode?.text = "300s"
                    // Set only after a successful reply, so a failed request leaves the button
                    // usable for another try.
                    verifyRequested = true
                    // Counts down 300 ticks of one second on the code button
                    countDownTimer?.runTimer(
                        300,
                        1000,
                        { dataBinding.tvGetCode.text = context.getString(R.string.sign_up_post_verification_has_sent) },
                        { t -> dataBinding.tvGetCode.text = ((t / 1000).toInt()).toString() + "s" })
                }

                LoginViewModel.AccountAction.CheckVerify -> {
                    // Reaches the server only after the code check passes; its reply goes to
                    // onUpdatePinResult.
                    viewModel.updateParentControlPin(dataBinding.newPin.value)
                }

                else -> {}
            }
        } else {
            ToastUtil.showErrorCode(data.resultCode, context)

        }


    }
}
