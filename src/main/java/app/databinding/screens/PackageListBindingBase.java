/*
 * Holds the package screen's two RecyclerViews, their two title TextViews and a tips TextView as
 * final fields assigned once by the constructor.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PackageListBindingBase extends ViewDataBinding {

    public final RecyclerView additionalRecycler;
    public final TextView additionalTitle;
    public final TextView basePackageTitle;
    public final RecyclerView baseRecycler;
    public final TextView tips;

    /**
     * The subclass's super call must follow the order additionalRecycler, additionalTitle,
     * basePackageTitle, baseRecycler, tips; swapping two views of the same type would compile but
     * bind the wrong view.
     */
    public PackageListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView additionalRecycler
            , TextView additionalTitle
            , TextView basePackageTitle
            , RecyclerView baseRecycler
            , TextView tips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalRecycler = additionalRecycler;
        this.additionalTitle = additionalTitle;
        this.basePackageTitle = basePackageTitle;
        this.baseRecycler = baseRecycler;
        this.tips = tips;
    }
}
