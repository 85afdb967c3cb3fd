/*
 * Binds download records into list rows and tracks which rows are checked while the list is in
 * edit mode. convert picks each row's icon and status text from the numeric state, lets the
 * percent override that choice, and turns episode records into a count badge fed by a LitePal
 * query. Selection lives in mSelectState, keyed by adapter position and rebuilt by setEditMode and
 * toggleSelectAll, and both then redraw every row. getSelectedItems maps the checked positions
 * back to entries of list.
 */
package com.zalsaro.mobile.mobile.download

import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.viewExpand.gone
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.common.views.viewExpand.visible
import com.zalsaro.download.EpisodeInfo
import com.zalsaro.download.VideoInfo
import com.zalsaro.mobile.R
import org.litepal.LitePal

class DownloadAdapter(layoutResId: Int, var list: MutableList<VideoInfo>) :
    BaseQuickAdapter<VideoInfo, BaseViewHolder>(layoutResId, list), LoadMoreModule {

    private var editMode: Boolean = false

    /**
     * Entering or leaving edit mode resets every check to false before the full redraw, so
     * selections do not carry over between edit sessions.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        initSelectState()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        holder.apply {
            val checkbox = getView<CheckBox>(R.id.checkbox)
            val mParent = getView<View>(R.id.parent)
            val progressBar = getView<ProgressBar>(R.id.progress_bar)
            val posterCover = getView<ImageView>(R.id.poster_cover)
            val episodeCount = getView<TextView>(R.id.episode_count)
            val detail = getView<TextView>(R.id.detail)
            val percent = getView<TextView>(R.id.percent)


            // Registers the detail view so taps on it reach the adapter's child-click callback.
            addChildClickViewIds(R.id.detail)
            progressBar.progress = item.percent.toInt()
            setText(R.id.percent, "${item.percent.toInt()}%")
            setText(R.id.tv_title, item.videoName)

            getView<ImageView>(R.id.poster).loadImage(this@DownloadAdapter.context,item.posterUrl)

            episodeCount.gone()
            detail.visible()
            posterCover.visible()

            // Status codes map to covers: 0 is waiting, 1 and 2 show the continue and pause icons,
            // 3 hides the cover and shows complete, and 4 shows failed. Any other value leaves the
            // cover image untouched.
            when (item.state) {
                0 -> {
                    posterCover.setImageResource(R.drawable.download_wait)
                    setText(R.id.percent, context.getString(R.string.download_waiting))
                }
                1 -> {
                    posterCover.setImageResource(R.drawable.download_continue)
                }
                2 -> {
                    posterCover.setImageResource(R.drawable.download_pause)
                }
                3 -> {
                    posterCover.gone()
                    setText(R.id.percent, context.getString(R.string.download_complete))
                }
                4 -> {
                    posterCover.setImageResource(R.drawable.download_fail)
                    setText(R.id.percent, context.getString(R.string.download_fail))
                }
            }



            // The percent checks run after the state switch and win over it. For example, a
            // percent of -1 shows failed even with state 1, and exactly 100 shows complete
            // whatever the state is.
            if (item.percent.toInt() < 0) {
                posterCover.setImageResource(R.drawable.download_fail)
                setText(R.id.percent, context.getString(R.string.download_fail))
            }

            if (item.percent == 100f) {
                posterCover.gone()
                setText(R.id.percent, context.getString(R.string.download_complete))
            }
            //判断是否是剧集数据
            if (!item.episodeName.isNullOrEmpty()) {
                episodeCount.visible()
                // The count is the number of EpisodeInfo rows whose videoinfo_id column equals
                // this record's id.
                val episodeCountValue = LitePal.where("videoinfo_id=?", item.id.toString()).find(EpisodeInfo::class.java).size
                Log.e(">>>>", "videoinfo_id=? ," + item.id)
                LitePal.findAll(EpisodeInfo::class.java,item.id)
                episodeCount.text = "" + episodeCountValue
                // Episode rows act as a folder: the episode icon replaces any status cover, and
                // the detail, percent and progress views are hidden. The count badge is also
                // hidden once the record's state is 3.
                posterCover.setImageResource(R.drawable.download_episode)
                posterCover.visible()
                detail.gone()
                percent.gone()
                progressBar.gone()
                if (item.state == 3) {
                    episodeCount.gone()
                }
            }
            // Edit mode drops the right padding to make room for the checkbox.
            if (editMode) {
                mParent.setPadding(16f.getDpInt(), 0, 0, 0)
                checkbox.visible()
            } else {
                mParent.setPadding(16f.getDpInt(), 0,16f.getDpInt(), 0)
                checkbox.gone()
            }

            // The listener is replaced before the checked state is restored, so a recycled
            // checkbox cannot write into its previous position's entry.
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                mSelectState[holder.adapterPosition] = isChecked
            }
            // A position with no entry in the map leaves the checkbox as it was.
            val aBoolean = mSelectState[holder.adapterPosition]
            if (aBoolean != null)
                checkbox.isChecked = aBoolean
        }


    }

    /**
     * Returns the entries whose map value is true, in the map's key iteration order. Each key is
     * used directly as an index into list.
     */
    fun getSelectedItems():ArrayList<VideoInfo>{
        var selectedItems:ArrayList<VideoInfo> = ArrayList()
        for(index in mSelectState.keys){
            if(mSelectState[index]!!){
                selectedItems.add(list[index])
            }
        }
        return selectedItems
    }



    /**
     * This map must be built by initSelectState or toggleSelectAll before any row is bound or
     * selection is read, because convert and getSelectedItems both read it.
     */
    lateinit var mSelectState:HashMap<Int,Boolean>
    fun initSelectState() {
        mSelectState =  HashMap<Int,Boolean>()
        val count = list.size
        var index = 0
        while(index<count){
           mSelectState[index] = false
            index++

        }

    }
    fun getEditMode(): Boolean {
        return editMode
    }

    /**
     * The flag is flipped by each toggleSelectAll call. For example, with three items the first
     * call stores true at 0, 1 and 2, and the next call stores false at all three.
     */
    var allSelected = false
    fun toggleSelectAll() {
        mSelectState =  HashMap<Int,Boolean>()
        allSelected = !allSelected
        val count = list.size
        var index = 0
        while(index<count){
           mSelectState[index] = allSelected
            index++
        }
        notifyDataSetChanged()
    }

}
