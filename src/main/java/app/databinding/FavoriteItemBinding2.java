/*
 * Fills a favorites list item from a FavoritesData.Content: a title text and a cover image, each
 * chosen from one of two content fields. setContent or setVariable stores the content and marks it
 * dirty. executeBindings snapshots and clears the flags, then decides title and cover in two
 * steps. First it evaluates a condition and records the chosen branch as an extra bit in its local
 * copy of the flags. Then it reads only the field that branch needs. The image goes through
 * ImageBindingAdapter.loadImage and the text through the data binding text adapter.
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

public class FavoriteItemBinding2 extends FavoriteItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the checkbox is found by id, at slot 3. Slots 0 to 2 are the item layout, cover
        // image and title, which the constructor untags.
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public FavoriteItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three bound views plus the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FavoriteItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemLayout.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh. Bit 0x1, set by setContent, marks a new content.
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
    public void setContent(@Nullable com.zalsaro.network.bean.FavoritesData.Content Content) {
        this.mContent = Content;
        // The lock keeps this OR from racing with the snapshot-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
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
        // Takes and zeroes the flags under the lock. Only the local copy receives the branch bits
        // 0x4 to 0x20, so they never leak into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelName = null;
        boolean contentNameIsEmpty = false;
        com.zalsaro.network.bean.FavoritesData.Content content = mContent;
        java.lang.String contentType = null;
        boolean contentTypeEqualsVod = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null content leaves channelName and contentType null, which drives both
                // choices to their fallback branches.
                if (content != null) {
                    // read content.channelName
                    channelName = content.getChannelName();
                    // read content.type
                    contentType = content.getType();
                }


                // read TextUtils.isEmpty(content.channelName)
                contentNameIsEmpty = android.text.TextUtils.isEmpty(channelName);
            // Bit 0x20 means the title needs content.name, and 0x10 means the channel name is
            // used. TextUtils.isEmpty treats null and "" alike, so either one falls back to the
            // name.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read content.type.equals("vod")
                contentTypeEqualsVod = (contentType) != null ? contentType.equals("vod") : false;
            // Bit 0x8 asks for the poster and 0x4 for the logo. The equals check above is
            // case-sensitive and false for a null type, so only exactly "vod" selects the poster.
            if((dirtyFlags & 0x3L) != 0) {
                if(contentTypeEqualsVod) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String contentLogo = null;
        java.lang.String contentPoster = null;
        java.lang.String contentName = null;
        java.lang.String cover = null;
        java.lang.String title = null;

        // Each read runs only when its branch bit is set, so the field that is not chosen is never
        // fetched.
        if ((dirtyFlags & 0x4L) != 0) {
                if (content != null) {
                    // read content.logo
                    contentLogo = content.getLogo();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (content != null) {
                    // read content.poster
                    contentPoster = content.getPoster();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                if (content != null) {
                    // read content.name
                    contentName = content.getName();
                }
        }

        // Example: type "vod", empty channel name and name "News" set bits 0x8 and 0x20. The title
        // becomes "News" and the cover becomes the poster value.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !contentNameIsEmpty ? channelName : contentName
                title = !contentNameIsEmpty ? channelName : contentName;
                // read contentTypeEqualsVod ? contentPoster : contentLogo
                cover = contentTypeEqualsVod ? contentPoster : contentLogo;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // cover is passed as is, including null when content is null or the chosen field is
            // null.
            app.image.ImageBindingAdapter.loadImage(this.coverImage, cover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the content variable is accepted; every other id returns false.
        if (BR.content == variableId) {
            setContent((com.zalsaro.network.bean.FavoritesData.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
