/*
 * Fills a details screen from a VodDetailsData by reading vodDetails.contentInfo and copying its
 * eight fields into text views, a check box and a rating bar. mapBindings builds a 25-slot array:
 * slots 0 to 13 hold the root FrameLayout and the bound views, and slots 14 to 24 come from the id
 * table. setVodDetails stores the data, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the bits under the lock and writes every bound view when bit 0x1 or 0x2 is set. It
 * then runs the bindings of the inflated bottom-container layout, if there is one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.VodDetailsData;

import com.tellato.zalsaro.BR;

public class VodDetailsBindingImpl extends VodDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids here fill slots 14 to 24: player area, info scroll view, rating row, comment views
     * and the bottom stub. None of these is written with data, and the constructor does not clear
     * their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_parent, 14);
        sViewsWithIds.put(R.id.player_view, 15);
        sViewsWithIds.put(R.id.player_view_ad, 16);
        sViewsWithIds.put(R.id.vod_info_parent, 17);
        sViewsWithIds.put(R.id.rating_container, 18);
        sViewsWithIds.put(R.id.comments_title, 19);
        sViewsWithIds.put(R.id.comment_recycler_view, 20);
        sViewsWithIds.put(R.id.comment_edit_parent, 21);
        sViewsWithIds.put(R.id.comment_edit, 22);
        sViewsWithIds.put(R.id.comment_send, 23);
        sViewsWithIds.put(R.id.vod_details_bottom_container, 24);
    }
    // views
    public final FrameLayout rootFrame;

    public VodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public VodDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // description text is slot 13, short description 12 and the favorite box 2. Slot 24 holds
        // a raw ViewStub, which is wrapped in a new ViewStubProxy here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.zalsaro.player.PlayerView) bindings[15]
            , (com.zalsaro.adPlayer.PlayerAdView) bindings[16]
            , (com.zalsaro.common.views.RatingBarX) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.zalsaro.widget.MarqueeTextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on slots 0 to 13, which are the root and the views this binding writes
        // to.
        this.descriptionView.setTag(null);
        this.shortDescription.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.directorView.setTag(null);
        this.directorName.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.onlineYearView.setTag(null);
        this.ratingBar.setTag(null);
        this.actorView.setTag(null);
        this.actorName.setTag(null);
        this.marqueeName.setTag(null);
        // Gives the stub proxy this binding as its container before any inflation can happen.
        this.vodDetailsBottomContainer.setContainingBinding(this);
        this.screenwriterView.setTag(null);
        this.screenwriterName.setTag(null);
        this.onlineYearText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it sets bit 0x2 alone.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks new details and 0x2 a full invalidation; the -1 start value keeps
     * hasPendingBindings true until the first pass.
     */
    public long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

        @Override
        public void setVodDetails(VodDetailsData VodDetails) {
            this.vodDetails = VodDetails;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.vodDetails);
            super.requestRebind();
        }

        @Override
        public void executeBindings() {
            // Copying and clearing under the lock means a setVodDetails that lands mid-pass sets
            // bit 0x1 again and requests another pass.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        VodDetailsData vodDetails = this.vodDetails;
        java.lang.String vodDetailsContentInfoDescription = null;
        java.lang.String vodDetailsContentInfoOnlineyear = null;
        boolean vodDetailsContentInfoFavorites = false;
        java.lang.String vodDetailsContentInfoActor = null;
        com.zalsaro.network.bean.VodDetailsData.ContentInfo vodDetailsContentInfo = null;
        java.lang.String vodDetailsContentInfoScreenwriter = null;
        java.lang.String vodDetailsContentInfoDirector = null;
        java.lang.String vodDetailsContentInfoName = null;
        java.lang.String vodDetailsContentInfoStar = null;

        // Both null cases fall back to defaults: with vodDetails null or its contentInfo null,
        // every string stays null and favorites stays false. The box is then unchecked and all
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vodDetails != null) {
                    // read vodDetails.contentInfo
                    vodDetailsContentInfo = vodDetails.getContentInfo();
                }


                if (vodDetailsContentInfo != null) {
                    // read vodDetails.contentInfo.description
                    vodDetailsContentInfoDescription = vodDetailsContentInfo.getDescription();
                    // read vodDetails.contentInfo.onlineyear
                    vodDetailsContentInfoOnlineyear = vodDetailsContentInfo.getOnlineyear();
                    // read vodDetails.contentInfo.favorites
                    vodDetailsContentInfoFavorites = vodDetailsContentInfo.isFavorites();
                    // read vodDetails.contentInfo.actor
                    vodDetailsContentInfoActor = vodDetailsContentInfo.getActor();
                    // read vodDetails.contentInfo.screenwriter
                    vodDetailsContentInfoScreenwriter = vodDetailsContentInfo.getScreenwriter();
                    // read vodDetails.contentInfo.director
                    vodDetailsContentInfoDirector = vodDetailsContentInfo.getDirector();
                    // read vodDetails.contentInfo.name
                    vodDetailsContentInfoName = vodDetailsContentInfo.getName();
                    // read vodDetails.contentInfo.star
                    vodDetailsContentInfoStar = vodDetailsContentInfo.getStar();
                }
        }
        // Each credit string is written as text to its name view and also passed to
        // ViewBinders.bindVisibility for both the label view and the name view. For example, the
        // director string goes to setText on directorName and to bindVisibility for directorView
        // and directorName.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, vodDetailsContentInfoDescription);
            bindingadapters.ViewBinders.bindVisibility(this.descriptionView, vodDetailsContentInfoDescription);
            // shortDescription gets no text here; only the description value is passed for its
            // visibility.
            bindingadapters.ViewBinders.bindVisibility(this.shortDescription, vodDetailsContentInfoDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, vodDetailsContentInfoFavorites);
            bindingadapters.ViewBinders.bindVisibility(this.directorView, vodDetailsContentInfoDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directorName, vodDetailsContentInfoDirector);
            bindingadapters.ViewBinders.bindVisibility(this.directorName, vodDetailsContentInfoDirector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineYearView, vodDetailsContentInfoOnlineyear);
            bindingadapters.ViewBinders.bindVisibility(this.onlineYearView, vodDetailsContentInfoOnlineyear);
            // The star value is passed as a string, and ViewBinders.setRating is left to apply it
            // to the bar.
            bindingadapters.ViewBinders.setRating(this.ratingBar, vodDetailsContentInfoStar);
            bindingadapters.ViewBinders.bindVisibility(this.actorView, vodDetailsContentInfoActor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorName, vodDetailsContentInfoActor);
            bindingadapters.ViewBinders.bindVisibility(this.actorName, vodDetailsContentInfoActor);
            // marqueeName gets the name as text but no visibility binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marqueeName, vodDetailsContentInfoName);
            bindingadapters.ViewBinders.bindVisibility(this.screenwriterView, vodDetailsContentInfoScreenwriter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenwriterName, vodDetailsContentInfoScreenwriter);
            bindingadapters.ViewBinders.bindVisibility(this.screenwriterName, vodDetailsContentInfoScreenwriter);
            // onlineYearText is bound for visibility only, from the same online year value as
            // onlineYearView.
            bindingadapters.ViewBinders.bindVisibility(this.onlineYearText, vodDetailsContentInfoOnlineyear);
        }
        // Update view data bindings

        if (this.vodDetailsBottomContainer.getBinding() != null) {
            // Reached only when the stub's layout has a binding, which means after inflation. It
            // runs on every pass, outside the dirty-bit test.
            ViewDataBinding.executeBindingsOn(this.vodDetailsBottomContainer.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vodDetails == variableId) {
            setVodDetails((VodDetailsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
