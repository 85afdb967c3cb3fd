/*
 * Shows the playback queue in a bottom sheet, mirroring PlaybackController.playback's mediaList
 * and currentItem LiveData into a list adapter and a "position/total" label. Tapping a row plays
 * that item from the start. Delete mode instead toggles rows into selectedItems, supports select
 * or clear all, and posts the filtered list back to mediaList. The isDeleteMode setter owns the
 * toolbar visibility and forces a full rebind so the selection markers follow the mode. The
 * adapter tracks the playing item itself so it redraws only the rows whose indicator changes.
 */
package cast.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.viewExpand.loadImage
import app.cast.binding.PlaylistBaseBinding
import kotlin.math.max
import app.cast.playback.PlaybackController

class MediaListDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog_NoContentBackground) {
    private val dataBinding: PlaylistBaseBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cast_mobile_dialog_media_list, null, false)

    /**
     * Rows chosen for deletion; it is shared with the adapter, whose convert marks each row by
     * membership here.
     */
    private val selectedItems: HashSet<MediaItem> = HashSet()

    /**
     * Toggles between the two header buttons and shows the bottom menu only in delete mode; every
     * row is rebound because convert reads this flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private var isDeleteMode = false
    set(value) {
        field = value
        with(dataBinding) {
            enterDeleteButton.visibility =
                if (field) View.GONE else View.VISIBLE
            cancelDeleteButton.visibility =
                if (field) View.VISIBLE else View.GONE
            bottomMenu.visibility = if (field) View.VISIBLE else View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Must be declared above the init block, because property initializers and init run in
     * declaration order and the setter called there uses the adapter.
     */
    private val adapter = MediaListAdapter()

    init {
        with(dataBinding) {
            setContentView(root)

            closeButton.setOnClickListener {
                dismiss()
            }

            enterDeleteButton.setOnClickListener {
                isDeleteMode = true
            }

            cancelDeleteButton.setOnClickListener {
                isDeleteMode = false
            }

            allTextView.setOnClickListener {
                // Acts as a toggle: with 3 of 5 rows selected, all 5 become selected; with 5 of 5
                // selected, the set is emptied.
                val isSelectAll = selectedItems.size != adapter.itemCount
                selectedItems.clear()
                if (isSelectAll) {
                    selectedItems.addAll(adapter.data)
                }
                dataBinding.deleteTextView.text =
                    context.getString(R.string.watch_history_delete) + "(" + selectedItems.size + ")"
                adapter.notifyDataSetChanged()
            }

            deleteTextView.setOnClickListener {
                // With nothing selected, the button only leaves delete mode.
                if (selectedItems.isEmpty() || adapter.data.isEmpty()) {
                    isDeleteMode = false
                    return@setOnClickListener
                }

                // Checked before the selection is cleared, since the clear below would make this
                // false.
                val selectCurrent = selectedItems.contains(PlaybackController.playback.currentItem.value)

                // Keeps the original order of the items that survive; the selection is cleared
                // below.
                val newList = adapter.data.filterTo(ArrayList()) { !selectedItems.contains(it) }
                // postValue delivers later on the main thread, so the adapter keeps the old rows
                // until the mediaList observer runs.
                PlaybackController.playback.mediaList.postValue(newList)

                // Removing the playing item stops it and starts the first remaining one
                if (selectCurrent) {
                    PlaybackController.currentPlayer?.endPlayback()
                    PlaybackController.playback.currentItem.postValue(null)
                    if (newList.isNotEmpty()) {
                        PlaybackController.currentPlayer?.playMedia(newList[0])
                    }
                }

                selectedItems.clear()
                dataBinding.deleteTextView.text =
                    context.getString(R.string.watch_history_delete) + "(" + selectedItems.size + ")"
                isDeleteMode = false
            }
            // Runs the setter once so the buttons and menu start in normal mode.
            isDeleteMode = false

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            // A null or empty queue closes the sheet, but setList still runs with it.
            root.subscribeLiveDataAfterAttached(PlaybackController.playback.mediaList) { ll ->
                if (ll.isNullOrEmpty()) {
                    dismiss()
                }
                adapter.setList(ll)
                updateProgressText()
            }

            root.subscribeLiveDataAfterAttached(PlaybackController.playback.currentItem) {
                adapter.setCurrentItem(it)
                updateProgressText()
            }
        }
    }

    private fun updateProgressText() {
        val controller = PlaybackController
        val list = controller.playback.mediaList.value
        // indexOf gives -1 when the current item is absent or null, so adding 1 yields a 1-based
        // position: index 2 shows "3/…", and an absent item shows "0/…".
        val progressSize = max(list?.indexOf(controller.playback.currentItem.value) ?: -1, -1) + 1
        val totalSize = list?.size ?: 0
        "$progressSize/$totalSize".also { dataBinding.playingPositionView.text = it }
    }

    override fun show() {
        super.show()
        // Opens fully expanded instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    inner class MediaListAdapter :
        BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.cast_mobile_item_media_list) {

        /**
         * Item whose row shows the gif indicator; it is compared by equality, as are the indexOf
         * lookups.
         */
        private var currentItem: MediaItem? = null

        override fun convert(holder: BaseViewHolder, item: MediaItem) {
            holder.getView<View>(R.id.selectedFlag)?.let {
                it.isVisible = isDeleteMode
                it.isSelected = selectedItems.contains(item)
            }
            holder.getView<ImageView>(R.id.poster)?.let {
                it.loadImage(it.context, item.poster, R.drawable.placeholder_horizontal_16_9)
            }
            holder.getView<View>(R.id.gif)?.let {
                it.isVisible = currentItem == item
            }
            holder.setText(R.id.name, item.name)
        }

        init {
            // In delete mode a tap flips the row's selection and refreshes only that row and the
            // counter; otherwise it plays the item from position 0.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                if (isDeleteMode) {
                    if (selectedItems.contains(item)) {
                        selectedItems.remove(item)
                    }
                    else {
                        selectedItems.add(item)
                    }

                    notifyItemChanged(position)

                    dataBinding.deleteTextView.text =
                        context.getString(R.string.watch_history_delete) + "(" + selectedItems.size + ")"
                }
                else {
                    PlaybackController.currentPlayer?.playMedia(item, 0L)
                }
            }
        }

        fun setCurrentItem(item: MediaItem?) {
            // Returning early on the same item avoids needless row refreshes.
            if (currentItem == item) {
                return
            }

            // The old row is redrawn to hide its indicator; items not in the current data are
            // skipped.
            currentItem?.let {
                val index = data.indexOf(it)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }

            currentItem = item

            // The new row is then redrawn to show the indicator.
            currentItem?.let {
                val index = data.indexOf(it)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
        }
    }
}
