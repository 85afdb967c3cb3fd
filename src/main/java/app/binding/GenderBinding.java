/*
 * Binds a gender dialog: a card with an included top container as its title, a radio group with
 * male and female buttons, and a submit text view. The only variable is the Dialog, which
 * setDialog stores and flags. executeBindings hands the Dialog to the included title and, on a
 * full invalidate, also sets the title text and shows the close control. The title binding is
 * handled as a child: invalidating, pending checks and binding passes all reach it too.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import com.tellato.zalsaro.BR;

public class GenderBinding extends GenderBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the included title reported a change, 0x2 a new dialog, and 0x4 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView1;

    static {
        // Seven slots in all. The include list places the top container layout under slot 1 and
        // puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1,
            new String[]{"tablet_dialog_top_container"},
            new int[]{2},
            new int[]{R.layout.tablet_dialog_top_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 3);
        sViewsWithIds.put(R.id.radio_male, 4);
        sViewsWithIds.put(R.id.radio_female, 5);
        sViewsWithIds.put(R.id.gender_submit, 6);
    }

    public GenderBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public GenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable id, 0, which onFieldChange routes to
        // onChangeTitle.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[4]
            , (DialogTopContainerBinding) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((DialogTopContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(DialogTopContainerBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and sets
        // no bit.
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

        // Bit 0x4 is set only by invalidateAll, so the close flag and title string are pushed once
        // per full invalidate, not on every dialog change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.title.setCloseVisible(Boolean.TRUE);
            this.title.setTitle(getRoot().getResources().getString(R.string.edit_info_gender));
        }
        // Mask 0x6 matches a new dialog or a full invalidate. After construction the flags are
        // 0x4, so the first pass passes the still-null mDialog to the title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.title.setDialog(Dialog);
        }
        // Runs the title's pending bindings now, in this same pass, after its values were set
        // above.
        ViewDataBinding.executeBindingsOn(this.title);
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
