/*
 * ButterKnife binding for EpisodesSelectDialog. It looks up the parent view and the RecyclerView
 * in the inflated layout and stores them in the dialog's fields. No click listeners are set here,
 * because the dialog sets them itself. unbind clears both fields and may be called once only.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class EpisodesSelectDialog_ViewBinding implements Unbinder {
  public EpisodesSelectDialog target;

  public EpisodesSelectDialog_ViewBinding(EpisodesSelectDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if parent_view is missing from the layout.
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EpisodesSelectDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.recyclerView = null;
  }
}
