/*
 * Binds purchase-history orders into item_purchase_history rows through data binding, then picks
 * the row icon by content and purchase type and marks it selected while the order is still valid.
 * Each order goes into the binding's order variable first. The icon drawables are selectors, so
 * isSelected switches them between their active and inactive state.
 */
package com.zalsaro.mobile.mobile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.pay.PurchaseHistoryData
import app.databinding.screens.OrderDetailBinding

class PurchaseHistoryAdapter :
    BaseQuickAdapter<PurchaseHistoryData.Order, BaseDataBindingHolder<OrderDetailBinding>>(
        R.layout.item_purchase_history,
        null
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<OrderDetailBinding>,
        item: PurchaseHistoryData.Order
    ) {
        // 使用数据绑定进行配置
        val binding = holder.dataBinding
        binding?.setOrder(item)
        // Flushes the binding now, so the row shows this order's values before the icon is
        // adjusted rather than on the next frame.
        binding?.executePendingBindings()
        if (binding != null) {
            // Only "base" content splits by purchaseType: "1" gets the base icon and any other
            // value gets the live icon. Every other content type uses the vod icon.
            if(item.contentType == "base"){
                if(item.purchaseType=="1"){
                    binding.icon.setImageResource(R.drawable.item_purchase_history_base_icon_selector)
                }else{
                    binding.icon.setImageResource(R.drawable.item_purchase_history_live_icon_selector)
                }
            }else{
                binding.icon.setImageResource(R.drawable.item_purchase_history_vod_icon_selector)
            }
            val isPermanent = item.isPermanent == "Y"
            if (isPermanent) {
                // 不要 判断过期时间  ,永久的
                binding.icon.isSelected = true
            } else {
                val expiredTime = item.expiredTime
                val nowTime = System.currentTimeMillis()
                // expiredTime is compared against epoch milliseconds. For example, an order
                // expiring one second from now is selected, and one that expired a second ago is
                // not.
                binding.icon.isSelected = nowTime < expiredTime
            }
        }
    }
}
