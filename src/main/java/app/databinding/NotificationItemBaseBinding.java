/*
 * Holds the time, title and badge views of a notification row and the bindable message they show.
 * A subclass supplies the views and implements setMessage to store the message and refresh them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alnora.network.bean.NotificationData;

public abstract class NotificationItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView badgeView;

  @Bindable
  public NotificationData.Message message;

  public NotificationItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeView, TextView titleView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeView = timeView;
    this.titleView = titleView;
    this.badgeView = badgeView;
  }

  /**
   * Null is accepted. Implementations store the value in message and request a rebind.
   */
  public abstract void setMessage(@Nullable NotificationData.Message message);
}
