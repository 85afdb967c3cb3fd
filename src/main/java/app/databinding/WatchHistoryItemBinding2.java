/*
 * Binds a watch-history entry into a row: a rounded cover image, a title, and a progress
 * percentage. The title is the channel name for live items and the entry name otherwise.
 * setContent stores the entry in the base field, sets bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings reads and clears those bits under the lock and derives
 * extra bits that choose the title source and how progress is built. It then computes both strings
 * and writes the image and the two texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.zalsaro.BR;
import app.image.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zalsaro.home.R;
import com.zalsaro.network.bean.WatchHistoryData;

public class WatchHistoryItemBinding2 extends WatchHistoryItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long bindingFlags = -1L;

    public WatchHistoryItemBinding2(DataBindingComponent f, View view) {
        // Five slots: 0 the row layout, 1 the cover, 2 and 3 the text views, and 4 the checkbox.
        this(f, view, mapBindings(f, view, 5, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContent(@Nullable WatchHistoryData.Content Content) {
        super.content = Content;
        synchronized (this) {
            bindingFlags |= 1L;
        }
        notifyPropertyChanged(BR.watchHistoryContent);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0L;
        }
        WatchHistoryData.Content content = super.content;
        int duration = 0;
        String poster = null;
        String contentType = null;

        boolean isLive = false;

        boolean durationZero = false;
        // Mask 3 is bit 1 (setContent) or bit 2 (invalidateAll). With a null entry, the duration
        // stays 0 and the type stays null.
        long fieldsDirty = (dirtyFlags & 3L);
        if (fieldsDirty != 0L) {
            if (content != null) {
                duration = content.getDuration();
                poster = content.getPoster();
                contentType = content.getType();
            }

            durationZero = duration==0;

            // bits 16/32 pick how the progress text is built
            if ((fieldsDirty) != 0L) {
                // Bit 32 marks a zero duration and bit 16 a non-zero one. Only one is set per
                // pass, so the division below runs only when the duration is non-zero.
                if (durationZero) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (contentType != null) {
                // The comparison is exact and case-sensitive, so only the string live counts. A
                // null type is treated as not live.
                isLive = contentType.equals("live");
            }

            // bits 4/8 pick whether the item or the channel name is shown
            if ((dirtyFlags & 3L) != 0L) {
                // Bit 8 selects the channel name and bit 4 the entry name.
                if (isLive) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        String progress = null;
        String name = null;


        if ((dirtyFlags & 16L) != 0L) {
            int playProgress = 0;
            if (content != null) {
                playProgress = content.getPlayProgress();
            }
            // Integer division truncates. playProgress 1 with duration 3 gives 100 / 3 = 33, so
            // "33%", and 30 of 120 gives "25%". The product is an int, so the result is exact only
            // while playProgress is at most Integer.MAX_VALUE / 100.
            progress = ((playProgress * 100)/duration) + "%";
        }

        if((dirtyFlags & 8L) != 0L) {
            if (content != null) {
                name = content.getChannelName();
            }
        }

        if((dirtyFlags & 4L) != 0L) {
            if (content != null) {
                name = content.getName();
            }
        }

        long fieldsDirty2 = (dirtyFlags & 3L);
        if (fieldsDirty2 != 0L) {
            // A zero duration gets a fixed "0%" in place of the division.
            if (durationZero) {
                progress = "0%";
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The image and both texts are written together. A null poster, progress or name is
            // passed on as it is.
            ImageBindingAdapter.loadRoundedImage(this.coverImage, poster);
			TextViewBindingAdapter.setText(this.subtitleView, progress);
			TextViewBindingAdapter.setText(this.titleView, name);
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

    public WatchHistoryItemBinding2(DataBindingComponent f, View view,
                                     Object[] objects) {
        // The casts follow the base constructor's parameter order: checkbox from slot 4, row from
        // 0, cover from 1, then text views from 3 and 2.
        super(f, view, 0
                , (android.widget.CheckBox) objects[4]
                , (ConstraintLayout) objects[0]
                , (com.makeramen.roundedimageview.RoundedImageView) objects[1]
                , (TextView) objects[3]
                , (TextView) objects[2]
        );
        // The row, cover and two text views lose the binding tags used to find them.
        this.itemLayout.setTag(null);
        this.coverImage.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Sets bit 2 so the first pass fills the row even before setContent.
        invalidateAll();
    }

    static {
        // Only the checkbox is looked up by id. The other four views are found through binding
        // tags.
        viewIdMap.put(R.id.checkbox, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.content is routed to setContent. Other ids return false.
        if (BR.content == variableId) {
            setContent((WatchHistoryData.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
