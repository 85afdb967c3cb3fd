/*
 * Holds two ImageViews and two TextViews for an event item as final fields assigned once by the
 * constructor, plus a mutable event field; subclasses must implement setEvent.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.event.EventListData;

public abstract class EventItemBindingBase extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView titleText;
    public final TextView descriptionText;
    public EventListData.EventData event;

    /**
     * Arguments are stored as given, so a subclass must pass imageView1, imageView2, titleText and
     * descriptionText in this order.
     */
    public EventItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView1
            , ImageView imageView2
            , TextView titleText
            , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setEvent(EventListData.EventData event);
}
