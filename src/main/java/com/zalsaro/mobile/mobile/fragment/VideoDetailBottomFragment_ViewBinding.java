/*
 * Binds the fragment's view: the constructor finds recycler_view in the inflated source view and
 * assigns it to the fragment's recyclerView field, which lookup requires to exist. unbind clears
 * that field and drops the target.
 */
package com.zalsaro.mobile.mobile.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class VideoDetailBottomFragment_ViewBinding implements Unbinder {
  public VideoDetailBottomFragment target;

  @UiThread
  public VideoDetailBottomFragment_ViewBinding(VideoDetailBottomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailBottomFragment target = this.target;
    // The target is set to null before the field is cleared, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
