/*
 * Binds a PurchaseData.Product to a product card: poster image, name, and description with its
 * visibility. The root ConstraintLayout is slot 0; slots 1 to 3 are not in the id table and have
 * their tags cleared, while price and buy button are slots 4 and 5, found through the id table.
 * setProduct marks bit 0x1 and requests a rebind. When bit 0x1 or 0x2 is set, executeBindings
 * reads the three product fields in one pass and then writes them to the views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalsaro.home.R;
import com.zalsaro.network.bean.pay.PurchaseData;

import com.tellato.zalsaro.BR;

public class PurchaseProductBindingImpl extends PurchaseProductBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.buy, 5);
    }
    // views
    public final ConstraintLayout rootLayout;

    public PurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: button from slot 5, two text
        // views from slots 3 and 2, the image from slot 1, and the MarqueeTextView from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.zalsaro.widget.MarqueeTextView) bindings[4]
            );
        this.descriptionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productNameView.setTag(null);
        this.posterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new product and 0x2 a full invalidation. All bits start set, so the binding
     * reports pending work until the first pass.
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
        public void setProduct(PurchaseData.Product Product) {
            this.product = Product;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.product);
            super.requestRebind();
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        PurchaseData.Product product = this.product;
        java.lang.String productDatabindingProductName = null;
        java.lang.String productDescription = null;
        int productDescriptionJavaLangObjectNull1ProductDescriptionIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String productPoster = null;
        boolean productDescriptionIsEmpty = false;

        // A null product leaves description, poster and name all null. TextUtils.isEmpty is true
        // for both null and "", so either case picks View.GONE for the description. Example:
        // description "" gives isEmpty true and GONE; description "Hi" gives false and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.description
                    productDescription = product.getDescription();
                    // read product.poster
                    productPoster = product.getPoster();
                    // read product.productName
                    productDatabindingProductName = product.getProductName();
                }


                // read TextUtils.isEmpty(product.description)
                productDescriptionIsEmpty = TextUtils.isEmpty(productDescription);
            if((dirtyFlags & 0x3L) != 0) {
                if(productDescriptionIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(product.description) ? View.GONE : View.VISIBLE
                productDescriptionJavaLangObjectNull1ProductDescriptionIsEmptyViewGONEViewVISIBLE = ((productDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The description text is set even when the view is hidden. Name and poster are written
        // whether or not they are null, and the poster value is handed to
        // ImageBindingAdapter.loadImage.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, productDescription);
            this.descriptionView.setVisibility(productDescriptionJavaLangObjectNull1ProductDescriptionIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, productDatabindingProductName);
            app.image.ImageBindingAdapter.loadImage(this.posterView, productPoster);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((PurchaseData.Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
