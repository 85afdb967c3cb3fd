/*
 * Declares a dialog header made of back and close image buttons and a title text view. It also
 * holds the three values a subclass binds into it: close-button visibility, title text, and the
 * dialog those buttons act on.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTopContainerBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so it can be null; the implementation treats null as false.
   */
  public Boolean mCloseVisible;

  public String mTitle;

  public android.app.Dialog mTopDialog;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView closeButton;

  @NonNull
  public final android.widget.TextView titleView;

  public DialogTopContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton, android.widget.ImageView closeButton,
      android.widget.TextView titleView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  public abstract void setCloseVisible(@Nullable Boolean closeVisible);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDialog(@Nullable android.app.Dialog dialog);
}
