/*
 * Fills one purchase-history row from a PurchaseHistoryData.Order. setOrder stores the order in
 * the inherited order field, sets bit 0 and requests a rebind, while the constructor's
 * invalidateAll sets bit 1. executeBindings snapshots and clears the bits under the lock and reads
 * every order field once. It then formats three timestamps with DateUtils as yyyy-MM-dd HH:mm,
 * builds the currency-and-fee text, and derives one visibility from the permanent marker. All
 * results are written to the inherited views in a single block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.common.util.DateUtils;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.pay.PurchaseHistoryData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.tellato.zalsaro.BR;

public class PurchaseOrderBinding extends PurchaseHistoryItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 12 are found by id and only passed to the base class. Slots 1 to 7 hold the
        // views this class writes, and slot 0 holds the root.
        sViewsWithIds.put(R.id.icon, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.effective_title, 10);
        sViewsWithIds.put(R.id.purchase_title, 11);
        sViewsWithIds.put(R.id.order_title, 12);
    }
    // views
    public final ConstraintLayout rootLayout;

    public PurchaseOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, seven bound views at 1 to 7, and five id-mapped views at
        // 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PurchaseOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own parameter order, which is not slot
        // order, so each index here must match its parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the root and on the seven views that executeBindings writes.
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeView.setTag(null);
        this.payTypeView.setTag(null);
        this.totalView.setTag(null);
        this.remarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind and replaces the all-ones value the field starts
                // with.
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
    public void setOrder(PurchaseHistoryData.Order Order) {
        // The order is stored before its bit is set, so the pass triggered by the bit sees it.
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set after this snapshot stay in mDirtyFlags and trigger a later pass.
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String productName = null;
        java.lang.String orderNo = null;
        java.lang.String android_databinding_adapterconvertLongToTimeorderedTimeyyyy_MM_dd_HH_mm = null;
        java.lang.String android_databinding_adapterconvertLongToTimeexpiredTimeyyyy_MM_dd_HH_mm = null;
        int datecaNooneVISIBLEIntValstatuscaNooneVISIBLEInt = 0;
        java.lang.String android_databinding_adapterconvertLongToTimeeffectiveTimeyyyy_MM_dd_HH_mm = null;
        boolean isForeverBoolean = false;
        java.lang.String stringValueString = null;
        float feeFloat = 0f;
        long orderedTimeLong = 0;
        long expiredTimeLong = 0;
        long effectiveTimeLong = 0;
        java.lang.String isForeverString = null;
        java.lang.String currencyString = null;

        // Copied once into a local, so the whole pass works on one order even if setOrder runs in
        // the meantime.
        PurchaseHistoryData.Order returnOrder = this.order;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null order every value keeps its default: the times are 0L, the fee
                    // is 0f, and the strings are null.
                    if (returnOrder != null) {
                        // read returnOrder.isPermanent()
                        isForeverString = returnOrder.isPermanent();
                        // read returnOrder.expiredTime
                        expiredTimeLong = returnOrder.getExpiredTime();
                        // read returnOrder.orderedTime
                        orderedTimeLong = returnOrder.getOrderedTime();
                        // read returnOrder.productName
                        productName = returnOrder.getProductName();
                        // read returnOrder.effectiveTime
                        effectiveTimeLong = returnOrder.getEffectiveTime();
                        // read returnOrder.fee
                        feeFloat = returnOrder.getFee();
                        // read returnOrder.orderNo
                        orderNo = returnOrder.getOrderNo();
                        // read returnOrder.currency
                        currencyString = returnOrder.getCurrency();
                    }


                    // read "Y".equals(returnOrder.isPermanent())
                    isForeverBoolean = "Y".equals(isForeverString);
                // Bit 3 records a permanent order and bit 2 any other order. Both bits are set
                // only in the local snapshot, not in mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isForeverBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // All three timestamps go through DateUtils.convertLongToTime with the same
                    // pattern. With a null order, the value passed is 0L.
                    android_databinding_adapterconvertLongToTimeexpiredTimeyyyy_MM_dd_HH_mm = DateUtils.convertLongToTime(expiredTimeLong, "yyyy-MM-dd HH:mm");
                    android_databinding_adapterconvertLongToTimeorderedTimeyyyy_MM_dd_HH_mm = DateUtils.convertLongToTime(orderedTimeLong, "yyyy-MM-dd HH:mm");
                    android_databinding_adapterconvertLongToTimeeffectiveTimeyyyy_MM_dd_HH_mm = DateUtils.convertLongToTime(effectiveTimeLong, "yyyy-MM-dd HH:mm");
                    // read (isForeverBoolean) ? (View.GONE) : (View.VISIBLE)
                    datecaNooneVISIBLEIntValstatuscaNooneVISIBLEInt = ((isForeverBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read (currencyString) + (" ")
                    currencyString = (currencyString) + (" ");


                    // read (currencyString) + (feeFloat)
                    stringValueString = (currencyString) + (feeFloat);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // priceView receives the formatted effective time. Further down, statusView gets the
            // formatted expiry time and totalView the formatted ordered time.
            TextViewBindingAdapter.setText(this.priceView, android_databinding_adapterconvertLongToTimeeffectiveTimeyyyy_MM_dd_HH_mm);
            // dateView and statusView share one visibility. It is GONE only when isPermanent()
            // returns exactly "Y", and VISIBLE otherwise. The check is case-sensitive, so "y"
            // gives VISIBLE, and a null value also gives VISIBLE.
            this.dateView.setVisibility(datecaNooneVISIBLEIntValstatuscaNooneVISIBLEInt);
            this.statusView.setVisibility(datecaNooneVISIBLEIntValstatuscaNooneVISIBLEInt);
            TextViewBindingAdapter.setText(this.statusView, android_databinding_adapterconvertLongToTimeexpiredTimeyyyy_MM_dd_HH_mm);
            // createTimeView shows the order number and remarkView shows the product name, each
            // passed through unchanged.
            TextViewBindingAdapter.setText(this.createTimeView, orderNo);
            // Shows the currency, a space, then the fee in Float.toString form. For example,
            // currency "USD" with fee 12.5f gives "USD 12.5". String concatenation turns a null
            // currency into the text null.
            TextViewBindingAdapter.setText(this.payTypeView, stringValueString);
            TextViewBindingAdapter.setText(this.totalView, android_databinding_adapterconvertLongToTimeorderedTimeyyyy_MM_dd_HH_mm);
            TextViewBindingAdapter.setText(this.remarkView, productName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
        flag 2 (0x4L): !isForeverBoolean
        flag 3 (0x8L): isForeverBoolean
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.order == variableId) {
            // The cast throws ClassCastException if the value is not an Order. Any other id
            // returns false.
            setOrder((PurchaseHistoryData.Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
