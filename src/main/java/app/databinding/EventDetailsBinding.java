/*
 * Binding base for an event details layout. It keeps the EventDetailsData.EventDetails shown and
 * eight views: six text views, a cover image and a divider. Filling the views from the event is
 * the job of the subclass's setEvent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventDetailsData;

public abstract class EventDetailsBinding extends ViewDataBinding {
    // variables
    public EventDetailsData.EventDetails event;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView locationView;
    public final android.widget.ImageView coverImage;
    public final View divider;
    public final android.widget.TextView descriptionView;

    /**
     * Only stores the views it is given; finding them in the layout is the caller's job.
     */
    public EventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleView, android.widget.TextView subtitleView, android.widget.TextView dateView, android.widget.TextView timeView, android.widget.TextView locationView, android.widget.ImageView coverImage, View divider, android.widget.TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.locationView = locationView;
        this.coverImage = coverImage;
        this.divider = divider;
        this.descriptionView = descriptionView;
    }

    /**
     * Returns the public field as it stands; code that writes event directly does not go through
     * setEvent.
     */
    public EventDetailsData.EventDetails getEvent() {
        return event;
    }

    public abstract void setEvent(EventDetailsData.EventDetails Event);
}
