/*
 * Binds a login dialog card. It has an included top container as its header, a phone-or-email type
 * switch, a phone row with an area label, phone and email inputs, a verification code input with a
 * get code control, and a submit control. The only variable is the Dialog: setDialog stores it and
 * flags 0x2, and executeBindings passes it to the header. On a full invalidate the header also
 * receives its title string and a visible close control. The header binding is handled as a child
 * in invalidateAll, hasPendingBindings and every binding pass.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class TabletLoginBinding extends TabletLoginBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the header reported a change, 0x2 a new dialog, and 0x4 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView1;

    static {
        // Thirteen slots: 0 and 1 are the card and its ConstraintLayout, 2 is the header include,
        // and 3 to 12 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            1,
            new String[]{"tablet_dialog_top_container"},
            new int[]{2},
            new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_container, 3);
        sViewsWithIds.put(R.id.type_phone, 4);
        sViewsWithIds.put(R.id.type_email, 5);
        sViewsWithIds.put(R.id.phone_container, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_email, 9);
        sViewsWithIds.put(R.id.tv_get_code, 10);
        sViewsWithIds.put(R.id.et_verify, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
    }

    public TabletLoginBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public TabletLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor in parameter order, not index order. For example, slot
        // 9 (et_email) becomes emailText, 8 (et_phone) phoneText and 11 (et_verify)
        // verificationCode, while slot 5 (type_email) goes to typeEmail and slot 4 (type_phone) to
        // typePhone. Reordering these casts would put a view in the wrong field.
        super(bindingComponent, root, 1
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[6]
            , (DialogTopContainerBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(DialogTopContainerBinding IncludedTitle, int fieldId) {
        // A whole-object header change sets 0x1. That marks this binding pending until the next
        // pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog Dialog = mDialog;

        // Only a full invalidate writes the header's close flag and title; setDialog alone (0x2)
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedTitle.setCloseVisible(Boolean.TRUE);
            this.includedTitle.setTitle(getRoot().getResources().getString(R.string.forgot_navigation_title));
        }
        // Mask 0x6: after construction the flags are 0x4, so the first pass hands the header the
        // still-null mDialog, and a later setDialog passes the real one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includedTitle.setDialog(Dialog);
        }
        // Runs the header's own pending bindings within this pass, after its values were set
        // above.
        ViewDataBinding.executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
