/*
 * Binds the fragment's recycler view and refresh layout from the inflated view, and unbind clears
 * both. Calling unbind a second time throws, because the fragment reference is nulled on the first
 * call.
 */
package com.zalsaro.mobile.mobile.weshow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  public ShortVideoFragment fragment;

  public ShortVideoFragment_ViewBinding(ShortVideoFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShortVideoFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.swipeRefreshLayout = null;
  }
}
