/*
 * ButterKnife binding for ParentalLockDialog. The constructor stores the PinView and the message
 * TextView in the dialog's fields and connects the forget-pin, cancel and ok views to their
 * handlers through debouncing listeners. It keeps those three views only so it can detach their
 * listeners later. unbind clears everything and may be called once only.
 */
package com.zalsaro.mobile.mobile.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsaro.common.views.PinView;
import com.zalsaro.mobile.R;

public class ParentalLockDialog_ViewBinding implements Unbinder {
  public ParentalLockDialog target;

  public View forgetPinView;
  public View cancelView;
  public View okView;

  public ParentalLockDialog_ViewBinding(ParentalLockDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if pin_code_view is missing or is not a
    // PinView.
    target.pinCodeView = Utils.findRequiredViewAsType(source, R.id.pin_code_view, "field 'pinCodeView'", PinView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    View view;
    // Looked up only to get a listener, so this view is not cast or stored in the dialog.
    view = Utils.findRequiredView(source, R.id.forget_pin, "method 'onForgetPinClick'");
    forgetPinView = view;
    // Debouncing drops a second click that arrives before the first one is done, so a double tap
    // opens forget-pin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClick'");
    okView = view;
    // A double tap on ok also runs the PIN check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    ParentalLockDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinCodeView = null;
    target.tvMessage = null;

    // Listeners are removed through the views stored here, since the dialog holds no fields for
    // these three views.
    forgetPinView.setOnClickListener(null);
    forgetPinView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
