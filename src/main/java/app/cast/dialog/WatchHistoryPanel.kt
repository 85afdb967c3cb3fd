/*
 * A RecyclerView mirrors playback.mediaList through HistoryAdapter, marks the current item, and
 * either starts playback on tap or toggles selection in delete mode. Two LiveData subscriptions on
 * the root view feed list and current-item changes into the adapter and the index counter.
 * deleteMode and selectedItems are written by the panel's buttons and read by the adapter's
 * convert and click code, so each change is followed by a notify call to redraw rows.
 */
package app.cast.dialog

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.binding.RightContainerBinding
import app.cast.playback.PlaybackController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.adapterItemDecoration.SpaceItemDecoration
import com.zalsaro.common.views.viewExpand.loadImage
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Right-hand panel listing the cast queue (playback.mediaList), with a delete mode for removing
 * several items at once.
 */
class WatchHistoryPanel(val binding: RightContainerBinding) {

    /**
     * Read by convert to show the selection flags and by the item click listener to choose between
     * selecting and playing.
     */
    private var deleteMode = false

    /**
     * Selection uses equals/hashCode, so rows holding equal MediaItems show as selected together.
     */
    private val selectedItems = HashSet<MediaItem>()

    private val adapter = HistoryAdapter()

    init {
        binding.enterDelete.setOnClickListener(::onEnterDeleteClick)
        binding.cancelDelete.setOnClickListener(::onCancelDeleteClick)
        binding.selectAll.setOnClickListener { onSelectAllClick(binding, it) }
        binding.delete.setOnClickListener(::onDeleteConfirmClick)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(WatchHistoryItemDecoration(this))
            adapter = this@WatchHistoryPanel.adapter
        }

        val view = binding.root
        PlaybackController.run {
            view.subscribeLiveDataAfterAttached(playback.mediaList) { onListChanged(it) }
            view.subscribeLiveDataAfterAttached(playback.currentItem) { onCurrentItemChanged(it) }
        }

        setDeleteMode(on = false)
    }

    private fun onEnterDeleteClick(view: View) {
        setDeleteMode(on = true)
    }

    private fun onCancelDeleteClick(view: View) {
        setDeleteMode(on = false)
    }

    private fun onSelectAllClick(binding: RightContainerBinding, view: View) {
        // Toggles: with 3 of 5 rows selected, all 5 become selected; with all 5 selected, the set
        // is cleared.
        val select = selectedItems.size != adapter.itemCount
        selectedItems.clear()
        if (select) {
            selectedItems.addAll(adapter.data)
        }
        // The delete label is the watch_history_delete string followed by the selection count in
        // parentheses.
        binding.delete.text = binding.delete.context.getString(R.string.watch_history_delete) + "(${selectedItems.size})"
        adapter.notifyDataSetChanged()
    }

    private fun onDeleteConfirmClick(view: View) {
        // With nothing to delete, it only leaves delete mode.
        if (selectedItems.isEmpty() || adapter.data.isEmpty()) {
            setDeleteMode(on = false)
            return
        }

        val playback = PlaybackController.playback

        // Worked out before the selection is cleared further down.
        val removeCurrentItem = selectedItems.contains(playback.currentItem.value)

        // A new list is posted rather than editing adapter.data, so the adapter refreshes through
        // the mediaList observer.
        val newList = ArrayList(adapter.data.filter { !selectedItems.contains(it) })
        playback.mediaList.postValue(newList)

        if (removeCurrentItem) {
            // The playing item was removed: stop it and continue with the first remaining one
            PlaybackController.currentPlayer?.endPlayback()
            playback.currentItem.postValue(null)
            // If every item was removed, playback is ended and currentItem stays null.
            if (newList.isNotEmpty()) {
                PlaybackController.currentPlayer?.playMedia(newList[0])
            }
        }

        // Clears the selection and resets the count label before leaving delete mode.
        selectedItems.clear()
        binding.delete.text = binding.delete.context.getString(R.string.watch_history_delete) + "(${selectedItems.size})"

        setDeleteMode(on = false)
    }

    /**
     * Runs on each mediaList post, including the one a delete makes, and refreshes the counter
     * because the current item's position may have moved.
     */
    private fun onListChanged(list: ArrayList<MediaItem>?) {
        adapter.setList(list)
        updateCounter()
    }

    private fun onCurrentItemChanged(item: MediaItem?) {
        adapter.setCurrentItem(item)
        updateCounter()
    }

    /**
     * The full notify makes every row run convert again, so the selection flags appear or hide
     * with the mode.
     */
    private fun setDeleteMode(on: Boolean) {
        deleteMode = on

        binding.enterDelete.visibility = if (deleteMode) View.GONE else View.VISIBLE
        binding.cancelDelete.visibility = if (deleteMode) View.VISIBLE else View.GONE
        binding.bottomMenu.visibility = if (deleteMode) View.VISIBLE else View.GONE

        adapter.notifyDataSetChanged()
    }

    private fun updateCounter() {
        val list = PlaybackController.playback.mediaList.value
        // The counter is 1-based: current at index 2 of 5 gives "3/5"; a missing current item
        // gives index 0, e.g. "0/5", and a null list gives "0/0".
        val index = Math.max(list?.indexOf(PlaybackController.playback.currentItem.value) ?: -1, -1) + 1
        binding.indexText.text = StringBuilder().append(index).append('/').append(list?.size ?: 0).toString()
    }

    private inner class HistoryAdapter : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.cast_tablet_item_media_list) {

        /**
         * Decides which row shows the gif marker; changed only through setCurrentItem.
         */
        private var currentItem: MediaItem? = null

        override fun convert(holder: BaseViewHolder, item: MediaItem) {
            with(holder.getView<View>(R.id.selectedFlag)) {
                visibility = if (deleteMode) View.VISIBLE else View.GONE
                isSelected = selectedItems.contains(item)
            }
            with(holder.getView<ImageView>(R.id.poster)) {
                loadImage(context, item.poster, R.drawable.placeholder_horizontal_16_9)
            }
            with(holder.getView<View>(R.id.gif)) {
                visibility = if (currentItem == item) View.VISIBLE else View.GONE
            }
            holder.setText(R.id.name, item.name)
        }

        init {
            // In delete mode a tap toggles that row's selection and refreshes only that row and
            // the count; otherwise it plays the item from position 0.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                if (deleteMode) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item)
                    } else {
                        selectedItems.add(item)
                    }
                    notifyItemChanged(position)
                    binding.delete.text = context.getString(R.string.watch_history_delete) + "(${selectedItems.size})"
                } else {
                    PlaybackController.currentPlayer?.playMedia(item, 0L)
                }
            }
        }

        /**
         * Refreshes the old and the new current rows so the gif marker moves; rows not found in
         * data are skipped, and an unchanged item does nothing.
         */
        fun setCurrentItem(item: MediaItem?) {
            if (currentItem == item) {
                return
            }
            currentItem?.let {
                val index = data.indexOf(it)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
            currentItem = item
            currentItem?.let {
                val index = data.indexOf(it)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    class WatchHistoryItemDecoration(view: RecyclerView) : SpaceItemDecoration() {

        /**
         * 20 dp converted to pixels once, when the decoration is created.
         */
        private val offset = AutoSizeUtils.dp2px(view.context, 20f)

        override fun getItemOffset(
            view: View?,
            parent: RecyclerView?,
            state: RecyclerView.State?,
            position: Int,
            childCount: Int,
            spanIndex: Int,
            spanCount: Int,
            direction: Direction?
        ): Int {
            // Only the bottom edge gets space, so rows are separated by 20 dp gaps and no other
            // edge is padded.
            return when (direction) {
                Direction.BOTTOM -> offset
                else -> 0
            }
        }
    }
}
