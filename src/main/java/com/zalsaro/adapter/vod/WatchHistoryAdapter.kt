/*
 * Shows watch-history entries as list rows and tracks which rows are checked while edit mode is
 * on. checkedMap is keyed by row position. addData, startEditMode, exitEditMode and
 * toggleSelectAll set an entry for every current position, and all of them except addData redraw
 * every row. convert reads each row's box from the map and writes it back through the box's
 * listener. getSelectedIds and getSelectedItems map checked positions back to the current data
 * list, so the map must hold an entry for each row that is bound in edit mode.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isGone
import app.databinding.WatchHistoryItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.WatchHistoryData

class WatchHistoryAdapter :
    BaseQuickAdapter<WatchHistoryData.Content, BaseDataBindingHolder<WatchHistoryItemBinding>>(R.layout.tablet_item_watch_history) {
    /**
     * Decides whether convert shows the checkboxes and connects the listeners, or hides the boxes
     * and makes posters unclickable.
     */
    private var editMode = false
    /**
     * Flips on every toggleSelectAll call, so the first call checks all rows and the next one
     * clears them.
     */
    private var selectAll = false
    val checkedMap = hashMapOf<Int, Boolean>()

    /**
     * After appending, every position is reset to unchecked, including rows that were already
     * present.
     */
    override fun addData(newData: Collection<WatchHistoryData.Content>) {
        super.addData(newData)
        data.indices.forEach {
            checkedMap[it] = false
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<WatchHistoryItemBinding>,
        item: WatchHistoryData.Content
    ) {
        val dataBing = holder.dataBinding
        val poster = holder.getView<View>(R.id.poster)
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)

        dataBing?.content = item
        dataBing?.executePendingBindings()

        tvProgress.isGone =
            item.templateModel == "live" || item.templateModel == "VARIETY" || item.templateModel == "TVSERIES"
        tvProgress.isGone = item.type == "live"

        checkbox.isGone =
            editMode.not()
        // Tapping the poster forwards to the checkbox, so the row toggles the same way as tapping
        // the box itself.
        if (editMode) {
            poster.setOnClickListener {
                checkbox.performClick()
            }
            // The listener is attached before the state is restored, so setting isChecked below
            // writes the same value back into the map.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                checkedMap[holder.adapterPosition] = isChecked
            }
            checkbox.isChecked = checkedMap[holder.adapterPosition]!!
        } else {
            // Outside edit mode the listener is removed, because recycled holders may still carry
            // the edit-mode listener.
            poster.setOnClickListener(null)
            poster.isClickable = false
        }
    }

    fun startEditMode() {
        editMode = true
        data.indices.forEach {
            checkedMap[it] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Joins the ids of checked rows with commas, in the map's key iteration order. Each row uses
     * contentId unless it is null or empty, and then falls back to scheduleId. Example: checked
     * rows with contentId "a", and with "" plus scheduleId "s", give "a,s".
     */
    fun getSelectedIds(): String {
        val buffer = StringBuffer()
        val iterator = checkedMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (checkedMap[key] == true) {
                // Stops before indexing when the list has been emptied while the map still holds
                // keys.
                if (data.isEmpty()) break
                val contentId = data[key].contentId
                buffer.append(contentId?.takeIf { it.isNotEmpty() } ?: data[key].scheduleId)
                    .append(",")
            }
        }
        val string = buffer.toString()
        return if (string.contains(",")) {
            // Drops the single trailing comma left by the loop.
            string.substring(0..string.length - 2)
        } else {
            string
        }
    }

    /**
     * Returns the checked rows' items in map key order rather than list order.
     */
    fun getSelectedItems(): List<WatchHistoryData.Content> {
        val items = mutableListOf<WatchHistoryData.Content>()
        val iterator = checkedMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            if (checkedMap[key]!!) {
                items.add(data[key])
            }
        }
        return items
    }

    fun isEditMode(): Boolean = editMode

    fun exitEditMode() {
        editMode = false
        data.indices.forEach {
            checkedMap[it] = false
        }
        notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        selectAll = !selectAll
        data.indices.forEach {
            checkedMap[it] = selectAll
        }
        notifyDataSetChanged()
    }
}
