package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.EditInfoModel;

/**
 * Confirm dialog binding; the buttons and placeholder are included TextPairBinding layouts beside
 * the shared top bar.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public android.app.Dialog mDialog;

  /**
   * Model supplied through setViewModel; null until set.
   */
  public EditInfoModel mViewModel;

  @NonNull
  public final TextPairBinding extraButton;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final TextPairBinding negativeButton;

  @NonNull
  public final TextPairBinding neutralButton;

  @NonNull
  public final TextPairBinding placeholder;

  @NonNull
  public final TextPairBinding positiveButton;

  @NonNull
  public final DialogTopContainerBinding topContainer;

  /**
   * Each include argument must match the include slots of the concrete binding.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding extraButton,
      android.widget.TextView tvMsg,
      TextPairBinding negativeButton,
      TextPairBinding neutralButton,
      TextPairBinding placeholder,
      TextPairBinding positiveButton,
      DialogTopContainerBinding topContainer) {
    super( _bindingComponent, _root, _localFieldCount);
    this.extraButton = extraButton;
    this.tvMsg = tvMsg;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.placeholder = placeholder;
    this.positiveButton = positiveButton;
    this.topContainer = topContainer;
  }

  public abstract void setDialog(@Nullable android.app.Dialog dialog);

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable EditInfoModel viewModel);
}
