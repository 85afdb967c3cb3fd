/*
 * Holds the subscription screen's views and binds one variable, the Subscription, into the package
 * name and the poster. setSubscription, or setVariable with BR.subscription, stores the value,
 * sets dirty bit 0x2 and requests a rebind. executeBindings takes and clears the flags under the
 * lock and, when the full-rebind bit or the subscription bit is set, writes the product's name and
 * poster, passing null for both when the subscription or its product is null. No binding here
 * writes the expiry, cancel, tabs, pager or tips views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;
import com.zalsaro.network.bean.pay.SubscriptionResultData;

import com.zalsaro.home.R;

/**
 * Binding for the tablet subscription screen: the current subscription (poster, package name,
 * expiry, cancel-auto-renew) over the tabs of packages to buy.
 */
public class TabletActivitySubscriptionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.poster, 1);
        sViewsWithIds.put(R.id.package_name, 2);
        sViewsWithIds.put(R.id.my_subscription_views, 3);
        sViewsWithIds.put(R.id.expire_value, 4);
        sViewsWithIds.put(R.id.cancel_auto, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tips, 8);
    }

    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final android.widget.TextView packageName;
    @NonNull
    public final android.widget.RelativeLayout subscriptionLayout;
    @NonNull
    public final android.widget.TextView expireTime;
    @NonNull
    public final android.widget.TextView cancelAuto;
    @NonNull
    public final com.zalsaro.common.views.SuperTabLayoutView tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.TextView tips;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public SubscriptionResultData.Subscription mSubscription;
    // dirty flags: 0x1 full rebind, 0x2 subscription
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TabletActivitySubscriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus the eight views with ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TabletActivitySubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.poster = (android.widget.ImageView) bindings[1];
        this.packageName = (android.widget.TextView) bindings[2];
        // Field names differ from their ids here: my_subscription_views becomes
        // subscriptionLayout, and expire_value becomes expireTime.
        this.subscriptionLayout = (android.widget.RelativeLayout) bindings[3];
        this.expireTime = (android.widget.TextView) bindings[4];
        this.cancelAuto = (android.widget.TextView) bindings[5];
        this.tabLayout = (com.zalsaro.common.views.SuperTabLayoutView) bindings[6];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[7];
        this.tips = (android.widget.TextView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 drops any pending 0x2 bit, but 0x1 alone still passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns it was not bound here.
        if (BR.subscription == variableId) {
            setSubscription((SubscriptionResultData.Subscription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubscription(@Nullable SubscriptionResultData.Subscription subscription) {
        this.mSubscription = subscription;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setSubscription during a
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionResultData.Subscription subscription = mSubscription;
        // After construction the flags are 0x1; after setSubscription alone they are 0x2; both
        // pass this 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {
            SubscriptionResultData.Subscription.Product product = subscription != null ? subscription.getProduct() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, product != null ? product.getProductName() : null);
            app.image.ImageBindingAdapter.loadImage(this.poster, product != null ? product.getPoster() : null);
        }
    }
}
