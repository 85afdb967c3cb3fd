package com.zalsaro.common.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for screens with a view model and a data-bound layout: BaseActivity inflates the layout,
 * this class binds its root, creates the view model with initVM() and then calls startObserve().
 */
public abstract class BaseVMActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity {

    protected VM viewModel;
    protected B dataBinding;

    public abstract VM initVM();

    public abstract void startObserve();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        dataBinding = DataBindingUtil.bind(content.getChildAt(0));
        dataBinding.setLifecycleOwner(this);
        viewModel = initVM();
        startObserve();
    }

    /**
     * With true the view model follows this screen's lifecycle events.
     */
    public void setOpenLifecycle(boolean open) {
        if (open) {
            getLifecycle().addObserver(viewModel);
        } else {
            getLifecycle().removeObserver(viewModel);
        }
    }
}
