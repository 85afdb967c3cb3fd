package com.zalsaro.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base for fragments with a view model and a data-bound layout: the view is inflated and bound in
 * onCreateView, then initView() and startObserve() run once the view exists.
 */
abstract class BaseVMFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    protected val TAG: String = javaClass.simpleName

    lateinit var dataBinding: DB
    lateinit var viewModel: VM

    abstract fun createViewLayoutId(): Int

    abstract fun initVM(): VM

    abstract fun initView()

    abstract fun startObserve()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, createViewLayoutId(), container, false)
        // The view's owner, so bound LiveData stops with the view even while the fragment lives on
        // in the back stack.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so a fragment that comes back from the back stack gets a new
        // initVM() result.
        viewModel = initVM()
        initView()
        startObserve()
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments are skipped here; their visibility comes through onHiddenChanged
        // instead.
        if (!isHidden) onVisibleChange(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onVisibleChange(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibleChange(!hidden)
    }

    /**
     * Called with true when the fragment comes into view and false when it leaves it.
     */
    open fun onVisibleChange(isVisible: Boolean) {}

    /**
     * Returns true when the fragment handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false
}
