/*
 * Shows a PIN prompt that compares the entered PIN with the stored parent-control PIN, then either
 * lets the caller continue or closes the host activity. setupViews runs from onCreate, loads the
 * stored PIN into currentPin and wires the submit and forgot-PIN buttons. A match runs the
 * callback given to setPassCallback, clears finishOnDismiss and dismisses, so the activity stays
 * open. Any other dismissal finishes the activity.
 */
package fenbemex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.PinLockDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class FenbeMexCheckDialog(val activity: FragmentActivity) :
    BaseVMDialog<LoginViewModel, PinLockDialogBinding>(activity) {
    /**
     * Replaced by the stored PIN in setupViews; it keeps this initial value only when the user
     * info or its PIN is null.
     */
    var currentPin = "0000"

    // Closes the host activity on dismiss unless the PIN check passed
    var finishOnDismiss = true

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel = LoginViewModel()

    override fun createViewLayoutId() = R.layout.tablet_dialog_parent_lock_check

    /**
     * Must be set through setPassCallback before a matching PIN is submitted, because reading an
     * unset lateinit property throws.
     */
    private lateinit var passCallback: () -> Unit

    private fun setupViews() {
        val userInfo = UserInfoUtils.getUserInfo()
        userInfo?.userInfo?.parentControlPin?.let {
            currentPin = it
        }
        dataBinding.pinView.setPinTextColor(context.resources.getColor(R.color.main_text_color))
        dataBinding.fenbeMexSubmit.setOnClickListener {
            if (currentPin == dataBinding.pinView.value) {
                val loginData = UserInfoUtils.getUserInfo()
                loginData?.userInfo?.parentControlPin =
                    dataBinding.pinView.value

                loginData?.let {
                    UserInfoUtils.saveUserInfo(it)
                }
                passCallback()
                // Cleared after the callback and before dismiss, which reads this flag to decide
                // whether to finish the activity.
                finishOnDismiss = false
                dismiss()
            } else {
                finishOnDismiss = true
                if (dataBinding.pinView.value.isEmpty()) {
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
        dataBinding.forgetPinCode.setOnClickListener {
            // The forgot-PIN dialog opens only when a non-empty phone number is stored; otherwise
            // the click does nothing.
            UserInfoUtils.getUserInfo()?.userInfo?.phone?.let { phone ->
                if (phone.isNotEmpty()) {
                    FenbeMexForgotPinDialog(activity).show()
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (finishOnDismiss) {
            activity.finish()
        }
    }

    override fun startObserve() {

    }

    fun setPassCallback(passCallback: () -> Unit) {
        this.passCallback = passCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

}
