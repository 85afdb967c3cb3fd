/*
 * Holds one RecyclerView as a final field assigned once by the constructor; the remaining
 * arguments go to ViewDataBinding unchanged.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleRecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public SimpleRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
