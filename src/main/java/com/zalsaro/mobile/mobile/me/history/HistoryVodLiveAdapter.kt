/*
 * Binds watch-history records to list rows and supports an edit mode in which each row shows a
 * checkbox. Selection lives in mSelectState, keyed by adapter position and rebuilt by setEditMode
 * and toggleSelectAll. convert records checkbox changes into it and restores each row's checked
 * state from it. getSelectedItems and getSelectedIds read it back against dataList by index. The
 * type string picks the title field and the id field: "vod" uses name and contentId, anything else
 * uses channelName and scheduleId.
 */
package com.zalsaro.mobile.mobile.me.history

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.xmedia.elements.ElementRecordInfo
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.mobile.R

class HistoryVodLiveAdapter constructor(
    recordInfoListItem: Int,
    private val dataList: MutableList<ElementRecordInfo>,
    private val type: String
) :
 BaseQuickAdapter<ElementRecordInfo, BaseViewHolder>(recordInfoListItem, dataList), LoadMoreModule {
    /**
     * Only toggleSelectAll changes this flag; setEditMode leaves it as it is.
     */
    private var selectAll: Boolean = false;
    private var editMode = false

    /**
     * Position-to-checked map. convert reads it, so setEditMode or toggleSelectAll must run before
     * the first bind, or the lateinit access throws.
     */
    private lateinit var mSelectState: HashMap<Int, Boolean>

    /**
     * Entering or leaving edit mode clears every selection and then redraws all rows.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        initSelectState()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ElementRecordInfo) {

        val checkbox = holder.getView<CheckBox>(R.id.checkbox)
        val parent = holder.getView<View>(R.id.parent)

        if (type == "vod") {
            holder.setText(R.id.tv_title, item.name)
        } else {
            holder.setText(R.id.tv_title, item.channelName)
        }

        holder.getView<ImageView>(R.id.poster).loadImage(context, item.poster)

        // In edit mode the right padding drops to zero and the checkbox shows. Otherwise the row
        // gets 16dp on both sides and the checkbox is gone.
        if (editMode) {
            parent.setPadding(16f.getDpInt(), 0, 0, 0)
            checkbox.visible()
        } else {
            parent.setPadding(16f.getDpInt(), 0, 16f.getDpInt(), 0)
            checkbox.gone()
        }

        // The listener is attached before the checked state is restored, so the restore writes the
        // same value back into the map under the current position.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            mSelectState[holder.adapterPosition] = isChecked
        }

        // This is null when the position has no entry, for example for rows added after the map
        // was built. The checkbox is then left as it is.
        val isCheck = mSelectState[holder.adapterPosition]
        if (isCheck != null) checkbox.isChecked = isCheck
    }

    /**
     * Returns the records whose entry is true, in the map's key iteration order.
     */
    fun getSelectedItems(): List<ElementRecordInfo> {
        val list: MutableList<ElementRecordInfo> = ArrayList()
        for (key in mSelectState.keys) {
            if (mSelectState[key]!!) {
                list.add(dataList[key])
            }
        }
        return list
    }

    /**
     * For each selected record it appends the type-specific id and then assetId, each followed by
     * a comma. For example, a selected vod with contentId 7 and assetId 9 yields "7,9,", which is
     * trimmed to "7,9". Two selections give four ids. No selection gives an empty string.
     */
    fun getSelectedIds(): String {
        val ids: String
        val builder = StringBuffer()
        for (key in mSelectState.keys) {
            if (mSelectState[key]!!) {
                if (type == "vod") {
                    builder.append(dataList[key].contentId)
                    builder.append(",")
                } else {
                    builder.append(dataList[key].scheduleId)
                    builder.append(",")
                }
                builder.append(dataList[key].assetId)
                builder.append(",")
            }
        }
        ids = builder.toString()
        // Only the single trailing comma is removed.
        return if (ids.contains(",")) ids.substring(0, ids.length - 1) else ids
    }

    /**
     * Puts one false entry at each current dataList index.
     */
    fun initSelectState() {
        mSelectState = HashMap()
        for (i in dataList.indices) {
            mSelectState[i] = false
        }
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    /**
     * Flips selectAll and then writes that new value for every index in a fresh map.
     */
    fun toggleSelectAll() {
        mSelectState = HashMap()
        selectAll = !selectAll
        for (i in dataList.indices) {
            mSelectState[i] = selectAll
        }
        notifyDataSetChanged()
    }
}
