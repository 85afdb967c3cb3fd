/*
 * Shows a NotificationData.Message in a notification row: the title as text, the creation time
 * formatted by DateUtils.convertLongToTime, and a badge that is hidden when showType is "1" and
 * visible otherwise. No view is looked up by id, so all four slots come from the layout's tagged
 * views. setMessage sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears
 * the flags under the lock and writes all three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;

public class NotificationItemBinding2 extends NotificationItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is resolved by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NotificationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the time, 2 the badge and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Resets the tags of the root and the three bound views before the root is tagged with
        // this binding.
        this.timeView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setMessage(@Nullable com.alnora.network.bean.NotificationData.Message Message) {
        this.message = Message;
        // The lock keeps this OR from racing with the snapshot-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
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
        // Copies and zeroes the flags under the lock, so a message set during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageShowType = null;
        java.lang.String convertLongToTimeMessageCreateTime = null;
        long messageCreateTime = 0;
        com.alnora.network.bean.NotificationData.Message message = this.message;
        java.lang.String messageTitle = null;
        int messageShowTypeEqualsShowTypePUSHViewGONEViewVISIBLE = 0;
        boolean messageShowTypeEqualsShowTypePUSH = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null message, createTime stays 0 and is still passed to the formatter,
                // and the title stays null.
                if (message != null) {
                    // read message.showType
                    messageShowType = message.getShowType();
                    // read message.createTime
                    messageCreateTime = message.getCreateTime();
                    // read message.title
                    messageTitle = message.getTitle();
                }


                // read com.zalsaro.common.util.DateUtils.convertLongToTime(message.createTime)
                convertLongToTimeMessageCreateTime = com.zalsaro.common.util.DateUtils.convertLongToTime(messageCreateTime);


                // A null showType leaves the flag false, so the badge is shown.
                if (messageShowType != null) {
                    // read ("1").equals(message.showType)
                    messageShowTypeEqualsShowTypePUSH = ("1").equals(messageShowType);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(messageShowTypeEqualsShowTypePUSH) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read ("1").equals(message.showType) ? View.GONE : View.VISIBLE
        messageShowTypeEqualsShowTypePUSHViewGONEViewVISIBLE = ((messageShowTypeEqualsShowTypePUSH) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, convertLongToTimeMessageCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageTitle);
            // Visibility is set directly on the view rather than through an adapter.
            this.badgeView.setVisibility(messageShowTypeEqualsShowTypePUSHViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the message variable is accepted; other ids return false.
        if (BR.message == variableId) {
            setMessage((com.alnora.network.bean.NotificationData.Message) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
