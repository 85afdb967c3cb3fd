/*
 * Declares the views of a tabbed management screen: a top bar, a tab strip over a view pager,
 * select-all and delete buttons, and a delete-function label. No bound variables are declared, so
 * nothing here is filled from data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;

public abstract class AbstractManageTabBinding extends ViewDataBinding {
	public final Button allButton;
	public final Button deleteButton;
	public final TextView deleteFunctionLabel;
	public final SuperTabLayoutView tabLayout;
	public final View topContainer;
	public final ViewPager viewPager;
	/**
	 * The views arrive already resolved and are kept as final references for the binding's
	 * lifetime. The int goes to ViewDataBinding as the number of observed local fields.
	 */
	public AbstractManageTabBinding(Object obj, View view, int i,
                                       Button allButton,
                                       Button deleteButton,
                                       TextView deleteFunctionLabel,
                                       SuperTabLayoutView tabLayout,
                                       View topContainer,
                                       ViewPager viewPager) {
        super(obj, view, i);
        this.allButton = allButton;
        this.deleteButton = deleteButton;
        this.deleteFunctionLabel = deleteFunctionLabel;
        this.tabLayout = tabLayout;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }
}
