/*
 * Binds a ChannelDetailInfo.Channel to the channel detail layout: its name and description become
 * text, and its favorites flag becomes the checkbox state. The constructor collects the layout's
 * views into a 14-slot array, passes them to the base class, and marks everything dirty.
 * setChannel, or setVariable, stores the channel and sets a dirty bit. executeBindings later takes
 * and clears the bits under the object lock and, when a relevant bit is set, reads the channel
 * once and pushes the three values into the views. The other views are only exposed, never written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;

import com.tellato.zalsaro.BR;

public class ChannelDetailBinding extends ChannelDetailBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of each view that has no bound value to its slot in the bindings array, covering
     * slots 4 to 13. Slots 0 to 3 hold the root and the three views that show channel data.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.info_view, 4);
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.viewpager_container, 7);
        sViewsWithIds.put(R.id.epg_viewpager, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.category_recycler_view, 10);
        sViewsWithIds.put(R.id.channel_list, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.adManagerAdView, 13);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public ChannelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot used, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ChannelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.zalsaro.common.views.NoScrollViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (com.zalsaro.player.PlayerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Resets the tag of each view that shows channel data, and of the root, to null before the
        // root is tagged with this binding.
        this.favoritesCheckBox.setTag(null);
        this.descriptionView.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.channelNameView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if setChannel is never
        // called. With a null channel that pass gives empty texts and an unchecked box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. Assigning it rather than OR-ing replaces the
                // all-ones start value, so afterwards only bits 0x1 and 0x2 are used.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending pass, whether it came from a new channel or a full
            // refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChannel(@Nullable com.zalsaro.network.bean.ChannelDetailInfo.Channel Channel) {
        this.channel = Channel;
        // The lock keeps this OR from racing with the snapshot-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the channel property before the rebind is requested. The views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(BR.channel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setChannel call that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelChannelName = null;
        java.lang.String channelDescription = null;
        com.zalsaro.network.bean.ChannelDetailInfo.Channel channel = this.channel;
        boolean channelFavorites = false;

        // Mask 0x3 covers both a new channel (0x1) and a full refresh (0x2). For example, after
        // only setChannel the flags are 0x1, 0x1 & 0x3 is 1, and the channel is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null channel the defaults stay: null name and description, and favorites
                // false.
                if (channel != null) {
                    // read channel.channelName
                    channelChannelName = channel.getChannelName();
                    // read channel.description
                    channelDescription = channel.getDescription();
                    // read channel.favorites
                    channelFavorites = channel.isFavorites();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together on every relevant pass, even if only one
            // channel field changed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoritesCheckBox, channelFavorites);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, channelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameView, channelChannelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false, so the caller learns it does not belong to
        // this layout.
        if (BR.channel == variableId) {
            setChannel((com.zalsaro.network.bean.ChannelDetailInfo.Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
