/*
 * Shows single-button OK pop-up dialogs carrying either the text mapped from an API error code or
 * a given message; callers reach both through the companion named helper.
 */
package api.signing

import android.content.Context
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.network.R

class TipsDialogs {
    companion object helper {
        fun showApiError(errcode: Int, context: Context) {
            // The text comes from ErrorMessages, looked up by errcode.
            PopTipsDialog.Builder(context)
                .setMessage(ErrorMessages.getErrorMessage(context, errcode))
                .setSingleButton(
                    context.getString(R.string.dialog_ok)
                ) { }
                .create().show()
        }

        fun showMessage(msg: String, context: Context) {
            PopTipsDialog.Builder(context).setMessage(msg)
                .setSingleButton(
                    context.getString(R.string.dialog_ok)
                ) {}
                .create().show()
        }
    }
}
