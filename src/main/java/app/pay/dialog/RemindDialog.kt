/*
 * Builds a payment reminder dialog. The builder stores a message, a one-button flag and a confirm
 * action, and setLayout turns them into a RemindDialog. The stored values are read only inside
 * setLayout, so the setters must run before it, and the caller still has to show the returned
 * dialog.
 */
package app.pay.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalsaro.common.R

/**
 * A message about a payment, closed with its ok button (or cancel, unless it has one button).
 */
class RemindDialog(context: Context) : Dialog(context, R.style.commonDialog) {

    class RemindDialogBuilder(private val context: Context) {
        private var message = ""
        private var singleButton = false
        private var onConfirm: (() -> Unit)? = null

        fun setMessage(message: String, singleButton: Boolean): RemindDialogBuilder {
            this.message = message
            this.singleButton = singleButton
            return this
        }

        fun setOnConfirm(onConfirm: () -> Unit): RemindDialogBuilder {
            this.onConfirm = onConfirm
            return this
        }

        fun setLayout(layoutRes: Int): RemindDialog {
            val dialog = RemindDialog(context)
            // The layout must contain message, cancel and ok views; the lookups below fail without
            // them.
            val view = LayoutInflater.from(context).inflate(layoutRes, null)
            view.findViewById<TextView>(R.id.message).text = message
            val cancel = view.findViewById<View>(R.id.cancel)
            cancel.visibility = if (singleButton) View.GONE else View.VISIBLE
            cancel.setOnClickListener { dialog.dismiss() }
            view.findViewById<View>(R.id.ok).setOnClickListener {
                // The confirm action runs before the dialog closes; with no action set, ok only
                // closes it.
                onConfirm?.invoke()
                dialog.dismiss()
            }
            dialog.setContentView(view)
            return dialog
        }
    }
}
