/*
 * Declares the base binding for a search layout. It holds two ImageViews (navBack and
 * deleteButton), two RecyclerViews (popularList and historyList), their title TextViews, and a
 * FrameLayout named searchItem. The constructor stores each view in a final field, and the type
 * declares no data variable, so callers only reach views through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView deleteButton;
    public final android.widget.ImageView navBack;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final androidx.recyclerview.widget.RecyclerView popularList;
    public final android.widget.FrameLayout searchItem;
    public final android.widget.TextView historyTitle;
    public final android.widget.TextView popularTitle;
    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView deleteButton
        , android.widget.ImageView navBack
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.recyclerview.widget.RecyclerView popularList
        , android.widget.FrameLayout searchItem
        , android.widget.TextView historyTitle
        , android.widget.TextView popularTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.navBack = navBack;
        this.historyList = historyList;
        this.popularList = popularList;
        this.searchItem = searchItem;
        this.historyTitle = historyTitle;
        this.popularTitle = popularTitle;
    }
}
