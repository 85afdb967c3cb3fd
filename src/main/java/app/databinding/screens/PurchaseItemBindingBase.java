/*
 * Holds the views of a purchase item as final fields assigned once by the constructor, two of them
 * MarqueeTextViews. It also has a mutable product field that setProduct writes and executeBindings
 * reads.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsaro.network.bean.pay.PurchaseData;
import com.zalsaro.widget.MarqueeTextView;

public abstract class PurchaseItemBindingBase extends ViewDataBinding {

    public final TextView buyButton;
    public final TextView descriptionText;
    public final MarqueeTextView productNameText;
    public final ImageView posterImage;
    public final MarqueeTextView subtitleText;
    public PurchaseData.Product product;

    /**
     * The subclass passes views in this order; descriptionText and buyButton are both TextView and
     * productNameText and subtitleText both MarqueeTextView, so a swap would compile but bind the
     * wrong view.
     */
    public PurchaseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView buyButton
            , TextView descriptionText
            , MarqueeTextView productNameText
            , ImageView posterImage
            , MarqueeTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyButton = buyButton;
        this.descriptionText = descriptionText;
        this.productNameText = productNameText;
        this.posterImage = posterImage;
        this.subtitleText = subtitleText;
    }

    public abstract void setProduct(PurchaseData.Product product);
}
