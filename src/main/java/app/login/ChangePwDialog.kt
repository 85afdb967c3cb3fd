/*
 * Lets a signed-in user change the password by entering the current one and a new one twice.
 * Submit validates the fields, picks the account (stored phone if non-empty, else email) and calls
 * updatePw. A successful update result triggers login with the account and new password. A
 * successful login then shows a confirmation popup whose OK button closes the dialog, but only for
 * accounts without a phone. Any nonzero result code at either step is shown as an error toast, and
 * the dialog stays open.
 */
package app.login

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.binding.ChangePasswordDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import api.signing.ToastUtil

class ChangePwDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, ChangePasswordDialogBinding>(activity) {

    private var activity = activity
    /**
     * Fields are filled by validateInputs and read later by the observers, so the login after a
     * successful update uses the values from the last submit.
     */
    private var oldPassword = ""
    private var newPassword = ""
    private var confirmPassword = ""
    private var account: String = ""
    init {
        dataBinding.setDialog(this)
        initNormalWindow(0f)
        setupListeners()
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_change_pw
    override fun initVM(): LoginViewModel = LoginViewModel()

    /**
     * 验证输入的有效性
     * @return true 如果验证失败，false 如果输入有效
     */
    private fun validateInputs(): Boolean {
        oldPassword = dataBinding.etNowPw.text.toString().trim()
        newPassword = dataBinding.etPw.text.toString().trim()
        confirmPassword = dataBinding.etPwConfirm.text.toString().trim()
        // The new password and its confirmation must be non-empty, at least 6 characters after
        // trimming, and equal; e.g. "abc12" fails the length check before equality is compared.
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showThrottled(context.getString(R.string.service_error_code_1017),context)
            return true
        }
        if (newPassword.length < 6 || confirmPassword.length < 6) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_length_error),context)
            return true
        }
        if (newPassword != confirmPassword) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_compare_error),context)
            return true
        }
        return false
    }

    private fun setupListeners() {
        dataBinding.tvSubmit.clickDelay {
            if(validateInputs()) return@clickDelay
            // Phone wins when present and non-empty; otherwise the email is used.
            account = UserInfoUtils.getUserInfo()?.userInfo?.phone.takeIf { !it.isNullOrEmpty() }
                ?: UserInfoUtils.getUserInfo()?.userInfo?.email!!
            account?.let {
                viewModel.updatePw(it, newPassword, oldPassword, "oldPasswordVerify")
            }
        }
        dataBinding.ivNowPwEye.clickDelay {
            togglePasswordVisibility(dataBinding.etNowPw, dataBinding.ivNowPwEye)
        }
        dataBinding.ivPwEye.setOnClickListener {
            togglePasswordVisibility(dataBinding.etPw, dataBinding.ivPwEye)
        }
        dataBinding.ivPwConfirmEye.setOnClickListener {
            togglePasswordVisibility(dataBinding.etPwConfirm, dataBinding.ivPwConfirmEye)
        }
    }

    override fun startObserve() {
        viewModel.loginData.observe(activity) {
            if (it.resultCode == 0) {
                // 判断是邮箱还是手机号，如果是手机号不提示成功
                val isPhone = UserInfoUtils.getUserInfo()?.userInfo?.phone
                // With a phone number, success shows nothing and the dialog is not dismissed here.
                if(isPhone.isNullOrEmpty()){
                    // 显示成功提示
                    PopTipsDialog.Builder(context)
                        .setMessage(context.getString(R.string.dialog_change_pw_success))
                        .setSingleButton(context.getString(R.string.dialog_ok)) {
                            dismiss()
                        }.create().show()
                }
            } else {
                ToastUtil.showErrorCode(it.resultCode,context)
            }
        }
        viewModel.updatePwResult.observe(activity) {
            if (it.resultCode == 0) {
                //更新密码成功，通过登录获取成功或者错误码
                viewModel.login(account, newPassword)
            } else {
                ToastUtil.showErrorCode(it.resultCode,context)
            }
        }
    }

    /**
     * 通用密码可见性切换方法
     * @param editText 密码输入框
     * @param imageView 眼睛图标
     */
    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        // Does nothing when the trimmed text is empty, so the eye icon cannot be toggled on an
        // empty field.
        val inputText = editText.text.toString().trim()
        if(inputText.isNotEmpty()) {
            // The icon's selected state alone decides the mode: selected shows plain text,
            // unselected masks it.
            imageView.isSelected = !imageView.isSelected

            if (imageView.isSelected) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // 切换后把光标移到末尾
            editText.setSelection(inputText.length)
        }

    }
}
