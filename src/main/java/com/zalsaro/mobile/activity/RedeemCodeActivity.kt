/*
 * Screen for redeeming a code: the submit button sends the typed code to
 * PayViewModel.queryRedemptionCode, and each value that redemptionResult emits is shown in a
 * single-button tips dialog. The dialog is created in startObserve and dismissed in onDestroy.
 * Every dialog call in showRedeemResult is a safe call, so a result that arrives while tipsDialog
 * is still null shows nothing.
 */
package com.zalsaro.mobile.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import api.signing.ErrorMessages
import app.databinding.screens.ExchangeBindingBase
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.widget.dialogs.AppTipsDialog
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.viewModel.PayViewModel

class RedeemCodeActivity : BaseVMActivity<PayViewModel, ExchangeBindingBase>() {

    /**
     * Null until startObserve runs; after that this one instance is reused for every result
     * message.
     */
    var tipsDialog: AppTipsDialog? = null

    override fun provideContentViewId(): Int = R.layout.activity_redeem_code

    override fun initVM(): PayViewModel {
        return PayViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(R.string.home_redemption_code)
        // The field is read at click time, so each tap submits whatever it holds then, including
        // an empty string.
        findViewById<Button>(R.id.submit).setOnClickListener(this::submitRedeemCode)
    }

    private fun submitRedeemCode(view: View) {
        viewModel.queryRedemptionCode(
            findViewById<EditText>(R.id.exchange_code).text.toString()
        )
    }

    override fun startObserve() {
        tipsDialog = AppTipsDialog(this)
        viewModel.redemptionResult.observe(this, this::showRedeemResult)
    }

    /**
     * A result code of 0 shows the success text; any other code shows the message ErrorMessages
     * gives for that code.
     */
    private fun showRedeemResult(data: ResultCodeData) {
        if (data.resultCode == 0) {
            tipsDialog?.setMessageRes(R.string.redemption_code_success_msg)
                ?.setSingleButton(R.string.dialog_ok)
                ?.show()
        } else {
            tipsDialog?.setMessage(ErrorMessages.getErrorMessage(this, data.resultCode))
                ?.setSingleButton(R.string.dialog_ok)
                ?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a dialog that is still showing from outliving the screen.
        tipsDialog?.dismiss()
    }
}
