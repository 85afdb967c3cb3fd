/*
 * Lets the user choose English or Chinese with a radio group. A recognized choice is saved,
 * applied to the context through LocaleHelper, and then the app restarts. The restart dismisses
 * this dialog, finishes the host activity and opens the home route in a fresh task.
 * languageChanged links the apply step to the restart step, so an unrecognized id triggers no
 * restart.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import app.binding.LanguageDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import util.LocaleHelper
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.alibaba.android.arouter.launcher.ARouter

class LanguageDialog(val hostActivity: FragmentActivity) : BaseVMDialog<LoginViewModel, LanguageDialogBinding>(hostActivity) {

    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_language
    }

    override fun startObserve() {
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    private fun setupLanguage() {
        val languageState = UserInfoUtils.getUserLanguage()

        // Only "en_US" and "zh_CN" are recognized. Any other stored value leaves no button
        // checked.
        if (languageState == "en_US") {
            dataBinding.radioGroup.check(R.id.language_en)
        } else if (languageState == "zh_CN") {
            dataBinding.radioGroup.check(R.id.language_ch)
        }

        // The listener is attached after the initial check, so restoring the saved language does
        // not restart the app.
        dataBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onLanguageChecked(group, checkedId)
        }
    }

    /**
     * Set by applyLanguage and cleared by restartIfChanged after navigating.
     */
    private var languageChanged = false

    private fun onLanguageChecked(group: RadioGroup, checkId: Int) {
        when (checkId) {
            R.id.language_en -> {
                applyLanguage("en_US")
            }
            R.id.language_ch -> {
                applyLanguage("zh_CN")
            }

            else -> {
            }
        }
        restartIfChanged()
    }

    private fun navigateHome() {
        dismiss()
        hostActivity.finish()
        // The NEW_TASK and CLEAR_TASK flags drop the existing back stack, so the home screen is
        // rebuilt from scratch.
        ARouter.getInstance().build("/tablet/home_activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
    private fun applyLanguage(language: String) {
        UserInfoUtils.saveUserLanguage(language)
        // The preference is saved before the locale is applied, so both follow the same value.
        LocaleHelper.setAppLanguage(context,language)
        languageChanged = true
    }

    // Reopens the home screen so the new language takes effect
    private fun restartIfChanged() {
        if (languageChanged){
            navigateHome()
            languageChanged = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLanguage()
    }
}
