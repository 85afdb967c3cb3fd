/*
 * Declares the views of a change-password form: three password inputs (current, new and confirm),
 * each inside its own frame with an eye icon, plus a submit text view and the shared top bar
 * binding. It also keeps a dialog reference whose setter is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordDialogBinding extends ViewDataBinding {
  /**
   * Not final, unlike the views; it is set after construction through setDialog and read by the
   * subclass when a binding pass runs.
   */
  public android.app.Dialog mDialog;

  @NonNull
  public final android.widget.EditText etNowPw;

  @NonNull
  public final android.widget.EditText etPw;

  @NonNull
  public final android.widget.EditText etPwConfirm;

  @NonNull
  public final android.widget.FrameLayout nowPwContainer;

  @NonNull
  public final android.widget.ImageView ivNowPwEye;

  @NonNull
  public final android.widget.ImageView ivPwConfirmEye;

  @NonNull
  public final android.widget.ImageView ivPwEye;

  @NonNull
  public final android.widget.FrameLayout pwConfirmContainer;

  @NonNull
  public final android.widget.FrameLayout pwContainer;

  @NonNull
  public final DialogTopContainerBinding topContainer;

  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Parameter order differs from field order: the three eye icons come before the three frames, so
   * callers must follow this signature rather than the field list.
   */
  public ChangePasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.EditText etNowPw, android.widget.EditText etPw,
      android.widget.EditText etPwConfirm, android.widget.ImageView ivNowPwEye,
      android.widget.ImageView ivPwConfirmEye, android.widget.ImageView ivPwEye,
      android.widget.FrameLayout nowPwContainer, android.widget.FrameLayout pwConfirmContainer,
      android.widget.FrameLayout pwContainer,
      DialogTopContainerBinding topContainer,
      android.widget.TextView tvSubmit) {
    super( _bindingComponent, _root, _localFieldCount);
    this.etNowPw = etNowPw;
    this.etPw = etPw;
    this.etPwConfirm = etPwConfirm;
    this.ivNowPwEye = ivNowPwEye;
    this.ivPwConfirmEye = ivPwConfirmEye;
    this.ivPwEye = ivPwEye;
    this.nowPwContainer = nowPwContainer;
    this.pwConfirmContainer = pwConfirmContainer;
    this.pwContainer = pwContainer;
    this.topContainer = topContainer;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setDialog(@Nullable android.app.Dialog dialog);
}
