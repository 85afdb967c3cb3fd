/*
 * Binds a subscription screen whose poster image and package text come from the subscription's
 * product. The other views, among them a tab layout and a ViewPager, are only handed to
 * SubscriptionBindingBase. setSubscription, also reached through setVariable with BR.subscription,
 * stores the value, sets flag 1, notifies observers and requests a rebind; invalidateAll sets flag
 * 2. When either flag is set, executeBindings reads the product's poster and name and writes them
 * to posterImage and packageTime, with the flags taken and cleared under the object's lock.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsaro.mobile.R;
import com.zalsaro.common.views.SuperTabLayoutView;
import com.zalsaro.network.bean.pay.SubscriptionResultData;

import app.image.ImageBindingAdapter;
import com.tellato.zalsaro.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SubscriptionBinding extends SubscriptionBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // Ids fill slots 4 to 10; slots 0 to 3 are the scroll view, the linear layout, posterImage
        // and packageTime.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.my_subscription_views, 4);
        sViewsWithIds.put(R.id.my_subscription_title, 5);
        sViewsWithIds.put(R.id.package_time, 6);
        sViewsWithIds.put(R.id.cancel_auto, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.tips, 10);
    }

    public final NestedScrollView scrollView;
    public final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Length 11 covers slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSubscription(SubscriptionResultData.Subscription subscription) {
        this.subscription = subscription;
        synchronized(this) {
            // OR keeps a pending flag 2, so a set made right after construction leaves 3.
            mDirtyFlags |= 1;
        }
        // Observers of the subscription property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the pass uses one subscription throughout even if setSubscription runs
        // meanwhile.
        SubscriptionResultData.Subscription subscription = this.subscription;
        String productPoster = null;
        com.zalsaro.network.bean.pay.SubscriptionResultData.Subscription.Product product = null;
        String packageTotal = null;

        // True for flags 1, 2 or 3.
        if ((dirtyFlags & 3) != 0) {


                // A null subscription leaves product null, and a null product leaves both strings
                // null.
                if (subscription != null) {
                    // read subscription.product
                    product = subscription.getProduct();
                }


                // packageTotal receives getProductName() and productPoster receives getPoster().
                if (product != null) {
                    // read subscription.product.poster
                    productPoster = product.getPoster();
                    // read subscription.product.productName
                    packageTotal = product.getProductName();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            // The product name, held in packageTotal, becomes the text of packageTime; null is
            // passed through when there is no product.
            TextViewBindingAdapter.setText(this.packageTime, packageTotal);
            // The poster string goes to ImageBindingAdapter.loadImage together with posterImage.
            ImageBindingAdapter.loadImage(this.posterImage, productPoster);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows SubscriptionBindingBase, not slot order: slot 7 (cancel_auto) is
        // cancelAutoButton, slot 3 is packageTime and slot 6 (package_time) is subscriptionLabel.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (SuperTabLayoutView) bindings[8]
                , (TextView) bindings[10]
                , (ViewPager) bindings[9]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The two views written in executeBindings also have their tags cleared, alongside the
        // outer layouts.
        this.packageTime.setTag(null);
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subscription == variableId) {
            // A non-Subscription value throws ClassCastException; other ids return false.
            setSubscription((SubscriptionResultData.Subscription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
