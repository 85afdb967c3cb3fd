/*
 * Lets the user ask for a forgotten parent-control PIN. setupViews shows the stored email on the
 * positive button and makes the neutral button call getParentControlPin. startObserve listens for
 * parentControlPinResult with the activity as lifecycle owner. onForgotPinResult shows a success
 * toast and dismisses on result code 0, or shows the error for any other code.
 */
package fenbemex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.TextDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class FenbeMexForgotPinDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, TextDialogBinding>(activity) {
    var message = ""

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel = LoginViewModel()

    override fun createViewLayoutId() = R.layout.tablet_dialog_parent_lock_forgot_pin

    fun setupViews() {
        val userInfo = UserInfoUtils.getUserInfo()
        userInfo?.userInfo?.email?.let { email ->
            dataBinding.positiveButton.text = email
        }
        // This only sends the request; its outcome arrives through the observer registered in
        // startObserve.
        dataBinding.neutralButton.clickDelay {
            viewModel.getParentControlPin()
        }
    }

    override fun startObserve() {
        viewModel.parentControlPinResult.observe(activity) {
            onForgotPinResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun onForgotPinResult(data: ResultCodeData) {
        if (data.resultCode == 0) {
            ToastUtil.showThrottled(
                context.getString(R.string.parent_lock_forgot_pin_sms_success), context
            )
            dismiss()
        } else {
            ToastUtil.showErrorCode(data.resultCode, context)
        }

    }
}
