/*
 * Runs the phone change as a chain of view-model calls. Click listeners are bound in onCreate:
 * get-code checks the number and asks for a code, and submit checks the number, reads the code and
 * asks for it to be checked. The three results come back through the LiveData observed in
 * startObserve and all go to handleResult. A successful check starts updatePhoneOrEmail, and a
 * successful update passes the number to the callback and closes the dialog. The phone field is
 * the state these steps share: validatePhoneInput writes it and every later step sends or reports
 * it.
 */
package app.account.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.PhoneDialogBinding
import app.login.AreaCodeDialog
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

/**
 * Dialog for binding or changing the account's phone number: pick the area, request a code, check
 * it, then update the phone, and report the new number through the callback.
 */
class ChangePhoneDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, PhoneDialogBinding>(activity) {

    /**
     * Full number with the area prefix; only validatePhoneInput writes it, and only when the input
     * passes.
     */
    private var phone = ""
    private var verifyCode = ""
    /**
     * setChangePhoneCallback must be called before an update succeeds, since reading an unset
     * lateinit throws.
     */
    private lateinit var changePhoneCallback: (String) -> Unit
    /**
     * Set true after the first successful code request and not cleared in this class, so later
     * get-code taps return early for as long as the dialog lives.
     */
    private var codeSent = false
    private var countDownTimer: TimerCountDownUtils? = null

    init {
        dataBinding.mTopDialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel = LoginViewModel()

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_change_phone

    fun setChangePhoneCallback(callback: (String) -> Unit) {
        this.changePhoneCallback = callback
    }

    private fun bindClickListeners() {
        // Falls back to the default area string when no area code is saved; validatePhoneInput
        // takes the last space-separated word of this text as the prefix.
        dataBinding.tvArea.text = UserInfoUtils.getAreaCode().takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.sign_up_area_code)
        dataBinding.tvArea.clickDelay {
            val dialog = AreaCodeDialog(activity)
            dialog.setOnAreaSelected { area -> dataBinding.tvArea.text = area }
            dialog.show()
        }

        dataBinding.tvGetCode.clickDelay {
            // validatePhoneInput runs first, so a bad number gets its toast and phone is refreshed
            // before getVerify sends it.
            if (validatePhoneInput() || codeSent) return@clickDelay
            viewModel.getVerify(phone, 0)
        }

        dataBinding.phoneSubmit.clickDelay {
            if (validatePhoneInput()) return@clickDelay
            verifyCode = dataBinding.etVerify.text.toString().trim()
            if (verifyCode.isEmpty()) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_verify_empty), context)
                return@clickDelay
            }
            viewModel.checkVerify(phone, verifyCode)
        }
    }

    /**
     * As the sign-up form: true after a toast when the number is missing or short; otherwise the
     * picked area's number is put in front of it.
     */
    private fun validatePhoneInput(): Boolean {
        val number = dataBinding.etPhone.text.toString().trim()
        val error = when {
            number.isEmpty() -> R.string.dialog_phone_number_empty
            // Seven digits or fewer fail, e.g. "1234567"; eight or more pass.
            number.length < 8 -> R.string.dialog_phone_number_format_error
            else -> {
                // For area text "A +61" and input "412345678", the split keeps "+61", so phone
                // becomes "+61412345678".
                phone = dataBinding.tvArea.text.toString().split(" ").last() + number
                return false
            }
        }
        ToastUtil.showThrottled(context.getString(error), context)
        return true
    }

    private fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        when {
            // resultCode 0 means success, and each action then starts the next step of the chain.
            data.resultCode == 0 -> when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    // Shows 300s at once, before the first tick; each tick writes
                    // millisUntilFinished in whole seconds, e.g. 299500 becomes "299s".
                    dataBinding.tvGetCode.text = "${300}s"
                    codeSent = true
                    countDownTimer?.runTimer(300, 1000,
                        { dataBinding.tvGetCode.text = context.getString(R.string.sign_up_post_verification_has_sent) },
                        { millisUntilFinished -> dataBinding.tvGetCode.text = "${(millisUntilFinished / 1000).toInt()}s" })
                }

                // Only the phone is updated here, so the email stays as it is
                LoginViewModel.AccountAction.CheckVerify -> viewModel.updatePhoneOrEmail(phone, "")

                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    changePhoneCallback.invoke(phone)
                    this.dismiss()
                }

                else -> {}
            }

            // Code 1000 gets its own invalid-phone message only for a code request; any other
            // nonzero code, or 1000 on another action, goes to showErrorCode.
            action == LoginViewModel.AccountAction.GetVerify && data.resultCode == 1000 ->
                ToastUtil.showThrottled(context.getString(R.string.dialog_verify_phone_invalid), context)

            else -> ToastUtil.showErrorCode(data.resultCode, context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are bound only after the base onCreate has run.
        bindClickListeners()
    }

    override fun dismiss() {
        // Cancelling the countdown stops its ticks from writing to the views of a dismissed
        // dialog.
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun startObserve() {
        // The activity is the lifecycle owner here, so these observers stay attached after dismiss
        // until the activity is destroyed.
        viewModel.verifyResult.observe(activity) { handleResult(it, LoginViewModel.AccountAction.GetVerify) }
        viewModel.checkVerifyResult.observe(activity) { handleResult(it, LoginViewModel.AccountAction.CheckVerify) }
        viewModel.updateInfoResult.observe(activity) { handleResult(it, LoginViewModel.AccountAction.UpdatePhoneOrEmail) }
    }
}
