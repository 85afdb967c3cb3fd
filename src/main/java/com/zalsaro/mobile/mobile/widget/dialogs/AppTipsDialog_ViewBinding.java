/*
 * ButterKnife binding for AppTipsDialog. The constructor looks up the title, message and two
 * button views in the inflated layout, stores them in the dialog's fields, and connects ok and
 * cancel to onOkClick and onCancelClick through debouncing listeners. unbind undoes this and may
 * be called once only.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.mobile.R;

public class AppTipsDialog_ViewBinding implements Unbinder {
  public AppTipsDialog target;

  public View okView;
  public View cancelView;

  public AppTipsDialog_ViewBinding(AppTipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the given description when the id
    // is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok, "field 'okButton' and method 'onOkClick'");
    target.okButton = Utils.castView(view, R.id.ok, "field 'okButton'", Button.class);
    // Kept here so unbind can detach the click listener later.
    okView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is done, so
    // a quick double tap calls onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onCancelClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
    // Kept for unbind, the same as okView.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppTipsDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.okButton = null;
    target.cancelButton = null;

    // Listeners are removed from the stored views, since the dialog fields have already been set
    // to null above.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
