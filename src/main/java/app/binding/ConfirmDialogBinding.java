/*
 * Declares the views of a confirmation layout: five TextPairBinding rows for date of birth, email,
 * gender, nickname and phone, a submit text view, and the shared top bar binding. It also holds a
 * dialog and an EditInfoModel, which can only be changed through the abstract setters that
 * subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.EditInfoModel;

/**
 * Confirm dialog binding; the buttons and nickName are included TextPairBinding layouts beside
 * the shared top bar.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public android.app.Dialog mDialog;

  /**
   * Like mDialog, this is non-final so setViewModel can replace it after construction, and it may
   * be null.
   */
  public EditInfoModel mViewModel;

  @NonNull
  public final TextPairBinding dateOfBirth;

  @NonNull
  public final android.widget.TextView editInfoSubmit;

  @NonNull
  public final TextPairBinding emailAddress;

  @NonNull
  public final TextPairBinding gender;

  @NonNull
  public final TextPairBinding nickName;

  @NonNull
  public final TextPairBinding phoneNumber;

  @NonNull
  public final DialogTopContainerBinding topContainer;

  /**
   * The five rows and the top bar are child bindings rather than plain views, so their own views
   * are reached through these objects.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding dateOfBirth,
      android.widget.TextView editInfoSubmit,
      TextPairBinding emailAddress,
      TextPairBinding gender,
      TextPairBinding nickName,
      TextPairBinding phoneNumber,
      DialogTopContainerBinding topContainer) {
    super( _bindingComponent, _root, _localFieldCount);
    this.dateOfBirth = dateOfBirth;
    this.editInfoSubmit = editInfoSubmit;
    this.emailAddress = emailAddress;
    this.gender = gender;
    this.nickName = nickName;
    this.phoneNumber = phoneNumber;
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable android.app.Dialog dialog);

  public abstract void setViewModel(@Nullable EditInfoModel viewModel);
}
