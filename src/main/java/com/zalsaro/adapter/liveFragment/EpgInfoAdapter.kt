/*
 * Lists one day's programme schedule for a channel and decides, per row, which state icon to show
 * and whether a click plays it live or as catch-up. The day kind is fixed by the constructor.
 * setList locates today's live row before handing the list to the base adapter, and convert
 * compares each row with selectedPosition and livePosition. Clicks go through the lambda set by
 * setOnItemClickListener.
 */
package com.zalsaro.adapter.liveFragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.EpgItemBindingImpl
import app.player.url.TimeUtils
import app.player2.LivePlayerController.PlayType
import app.search.LiveFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.home.R
import com.zalsaro.network.bean.ChannelEpgListData

class EpgInfoAdapter(private val state: EpgInfoAdapter.ScheduleDay) : BaseQuickAdapter<ChannelEpgListData.Schedule, BaseDataBindingHolder<EpgItemBindingImpl>>(
    R.layout.tablet_item_epg_info
) {
    /**
     * lateinit: a row click before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClick: (position: Int, playType: PlayType) -> Unit

    /**
     * 模式选择类型，今天，昨天，明天
     */
    enum class ScheduleDay {
        IsBefore, IsToday, IsAfter
    }

    /**
     * -1 means no row; selectedPosition is the row shown as playing, and livePosition is the row
     * setList matched for today.
     */
    private var selectedPosition: Int = -1
    private var livePosition: Int = -1

    override fun convert(holder: BaseDataBindingHolder<EpgItemBindingImpl>,
                         item: ChannelEpgListData.Schedule) {
        holder.dataBinding?.apply {
            setAdapter(this@EpgInfoAdapter)
            schedule=item
            executePendingBindings()
        }

        val timeTextView = holder.getView<TextView>(R.id.time)
        val imageView = holder.getView<ImageView>(R.id.epg_state_icon)
        val item = holder.getView<View>(R.id.root_view)
        // Recycled holders may carry a listener from an earlier bind, so it is cleared here, and
        // each branch sets one again only where a click is allowed.
        item.setOnClickListener(null)

        imageView.loadImage(context, R.drawable.tablet_live_gif)

        // In time-shift mode past rows can be replayed; otherwise only today's selected row
        // reacts.
        if (LiveFragment.isTimeShift2()) {
            when (state) {
                ScheduleDay.IsBefore -> {
                    if (selectedPosition == holder.adapterPosition) {
                        imageView.visible()
                        imageView.loadImage(context, R.drawable.tablet_live_gif)
                    } else {
                        imageView.visible()
                        imageView.loadImage(context, R.drawable.tablet_live_replay)
                        item.setOnClickListener {
                            onItemClick(holder.adapterPosition, PlayType.CatchUp)
                        }
                    }
                }
                // Example with livePosition 5 and selectedPosition 3: rows 0–2 and 4 show the
                // replay icon and play catch-up, and row 3 shows the live gif and plays live. Row
                // 5 hides the icon but still plays live, and rows after 5 hide the icon and ignore
                // clicks.
                ScheduleDay.IsToday -> {
                    if (selectedPosition == holder.adapterPosition) {//选中的节目播放，显示直播
                        imageView.visible()
                        imageView.loadImage(context, R.drawable.tablet_live_gif)
                        item.setOnClickListener {
                            onItemClick(holder.adapterPosition, PlayType.Live)
                        }
                    } else {
                        if (livePosition > holder.adapterPosition) {
                            imageView.visible()
                            imageView.loadImage(context, R.drawable.tablet_live_replay)
                            item.setOnClickListener {
                                onItemClick(holder.adapterPosition, PlayType.CatchUp)
                            }
                        } else {
                            imageView.gone()
                            //正在播放的节目点击跟当前播放不一样的时候点击才有回调
                            if (livePosition == holder.adapterPosition && selectedPosition != holder.adapterPosition) {
                                item.setOnClickListener {
                                    onItemClick(holder.adapterPosition, PlayType.Live)
                                }
                            }

                        }
                    }
                }
                // Future programmes show no icon and get no click listener.
                ScheduleDay.IsAfter -> {
                    imageView.gone()
                }
            }
        } else {
            when (state) {
                ScheduleDay.IsBefore, ScheduleDay.IsAfter -> {
                    imageView.gone()
                }
                ScheduleDay.IsToday -> {
                    if (selectedPosition == holder.adapterPosition) {//选中的节目播放，显示直播
                        imageView.visible()
                        imageView.loadImage(context, R.drawable.tablet_live_gif);
                        item.setOnClickListener {
                            onItemClick(holder.adapterPosition, PlayType.Live)
                        }
                    } else {
                        imageView.gone()
                    }
                }
            }
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }


    fun setOnItemClickListener(onItemClick: (position: Int, playType: PlayType) -> Unit) {
        this.onItemClick = onItemClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // -1 falls back to the row setList matched, returning the highlight there.
        if (position == -1) this.selectedPosition = livePosition
        else this.selectedPosition = position

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        this.selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun setList(collection: Collection<ChannelEpgListData.Schedule>?) {
        // A null list is ignored and the current rows stay.
        if (collection == null) return

        val arrayList = ArrayList(collection)

        // Only today's adapter recomputes the positions. For other days, and when no row matches,
        // the earlier values are kept, which start at -1.
        if (state == ScheduleDay.IsToday) {
            for (i in 0 until collection.size) {
                if (TimeUtils.isInRange(
                        arrayList[i].startTime,
                        arrayList[i].endTime
                    )
                ) {
                    this.selectedPosition = i
                    this.livePosition = i
                    break
                }
            }

            //今天最后一个节目的结束时间判断成立时，位置置为 9999
            if (arrayList.size > 0 && TimeUtils.isBeforeNow(arrayList[arrayList.size - 1].endTime)) {
                this.selectedPosition = 9999
                this.livePosition = 9999
            }
        }

        super.setList(collection)
    }
}
