/*
 * Shows the account settings dialog with three rows. One opens EditInfoDialog, one opens
 * FenbeMexSetNewDialog once an email is bound, and one opens ChangePwDialog. Click handlers are
 * attached in onCreate, after the base dialog has set up its content.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.dialog.EditInfoDialog
import app.binding.SettingsDialogBinding
import app.login.ChangePwDialog
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import fenbemex.FenbeMexSetNewDialog

class LoginDialog(val activity: FragmentActivity) : BaseVMDialog<LoginViewModel, SettingsDialogBinding>(activity) {
    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    fun initListener() {
        dataBinding.itemTwo.root.clickDelay {
            EditInfoDialog(activity).show()
        }
        dataBinding.itemThree.root.clickDelay {
            // A null user info, a null email and an empty email all count as unbound. In that case
            // a tip dialog is shown instead, and the set-new dialog is not opened.
            if (UserInfoUtils.getUserInfo()?.userInfo?.email.isNullOrEmpty()){
                PopTipsDialog.Builder(context).setMessage(context.getString(R.string.parent_lock_bind_email))
                    .setSingleButton(context.getString(R.string.dialog_ok)) {
                        dismiss()
                    }.create().show()
                return@clickDelay
            }
            FenbeMexSetNewDialog(activity).show()
        }
        dataBinding.itemOne.root.clickDelay {
            ChangePwDialog(activity).show()
        }

        // Third-party accounts have this row hidden, so its click handler stays attached but
        // cannot be reached.
        dataBinding.itemOne.root.visibility = if (UserInfoUtils.getThirdPart()) View.GONE else View.VISIBLE
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_account

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    /**
     * Nothing is observed, so the view model is created but this dialog reads no results from it.
     */
    override fun startObserve() {

    }
}
