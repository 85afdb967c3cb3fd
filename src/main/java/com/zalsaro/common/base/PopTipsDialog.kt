/*
 * Builds and shows a tips dialog with a message and one or two buttons. The Builder holds text,
 * click listeners, layout and placement until create() is called. create() inflates the layout and
 * looks up the views with ids message, cancel and ok, which the layout must contain. It then wires
 * the clicks and passes the dialog to initDialog, which sets the window gravity, vertical offset,
 * dim amount and transparent background. Whichever of setSingleButton or the text and background
 * setters is called last decides whether one or two buttons show.
 */
package com.zalsaro.common.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.zalsaro.common.R

class PopTipsDialog(context: Context) : Dialog(context, R.style.commonDialog) {
    /**
     * Walks down the ContextWrapper chain through baseContext until it finds an Activity, and
     * returns null for a null context or a chain that ends in a context that is neither.
     */
    fun getActivity(context: Context?): Activity? {
        return if (context != null) {
            if (context is Activity) {
                context
            } else {
                if (context is ContextWrapper) {
                    getActivity(context.baseContext)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Each setter returns this, so calls can be chained before create().
     */
    class Builder(private val context: Context) {
        private var message = ""
        private var okText = context.getString(R.string.dialog_ok)
        private var cancelText = context.getString(R.string.dialog_cancel)
        private var cancelClickListener: (() -> Unit)? = null
        private var okClickListener: (() -> Unit)? = null
        private var okSingleButtonListener: (() -> Unit)? = null
        private var margin: Int = 0
        /**
         * Zero means no custom background, so the layout's own cancel background is kept.
         */
        private var cancelBgRes: Int = 0
        private var dialogLayoutRes = R.layout.common_dialog_pop_tips
        private var gravity = Gravity.CENTER

        private var isSingleButton: Boolean = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setOkButtonText(okText: String): Builder {
            // Calling this after setSingleButton switches back to two buttons. For example,
            // setSingleButton("Got it") {…}.setOkButtonText("OK") shows both buttons, and the ok
            // click then runs okClickListener instead of the single-button listener.
            isSingleButton = false
            this.okText = okText
            return this
        }

        fun setCancelButtonText(cancelText: String): Builder {
            isSingleButton = false
            this.cancelText = cancelText
            return this
        }

        fun setCancelButtonBg(@DrawableRes cancelBgRes: Int): Builder {
            isSingleButton = false
            this.cancelBgRes = cancelBgRes
            return this
        }

        fun setCancelClickListener(cancelClickListener: () -> Unit): Builder {
            this.cancelClickListener = cancelClickListener
            return this
        }

        fun setOkClickListener(okClickListener: () -> Unit): Builder {
            this.okClickListener = okClickListener
            return this
        }

        fun setDialogGravity(gravity: Int, margin: Int = 0): Builder {
            this.gravity = gravity
            this.margin = margin
            return this
        }

        fun setDialogLayoutRes(dialogLayoutRes: Int): Builder {
            this.dialogLayoutRes = dialogLayoutRes
            return this
        }

        /**
         * 设置单个按钮
         *
         * @param text                     按钮文案
         * @param okSingleButtonListener   按钮点击事件
         */
        fun setSingleButton(text: String, okSingleButtonListener: () -> Unit): Builder {
            isSingleButton = true // 设置为单按钮
            this.okText = text
            this.okSingleButtonListener = okSingleButtonListener
            return this
        }

        fun create(): PopTipsDialog {
            val dialog = PopTipsDialog(context)
            val view = LayoutInflater.from(context).inflate(dialogLayoutRes, null)
            val tvMsg = view.findViewById<TextView>(R.id.message)
            val btnCancel = view.findViewById<Button>(R.id.cancel)
            val btnOk = view.findViewById<Button>(R.id.ok)
            tvMsg.text = message
            btnCancel.text = cancelText

            if (cancelBgRes != 0) {
                btnCancel.background = context.getDrawable(cancelBgRes)
            }
            btnOk.text = okText

            // Because invoke() returns Unit, which is non-null, the elvis only dismisses when no
            // cancel listener is set, so a set listener must dismiss the dialog itself.
            btnCancel?.setOnClickListener {
                cancelClickListener?.invoke() ?: dialog.dismiss()
            }
            // The ok button always dismisses, after the optional listener runs.
            btnOk?.setOnClickListener {
                okClickListener?.invoke()
                dialog.dismiss()
            }

            // Single mode hides cancel and replaces the ok click handler set above.
            if (isSingleButton) {
                btnCancel.visibility = View.GONE
                btnOk.text = okText
                btnOk.setOnClickListener {
                    // The dismiss sits inside let, so the dialog closes only when a single-button
                    // listener exists, and setSingleButton always supplies one.
                    okSingleButtonListener?.let {
                        it()
                        dialog.dismiss()
                    }
                }
            }

            dialog.setContentView(view)
            initDialog(dialog)
            return dialog
        }

        private fun initDialog(dialog: Dialog) {
            dialog.window?.run {
                val wm = this@Builder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)

                val param = attributes
                param.gravity = gravity
                // y shifts the window away from the gravity anchor, so the default margin of 0
                // keeps the standard placement.
                param.y = margin

                // 设置背景板的透明度
                param.dimAmount = 0.7f

                setBackgroundDrawableResource(R.color.transparent)
                // Touching outside the window also closes the dialog, without running either
                // listener.
                dialog.setCanceledOnTouchOutside(true)
            }
        }
    }
}
