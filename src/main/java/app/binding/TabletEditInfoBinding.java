/*
 * Shows a profile summary dialog: a card holding a top container include and five text-pair
 * includes for nick name, email, phone, date of birth and gender, plus a submit text view. It
 * reads five observable fields from an EditInfoModel set by setViewModel and registers each field,
 * so later changes come back through onFieldChange. Each value becomes the second text of the
 * matching row, while the row labels and title are written only on a full invalidate. A Dialog
 * given to setDialog goes to the top container. Dirty state is one bit per source in mDirtyFlags,
 * and every view update is guarded by a mask of the bits it depends on.
 */
package app.binding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.tablet_login.R;

import app.model.EditInfoModel;
import com.tellato.zalsaro.BR;

public class TabletEditInfoBinding extends ConfirmDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 gender row, 0x2 email row, 0x4 top container, 0x8 phone row, 0x40 birth row and
     * 0x80 nick row mark include changes. 0x10 phone, 0x20 gender, 0x100 nick name, 0x200 email
     * and 0x400 birthday mark model field changes. 0x800 is a new model, 0x1000 a new dialog and
     * 0x2000 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    @androidx.annotation.NonNull
    public final LinearLayout mboundView1;

    static {
        // Nine slots: all six includes sit under slot 1, with the top container in slot 2 and the
        // five rows in slots 3 to 7. The submit view is found by id in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1,
            new String[]{"tablet_dialog_top_container", "tablet_view_edit_info", "tablet_view_edit_info", "tablet_view_edit_info", "tablet_view_edit_info", "tablet_view_edit_info"},
            new int[]{2, 3, 4, 5, 6, 7},
            new int[]{R.layout.tablet_dialog_top_container, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info, R.layout.tablet_view_edit_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_info_submit, 8);
    }

    public TabletEditInfoBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public TabletEditInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 11 reserves observable ids 0 to 10, the ones onFieldChange
        // switches on. Slot 2 is the only DialogTopContainerBinding passed in; the rest are text
        // pair rows.
        super(bindingComponent, root, 11
            , (TextPairBinding) bindings[6]
            , (TextView) bindings[8]
            , (TextPairBinding) bindings[4]
            , (TextPairBinding) bindings[7]
            , (TextPairBinding) bindings[3]
            , (TextPairBinding) bindings[5]
            , (DialogTopContainerBinding) bindings[2]
            );
        setContainedBinding(this.dateOfBirth);
        setContainedBinding(this.emailAddress);
        setContainedBinding(this.gender);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.nickName);
        setContainedBinding(this.phoneNumber);
        setContainedBinding(this.topContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2000, which every field mask and the dialog mask contain. A full
                // invalidate therefore rereads all five fields, rewrites the labels and reapplies
                // the dialog.
                mDirtyFlags = 0x2000L;
        }
        // Each child is invalidated too, so its own views are rebuilt when this pass calls
        // executeBindingsOn on it.
        this.topContainer.invalidateAll();
        this.nickName.invalidateAll();
        this.emailAddress.invalidateAll();
        this.phoneNumber.invalidateAll();
        this.dateOfBirth.invalidateAll();
        this.gender.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if any of its own bits is set or any of the six children has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topContainer.hasPendingBindings()) {
            return true;
        }
        if (nickName.hasPendingBindings()) {
            return true;
        }
        if (emailAddress.hasPendingBindings()) {
            return true;
        }
        if (phoneNumber.hasPendingBindings()) {
            return true;
        }
        if (dateOfBirth.hasPendingBindings()) {
            return true;
        }
        if (gender.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are registration ids. Ids 4, 5, 8, 9 and 10 are the ones
        // executeBindings passes to updateRegistration for the phone, gender, nick name, email and
        // birthday fields.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGender((TextPairBinding) object, fieldId);
            case 1 :
                return onChangeVmEmailAddress((TextPairBinding) object, fieldId);
            case 2 :
                return onChangeVmTopContainer((DialogTopContainerBinding) object, fieldId);
            case 3 :
                return onChangeVmPhone((TextPairBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelGender((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmBirth((TextPairBinding) object, fieldId);
            case 7 :
                return onChangeVmNick((TextPairBinding) object, fieldId);
            case 8 :
                return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelBirth((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGender(TextPairBinding VmGender, int fieldId) {
        // Only a whole-object change counts; returning true tells the base class that the change
        // raised a bit here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmailAddress(TextPairBinding VmEmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopContainer(DialogTopContainerBinding VmTopContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhone(TextPairBinding VmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model field handlers all follow this pattern. Bit 0x10 appears only in mask 0x2810 and
     * the outer 0x2f30, so a changed phone value rereads only the phone field and rewrites only
     * the phone row.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGender(ObservableField<Boolean> ViewModelGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBirth(TextPairBinding VmBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNick(TextPairBinding VmNick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirth(ObservableField<String> ViewModelBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable EditInfoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 is in every field mask, so a new model causes all five fields to be
            // fetched and registered again. It is not in the dialog mask, so the labels and the
            // dialog are left alone.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setDialog(@androidx.annotation.Nullable Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock before the model is touched, so a field change
        // during this pass leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditInfoModel ViewModel = mViewModel;
        Dialog Dialog = mDialog;
        String ViewModelBirth = null;
        // These four locals have no initial value, and every branch that skips them assigns null.
        // ViewModelBirth starts as null, which is why its branch needs no else.
        String ViewModelPhone;
        String GenderText;
        String ViewModelNickName;
        String ViewModelEmail;

        // Mask 0x2f30 is the union of the five field masks. When it misses, for example with only
        // setDialog (0x1000), all strings stay null and none of the row texts below is written.
        if ((dirtyFlags & 0x2f30L) != 0) {
            if ((dirtyFlags & 0x2810L) != 0) {
                ObservableField<String> PhoneField;
                if (ViewModel != null) {
                    PhoneField = ViewModel.getPhone();
                } else {
                    PhoneField = null;
                }
                // Replaces whatever was observed under id 4 with this field, so a later change to
                // the phone value comes back through onFieldChange case 4.
                updateRegistration(4, PhoneField);
                if (PhoneField != null) {
                    ViewModelPhone = PhoneField.get();
                } else {
                    ViewModelPhone = null;
                }
            } else {
                ViewModelPhone = null;
            }
            long genderDirtyFlags = dirtyFlags & 0x2820L;
            if (genderDirtyFlags != 0) {
                ObservableField<Boolean> GenderField;
                if (ViewModel != null) {
                    GenderField = ViewModel.getGender();
                } else {
                    GenderField = null;
                }
                updateRegistration(5, GenderField);
                // safeUnbox turns a null model, field or value into false. In those cases the row
                // shows edit_info_female; only a true value gives edit_info_male.
                boolean IsMale = ViewDataBinding.safeUnbox(GenderField != null ? GenderField.get() : null);
                if (genderDirtyFlags != 0) {
                    dirtyFlags |= IsMale ? 0x8000L : 0x4000L;
                }
                GenderText = getRoot().getResources().getString(IsMale ? R.string.edit_info_male : R.string.edit_info_female);
            } else {
                GenderText = null;
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                ObservableField<String> NickNameField;
                if (ViewModel != null) {
                    NickNameField = ViewModel.getNickName();
                } else {
                    NickNameField = null;
                }
                updateRegistration(8, NickNameField);
                if (NickNameField != null) {
                    ViewModelNickName = NickNameField.get();
                } else {
                    ViewModelNickName = null;
                }
            } else {
                ViewModelNickName = null;
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                ObservableField<String> EmailField;
                if (ViewModel != null) {
                    EmailField = ViewModel.getEmail();
                } else {
                    EmailField = null;
                }
                updateRegistration(9, EmailField);
                if (EmailField != null) {
                    ViewModelEmail = EmailField.get();
                } else {
                    ViewModelEmail = null;
                }
            } else {
                ViewModelEmail = null;
            }
            if ((dirtyFlags & 0x2c00L) != 0) {
                ObservableField<String> BirthField;
                if (ViewModel != null) {
                    BirthField = ViewModel.getBirthday();
                } else {
                    BirthField = null;
                }
                updateRegistration(10, BirthField);
                if (BirthField != null) {
                    // If the field is null, ViewModelBirth keeps its initial null.
                    ViewModelBirth = BirthField.get();
                }
            }
        } else {
            ViewModelBirth = null;
            ViewModelPhone = null;
            GenderText = null;
            ViewModelNickName = null;
            ViewModelEmail = null;
        }
        // Set when there is a new dialog (0x1000) or a full invalidate (0x2000); nothing else
        // reapplies the dialog.
        long dialogDirtyFlags = dirtyFlags & 0x3000L;
        // Labels and the title are fixed resource strings, written only on a full invalidate,
        // which the constructor triggers. Later model or dialog changes leave them as they are.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.dateOfBirth.setFirstText(getRoot().getResources().getString(R.string.edit_info_date_of_birth));
            this.emailAddress.setFirstText(getRoot().getResources().getString(R.string.edit_info_email_address));
            this.gender.setFirstText(getRoot().getResources().getString(R.string.edit_info_gender));
            this.nickName.setFirstText(getRoot().getResources().getString(R.string.edit_info_nick_name));
            this.phoneNumber.setFirstText(getRoot().getResources().getString(R.string.edit_info_phone_number));
            this.topContainer.setCloseVisible(Boolean.TRUE);
            this.topContainer.setTitle(getRoot().getResources().getString(R.string.edit_info_title));
        }
        // Each row uses the same mask that guarded the read of its value, so a null that comes
        // from a skipped branch is never written over real text.
        if ((dirtyFlags & 0x2c00L) != 0) {
            this.dateOfBirth.setSecondText(ViewModelBirth);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            this.emailAddress.setSecondText(ViewModelEmail);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            this.gender.setSecondText(GenderText);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            this.nickName.setSecondText(ViewModelNickName);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.phoneNumber.setSecondText(ViewModelPhone);
        }
        if (dialogDirtyFlags != 0) {
            this.topContainer.setDialog(Dialog);
        }
        // Children run last, so the values just set on them are bound in this same pass, starting
        // with the top container and ending with the gender row.
        ViewDataBinding.executeBindingsOn(this.topContainer);
        ViewDataBinding.executeBindingsOn(this.nickName);
        ViewDataBinding.executeBindingsOn(this.emailAddress);
        ViewDataBinding.executeBindingsOn(this.phoneNumber);
        ViewDataBinding.executeBindingsOn(this.dateOfBirth);
        ViewDataBinding.executeBindingsOn(this.gender);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variables are accepted, the model and the dialog; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((EditInfoModel) variable);
        } else if (BR.dialog == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
