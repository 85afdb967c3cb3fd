/*
 * Binds purchasable products into item_buy_base_package rows and styles each row's buy button by
 * whether the product is already in effect. The product is handed to the binding first, and then
 * the price label is overwritten in code. The button's colour, left drawable, label, background
 * and clickability all follow one flag, so an effective product shows a purchased, non-clickable
 * button.
 */
package com.zalsaro.mobile.mobile.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.drawableLeftToGlide
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.common.views.viewExpand.textColor
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.pay.PurchaseData
import app.databinding.screens.PurchaseItemBindingBase

class SubscriptionAdapter :
    BaseQuickAdapter<PurchaseData.Product, BaseDataBindingHolder<PurchaseItemBindingBase>>(
        R.layout.item_buy_base_package,
        null
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<PurchaseItemBindingBase>,
        item: PurchaseData.Product
    ) {
        val binding = holder.dataBinding
        binding?.setProduct(item)
        binding?.executePendingBindings()
        val buyButton = holder.getView<TextView>(R.id.buy)

        // Price text is built from currency, a space, price and "+Tax"; for example, currency
        // "USD" and price "9.99" give "USD 9.99+Tax".
        holder.getView<TextView>(R.id.price).text = "${item.currency} ${item.price}+Tax"

        // Only the exact string "Y" counts as effective; null, "N" or any other value leaves the
        // button in its buy state.
        val isEffective = item.isEffective == "Y"
        buyButton.textColor(
            if (isEffective) R.color.skin_secondary_text_color else R.color.skin_person_btn_normal_text_light
        )
        if (!isEffective) {
            buyButton.drawableNull()
        } else {
            buyButton.drawableLeftToGlide(R.drawable.subscrice_is_effective)
        }
        buyButton.text =
            context.getString(if (isEffective) R.string.subscription_purchased else R.string.buy)
        buyButton.background =
            context.getDrawable(if (isEffective) R.drawable.buy_base_package_rect_bg_un_click else R.drawable.buy_base_package_rect_bg)

        buyButton.isClickable = !isEffective
    }
}
