/*
 * Binds an event's start date, description and end date into a detail row, formatting both
 * timestamps with the pattern yyyy-MM-dd. setEvent stores the event in the base field, sets bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under the lock and writes three text views when either bit is set. Nine view slots are
 * resolved at construction, five of them by id, and only three receive values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zalsaro.common.util.DateUtils;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.event.EventDetailsData;

public class EventDetailsItemBinding extends EventDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * The root LinearLayout from slot 0. It is kept here because it is not passed to the base
     * constructor.
     */
    public final LinearLayout topContainer;

    public long bindingFlags = -1L;

    public EventDetailsItemBinding(DataBindingComponent f, View view) {
        // Returns nine slots. Slots 4 to 8 come from viewIdMap, and slots 0 to 3 from binding
        // tags.
        this(f, view, mapBindings(f, view, 9, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEvent(@Nullable EventDetailsData.EventDetails Event) {
        super.event = Event;
        synchronized (this) {
            // Bit 1 marks a new event and is combined with any pending bits under the lock.
            bindingFlags |= 1L;
        }
        notifyPropertyChanged(BR.eventDetails);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0L;
        }
        EventDetailsData.EventDetails event = super.event;
        // Times default to 0 when the event is null. Both dates are then still formatted from 0
        // rather than left blank.
        long effectiveTime = 0;
        String description = null;
        long expiredTime = 0;
        String effective = null;
        String expire = null;
        long fieldsDirty = (dirtyFlags & 3L);
        if (fieldsDirty != 0L) {
            if (event != null) {
                effectiveTime = event.getEffectiveTime();
                description = event.getDescription();
                expiredTime = event.getExpiredTime();
            }
            // Formatting runs whenever bit 1 or bit 2 is set, even for a null event.
            effective = DateUtils.convertLongToTime(effectiveTime, "yyyy-MM-dd");
            expire = DateUtils.convertLongToTime(expiredTime, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 3L) != 0L) {
            // subtitleView gets the effective date, locationView the description and dateView the
            // expiry date.
            TextViewBindingAdapter.setText(this.subtitleView, effective);
			TextViewBindingAdapter.setText(this.locationView, description);
			TextViewBindingAdapter.setText(this.dateView, expire);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (bindingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            bindingFlags = 2L;
        }
        requestRebind();
    }

    public EventDetailsItemBinding(DataBindingComponent f, View view,
                                    Object[] objects) {
        // Only slots 1, 2 and 3 receive data here. The rest go to the base class as plain views.
        super(f, view, 0
                , (TextView) objects[5]
                , (TextView) objects[1]
                , (TextView) objects[3]
                , (TextView) objects[6]
                , (TextView) objects[2]
                , (ImageView) objects[7]
                , (View) objects[4]
                , (TextView) objects[8]
        );
        // The bound views and the root lose the binding tags mapBindings used to find them.
        this.subtitleView.setTag(null);
        this.locationView.setTag(null);
        this.dateView.setTag(null);
        this.topContainer = (LinearLayout) objects[0];
        this.topContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Each id pins a view to a slot: top_container to 4, effective_title to 5, expire_title to
        // 6, poster to 7, tv_join to 8.
        viewIdMap.put(R.id.top_container, 4);
        viewIdMap.put(R.id.effective_title, 5);
        viewIdMap.put(R.id.expire_title, 6);
        viewIdMap.put(R.id.poster, 7);
        viewIdMap.put(R.id.tv_join, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BR.event. Any other id returns false.
        if (BR.event == variableId) {
            setEvent((EventDetailsData.EventDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
