/*
 * Holds the three text views of a simple alert layout (a title, a message and an OK control) as
 * final fields that concrete subclasses fill in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnOk;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Passes the binding component, root and observed-field count to the base class, then stores
   * each view as given.
   */
  public AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnOk, android.widget.TextView tvMsg, android.widget.TextView tvTitle) {
    super( _bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }
}
