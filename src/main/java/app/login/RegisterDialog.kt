/*
 * A sign-up dialog that takes a phone number or an email, requests and checks a verification code,
 * registers the account and then logs in with the same credentials. A submit tap validates the
 * input and calls checkVerify. Each server reply comes back through a LiveData observer into
 * handleResult, which starts the next call: checkVerify leads to register, register leads to
 * login, and a login with result code 0 fires the success listener and closes the dialog. The
 * phone, email and password fields are filled during validation and read later in handleResult.
 * setRegisterSuccessListener must be called before a login succeeds, because registerSucListener
 * is lateinit.
 */
package app.login

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import settings.AboutDialog
import app.binding.BaseSignUpDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class RegisterDialog(activity: FragmentActivity) : BaseVMDialog<LoginViewModel, BaseSignUpDialogBinding>(activity) {
    private lateinit var activity: FragmentActivity
    private lateinit var registerSucListener: () -> Unit
    private var agreeCheckBox: CheckBox? = null
    private var phone = ""
    private var email = ""
    private var areaCode = ""
    private var verifyCode = ""
    private var password = ""
    private var confirmPassword = ""
    private var timer: TimerCountDownUtils? = null
    /**
     * Set once a code request succeeds; after that, taps on the get-code button send no further
     * requests.
     */
    private var verifyCodeSent: Boolean = false

    init {
        this.activity = activity

        // This value is overwritten from the tvArea text each time phone input is validated.
        areaCode = UserInfoUtils.getAreaCode()

        dataBinding.dialog = this
        initNormalWindow(0f)
        setupViews()
    }

    override fun initVM(): LoginViewModel = LoginViewModel()
    override fun createViewLayoutId() = R.layout.tablet_dialog_register


    override fun dismiss() {
        // Cancelling here stops the countdown from writing to tvGetCode after the dialog is
        // closed.
        timer?.cancel()
        super.dismiss()
    }
    override fun startObserve() {
        // Each observer is bound to the host activity's lifecycle, not to the dialog's.
        viewModel.loginData.observe(activity) { handleRegisterSuccess(it) }
        viewModel.registerResult.observe(activity) { handleRegisterResult(it) }
        viewModel.verifyResult.observe(activity) { handleGetVerifyResult(it) }
        viewModel.checkVerifyResult.observe(activity) { handleCheckVerifyResult(it) }
    }

    private fun setupViews() {
        agreeCheckBox = dataBinding.agreeConditions.conditionsCheckBox
        val termsButton = dataBinding.agreeConditions.conditionsText
        termsButton.clickDelay {
            getActivity(context)?.let {
                AboutDialog(it as FragmentActivity).show()
            }
        }
        
         // The terms box starts out shown and checked, so the user has to untick it to be blocked
         // at submit.
         agreeCheckBox?.run {
             visible()
             isChecked = true
         }
        // 设置初始状态为手机 Tab
        dataBinding.typePhone.isSelected = true
        dataBinding.typeEmail.isSelected = false

        // Falls back to the placeholder string when the stored area code is null or empty.
        dataBinding.tvArea.text = UserInfoUtils.getAreaCode()?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.sign_up_area_code)

        dataBinding.ivPasswordEye.setOnClickListener { onPwEyeClick(it) }
        dataBinding.ivPasswordConfirmEye.setOnClickListener { onPwConfirmEyeClick(it) }
        dataBinding.typePhone.setOnClickListener { onPhoneTabClick(it) }
        dataBinding.typeEmail.setOnClickListener { onEmailTabClick(it) }
        dataBinding.tvArea.setOnClickListener { onAreaCodeClick(it) }

        dataBinding.tvGetCode.clickDelay {
            // checkAccountInput returns true on an error it has already shown in a toast, so a
            // request is sent only for valid input.
            if (!checkAccountInput() && !verifyCodeSent) {
                viewModel.getVerify(if (dataBinding.etEmail.isVisible) email else phone, 0)
            }
        }

        dataBinding.signUpSubmit.clickDelay {
            // The non-null assertion relies on setupViews having run from init.
            if (!agreeCheckBox!!.isChecked) {
                val message = getActivity(context)!!.getString(R.string.dialog_sign_up_termalert)
                ToastUtil.showThrottled(message, getActivity(context))
                return@clickDelay
            }
            // The || short-circuits, so password checks run only after the account passes. The
            // verify code is read inside checkPasswordInput, which is why that check must come
            // before checkVerify.
            if (checkAccountInput() || checkPasswordInput()) return@clickDelay
            viewModel.checkVerify(if (dataBinding.etEmail.isVisible) email else phone, verifyCode)
        }

    }


    private fun onPwEyeClick(view: View) {
        togglePasswordVisibility(dataBinding.etPassword, dataBinding.ivPasswordEye)
    }

    private fun onPwConfirmEyeClick(view: View) {
        togglePasswordVisibility(dataBinding.etPasswordConfirm, dataBinding.ivPasswordConfirmEye)
    }

    private fun onPhoneTabClick(view: View) {
        dataBinding.typePhone.isSelected = true
        dataBinding.typeEmail.isSelected = false
        dataBinding.phoneContainer.visibility = View.VISIBLE
        // Which tab is active is read elsewhere only through etEmail's visibility, not through
        // isSelected.
        dataBinding.etEmail.visibility = View.GONE
    }

    private fun onEmailTabClick(view: View) {
        dataBinding.typePhone.isSelected = false
        dataBinding.typeEmail.isSelected = true
        dataBinding.phoneContainer.visibility = View.GONE
        dataBinding.etEmail.visibility = View.VISIBLE
    }

    /**
     * The picked area text is shown in tvArea. It takes effect in the phone number only at the
     * next validation.
     */
    private fun onAreaCodeClick(view: View) {
        val dialog = AreaCodeDialog(activity)
        dialog.setOnAreaSelected { area ->
            dataBinding.tvArea.text = area
        }
        dialog.show()


    }

    /**
     * Returns true on the first failed check after showing its toast. On success it stores the
     * trimmed email, or the phone with the area prefix, for the later server calls.
     */
    private fun checkAccountInput() : Boolean {
        val errorMsg: String
        if (dataBinding.etEmail.isVisible) {
            email = dataBinding.etEmail.text.toString().trim()
            if (email.length == 0) {
                errorMsg = context.getString(R.string.dialog_email_empty)
                ToastUtil.showThrottled(errorMsg,context)
                return true
            }
            if (!isEmailValid(email)) {
                errorMsg = context.getString(R.string.dialog_email_format_error)
                ToastUtil.showThrottled(errorMsg,context)
                return true
            }
        } else {
            areaCode = dataBinding.tvArea.text.toString()
            phone = dataBinding.etPhone.text.toString().trim()
            if (phone.length == 0) {
                errorMsg = context.getString(R.string.dialog_phone_number_empty)
                ToastUtil.showThrottled(errorMsg,context)
                return true
            }
            // Only the length is checked: any string of eight or more characters passes, including
            // non-digits.
            if (phone.length < 8) {
                errorMsg = context.getString(R.string.dialog_phone_number_format_error)
                ToastUtil.showThrottled(errorMsg,context)
                return true
            }
            // 取区号文本按空格分割后的最后一段，拼到手机号前
            val areas = areaCode.split(" ")
            // Rebuilt from the edit text on every call, so the prefix never doubles. For example,
            // area text "Name +44" and phone "12345678" give "+4412345678".
            phone = areas[areas.size - 1] + phone
        }
        return false
    }

    /**
     * Uses the same true-means-error rule as checkAccountInput. Checks run in order: verify code,
     * both passwords present, both at least six characters, then equal.
     */
    private fun checkPasswordInput(): Boolean {
        verifyCode = dataBinding.etVerify.text.toString().trim()
        if(verifyCode.isEmpty()){
            ToastUtil.showThrottled(context.getString(R.string.dialog_verify_empty),context)
            return true
        }

        password = dataBinding.etPassword.text.toString().trim()
        confirmPassword = dataBinding.etPasswordConfirm.text.toString().trim()
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showThrottled(context.getString(R.string.service_error_code_1017),context)
            return true
        }
        if (password.length < 6 || confirmPassword.length < 6) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_length_error),context)
            return true
        }
        if (password != confirmPassword) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_compare_error),context)
            return true
        }

        return false
    }

    private fun handleRegisterSuccess(loginData: LoginData) {
        // A non-zero result is ignored here: no toast is shown and the dialog stays open.
        if (loginData.resultCode == 0) {
            registerSucListener()
            dismiss()
        }
    }

    private fun handleRegisterResult(resultData: ResultCodeData) {
        handleResult(resultData, LoginViewModel.AccountAction.Register)
    }

    private fun handleGetVerifyResult(resultData: ResultCodeData) {
        handleResult(resultData, LoginViewModel.AccountAction.GetVerify)
    }

    private fun handleCheckVerifyResult(resultData: ResultCodeData) {
        handleResult(resultData, LoginViewModel.AccountAction.CheckVerify)
    }

    /**
     * Handles the three steps in one place. Success moves to the next step, a 1000 code on a code
     * request shows a channel-specific message, and every other failure shows a toast for its
     * error code.
     */
    private fun handleResult(resultData: ResultCodeData, action: LoginViewModel.AccountAction) {
        if (resultData.resultCode == 0) {
            when (action) {
                LoginViewModel.AccountAction.GetVerify -> {
                    if (timer == null) {
                        timer = TimerCountDownUtils()
                    }
                    // The label is set at once so it does not stay blank until the first tick.
                    dataBinding.tvGetCode.text = "300s"
                    verifyCodeSent = true

                    timer?.runTimer(300, 1000, {
                        dataBinding.tvGetCode.text = context.getString(R.string.sign_up_post_verification_has_sent)
                    }) { progress ->
                        dataBinding.tvGetCode.text = "${(progress / 1000).toInt()}s"
                    }
                }
                LoginViewModel.AccountAction.Register -> {
                    if (dataBinding.etEmail.isVisible) {
                        // Logs in with the values stored at validation, not with what the fields
                        // show now.
                        viewModel.login(email, password)
                    } else {
                        viewModel.login(phone, password)
                    }
                }
                LoginViewModel.AccountAction.CheckVerify -> {
                    if (dataBinding.etEmail.isVisible) {
                        // The email branch passes an empty third argument and repeats the email as
                        // a fourth. The phone branch passes the prefixed phone as the third.
                        viewModel.register(email, password, "", email)
                    } else {
                        viewModel.register(phone, password, phone)
                    }
                }
                else -> {}
            }
        } else if (action == LoginViewModel.AccountAction.GetVerify && resultData.resultCode == 1000) {
            val errorMsg = if (dataBinding.etEmail.isVisible) {
                context.getString(R.string.dialog_verify_email_invalid)
            } else {
                context.getString(R.string.dialog_verify_phone_invalid)
            }
            ToastUtil.showThrottled(errorMsg,context)
        } else {
            ToastUtil.showErrorCode(resultData.resultCode,context)
        }
    }

    private fun isEmailValid(email: CharSequence?): Boolean {
        if (email.isNullOrEmpty()) return false

        val emailPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
        return emailPattern.toRegex().matches(email.toString())
    }

    private fun togglePasswordVisibility(editText: EditText, eyeIcon: ImageView) {
        val text = editText.text.toString().trim()
        // With an empty field, taps change neither the icon nor the masking.
        if (text.isNotEmpty()) {
            // A selected eye means plain text, an unselected eye means masked.
            eyeIcon.isSelected = !eyeIcon.isSelected
            editText.transformationMethod = if (eyeIcon.isSelected) {
                android.text.method.HideReturnsTransformationMethod.getInstance()
            } else {
                android.text.method.PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end after the transformation changes.
            editText.setSelection(text.length)
        }
    }

    /**
     * Must be set before registration finishes, or invoking the uninitialized lateinit throws.
     */
    fun setRegisterSuccessListener(listener: () -> Unit) {
        registerSucListener = listener
    }
}
