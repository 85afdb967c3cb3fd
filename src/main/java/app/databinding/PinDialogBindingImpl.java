/*
 * Binds the PIN dialog and drives its included top container. On a full refresh it hides the
 * container's close control and sets the container's title from a string resource. Whenever the
 * dialog changes, it hands the dialog to the container. The container is registered as a contained
 * binding in local field 0, so its changes reach onFieldChange here. invalidateAll and
 * hasPendingBindings also cover the container, and executeBindings ends by running the container's
 * bindings, so the two update together.
 */
package app.databinding;

import com.tellato.zalsaro.BR;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

public class PinDialogBindingImpl extends PinDialogBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // 11 slots: the root in 0, the ConstraintLayout holding the include in 1, the included binding
    // in 2, and eight ID-mapped views in 3 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The include inside slot 1 is inflated from tablet_dialog_top_container, and its binding is
    // stored in slot 2.
    sIncludes.setIncludes(
        1, new String[] {"tablet_dialog_top_container"},
        new int[] {2}, new int[] {com.zalsaro.tablet_login.R.layout.tablet_dialog_top_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.phone_item, 5);
    sViewsWithIds.put(R.id.tv_area, 6);
    sViewsWithIds.put(R.id.edit_phone, 7);
    sViewsWithIds.put(R.id.get_pin, 8);
    sViewsWithIds.put(R.id.et_verify, 9);
    sViewsWithIds.put(R.id.confirm, 10);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout rootLinearLayout;
  /**
   * The constructor calls setTag on it directly, so the layout must provide this view in slot 1.
   */
  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

  public PinDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public PinDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // A local field count of 1 reserves the observable slot that setContainedBinding uses for
    // topContainer as field 0.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[5]
      , (app.binding.DialogTopContainerBinding) bindings[2]
      , (android.widget.TextView) bindings[6]
      );
    this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLinearLayout.setTag(null);
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootConstraintLayout.setTag(null);
    // Registers topContainer as local field 0, so changes to it call onFieldChange with
    // localFieldId 0.
    setContainedBinding(topContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only flag that triggers the close-visibility and title setup; since 0x4 &
        // 0x6 is also nonzero, the dialog is re-sent as well.
        mDirtyFlags = 0x4L;
    }
    // The container is invalidated too, so both layers rebind.
    topContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside the included binding counts as pending here.
    if (topContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTopContainer((app.binding.DialogTopContainerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTopContainer(app.binding.DialogTopContainerBinding TopContainer, int fieldId) {
    // Only an all-fields change from the container raises bit 0x1 and returns true; other field
    // IDs return false.
    if (fieldId == com.tellato.zalsaro.BR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setDialog(@Nullable android.app.Dialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.tellato.zalsaro.BR.dialog);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.app.Dialog dialog = mDialog;
    // Runs on a full refresh (bit 0x4) and not after setDialog alone, so the close control and
    // title are set once per invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

        this.topContainer.setCloseVisible(java.lang.Boolean.valueOf(false));
        this.topContainer.setTitle(getRoot().getResources().getString(R.string.subscription_pin_dialog_title));
    }
    // 0x6 is dialog bit 0x2 plus refresh bit 0x4; e.g. setDialog alone leaves dirtyFlags at 0x2,
    // which skips the title block but forwards the dialog.
    if ((dirtyFlags & 0x6L) != 0) {

        this.topContainer.setDialog(dialog);
    }
    // Sits outside the masks, so the container's own pending changes apply on every pass of this
    // binding.
    ViewDataBinding.executeBindingsOn(this.topContainer);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): topContainer
      flag 1 (0x2L): dialog
      flag 2 (0x4L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.dialog is accepted; other IDs return false.
    if (BR.dialog == variableId) {
      setDialog((android.app.Dialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
