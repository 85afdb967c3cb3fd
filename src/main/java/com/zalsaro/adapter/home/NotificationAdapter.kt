/*
 * Binds each notification message to its row layout through data binding. executePendingBindings
 * applies the new message immediately, so a recycled row shows it before being drawn.
 */
package com.zalsaro.adapter.home

import app.databinding.NotificationItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.alnora.network.bean.NotificationData
import com.zalsaro.home.R

class NotificationAdapter : BaseQuickAdapter<NotificationData.Message, BaseDataBindingHolder<NotificationItemBaseBinding>>(R.layout.tablet_item_notification) {

    override fun convert(holder: BaseDataBindingHolder<NotificationItemBaseBinding>, item: NotificationData.Message) {
        holder.dataBinding?.apply {
            this.message=item
            executePendingBindings()
        }

    }
}
