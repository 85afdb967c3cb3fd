/*
 * Binds one programme-guide schedule entry to a row layout. setSchedule stores the item, raises
 * dirty bit 0x1 and requests a rebind. executeBindings later copies the schedule's description,
 * start time and schedule name into three text views. Dirty bits live in mDirtyFlags and are
 * guarded by synchronizing on the binding. invalidateAll sets bit 0x8, so the next pass rewrites
 * every text even when no schedule has been set, and setVariable routes the adapter and schedule
 * variable IDs to their setters.
 */
package app.databinding;

import com.tellato.zalsaro.BR;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;

public class EpgItemBindingImpl extends AbstractEpgItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the state icon's view ID to slot 4 of the bindings array, so mapBindings finds that view
   * even though no expression touches it.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.epg_state_icon, 4);
  }

  public EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // mapBindings walks the inflated tree into a 5-slot array; slots 0 to 3 are tagged views and
    // slot 4 comes from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public EpgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (com.zalsaro.widget.MarqueeTextView) bindings[2]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    // Clears the tags the layout used to locate these views, now that they are held in fields.
    this.marqueeTitle.setTag(null);
    this.container.setTag(null);
    this.startTimeText.setTag(null);
    this.endTimeText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass shows current values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x8 falls inside the 0x9 mask that executeBindings
        // tests, so a full refresh reruns the text setters.
        mDirtyFlags = 0x8L;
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

  /**
   * Stores the adapter without touching mDirtyFlags, so this setter by itself schedules no rebind.
   */
  public void setAdapter(@Nullable com.zalsaro.adapter.liveFragment.EpgInfoAdapter Adapter) {
    this.epgAdapter = Adapter;
  }

  public void setSchedule(@Nullable com.zalsaro.network.bean.ChannelEpgListData.Schedule Item) {
    this.mSchedule = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.tellato.zalsaro.BR.schedule);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock, so a setter that runs during this pass raises a fresh bit
    // that triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String scheduleStartTime = null;
    java.lang.String scheduleScheduleName = null;
    java.lang.String scheduleDescription = null;
    com.zalsaro.network.bean.ChannelEpgListData.Schedule item = mSchedule;

    // 0x9 is schedule bit 0x1 plus refresh bit 0x8; e.g. after setSchedule alone dirtyFlags is
    // 0x1, and 0x1 & 0x9 = 0x1, so the texts are read.
    if ((dirtyFlags & 0x9L) != 0) {
        // With a null schedule the three strings stay null and the views are given null text.
        if (item != null) {
            // read schedule.startTime
            scheduleStartTime = item.getStartTime();
            // read schedule.description
            scheduleDescription = item.getDescription();
            // read schedule.scheduleName
            scheduleScheduleName = item.getScheduleName();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.marqueeTitle, scheduleDescription);
        TextViewBindingAdapter.setText(this.startTimeText, scheduleStartTime);
        // endTimeText is filled from getScheduleName of the schedule.
        TextViewBindingAdapter.setText(this.endTimeText, scheduleScheduleName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): schedule
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for the adapter and schedule IDs, so the caller can tell whether this
    // layout declares the variable.
    boolean variableSet = true;
    if (BR.adapter == variableId) {
      setAdapter((com.zalsaro.adapter.liveFragment.EpgInfoAdapter) variable);
    } else if (BR.schedule == variableId) {
      setSchedule((com.zalsaro.network.bean.ChannelEpgListData.Schedule) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
