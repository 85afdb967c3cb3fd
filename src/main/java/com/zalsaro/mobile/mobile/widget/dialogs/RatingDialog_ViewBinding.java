/*
 * Assigns RatingDialog's annotated fields from views found in the inflated layout, and hooks the
 * OK and cancel buttons to its click methods; unbind() reverses both. The constructor fails if a
 * required view is missing or has the wrong type.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  private View okView;
  private View cancelView;

  @UiThread
  public RatingDialog_ViewBinding(RatingDialog target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'okButton' and method 'onOkClick'");
    target.okButton = Utils.castView(view, R.id.ok, "field 'okButton'", Button.class);
    okView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onOkClick; the cancel
    // button below uses the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.ratingBar = null;
    target.okButton = null;
    target.cancelButton = null;

    // Detaches the click listeners so the buttons no longer hold listeners that reference the
    // dialog.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
