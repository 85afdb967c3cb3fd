/*
 * Declares the product row's views and the product slot. Inflation and the binding expressions are
 * left to a concrete subclass, which supplies the views through the constructor and the body of
 * setProduct.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a purchasable product row; the product itself is bound through setProduct.
 */
public abstract class PurchaseProductBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buyButton;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView productNameView;
    @NonNull
    public final android.widget.ImageView posterView;
    @NonNull
    public final com.zalsaro.widget.MarqueeTextView priceView;

    /**
     * _localFieldCount is passed to the base binding unchanged; the five views follow in the order
     * they are stored.
     */
    public PurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button buyButton,
        android.widget.TextView descriptionView,
        android.widget.TextView productNameView,
        android.widget.ImageView posterView,
        com.zalsaro.widget.MarqueeTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.descriptionView = descriptionView;
        this.productNameView = productNameView;
        this.posterView = posterView;
        this.priceView = priceView;
    }

    /**
     * Set through setProduct; null clears the bound texts and poster.
     */
    @androidx.annotation.Nullable
    public com.zalsaro.network.bean.pay.PurchaseData.Product product;

    /**
     * Abstract here, so its body comes from the concrete binding; assigning the public product
     * field directly skips it.
     */
    public abstract void setProduct(@androidx.annotation.Nullable com.zalsaro.network.bean.pay.PurchaseData.Product product);
}
