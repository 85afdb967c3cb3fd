/*
 * Binds event list items through data binding and loads each poster with a default placeholder.
 * When an event has both an effective and an expiry time, it shows the range as two yyyy-MM-dd
 * dates joined by the localized "to" string.
 */
package com.zalsaro.mobile.mobile.event

import android.widget.ImageView
import app.databinding.screens.EventItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.R
import com.zalsaro.network.bean.event.EventListData

class EventListAdapter:
    BaseQuickAdapter<EventListData.EventData, BaseDataBindingHolder<EventItemBindingBase>>(R.layout.item_event_list,null),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<EventItemBindingBase>, item: EventListData.EventData) {
        holder.apply {
            dataBinding?.event=item
            // Forces the binding to apply now, so the row is filled before it is drawn rather than
            // on a later frame.
            dataBinding?.executePendingBindings()
            val view = getView<ImageView>(R.id.poster)
            view.loadImage(this@EventListAdapter.context,item.poster,R.drawable.default_poster_343x140)
            // Both times must be positive. If either is zero or less, the time text is left
            // untouched.
            if(item.effectiveTime>0&&item.expiredTime>0){
                var startDate = DateUtils.convertLongToTime(item.effectiveTime,"yyyy-MM-dd")
                var endDate = DateUtils.convertLongToTime(item.expiredTime,"yyyy-MM-dd")
                setText(R.id.time,startDate+" "+ context.getString(R.string.event_to)+" "+endDate)
            }
        }
    }
}
