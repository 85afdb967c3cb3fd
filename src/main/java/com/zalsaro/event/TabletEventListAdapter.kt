/*
 * Binds each event to a tablet grid cell. The item is set on the data binding and the poster loads
 * with a placeholder image. When both timestamps are set, a date-range line is written into the
 * time view.
 */
package com.zalsaro.event

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.util.DateUtils
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.home.R
import com.zalsaro.network.bean.event.EventListData.EventData
import app.databinding.EventItemBinding

class TabletEventListAdapter :
    BaseQuickAdapter<EventData, BaseDataBindingHolder<EventItemBinding>>(R.layout.tablet_item_event_list), LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<EventItemBinding>, item: EventData) {
        holder.dataBinding?.setEvent(item)
        // Applies the binding now, before the direct view changes below.
        holder.dataBinding?.executePendingBindings()
        val imageView = holder.getView<ImageView>(R.id.poster)
        imageView.loadImage(
            context,
            item.padHorpic,
            R.drawable.default_poster_343x140
        )

        // Both timestamps must be positive; otherwise this method leaves the time view unchanged.
        // The text is the start date, the event_to string and the end date, each formatted as
        // yyyy-MM-dd and separated by spaces.
        if (item.effectiveTime > 0 && item.expiredTime > 0) {
            holder.setText(
                R.id.time,
                "${
                    DateUtils.convertLongToTime(
                        item.effectiveTime,
                        "yyyy-MM-dd"
                    )
                } ${
                    context.getString(
                        R.string.event_to
                    )
                } ${DateUtils.convertLongToTime(item.expiredTime, "yyyy-MM-dd")}"
            )
        }
    }
}
