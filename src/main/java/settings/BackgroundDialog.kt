/*
 * Lets the user switch between a dark and a light background theme with a radio group. Each choice
 * is saved through UserInfoUtils and then applied through SkinManager. On creation the saved value
 * selects the matching button before the change listener is attached.
 */
package settings

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import app.binding.BaseThemeDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import skin.SkinManager

class BackgroundDialog(val hostActivity: FragmentActivity) : BaseVMDialog<LoginViewModel, BaseThemeDialogBinding>(hostActivity) {
    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_background
    }

    override fun startObserve() {
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    /**
     * Dark saves "dark" and restores the default skin. Light saves "light" and loads the skin
     * named "light". Any other id does nothing.
     */
    fun onThemeChecked(group: RadioGroup, checkId: Int) {
        when (checkId) {
            R.id.dark -> {
                // The preference is written before the skin changes, so it is stored even if
                // applying the skin goes wrong.
                UserInfoUtils.saveBgTheme("dark")
                SkinManager.getInstance().restoreDefaultSkin()
            }

            R.id.light -> {
                UserInfoUtils.saveBgTheme("light")
                // The callback only logs each stage. A failed load leaves "light" stored and does
                // not change the radio selection.
                SkinManager.getInstance().loadSkin("light", object : SkinManager.LoadCallback {
                    override fun onSuccess() {
                        LogUtil.e(TAG, "loadSkin onSuccess()")
                    }

                    override fun onFailed(msg: String?) {
                        LogUtil.e(TAG, "loadSkin onFailed() + $msg")
                    }

                    override fun onStart() {
                        LogUtil.e(TAG, "loadSkin onStart()")
                    }
                }, 1)
            }

            else -> {
            }
        }
    }

    private fun setupTheme() {
        val bgTheme = UserInfoUtils.getBgTheme()

        // Any other stored value, including none, leaves no button checked.
        if (bgTheme == "dark") {
            dataBinding.radioGroup.check(R.id.dark)
        } else if (bgTheme == "light") {
            dataBinding.radioGroup.check(R.id.light)
        }

        // The listener is attached after the initial check, so restoring the saved state does not
        // save or reload a skin.
        dataBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onThemeChecked(group, checkedId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTheme()

    }
}
