/*
 * Looks up the fragment's RecyclerView and refresh layout by id, assigns them to its fields, and
 * clears them on unbind. A second unbind throws IllegalStateException because the fragment
 * reference is already null.
 */
package com.zalsaro.mobile.mobile.ott.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public class LiveOTTListFragment_ViewBinding implements Unbinder {
    public LiveOTTListFragment fragment;

    public LiveOTTListFragment_ViewBinding(LiveOTTListFragment target, View source) {
        this.fragment = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is of another
        // type; the quoted field name is used in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveOTTListFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a repeated unbind fail with the check above.
        this.fragment = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
