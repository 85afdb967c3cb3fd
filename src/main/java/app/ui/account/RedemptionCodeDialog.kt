/*
 * Takes a redemption code, sends it through PayViewModel and shows a toast for the outcome. The
 * submit click starts the query, and the result arrives through the observer registered in
 * startObserve.
 */
package app.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.signing.ToastUtil
import app.binding.BaseRedemptionCodeDialogBinding
import com.zalsaro.common.base.BaseVMDialog
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.PayViewModel
import com.zalsaro.tablet_login.R

class RedemptionCodeDialog(private val activity: FragmentActivity) : BaseVMDialog<PayViewModel, BaseRedemptionCodeDialogBinding>(activity) {

    private var redemptionCode = ""

    init {
        dataBinding.dialog = this
        initNormalWindow()
    }

    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    override fun createViewLayoutId() = R.layout.tablet_dialog_redemption_code

    fun initListener() {
        dataBinding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initListener()
    }

    /**
     * The activity is the lifecycle owner, so this observer lives as long as the activity rather
     * than the dialog.
     */
    override fun startObserve() {
        viewModel.redemptionResult.observe(activity) { onRedeemResult(it) }
    }

    private fun onSubmitClick(view: View) {
        // Surrounding whitespace is dropped, so input of only spaces counts as empty and sends no
        // request.
        redemptionCode = dataBinding.editText.text.toString().trim()
        if (redemptionCode.isNotEmpty()) {
            viewModel.queryRedemptionCode(redemptionCode)
        } else {
            ToastUtil.showErrorCode(1042, context)
        }
    }

    private fun onRedeemResult(data: ResultCodeData) {
        // A resultCode of 0 means success. Any other value is shown as an error code.
        if (data.resultCode != 0) {
            ToastUtil.showErrorCode(data.resultCode, context)
            return
        }
        ToastUtil.showStringResource(R.string.redemption_code_success_msg, context)
    }
}
