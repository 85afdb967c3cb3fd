/*
 * Binds the tablet cast remote layout together with its included media list. mapBindings fills 17
 * slots: slot 0 is the root, slots 1 to 14 and 16 hold the views listed by id, and slot 15 holds
 * the included layout's binding. The constructor attaches that child with setContainedBinding, and
 * invalidateAll, hasPendingBindings and executeBindings each pass on to it, so parent and child
 * are invalidated, bound and reported together. The layout has no variables of its own, so
 * executeBindings only clears the parent's flag and then runs the child.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

/**
 * Binding for the tablet cast remote: playback controls on the left, the media list included on
 * the right.
 */
public class ConnectedDialogBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the slot count; setIncludes on index 0 puts the included layout directly under the
        // root, in slot 15, which is why the poster id takes slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"cast_tablet_dialog_media_list"}, new int[] {15}, new int[] {R.layout.cast_tablet_dialog_media_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.setting, 3);
        sViewsWithIds.put(R.id.quality, 4);
        sViewsWithIds.put(R.id.audio, 5);
        sViewsWithIds.put(R.id.speed, 6);
        sViewsWithIds.put(R.id.positionTime, 7);
        sViewsWithIds.put(R.id.durationTime, 8);
        sViewsWithIds.put(R.id.vodSeekBar, 9);
        sViewsWithIds.put(R.id.timeShiftSeekBar, 10);
        sViewsWithIds.put(R.id.playPrevious, 11);
        sViewsWithIds.put(R.id.playState, 12);
        sViewsWithIds.put(R.id.playNext, 13);
        sViewsWithIds.put(R.id.stopPlay, 14);
        sViewsWithIds.put(R.id.poster, 16);
    }

    @NonNull
    public final android.widget.ImageView vBack;
    @NonNull
    public final android.widget.TextView vTitle;
    @NonNull
    public final android.widget.TextView vSetting;
    @NonNull
    public final android.widget.TextView vQuality;
    @NonNull
    public final android.widget.TextView vAudio;
    @NonNull
    public final android.widget.TextView vSpeed;
    @NonNull
    public final android.widget.TextView positionTime;
    @NonNull
    public final android.widget.TextView durationTime;
    @NonNull
    public final android.widget.SeekBar vodSeekBar;
    @NonNull
    public final android.widget.SeekBar timeShiftSeekBar;
    @NonNull
    public final android.widget.ImageView playPrevious;
    @NonNull
    public final android.widget.ImageView playState;
    @NonNull
    public final android.widget.ImageView playNext;
    @NonNull
    public final android.widget.TextView stopPlay;

    public final android.widget.ImageView poster;
    @NonNull
    public final RightContainerBinding rightContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This is only the parent's own flag; the included binding keeps its own. The constructor's
     * invalidateAll turns the all-ones start value into 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ConnectedDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, fourteen views at 1 to 14, the include at 15 and the poster at
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ConnectedDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.vBack = (android.widget.ImageView) bindings[1];
        this.vTitle = (android.widget.TextView) bindings[2];
        this.vSetting = (android.widget.TextView) bindings[3];
        this.vQuality = (android.widget.TextView) bindings[4];
        this.vAudio = (android.widget.TextView) bindings[5];
        this.vSpeed = (android.widget.TextView) bindings[6];
        this.positionTime = (android.widget.TextView) bindings[7];
        this.durationTime = (android.widget.TextView) bindings[8];
        this.vodSeekBar = (android.widget.SeekBar) bindings[9];
        this.timeShiftSeekBar = (android.widget.SeekBar) bindings[10];
        this.playPrevious = (android.widget.ImageView) bindings[11];
        this.playState = (android.widget.ImageView) bindings[12];
        this.playNext = (android.widget.ImageView) bindings[13];
        this.stopPlay = (android.widget.TextView) bindings[14];
        this.poster = (android.widget.ImageView) bindings[16];
        this.rightContainer = (RightContainerBinding) bindings[15];
        // Links the child to this binding, so the child's rebind requests are sent to this
        // binding.
        setContainedBinding(this.rightContainer);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one rebind refreshes both layouts.
        rightContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list also counts as pending here, even when the parent's
        // flag is 0.
        if (rightContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass, after the parent's flag is cleared.
        executeBindingsOn(rightContainer);
    }
}
