/*
 * Runs an email change in three server steps inside a dialog: request a code for the typed
 * address, check the code, then save the address. Clicks on the title view and the submit button
 * validate the inputs and call the LoginViewModel. Each result arrives through an observer and
 * goes to handleResult, which starts the next step or shows a toast. The email and verifyCode
 * fields are refreshed from the inputs at each click, so later steps use the last validated
 * values.
 */
package app.account.dialog

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.BaseLineEditDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ChangeEmailDialog(private val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, BaseLineEditDialogBinding>(
        activity
    ) {

    private var email = ""
    private var verifyCode = ""
    /**
     * lateinit: it is invoked when the save succeeds, so a caller that never called
     * setChangeEmailCallback gets UninitializedPropertyAccessException.
     */
    private lateinit var changeEmailCallback: (String) -> Unit
    /**
     * Set once a code request succeeds; from then on, clicks on the title view send no new
     * request.
     */
    private var codeSent = false
    private var countDownTimer: TimerCountDownUtils? = null

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_change_email
    }

    private fun bindClickListeners() {

        // The title view serves as the send-code button and, after a successful request, shows the
        // countdown.
        dataBinding.title.clickDelay {
            // Both validators return true when the input is rejected, after showing a toast, so
            // true means stop here.
            if (validateEmailInput()) return@clickDelay
            if (codeSent) return@clickDelay
            viewModel.getVerify(email, 0)

        }

        dataBinding.submitButton.clickDelay {
            if (validateEmailInput()) return@clickDelay
            if (validateCodeInput()) return@clickDelay
            viewModel.checkVerify(email, verifyCode)
        }

    }


    private fun isEmailFormatValid(email: String): Boolean {
        val patternStr =
            "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
        if (TextUtils.isEmpty(patternStr)) return false
        return Regex(patternStr).matches(email)
    }

    fun setChangeEmailCallback(callback: (String) -> Unit) {
        this.changeEmailCallback = callback
    }

    private fun validateEmailInput(): Boolean {
        // Stored trimmed in the field so that checkVerify and updatePhoneOrEmail later send
        // exactly the address that passed this check.
        email = dataBinding.fieldOne.text.toString().trim()
        when {
            email.isEmpty() -> {
                val errorText = context.getString(R.string.dialog_email_empty)
                ToastUtil.showThrottled(errorText, context)
                return true
            }

            !isEmailFormatValid(email) -> {
                val errorText = context.getString(R.string.dialog_email_format_error)
                ToastUtil.showThrottled(errorText, context)
                return true
            }

            else -> return false
        }
    }

    private fun validateCodeInput(): Boolean {
        verifyCode = dataBinding.fieldTwo.text.toString().trim()
        return when {
            TextUtils.isEmpty(verifyCode) -> {
                val errorText = context.getString(R.string.dialog_verify_empty)
                ToastUtil.showThrottled(errorText, context)
                true
            }

            else -> false
        }
    }

    /**
     * resultCode 0 means success and advances the flow: a code request starts the countdown, a
     * passed check triggers the save, and a finished save reports to the caller and closes the
     * dialog. Code 1000 on a code request gets its own message, and every other failure goes to
     * showErrorCode.
     */
    private fun handleResult(data: ResultCodeData, action: LoginViewModel.AccountAction) {
        when {
            data.resultCode == 0 -> when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }

                    val total: Long = 300
                    val interval: Long = 1000

                    dataBinding.title.text = "${300}s"
                    codeSent = true

                    // The first callback puts a fixed text on the title view; the second writes
                    // the remaining whole seconds, so 42500 becomes "42s" because integer division
                    // drops the fraction.
                    countDownTimer?.runTimer(
                        total,
                        interval,
                        {
                            dataBinding.title.text =
                                context.getString(R.string.sign_up_post_verification_has_sent)
                        },
                        { millisUntilFinished ->
                            dataBinding.title.text = "${(millisUntilFinished / 1000).toInt()}s"
                        })
                }

                LoginViewModel.AccountAction.CheckVerify -> {
                    // Only the email is updated here, so the phone number stays empty
                    viewModel.updatePhoneOrEmail("", email)
                }

                LoginViewModel.AccountAction.UpdatePhoneOrEmail -> {
                    // Reached only after the server accepted the new address, so the caller can
                    // store it locally.
                    changeEmailCallback.invoke(email)
                    this.dismiss()
                }

                else -> {}
            }

            action == LoginViewModel.AccountAction.GetVerify && data.resultCode == 1000 -> {
                val code = context.getString(R.string.dialog_verify_email_invalid)
                ToastUtil.showThrottled(code, context)
            }

            else -> ToastUtil.showErrorCode(data.resultCode, context)
        }
    }

    private fun onGetVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.GetVerify)
    }

    private fun onCheckVerifyResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.CheckVerify)
    }

    private fun onUpdateEmailResult(data: ResultCodeData) {
        handleResult(data, LoginViewModel.AccountAction.UpdatePhoneOrEmail)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    override fun dismiss() {
        // Stops the countdown so its callbacks no longer write to this dialog's title view after
        // it closes.
        countDownTimer?.cancel()
        super.dismiss()
    }

    override fun startObserve() {
        // All three observers are tied to the activity's lifecycle, not to this dialog.
        viewModel.verifyResult.observe(activity, ::onGetVerifyResult)
        viewModel.checkVerifyResult.observe(activity, ::onCheckVerifyResult)
        viewModel.updateInfoResult.observe(activity, ::onUpdateEmailResult)
    }

}
