/*
 * A settings hub with two switches and three rows. The switches read and write the traffic and
 * notice preferences in UserInfoUtils. The rows open the About, Language and Background dialogs,
 * each built on the same host activity. onCreate fills the switches from stored values before
 * attaching their listeners.
 */
package settings

import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import app.binding.SettingsDialogBinding2
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R

class SettingsDialog(val hostActivity: FragmentActivity) : BaseVMDialog<LoginViewModel, SettingsDialogBinding2>(hostActivity) {

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_settings
    }

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun startObserve() {
    }

    private fun setupItems() {
        // The stored values are set before the listeners exist, so filling the switches does not
        // write them back.
        dataBinding.switchAllowTraffic.isChecked = UserInfoUtils.getTrafficState()
        dataBinding.switchAllowNotice.isChecked = UserInfoUtils.isNoticeOpen()

        dataBinding.aboutView.clickDelay {
            // Each click builds a new dialog, so About fetches its links again every time it is
            // opened.
            AboutDialog(hostActivity).show()
        }

        dataBinding.languageView.clickDelay {
            LanguageDialog(hostActivity).show()
        }

        dataBinding.backgroundView.clickDelay {
            BackgroundDialog(hostActivity).show()
        }


        // Each toggle is saved at once, with no confirm step or undo.
        dataBinding.switchAllowTraffic.setOnCheckedChangeListener { buttonView, isChecked ->
            onTrafficChanged(buttonView, isChecked)
        }

        dataBinding.switchAllowNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            onNoticeChanged(buttonView, isChecked)
        }
    }

    private fun onTrafficChanged(buttonView: CompoundButton, isChecked: Boolean) {
        UserInfoUtils.saveTrafficState(isChecked)
    }

    private fun onNoticeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The stored value follows the switch state exactly, for example turning the switch off
        // saves false.
        UserInfoUtils.setNoticeOpen(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupItems()
    }
}
