/*
 * Binding base for a watch-history list item. It holds the WatchHistoryData.Content shown plus a
 * check box, the item's ConstraintLayout, a rounded cover image, a title and a subtitle; the
 * subclass's setContent fills them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.WatchHistoryData;

public abstract class WatchHistoryItemBinding extends ViewDataBinding {
    // variables
    public WatchHistoryData.Content content;
    public final android.widget.CheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final com.makeramen.roundedimageview.RoundedImageView coverImage;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * Stores the five views exactly as passed; the base class receives the component, root and
     * local field count unchanged.
     */
    public WatchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkBox, androidx.constraintlayout.widget.ConstraintLayout itemLayout, com.makeramen.roundedimageview.RoundedImageView coverImage, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setContent(WatchHistoryData.Content Content);
}
