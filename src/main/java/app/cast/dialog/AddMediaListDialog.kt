/*
 * Asks whether a cast or queue action should apply to only the chosen MediaItem or to the whole
 * list it came from, with playOnCast choosing between the two wordings and behaviours. The primary
 * button acts on the single item and the secondary on every item of mediaList. Both merge into
 * PlaybackController.playback.mediaList, skip items already queued, post the result and then
 * dismiss.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.TextGroupBaseBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem

class AddMediaListDialog(
    context: Context,
    private val mediaItem: MediaItem,
    private val position: Long,
    private val mediaList: List<MediaItem>,
    private val playOnCast: Boolean,
) : Dialog(context) {

    private val binding = DataBindingUtil.inflate<TextGroupBaseBinding>(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_add_media_list,
        null,
        false
    )

    init {
        setContentView(binding.root)

        // Only the labels are set here; the click handlers read playOnCast again when clicked.
        if (playOnCast) {
            binding.fourthLabel.setText(R.string.cast_add_media_list_dialog_play_on_cast_title)
            binding.secondLabel.setText(R.string.cast_add_media_list_dialog_play_on_cast_desc)
        } else {
            binding.fourthLabel.setText(R.string.cast_add_media_list_dialog_add_to_list_title)
            binding.secondLabel.setText(R.string.cast_add_media_list_dialog_add_to_list_desc)
        }
        binding.thirdLabel.setOnClickListener(::onPrimaryClick)
        binding.firstLabel.setOnClickListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        if (playOnCast) {
            PlaybackController.playback.run {
                val list = this.mediaList.value ?: ArrayList()
                if (!list.contains(mediaItem)) {
                    // Placed directly after the current item, or at index 0 when the current item
                    // is not in the queue.
                    list.add(list.indexOf(currentItem.value) + 1, mediaItem)
                    this.mediaList.postValue(list)
                }
            }

            PlaybackController.currentPlayer?.playMedia(mediaItem, position)
        } else {
            PlaybackController.playback.run {
                val list = this.mediaList.value ?: ArrayList()
                if (!list.contains(mediaItem)) {
                    list.add(mediaItem)
                    this.mediaList.postValue(list)
                }
            }
        }
        dismiss()
    }

    private fun onSecondaryClick(view: View) {
        if (playOnCast) {
            val playback = PlaybackController.playback
            val list = playback.mediaList.value ?: ArrayList()

            var added = false
            // insert starts at the current item's index and is pre-incremented, so new items keep
            // their order right after it. Example: current at 1 and mediaList [A, B, C] with B
            // already queued puts A at 2 and C at 3. If the current item is missing, insert starts
            // at -1 and items go in from index 0.
            var insert = list.indexOf(playback.currentItem.value)
            for (it in mediaList) {
                if (!list.contains(it)) {
                    added = true
                    list.add(++insert, it)
                }
            }
            // The queue is posted only when at least one item was new; playMedia runs either way.
            if (added) {
                playback.mediaList.postValue(list)
            }

            PlaybackController.currentPlayer?.playMedia(mediaItem, position)
        } else {
            PlaybackController.playback.run {
                val list = this.mediaList.value ?: ArrayList()
                var added = false
                for (item in this@AddMediaListDialog.mediaList) {
                    if (!list.contains(item)) {
                        added = true
                        list.add(item)
                    }
                }
                if (added) {
                    this.mediaList.postValue(list)
                }
            }
        }
        dismiss()
    }
}
