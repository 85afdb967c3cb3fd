/*
 * Holds the area list screen's RecyclerView and title TextView as final fields set once in the
 * constructor, plus a mutable areaData field that the subclass's setter writes.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.network.bean.login.AreaData;

public abstract class AreaListBindingBase extends ViewDataBinding {

    public final RecyclerView areaRecycler;
    public final TextView areaTitle;
    public AreaData areaData;

    public AreaListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView areaRecycler
            , TextView areaTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaRecycler = areaRecycler;
        this.areaTitle = areaTitle;
    }

    /**
     * AreaListBinding implements this by storing the value only.
     */
    public abstract void setAreaData(AreaData areaData);
}
