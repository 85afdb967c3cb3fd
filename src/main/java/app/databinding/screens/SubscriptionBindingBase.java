/*
 * Holds the subscription screen's views as final fields assigned once by the constructor, among
 * them a SuperTabLayoutView and a ViewPager. A mutable subscription field is written by
 * setSubscription. The view fields are public and final, so callers can reach any of them but
 * cannot replace them after construction.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;

public abstract class SubscriptionBindingBase extends ViewDataBinding {

    public final TextView cancelAutoButton;
    public final TextView subscriptionTitle;
    public final RelativeLayout subscriptionViews;
    public final TextView packageTime;
    public final TextView subscriptionLabel;
    public final ImageView posterImage;
    public final SuperTabLayoutView tabLayout;
    public final TextView tipsText;
    public final ViewPager viewPager;
    public SubscriptionResultData.Subscription subscription;

    /**
     * Five parameters share the TextView type, so the subclass must pass them in exactly this
     * order; a swap would compile and bind the wrong view.
     */
    public SubscriptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelAutoButton
            , TextView subscriptionTitle
            , RelativeLayout subscriptionViews
            , TextView packageTime
            , TextView subscriptionLabel
            , ImageView posterImage
            , SuperTabLayoutView tabLayout
            , TextView tipsText
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelAutoButton = cancelAutoButton;
        this.subscriptionTitle = subscriptionTitle;
        this.subscriptionViews = subscriptionViews;
        this.packageTime = packageTime;
        this.subscriptionLabel = subscriptionLabel;
        this.posterImage = posterImage;
        this.tabLayout = tabLayout;
        this.tipsText = tipsText;
        this.viewPager = viewPager;
    }

    /**
     * SubscriptionBinding implements this by storing the value, setting flag 1, notifying
     * observers and requesting a rebind.
     */
    public abstract void setSubscription(SubscriptionResultData.Subscription subscription);
}
