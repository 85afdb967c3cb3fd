/*
 * Binds one purchase item: a poster image, a product name, a description and a buy button.
 * setProduct, also reached through setVariable with BR.product, stores the product, sets flag 1,
 * notifies observers and requests a rebind; invalidateAll sets flag 2. When either flag is set,
 * executeBindings reads the product's description, poster and name. It hides the description when
 * that is empty and writes the text and image to the views. The flags are swapped out under the
 * object's lock, so an update made during a pass is kept for the next one.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.mobile.R;
import com.zalsaro.network.bean.pay.PurchaseData;
import com.zalsaro.widget.MarqueeTextView;

import app.image.ImageBindingAdapter;
import com.tellato.zalsaro.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchaseItemBinding extends PurchaseItemBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        SparseIntArray viewIds = new SparseIntArray();
        // Only price (slot 4) and buy (slot 5) are found by id; slots 0 to 3 hold the root, the
        // poster, the name and the description.
        sViewsWithIds = viewIds;
        viewIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.buy, 5);
    }

    public final ConstraintLayout rootLayout;

    /**
     * -1 reads as pending until the constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Length 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProduct(PurchaseData.Product product) {
        this.product = product;
        synchronized(this) {
            // Bit 1 marks the product as changed; OR keeps a pending bit 2 from invalidateAll,
            // giving 3 when both are waiting.
            mDirtyFlags |= 1;
        }
        // Observers of this binding's product property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String posterProductName = null;
        String descriptionDescription = null;
        // The field is read once, so the whole pass works on one product even if setProduct runs
        // meanwhile.
        com.zalsaro.network.bean.pay.PurchaseData.Product product = this.product;
        boolean androidTextTextUtilsIsEmptyProductDescri = false;
        int descriptionTextAndroidViewVISIBLEDescriptionT = 0;
        java.lang.String productPoster = null;

        // True for flags 1, 2 or 3, that is after setProduct, after invalidateAll, or both.
        if ((dirtyFlags & 3) != 0) {


                // A null product leaves all three strings null, so the description is hidden and
                // null is passed to the text and image adapters.
                if (product != null) {
                    // read product.description
                    descriptionDescription = product.getDescription();
                    // read product.poster
                    posterProductName = product.getPoster();
                    // read product.productName
                    productPoster = product.getProductName();
                }


                // read android.text.TextUtils.isEmpty(product.description)
                androidTextTextUtilsIsEmptyProductDescri = android.text.TextUtils.isEmpty(descriptionDescription);
            if((dirtyFlags & 3) != 0) {
                if(androidTextTextUtilsIsEmptyProductDescri) {
                        dirtyFlags |= 8;
                }
                else {
                        dirtyFlags |= 4;
                }
            }


                // read android.text.TextUtils.isEmpty(product.description) ? View.GONE : View.VISIBLE
                descriptionTextAndroidViewVISIBLEDescriptionT = ((android.text.TextUtils.isEmpty(descriptionDescription)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when the same flags were set that triggered the reads above, so
        // they never receive the null defaults on a pass with nothing pending.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, descriptionDescription);
            // Visibility comes from TextUtils.isEmpty on the description, which is true for null
            // or "": "" gives View.GONE and "Free trial" gives View.VISIBLE.
            this.descriptionText.setVisibility(descriptionTextAndroidViewVISIBLEDescriptionT);
            // productPoster holds the value of getProductName(), so the product name goes to
            // productNameText.
            TextViewBindingAdapter.setText(this.productNameText, productPoster);
            // posterProductName holds the value of getPoster(), which
            // ImageBindingAdapter.loadImage receives together with posterImage.
            ImageBindingAdapter.loadImage(this.posterImage, posterProductName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows PurchaseItemBindingBase: slot 5 is the buy button, slot 3 the description,
        // slot 2 the name, slot 1 the poster and slot 4 the subtitle.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (MarqueeTextView) bindings[2]
                , (ImageView) bindings[1]
                , (MarqueeTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three views written in executeBindings have their tags cleared along with the root
        // layout.
        this.descriptionText.setTag(null);
        this.productNameText.setTag(null);
        this.posterImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.product == variableId) {
            // Casting a non-Product value throws ClassCastException; unmatched ids return false
            // without changing anything.
            setProduct((PurchaseData.Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
