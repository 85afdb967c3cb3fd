/*
 * Abstract binding for a notification row that exposes the creation-date and message-type text
 * views and a toolbar view, with the message supplied to a subclass through setMessage.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alnora.network.bean.NotificationData;

public abstract class NotificationItemBinding extends ViewDataBinding {

   public final TextView createDateText;

   public final TextView messageTypeText;

   /**
    * Typed as plain View, so callers get only View methods without casting.
    */
   public final View toolbarLayout;

   /**
    * Starts as null and is read by the concrete binding when its bindings run.
    */
   public NotificationData.Message mMessage;

   public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextView createDateText, TextView messageTypeText, View toolbarLayout) {
     super(_bindingComponent, _root, _localFieldCount);
     this.createDateText = createDateText;
     this.messageTypeText = messageTypeText;
     this.toolbarLayout = toolbarLayout;
   }

   public abstract void setMessage(@Nullable NotificationData.Message message);
 }
