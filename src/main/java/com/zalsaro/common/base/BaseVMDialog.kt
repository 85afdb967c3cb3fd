package com.zalsaro.common.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Base for dialogs with a view model and a data-bound layout. The binding and the view model are
 * made in the constructor, so subclasses can use them in their init blocks; observing starts in
 * onCreate, when the dialog is first shown.
 */
abstract class BaseVMDialog<VM : BaseViewModel, DB : ViewDataBinding>(context: Context) : Dialog(context) {

    protected val TAG: String = javaClass.simpleName

    /**
     * This runs in the base constructor, before any subclass property is set, so
     * createViewLayoutId and initVM must not read subclass fields.
     */
    val dataBinding: DB = DataBindingUtil.inflate(LayoutInflater.from(context), createViewLayoutId(), null, false)
    /**
     * Declared after dataBinding, so initVM may already use it.
     */
    val viewModel: VM = initVM()

    abstract fun createViewLayoutId(): Int

    abstract fun initVM(): VM

    abstract fun startObserve()

    init {
        // Runs after both properties, since Kotlin initializes in declaration order.
        setContentView(dataBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startObserve()
    }

    /**
     * Lays the dialog out at its content's size on a transparent window, dimming what is behind
     * it by dimAmount.
     */
    fun initNormalWindow(dimAmount: Float = 0.5f) {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(dimAmount)
        }
    }

    /**
     * Unwraps ContextWrapper layers; null for a context with no Activity beneath, such as the
     * application.
     */
    fun getActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> getActivity(context.baseContext)
        else -> null
    }
}
