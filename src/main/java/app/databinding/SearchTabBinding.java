/*
 * Declares the base binding for a tabbed search layout. It holds an EditText, a navBack ImageView,
 * popularList and its title TextView, a FrameLayout named searchItem, a SuperTabLayoutView and a
 * ViewPager. The constructor stores each view in a final field, and no data variable is declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTabBinding extends ViewDataBinding {
    public final android.widget.EditText searchEditText;
    public final android.widget.ImageView navBack;
    public final androidx.recyclerview.widget.RecyclerView popularList;
    public final android.widget.FrameLayout searchItem;
    public final com.zalsaro.common.views.SuperTabLayoutView tabLayout;
    public final android.widget.TextView popularTitle;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public SearchTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText searchEditText
        , android.widget.ImageView navBack
        , androidx.recyclerview.widget.RecyclerView popularList
        , android.widget.FrameLayout searchItem
        , com.zalsaro.common.views.SuperTabLayoutView tabLayout
        , android.widget.TextView popularTitle
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.navBack = navBack;
        this.popularList = popularList;
        this.searchItem = searchItem;
        this.tabLayout = tabLayout;
        this.popularTitle = popularTitle;
        this.viewPager = viewPager;
    }
}
