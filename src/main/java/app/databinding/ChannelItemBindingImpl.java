/*
 * Binds a channel row: the name, the description, and one image whose address is the channel's
 * poster, or its logo when the poster is null or empty. setChannel stores the channel, sets bit 1
 * and requests a rebind, while invalidateAll sets bit 4. executeBindings reads and clears those
 * bits under the lock. It then chooses the image source through two derived bits before writing
 * all three views together.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalsaro.network.bean.ChannelListData;

public class ChannelItemBindingImpl extends AbstractChannelItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;
    /**
     * The layout root from slot 0. It is kept here because it is not passed to the base
     * constructor.
     */
    public final ConstraintLayout rootLayout;
    public long bindingFlags = -1L;

    public ChannelItemBindingImpl(DataBindingComponent f, View view) {
        // Four slots: 0 the root layout, 1 the poster image, 2 the channel name and 3 the
        // description.
        this(f, view, mapBindings(f, view, 4, includeLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLogo(@Nullable String Logo) {
        this.mLogo = Logo;
    }

    @Override
    public void setChannel(@Nullable ChannelListData.Channel Channel) {
        this.mChannel = Channel;
        // This lock guards the flags, which executeBindings reads and clears under the same lock.
        synchronized (this) {
            bindingFlags |= 1L;
        }
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = bindingFlags;
            bindingFlags = 0L;
        }
        ChannelListData.Channel channel = this.mChannel;
        String description = null;
        int posterLength = 0;
        String logoUrl = null;
        String name = null;
        String poster = null;

        // Mask 5 combines bit 1 (channel set) and bit 4 (invalidateAll).
        long fieldsDirty = (dirtyFlags & 5L);
        if (fieldsDirty != 0L) {
            if (channel != null) {
                name = channel.getChannelName();
                description = channel.getDescription();
                poster = channel.getPoster();
            }

            // A null poster keeps length 0, so null and empty posters are treated alike.
            if (poster != null) {
                posterLength = poster.length();
            }
            boolean posterEmpty = posterLength == 0;

            // bit 16: fall back to the logo, bit 8: use the poster
            if ((fieldsDirty) != 0L) {
                // For example, poster "" has length 0 and sets bit 16, so the logo is used. Poster
                // "p.png" sets bit 8, and the poster itself becomes the image address.
                if (posterEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // Reached only through bit 16. With a null channel, the image address stays null.
        if ((dirtyFlags & 16L) != 0L) {
            if (channel != null) {
                logoUrl = channel.getLogo();
            }
        }

        // Bits 8 and 16 are set only by the branch above, one or the other. So this assignment and
        // the logo lookup never both apply in one pass.
        if ((dirtyFlags & 8L) != 0L){
            logoUrl = poster;
        }

        // All three views are written whenever the channel changed or everything was invalidated.
        if ((dirtyFlags & 5L) != 0L) {
			TextViewBindingAdapter.setText(this.descriptionText, description);

            ImageBindingAdapter.loadRoundedImage(this.posterImage, logoUrl);

            TextViewBindingAdapter.setText(this.channelNameText, name);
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
            bindingFlags = 4L;
        }
        requestRebind();
    }

    public ChannelItemBindingImpl(DataBindingComponent f, View view,
                                   Object[] objects) {
        // Slots 3, 1 and 2 map to description, poster and channel name, matching the base
        // constructor's parameter order.
        super(f, view, 0
                , (TextView) objects[3]
                , (RoundedImageView) objects[1]
                , (TextView) objects[2]
        );
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.posterImage.setTag(null);
        this.channelNameText.setTag(null);
        setRootTag(view);
        // Leaves bit 4 set, so the first pass fills every view even with no channel.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.channel is routed. Any other id, a logo included, returns false.
        if (BR.channel == variableId) {
            setChannel((ChannelListData.Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
