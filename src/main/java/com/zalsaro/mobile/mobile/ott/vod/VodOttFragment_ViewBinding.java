/*
 * Connects VodOttFragment's two @BindView fields to the views with ids swipe_refresh and
 * recycler_view in the inflated layout, and clears them again.
 */
package com.zalsaro.mobile.mobile.ott.vod;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public class VodOttFragment_ViewBinding implements Unbinder {
    public VodOttFragment target;

    public VodOttFragment_ViewBinding(VodOttFragment target, View source) {
        this.target = target;

        // A missing view or one of another type raises an exception naming the field.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VodOttFragment target = this.target;
        // The target is nulled on the first call, so calling unbind twice throws
        // IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
