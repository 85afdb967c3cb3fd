/*
 * Sets a new password for a given account without asking for the old one, then signs in with it.
 * The caller supplies the account through setAccount and a success action through setOnSuccess.
 * Submit validates both password fields and calls updatePw; a successful update result triggers
 * login. A successful login then shows a toast, runs the callback and closes the dialog. Nonzero
 * result codes at either step show an error toast and leave the dialog open.
 */
package app.login

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.binding.BaseResetPasswordDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import api.signing.ToastUtil

class ResetPwDialog(activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, BaseResetPasswordDialogBinding>(activity) {

    /**
     * lateinit, so setOnSuccess must be called before a successful login result arrives or the
     * invoke below throws.
     */
    private lateinit var callback: () -> Unit
    private var activity = activity
    /**
     * Empty until setAccount is called; submit sends whatever value is held at that moment.
     */
    private var account = ""
    private var newPassword = ""
    private var confirmPassword = ""

    init {
        dataBinding.setDialog(this)
        initNormalWindow(0f)
        setupListeners()
    }

    override fun createViewLayoutId(): Int = R.layout.tablet_dialog_reset_pw
    override fun initVM(): LoginViewModel = LoginViewModel()

    fun setAccount(account: String) {
        this.account = account
    }

    fun setOnSuccess(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Returns true when input is rejected, after showing a throttled toast; checks run in the
     * order empty, length under 6, mismatch, so only the first failure is reported.
     */
    private fun validateInputs(): Boolean {
        // 获取输入内容
        newPassword = dataBinding.etPassword.text.toString().trim()
        confirmPassword = dataBinding.etPasswordConfirm.text.toString().trim()

        // 校验是否为空
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showThrottled(context.getString(R.string.service_error_code_1017),context)
            return true
        }
        // 校验长度
        if (newPassword.length < 6 || confirmPassword.length < 6) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_length_error),context)
            return true
        }
        // 校验两次密码是否相同
        if (newPassword != confirmPassword) {
            ToastUtil.showThrottled(context.getString(R.string.dialog_pw_compare_error),context)
            return true
        }
        return false
    }

    private fun setupListeners() {
        dataBinding.submitButton.clickDelay {
            if(validateInputs()) return@clickDelay
            viewModel.updatePw(account,newPassword)
        }

        dataBinding.ivPasswordEye.setOnClickListener {
            togglePasswordVisibility(dataBinding.etPassword, dataBinding.ivPasswordEye)
        }

        dataBinding.ivPasswordConfirmEye.setOnClickListener {
            togglePasswordVisibility(dataBinding.etPasswordConfirm, dataBinding.ivPasswordConfirmEye)
        }
    }

    override fun startObserve() {
        viewModel.loginData.observe(activity) {
            if (it.resultCode == 0) {
                ToastUtil.showThrottled(context.getString(R.string.dialog_change_pw_success),context)
                // Runs before dismiss, so the caller acts while the dialog is still showing.
                callback.invoke()
                dismiss()
            } else {
                ToastUtil.showErrorCode(it.resultCode,context)
            }
        }
        viewModel.updatePwResult.observe(activity) {
            if (it.resultCode == 0) {
                // newPassword is the value saved by the last validateInputs call.
                viewModel.login(account, newPassword)
            } else {
                ToastUtil.showErrorCode(it.resultCode,context)
            }
        }
    }

    /**
     * 通用密码可见性切换方法
     */
    private fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        // Same toggle as the current-password dialog: ignored on empty input, icon selection
        // decides plain or masked text, and the cursor moves to the trimmed length.
        val inputText = editText.text.toString().trim()
        if(inputText.isNotEmpty()) {
            imageView.isSelected = !imageView.isSelected

            if (imageView.isSelected) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            editText.setSelection(inputText.length)
        }
    }
}
