/*
 * Lists favourites with an edit mode in which each row shows a checkbox. Checked state lives in
 * checkedMap, keyed by adapter position, not in the items. The edit-mode and select-all methods
 * rewrite the map and redraw every row, and convert reads the map back. A row needs a map entry
 * before it is bound in edit mode.
 */
package com.zalsaro.adapter.vod

import android.view.View
import android.widget.CheckBox
import app.databinding.FavoriteItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalsaro.home.R
import com.zalsaro.network.bean.FavoritesData

class FavouritesAdapter :
    BaseQuickAdapter<FavoritesData.Content, BaseDataBindingHolder<FavoriteItemBinding>>(R.layout.tablet_item_favourites) {

    var editMode: Boolean = false
        private set
    private var selectAll: Boolean = false
    private val checkedMap: HashMap<Int, Boolean> = HashMap()

    override fun addData(newData: Collection<FavoritesData.Content>) {
        super.addData(newData)

        // Resets every position, not only the new ones, so appending a page clears checks made on
        // earlier rows.
        for (i in data.indices) {
            checkedMap[i] = false
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<FavoriteItemBinding>,
        item: FavoritesData.Content
    ) {
        val binding = holder.dataBinding
        val poster = holder.getView<View>(R.id.poster)
        val checkbox = holder.getView<CheckBox>(R.id.checkbox)

        binding?.setContent(item)
        binding?.executePendingBindings()

        checkbox.visibility = if (editMode) View.VISIBLE else View.GONE

        if (editMode) {
            poster.setOnClickListener {
                checkbox.performClick()
            }

            // The listener is attached before isChecked is set, so restoring the state below
            // writes the same value back into checkedMap.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                checkedMap[holder.adapterPosition] = isChecked
            }
            checkbox.isChecked = checkedMap[holder.adapterPosition]!!
        } else {
            poster.setOnClickListener(null)
            // setOnClickListener marks a view clickable even for a null listener, so clickability
            // is cleared afterwards.
            poster.isClickable = false
        }
    }

    fun enterEditMode() {
        editMode = true

        for (i in data.indices) {
            checkedMap[i] = false
        }

        // A full refresh is needed so that every visible row rebinds and shows its checkbox and
        // poster click handling.
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<FavoritesData.Content> {
        val selectedItems = ArrayList<FavoritesData.Content>()
        for (key in checkedMap.keys) {
            if (checkedMap[key]!!) {
                selectedItems.add(data[key])
            }
        }

        return selectedItems
    }

    // Comma-separated ids of the checked items; the schedule id stands in when there is no content id
    fun getSelectedIdsString(): String {
        val ids = StringBuffer()
        for (key in checkedMap.keys) {
            // For example, checked rows with contentId "a", and with an empty contentId plus
            // scheduleId "s", give "a" and "s" joined by a comma, in map iteration order.
            if (checkedMap[key] == true && data.isNotEmpty()) {
                ids.append(if (data[key].contentId.isNullOrEmpty()) data[key].scheduleId else data[key].contentId)
                ids.append(",")
            }
        }

        // Drops the single trailing comma; with nothing checked the result is "".
        return if (ids.toString().endsWith(",")) ids.toString()
            .substring(0, ids.toString().length - 1) else ids.toString()
    }

    fun exitEditMode() {
        editMode = false

        for (i in data.indices) {
            checkedMap[i] = false
        }

        notifyDataSetChanged()
    }

    fun toggleSelectAll() {
        // selectAll flips on every call regardless of the individual checks, so calls alternate
        // between checking all rows and clearing all rows.
        selectAll = !selectAll

        for (i in 0 until data.size) {
            checkedMap[i] = selectAll
        }

        notifyDataSetChanged()
    }
}
