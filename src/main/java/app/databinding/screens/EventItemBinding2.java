/*
 * Binds one EventListData.EventData to an event card: the title goes into descriptionText, and
 * imageView1 is shown only when the show status is "2". setEvent and invalidateAll set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits and pushes the values into the views. Bit 0x1 means the event changed and 0x2
 * means everything must be redrawn; either bit triggers the whole update.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.event.EventListData;

import com.tellato.zalsaro.BR;

public class EventItemBinding2 extends EventItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.poster, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    @NonNull
    public final CardView cardView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings pass still updates the views.
     */
    public long mDirtyFlags = -1L;

    public EventItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into a 5-slot array, which the other constructor then reads and casts by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public EventItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // initialize components
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView1.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setEvent(@Nullable EventListData.EventData event) {
        this.event = event;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared as one step. A setEvent that arrives during binding
            // sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventListData.EventData event = this.event;
        java.lang.String eventShowStatusString = null;
        boolean eventShowStatus2 = false;
        int eventShowStatusImageView1Visi = 0;
        java.lang.String eventTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (event != null) {
                eventTitle = event.getTitle();
                eventShowStatusString = event.getShowStatus();
            }

            // Example: a status of "2" yields VISIBLE. A null event, or any other status including
            // null, yields GONE, and in the null-event case the title text becomes null.
            eventShowStatus2 = eventShowStatusString!=null?eventShowStatusString.equals("2"):false;
            if((dirtyFlags & 0x3L) != 0) {
                if(eventShowStatus2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // the status image is shown only for show status "2"
            eventShowStatusImageView1Visi = eventShowStatus2?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView1.setVisibility(eventShowStatusImageView1Visi);
            TextViewBindingAdapter.setText(this.descriptionText, eventTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, from setEvent or invalidateAll, counts as pending until executeBindings
        // clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the event variable is accepted; other ids return false, so the caller knows this
        // binding ignores them.
        if (BR.event == variableId) {
            setEvent((EventListData.EventData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
