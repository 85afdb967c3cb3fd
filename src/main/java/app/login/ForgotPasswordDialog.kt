/*
 * A password-recovery dialog: it checks a phone number or email, asks LoginViewModel to send a
 * verification code, then checks the code the user typed. Which tab is active is stored only as
 * view visibility, so each handler reads emailText's visibility to choose the account. Both
 * LiveData observers feed handleResult, which starts a 300-second resend countdown after a send or
 * opens ResetPwDialog after a passed check. checkAccountInput must run before each request,
 * because it fills the email and phone fields the requests use.
 */
package app.login

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.TabletLoginBindingBase
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class ForgotPasswordDialog(val activity: FragmentActivity) : BaseVMDialog<LoginViewModel, TabletLoginBindingBase>(activity) {
    private var countDownTimer: TimerCountDownUtils? = null
    /**
     * Blocks further code requests while the countdown runs. The tick callback clears it near the
     * end.
     */
    private var codeSent = false
    private var phone = ""
    private var email = ""
    /**
     * Overwritten from the area label's text each time a phone number is checked.
     */
    var areaCode = UserInfoUtils.getAreaCode()
    private var verifyCode = ""

    init {
        dataBinding.setDialog(this)
        initNormalWindow(0f)
        initViews()
    }

    override fun initVM(): LoginViewModel  = LoginViewModel()

    override fun createViewLayoutId() = R.layout.tablet_dialog_forgot_pw

    private fun initViews() {
        dataBinding.typePhone.isSelected = true
        dataBinding.typeEmail.isSelected = false
        // When no area code is stored, a placeholder string is shown instead.
        dataBinding.area.text = if (UserInfoUtils.getAreaCode().isNullOrEmpty()) context.getString(R.string.sign_up_area_code) else UserInfoUtils.getAreaCode()
        dataBinding.typePhone.setOnClickListener { onPhoneTabClick(it) }
        dataBinding.typeEmail.setOnClickListener {
            onEmailTabClick(it)
        }
        dataBinding.area.setOnClickListener { onAreaCodeClick(it) }
        // The check functions return true on invalid input, so each early return stops the request
        // after a toast.
        dataBinding.getCode.clickDelay {
            if (checkAccountInput()) return@clickDelay
            if (codeSent) return@clickDelay
            if (dataBinding.emailText.visibility == View.VISIBLE) {
                viewModel.getVerify(email, 1)
            } else {
                viewModel.getVerify(phone, 1)
            }
        }
        dataBinding.getSubmit.clickDelay {
            if (checkAccountInput()) return@clickDelay
            if (checkVerifyCodeInput()) return@clickDelay
            if (dataBinding.emailText.visibility == View.VISIBLE) {
                viewModel.checkVerify(email, verifyCode)
            } else {
                viewModel.checkVerify(phone, verifyCode)
            }
        }
    }


    private fun onPhoneTabClick(view: View) {
        dataBinding.typePhone.isSelected = true
        dataBinding.typeEmail.isSelected = false
        dataBinding.phoneContainer.visibility = View.VISIBLE
        dataBinding.emailText.visibility = View.GONE
    }

    private fun onEmailTabClick(view: View) {
        dataBinding.typePhone.isSelected = false
        dataBinding.typeEmail.isSelected = true
        dataBinding.phoneContainer.visibility = View.GONE
        dataBinding.emailText.visibility = View.VISIBLE
    }

    private fun onAreaCodeClick(view: View) {
        AreaCodeDialog(activity).apply {
            setOnAreaSelected {
                // The qualified this is needed because inside apply, this is the AreaCodeDialog.
                // The chosen label is split again in checkAccountInput.
                this@ForgotPasswordDialog.dataBinding.area.text = it
            }
        }.show()
    }

    override fun startObserve() {
        // The activity is the lifecycle owner, so these observers follow the activity's lifecycle
        // rather than this dialog's.
        viewModel.verifyResult.observe(activity) {
            onGetVerifyResult(it)
        }
        viewModel.checkVerifyResult.observe(activity) {
            onCheckVerifyResult(it)
        }
    }

    private fun onGetVerifyResult(it: ResultCodeData) {
        handleResult(it, LoginViewModel.AccountAction.GetVerify)
    }

    private fun onCheckVerifyResult(it: ResultCodeData) {
        handleResult(it, LoginViewModel.AccountAction.CheckVerify)
    }

    private fun handleResult(it: ResultCodeData, accountAction: LoginViewModel.AccountAction) {
        // A resultCode of 0 counts as success. Any other code is shown through
        // ToastUtil.showErrorCode.
        if (it.resultCode == 0) {
            when (accountAction) {
                LoginViewModel.AccountAction.GetVerify -> {
                    // Created on the first successful send and reused for later sends.
                    if (countDownTimer == null) {
                        countDownTimer = TimerCountDownUtils()
                    }
                    dataBinding.getCode.text = "300s"
                    codeSent = true
                    countDownTimer?.runTimer(300, 1000, {
                        dataBinding.getCode.text = context.getString(R.string.sign_up_post_verification_has_sent)
                    }, { miniSecond ->
                        if (miniSecond <= 1000) {
                            codeSent = false
                        }
                        dataBinding.getCode.text = "${(miniSecond / 1000).toInt()}s"
                    })
                }

                LoginViewModel.AccountAction.CheckVerify -> {
                    val resetPwDialog = ResetPwDialog(activity)
                    // Uses the same email or prefixed phone that was just verified.
                    resetPwDialog.setAccount(if (dataBinding.emailText.visibility == View.VISIBLE) email else phone)
                    // After a successful reset this dialog closes too, which cancels the
                    // countdown.
                    resetPwDialog.setOnSuccess {
                        dismiss()
                    }
                    resetPwDialog.show()
                }

                else -> {}
            }
        } else {
            ToastUtil.showErrorCode(it.resultCode, context)
        }
    }

    /**
     * Returns true when input is invalid and shows a throttled toast. As a side effect it stores
     * the trimmed email, or the phone with its area prefix.
     */
    private fun checkAccountInput(): Boolean {
        if (dataBinding.emailText.visibility == View.VISIBLE) {
            email = dataBinding.emailText.text.toString().trim()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_email_empty), context)
                return true
            } else if (!isEmailValid(email)) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_email_format_error), context)
                return true
            }
        } else {
            // With a label such as "Area +1" and input "12345678", the phone becomes "+112345678".
            // The number is read fresh from the field each time, so the prefix is never doubled.
            areaCode = dataBinding.area.text.toString()
            phone = dataBinding.phoneText.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_phone_number_empty), context)
                return true
            } else if (phone.length < 8) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_phone_number_format_error), context
                )
                return true
            } else {
                // prefix the number with the last space-separated part of the area code label
                phone = areaCode.split(" ")[areaCode.split(" ").size - 1] + phone
            }
        }
        return false
    }

    private fun isEmailValid(email: String): Boolean {
        val expression = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
        if (TextUtils.isEmpty(expression)) return false
        return Regex(expression).matches(email)
    }

    /**
     * Follows the same rule, true means invalid. It stores the trimmed code for the submit
     * request.
     */
    private fun checkVerifyCodeInput(): Boolean {
        verifyCode = dataBinding.verificationCode.text.toString().trim()
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_verify_empty), context)
            return true
        }
        return false
    }

    override fun dismiss() {
        // Cancelling stops the timer callbacks from updating the label after the dialog closes.
        countDownTimer?.cancel()
        super.dismiss()
    }

}
