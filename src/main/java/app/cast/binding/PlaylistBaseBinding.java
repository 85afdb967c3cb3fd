/*
 * Holds the ten views of a list layout as public final fields: a recycler, close and delete-mode
 * icons, title and position labels, and two LinearLayout groups with their two text actions. A
 * concrete subclass sets them once through the constructor. The fields give callers direct typed
 * access without looking views up again.
 */
package app.cast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlaylistBaseBinding extends ViewDataBinding {
    public final LinearLayout bottomMenu;
    public final TextView cancelDeleteButton;
    public final ImageView closeButton;
    public final ImageView enterDeleteButton;
    public final TextView playingPositionView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout topButtonGroup;
    public final TextView allTextView;
    public final TextView deleteTextView;

    /**
     * Passes the first three arguments to ViewDataBinding, then stores the views in parameter
     * order. Several neighbouring parameters share TextView, ImageView or LinearLayout types, so a
     * swapped argument compiles silently.
     */
    public PlaylistBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomMenu, TextView cancelDeleteButton, ImageView closeButton, ImageView enterDeleteButton, TextView playingPositionView, RecyclerView recyclerView, TextView titleView, LinearLayout topButtonGroup, TextView allTextView, TextView deleteTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.cancelDeleteButton = cancelDeleteButton;
        this.closeButton = closeButton;
        this.enterDeleteButton = enterDeleteButton;
        this.playingPositionView = playingPositionView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topButtonGroup = topButtonGroup;
        this.allTextView = allTextView;
        this.deleteTextView = deleteTextView;
    }

}
