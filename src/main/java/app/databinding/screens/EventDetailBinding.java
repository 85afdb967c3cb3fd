/*
 * Declares the views of an event layout (title, description, effective and expiry labels with
 * their times, a poster and a join button) plus one mutable details object. The views are final
 * and set once by the constructor. Details is written by whichever subclass implements setDetails
 * and is read back through getDetails.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EventDetailBinding extends ViewDataBinding {

    public final android.widget.TextView description;
    public final android.widget.TextView effectiveTime;
    public final android.widget.TextView effectiveTitle;
    public final android.widget.TextView expireTime;
    public final android.widget.TextView expireTitle;
    public final android.widget.ImageView poster;
    /**
     * This is the only non-final field; it starts as null and changes each time a subclass's
     * setDetails runs.
     */
    public com.zalsaro.network.bean.event.EventDetailsData.EventDetails details;
    public final android.widget.TextView joinButton;
    public final android.widget.TextView title;

    public EventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView effectiveTitle
        , android.widget.TextView effectiveTime
        , android.widget.TextView description
        , android.widget.TextView title
        , android.widget.TextView expireTitle
        , android.widget.TextView expireTime
        , android.widget.ImageView poster
        , android.widget.TextView joinButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.effectiveTime = effectiveTime;
        this.effectiveTitle = effectiveTitle;
        this.expireTime = expireTime;
        this.expireTitle = expireTitle;
        this.description = description;
        this.title = title;
        this.poster = poster;
        this.joinButton = joinButton;
    }

    /**
     * EventItemBinding implements this by storing the value, marking a dirty bit and requesting a
     * rebind.
     */
    public abstract void setDetails(com.zalsaro.network.bean.event.EventDetailsData.EventDetails details);
    public com.zalsaro.network.bean.event.EventDetailsData.EventDetails getDetails() { return details; }

}
