package com.zalsaro.common.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base for screens with a view model and a data-bound layout: BaseActivity inflates the layout,
 * this class binds its root, creates the view model with initVM() and then calls startObserve().
 */
abstract class BaseVMActivity<VM : BaseViewModel, B : ViewDataBinding> : BaseActivity() {

    /**
     * The getter is renamed on the JVM because its default name would clash with getViewModel()
     * below.
     */
    @get:JvmName("viewModel")
    protected lateinit var viewModel: VM
    protected lateinit var dataBinding: B

    abstract fun initVM(): VM

    abstract fun startObserve()

    fun getViewModel(): VM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first child of the content frame is the layout BaseActivity set, so super.onCreate
        // must come first.
        dataBinding = DataBindingUtil.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        dataBinding.lifecycleOwner = this
        // This runs after binding, so initVM may use dataBinding; startObserve needs viewModel to
        // be set.
        viewModel = initVM()
        startObserve()
    }

    /**
     * With true the view model follows this screen's lifecycle events.
     */
    fun setOpenLifecycle(open: Boolean) {
        // Call this only after onCreate, since viewModel is set there and reading it earlier
        // throws.
        if (open) lifecycle.addObserver(viewModel) else lifecycle.removeObserver(viewModel)
    }

    /**
     * Opens the screen routed at path for a result, with the extras that build puts on its card.
     */
    fun open(path: String, requestCode: Int, build: Postcard.() -> Unit) {
        ARouter.getInstance().build(path).apply(build).navigation(this, requestCode)
    }
}
