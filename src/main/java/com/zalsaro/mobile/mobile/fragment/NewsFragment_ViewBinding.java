/*
 * Connects NewsFragment to its inflated layout. The constructor looks up the recycler view and the
 * swipe layout by id in source and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment fragment;

  public NewsFragment_ViewBinding(NewsFragment fragment, View source) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment fragment = this.fragment;
    // After the first unbind, fragment is null, so a second call throws and bindings are cleared
    // at most once.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.swipeRefreshLayout = null;
  }
}
