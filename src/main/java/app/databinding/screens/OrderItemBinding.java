/*
 * Shows a purchase-history order in a row. setOrder, called directly or through setVariable with
 * BR.order, stores the order, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * formats three timestamps as yyyy-MM-dd HH:mm, builds a price string from currency and fee, and
 * writes the results into text views. It also hides the expiry title and time for permanent
 * orders. The constructor sets bit 0x2 through invalidateAll, so the row is bound once even with
 * no order.
 */
package app.databinding.screens;

import com.tellato.zalsaro.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.util.DateUtils;

public class OrderItemBinding extends OrderDetailBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only views without bound values are registered by id, in slots 8 to 11; slots 1 to 7 are the
     * bound views, which mapBindings finds through their binding tags.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();
    static {
        viewIdIndexes.put(com.zalsaro.mobile.R.id.icon, 8);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.effective_title, 9);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.purchase_title, 10);
        viewIdIndexes.put(com.zalsaro.mobile.R.id.order_title, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexes));
    }
    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow OrderDetailBinding's parameter order: effectiveTitle comes from
        // slot 9, effectiveTime from slot 3, and productName, last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.zalsaro.widget.MarqueeTextView) bindings[1]
            );
        // Clears the tags of the seven views that executeBindings writes to; expireTitle is among
        // them because its visibility is bound.
        this.effectiveTime.setTag(null);
        this.expireTime.setTag(null);
        this.expireTitle.setTag(null);
        this.orderNo.setTag(null);
        this.price.setTag(null);
        this.purchaseTime.setTag(null);
        this.productName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, separate from bit 0x1 for a new order; both fall
                // inside the 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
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
    public void setOrder(com.zalsaro.network.bean.pay.PurchaseHistoryData.Order Order) {
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tellato.zalsaro.BR.order);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The start values stand in for a missing order: null strings, zero times and fee, and a
        // visibility of 0, which equals View.VISIBLE.
        String orderIsPermanent = null;
        long orderExpiredTime = 0;
        long orderOrderedTime = 0;
        int orderIsPermanentVisibility = 0;
        String orderStringExpiredTime = null;
        String orderStringOrderedTime = null;
        com.zalsaro.network.bean.pay.PurchaseHistoryData.Order order = this.order;
        String orderProductName = null;
        long orderEffectiveTime = 0;
        float orderFee = 0;
        java.lang.String orderString = null;
        String orderCurrency = null;
        String orderStringEffectiveTime = null;
        String orderPrice = null;

        // Takes a snapshot of the flags and resets them under the lock, so a setOrder that arrives
        // during binding leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (order != null) {
                    orderIsPermanent = order.isPermanent();
                    orderExpiredTime = order.getExpiredTime();
                    orderOrderedTime = order.getOrderedTime();
                    orderProductName = order.getProductName();
                    orderEffectiveTime = order.getEffectiveTime();
                    orderFee = order.getFee();
                    orderString = order.getOrderNo();
                    orderCurrency = order.getCurrency();
                }
            // isPermanent yields a string here, and only the exact value "Y" counts as permanent;
            // "y", "N" or null all leave the expiry row visible.
            boolean orderIsPermanentY = "Y".equals(orderIsPermanent);
            // All three times share a date-and-minute pattern, whereas event rows use a date-only
            // pattern.
            orderStringExpiredTime = DateUtils.convertLongToTime(orderExpiredTime, "yyyy-MM-dd HH:mm");
            orderStringOrderedTime = DateUtils.convertLongToTime(orderOrderedTime, "yyyy-MM-dd HH:mm");
            orderStringEffectiveTime = DateUtils.convertLongToTime(orderEffectiveTime, "yyyy-MM-dd HH:mm");
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags = orderIsPermanentY ? (dirtyFlags | 0x8L) : (dirtyFlags | 0x4L);
            }
            // permanent orders have no expiry, so the expiry row is hidden
            orderIsPermanentVisibility = orderIsPermanentY ? View.GONE : View.VISIBLE;
            // Joins the currency, a space and the float fee; for example, currency "USD" and fee
            // 12.5 give "USD 12.5".
            orderPrice = orderCurrency + " " + orderFee;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.effectiveTime, orderStringEffectiveTime);
            // The expiry title and time get the same visibility, so they appear and disappear
            // together.
            this.expireTitle.setVisibility(orderIsPermanentVisibility);
            this.expireTime.setVisibility(orderIsPermanentVisibility);
            // The expiry text is set whether or not the row is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTime, orderStringExpiredTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, orderString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, orderPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseTime, orderStringOrderedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, orderProductName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.order is accepted; other ids return false and change nothing.
        if (BR.order == variableId) {
            setOrder((com.zalsaro.network.bean.pay.PurchaseHistoryData.Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
