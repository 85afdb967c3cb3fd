/*
 * Binds one notification message to its row. setMessage stores the message, raises bit 0x1 and
 * requests a rebind. executeBindings then writes the message's creation date and content into two
 * text views. The root layout and the title view are held only in this subclass, while the
 * message-type and toolbar views are found by ID and receive no values. Flags are swapped out
 * under a lock on the binding, and invalidateAll's bit 0x2 forces both texts to be rewritten.
 */
package app.databinding;

import com.tellato.zalsaro.BR;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalsaro.home.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These two views carry no binding tag, so they are located by ID into slots 3 and 4.
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.message_type, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView title;

  public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.view.View) bindings[3]
      );
    this.createDateText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The title view is filled from getContent of the message in executeBindings.
    this.title = (android.widget.TextView) bindings[2];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces the pending bits and lies within the 0x3 mask, so a full refresh runs even
        // before any message is set and writes null into both texts.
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
  public void setMessage(@Nullable com.alnora.network.bean.NotificationData.Message Message) {
    this.mMessage = Message;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.tellato.zalsaro.BR.message);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String createDate = null;
    java.lang.String content = null;
    com.alnora.network.bean.NotificationData.Message message = mMessage;

    // Mask 0x3 is message bit 0x1 plus refresh bit 0x2; with a null message both strings stay
    // null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (message != null) {
            // read message.content
            content = message.getContent();
            // read message.createDate
            createDate = message.getCreateDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.createDateText, createDate);
        TextViewBindingAdapter.setText(this.title, content);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.message is accepted; other IDs return false.
    boolean variableSet = true;
    if (BR.message == variableId) {
      setMessage((com.alnora.network.bean.NotificationData.Message) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
