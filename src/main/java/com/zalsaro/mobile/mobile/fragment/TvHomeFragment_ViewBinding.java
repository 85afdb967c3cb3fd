/*
 * Binds the fragment's grid RecyclerView by id from the given root view and clears it in unbind;
 * unbind also nulls the stored target, so a second call throws IllegalStateException.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class TvHomeFragment_ViewBinding implements Unbinder {
  public TvHomeFragment target;

  public TvHomeFragment_ViewBinding(TvHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TvHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
