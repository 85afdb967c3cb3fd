/*
 * Declares the views of a phone-entry layout: an area-code text view and a phone input inside a
 * frame, a get-code view, a verification input, a submit view and the shared top bar binding.
 * Unlike the other dialog bindings here, it declares no setter, and mTopDialog is a plain public
 * field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneDialogBinding extends ViewDataBinding {
  public android.app.Dialog mTopDialog;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etVerify;

  @NonNull
  public final android.widget.FrameLayout phoneContainer;

  @NonNull
  public final android.widget.TextView phoneSubmit;

  @NonNull
  public final DialogTopContainerBinding topContainer;

  @NonNull
  public final android.widget.TextView tvArea;

  @NonNull
  public final android.widget.TextView tvGetCode;

  /**
   * The subclass passes the views already cast, and they are stored unchanged.
   */
  public PhoneDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText etPhone, android.widget.EditText etVerify,
      android.widget.FrameLayout phoneContainer, android.widget.TextView phoneSubmit,
      DialogTopContainerBinding topContainer,
      android.widget.TextView tvArea, android.widget.TextView tvGetCode) {
    super( _bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.phoneContainer = phoneContainer;
    this.phoneSubmit = phoneSubmit;
    this.topContainer = topContainer;
    this.tvArea = tvArea;
    this.tvGetCode = tvGetCode;
  }
}
