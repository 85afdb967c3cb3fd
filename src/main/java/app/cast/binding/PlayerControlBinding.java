/*
 * Binds a ConstraintLayout-rooted player screen of eighteen mapped views: icons, time labels, two
 * seek bars, a poster card, a barrier and a time frame. They fill slots 1 to 18 of the array that
 * mapBindings builds from viewIdMap, with slot 0 for the root. The array constructor casts every
 * slot and hands them to the parent constructor. No variables or observed fields exist, so
 * dirtyFlags is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.cast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.cast.R;

public class PlayerControlBinding extends MediaBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View id to slot in the bindings array. Slots run 1 to 18 in the order listed, and slot 0 is
     * kept for the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.close, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.posterCard, 3);
        viewIdMap.put(R.id.poster, 4);
        viewIdMap.put(R.id.connect, 5);
        viewIdMap.put(R.id.mediaList, 6);
        viewIdMap.put(R.id.volume, 7);
        viewIdMap.put(R.id.setting, 8);
        viewIdMap.put(R.id.timeLayout, 9);
        viewIdMap.put(R.id.positionTime, 10);
        viewIdMap.put(R.id.durationTime, 11);
        viewIdMap.put(R.id.vodSeekBar, 12);
        viewIdMap.put(R.id.timeShiftSeekBar, 13);
        viewIdMap.put(R.id.seekbarBottom, 14);
        viewIdMap.put(R.id.playPrevious, 15);
        viewIdMap.put(R.id.playState, 16);
        viewIdMap.put(R.id.playNext, 17);
        viewIdMap.put(R.id.stopPlay, 18);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public PlayerControlBinding(DataBindingComponent bindingComponent, View view) {
        // The 19 is the highest slot, 18 for stopPlay, plus one; adding a view at slot 19 requires
        // raising it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Clears the flag without writing any view.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so 1 marks the binding dirty like the initial
            // all ones.
            dirtyFlags = 1L;
        }
        // Outside the lock; asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and every report is ignored.
        return false;
    }

    public PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view ids (close, connect, durationTime,
        // setting and so on), not slot order. Many share the ImageView, TextView or SeekBar type,
        // so a swapped slot still compiles but binds the wrong view. A view of another type throws
        // ClassCastException, and a missing id passes null.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (TextView) bindings[10]
                , (ImageView) bindings[4]
                , (CardView) bindings[3]
                , (Barrier) bindings[14]
                , (ImageView) bindings[7]
                , (AppCompatTextView) bindings[18]
                , (FrameLayout) bindings[9]
                , (SeekBar) bindings[13]
                , (TextView) bindings[2]
                , (SeekBar) bindings[12]
                , (ImageView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view for
        // lookup.
        rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id; the layout takes no variables.
        return false;
    }
}
