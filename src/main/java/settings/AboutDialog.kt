/*
 * Shows an about screen with the app version and two buttons that open the privacy policy or the
 * terms of service in WebActivity. Both links come from ConfigViewModel. onCreate wires the
 * buttons first, then observes the link LiveData, and only then requests the data. The click
 * handlers read linkInfo when tapped, so links that arrive after setup are still used.
 */
package settings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.LineTextDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.common.util.DeviceTypeUtils
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.network.bean.LinkInfoData
import com.zalsaro.network.viewModel.ConfigViewModel
import com.zalsaro.network.viewModel.LoginViewModel
import com.zalsaro.tablet_login.R
import com.zalsaro.tablet_login.WebActivity

class AboutDialog(val hostActivity: FragmentActivity) : BaseVMDialog<LoginViewModel, LineTextDialogBinding>(hostActivity) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configViewModel: ConfigViewModel
    /**
     * Stays null until the link LiveData first delivers a value, and each later value replaces it.
     */
    private var linkInfo: LinkInfoData.LinkInfo? = null
    override fun initVM(): LoginViewModel {
        return LoginViewModel()
    }

    override fun createViewLayoutId(): Int {
        return R.layout.tablet_dialog_about
    }

    override fun startObserve() {
    }

    init {
        dataBinding.setDialog(this)
        initNormalWindow()
    }

    private fun setupViews() {
        dataBinding.version.text = context.getString(R.string.setting_about_version) + DeviceTypeUtils.getAppVersionName(context)

        dataBinding.neutralButton.clickDelay {
            // A tap before the fetch returns, or a missing or empty URL, does nothing, so
            // WebActivity never gets a null or empty link.
            if (linkInfo?.privacyRules.isNullOrEmpty()) return@clickDelay

            val bundle = Bundle()
            bundle.putString(WebActivity.EXTRA_TITLE, context.getString(R.string.setting_about_privacy))
            bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.privacyRules)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        dataBinding.positiveButton.clickDelay {
            if (linkInfo?.termsOfService.isNullOrEmpty()) return@clickDelay

            val bundle = Bundle()
            bundle.putString(WebActivity.EXTRA_TITLE, context.getString(R.string.setting_about_terms_service))
            bundle.putString(WebActivity.EXTRA_LINK, linkInfo?.termsOfService)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        configViewModel = ConfigViewModel()
        // The observer is tied to the host activity's lifecycle, not the dialog's. It therefore
        // stays registered after the dialog is dismissed, until the activity is destroyed.
        configViewModel.getLinkInfoLiveData().observe(hostActivity) { linkInfoData ->
            linkInfo = linkInfoData
        }
        // The request comes after the observer is attached, so its result reaches linkInfo.
        configViewModel.getLinkInfo()
    }
}
