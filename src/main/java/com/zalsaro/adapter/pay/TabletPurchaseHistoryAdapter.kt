/*
 * Shows purchase-history orders in a list, first handing each order to the row's data binding and
 * then setting the icon view directly. The order's contentType and purchaseType choose the icon
 * drawable. isPermanent and expiredTime, checked against the device clock, choose the icon's
 * selected state.
 */
package com.zalsaro.adapter.pay

import app.databinding.PurchaseHistoryItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData

class TabletPurchaseHistoryAdapter :
    BaseQuickAdapter<PurchaseHistoryData.Order, BaseDataBindingHolder<PurchaseHistoryItemBaseBinding>>(R.layout.tablet_item_purchase_history) {
    override fun convert(
        holder: BaseDataBindingHolder<PurchaseHistoryItemBaseBinding>,
        item: PurchaseHistoryData.Order
    ) {
        holder.dataBinding?.setOrder(item)
        // Flushes the binding right away, so the direct changes to iconView below land after the
        // layout's binding expressions rather than before them.
        holder.dataBinding?.executePendingBindings()

        holder.dataBinding?.let {
            // There are three outcomes: base content with purchaseType "1" gets the base icon,
            // other base content gets the live icon, and any other contentType gets the vod icon.
            if (item.contentType == "base") {
                if (item.purchaseType == "1") {
                    it.iconView.setImageResource(R.drawable.item_purchase_history_base_icon_selector)
                } else {
                    it.iconView.setImageResource(R.drawable.item_purchase_history_live_icon_selector)
                }
            } else {
                it.iconView.setImageResource(R.drawable.item_purchase_history_vod_icon_selector)
            }

            // Selected state marks an order that is still valid
            if (item.isPermanent == "Y") {
                it.iconView.isSelected = true
            } else {
                // expiredTime is compared with System.currentTimeMillis(), so it must be in epoch
                // milliseconds; an order with expiredTime 1000 shows unselected once the clock
                // passes 1000.
                it.iconView.isSelected = System.currentTimeMillis() < item.expiredTime
            }
        }
    }
}
