/*
 * Abstract holder for an event card that exposes the badge, poster, time and title views plus the
 * bound event, leaving setEvent to the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventListData;

public abstract class EventItemBinding extends ViewDataBinding {

   public final ImageView badgeIcon;

   public final ImageView posterImage;

   public final TextView timeText;

   public final TextView titleText;

   /**
    * The last event passed to setEvent; it starts as null and the concrete binding reads it when
    * bindings run.
    */
   public EventListData.EventData mEvent;

   public EventItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ImageView badgeIcon, ImageView posterImage, TextView timeText, TextView titleText) {
     super(_bindingComponent, _root, _localFieldCount);
     this.badgeIcon = badgeIcon;
     this.posterImage = posterImage;
     this.timeText = timeText;
     this.titleText = titleText;
   }

   public abstract void setEvent(@Nullable EventListData.EventData event);
 }
