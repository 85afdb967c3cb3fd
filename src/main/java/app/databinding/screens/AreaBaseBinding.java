/*
 * Keeps references to an area's number and title text views, assigned once in the constructor and
 * final afterwards; subclasses decide which inflated views fill them.
 */
package app.databinding.screens;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AreaBaseBinding extends ViewDataBinding {

    public final android.widget.TextView areaNum;
    public final android.widget.TextView areaTitle;

    public AreaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView areaNum
        , android.widget.TextView areaTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaNum = areaNum;
        this.areaTitle = areaTitle;
    }

}
