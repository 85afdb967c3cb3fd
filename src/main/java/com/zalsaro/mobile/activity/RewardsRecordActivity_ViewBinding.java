/*
 * Connects RewardsRecordActivity to its layout: the constructor finds the required recycler view
 * in source and stores it in the activity's field. unbind drops that reference and the target, so
 * a second unbind throws.
 */
package com.zalsaro.mobile.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class RewardsRecordActivity_ViewBinding implements Unbinder {
  public RewardsRecordActivity target;

  @UiThread
  public RewardsRecordActivity_ViewBinding(RewardsRecordActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
