/*
 * Binds one event to a card. setEvent stores the event, raises dirty bit 0x1 and asks for a
 * rebind. executeBindings then sets the title text and shows the badge icon only when the event's
 * show status equals "2". The poster and time views are located through sViewsWithIds and held in
 * fields, but they get no values here. The bit field is read and cleared under a lock on the
 * binding, and invalidateAll's bit 0x2 forces the next pass to rerun both setters.
 */
package app.databinding;

import com.tellato.zalsaro.BR;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;

public class EventItemBindingImpl extends EventItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 are views reachable only by ID; slots 0 to 2 carry binding tags.
    sViewsWithIds.put(R.id.poster, 3);
    sViewsWithIds.put(R.id.time, 4);
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  public EventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public EventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    // The card is slot 0, the layout root, and is held only in this subclass.
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.badgeIcon.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 overwrites any pending bits and lies inside the 0x3 mask, so the next
        // executeBindings refreshes the badge and title even with a null event.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setEvent(@Nullable com.zalsaro.network.bean.event.EventListData.EventData Event) {
    this.mEvent = Event;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.tellato.zalsaro.BR.event);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.zalsaro.network.bean.event.EventListData.EventData event = mEvent;
    java.lang.String eventTitle = null;
    java.lang.String eventShowStatus = null;
    int badgeIconAndroidVisibilityEventShowStatusTo2ViewGONE = 0;

    // 0x3 covers event bit 0x1 and refresh bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
        if (event != null) {
            // read event.title
            eventTitle = event.getTitle();
            // read event.showStatus
            eventShowStatus = event.getShowStatus();
        }


        // read event.showStatus == "2"
        boolean eventShowStatusTo2 = eventShowStatus != null && eventShowStatus.equals("2");
        // Bits 0x4 and 0x8 are set on the local copy only, recording which branch was taken;
        // mDirtyFlags is unaffected.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null event or a null status counts as not equal to "2"; e.g. status "2" yields
            // VISIBLE, while "1" or null yields GONE.
            if (eventShowStatusTo2) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // read event.showStatus == "2"?View.VISIBLE:View.GONE
        badgeIconAndroidVisibilityEventShowStatusTo2ViewGONE = ((eventShowStatusTo2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // GONE takes no layout space, unlike INVISIBLE.
        this.badgeIcon.setVisibility(badgeIconAndroidVisibilityEventShowStatusTo2ViewGONE);
        TextViewBindingAdapter.setText(this.titleText, eventTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): event
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any ID other than BR.event.
    boolean variableSet = true;
    if (BR.event == variableId) {
      setEvent((com.zalsaro.network.bean.event.EventListData.EventData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
