/*
 * Shows subscription products with their price and a buy button. After data binding fills the row,
 * the price text and every visual state of the buy button are set directly from the product's
 * isEffective flag.
 */
package com.zalsaro.adapter.pay

import android.widget.TextView
import app.databinding.PurchaseProductBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.drawableLeftToGlide
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseData

class TabletSubscriptionAdapter :
    BaseQuickAdapter<PurchaseData.Product, BaseDataBindingHolder<PurchaseProductBinding>>(R.layout.tablet_item_subscription_base_package) {
    override fun convert(
        holder: BaseDataBindingHolder<PurchaseProductBinding>,
        item: PurchaseData.Product
    ) {
        holder.dataBinding?.setProduct(item)
        holder.dataBinding?.executePendingBindings()

        // For example, currency "USD" and price 9.99 give "USD 9.99+Tax".
        holder.getView<TextView>(R.id.price).text = "${item.currency} ${item.price}+Tax"

        holder.getView<TextView>(R.id.buy).apply {
            // Only the exact string "Y" counts as bought; null or any other value shows the buy
            // state.
            val isBought = item.isEffective == "Y"
            textColor(if (isBought) R.color.third_text_color else R.color.main_text_color)
            if (isBought) {
                drawableLeftToGlide(R.drawable.tablet_subscription_is_effective)
            } else {
                drawableNull()
            }

            text = context.getString(if (isBought) R.string.subscription_purchased else R.string.subscription_buy)

            background =
                context.getDrawable(if (isBought) R.drawable.common_button_cancel_oval else R.drawable.common_button_theme_oval)
            // Each attribute is set in both states, because a recycled row would otherwise keep
            // the previous product's colour, icon, label or clickability.
            isClickable = !isBought
        }
    }
}
