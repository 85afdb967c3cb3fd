/*
 * Asks whether to apply a cast action to just the chosen item or to the whole list it came from.
 * playOnCast picks both the title and description strings and the behaviour. When it is true,
 * items are inserted right after the currently playing entry of the shared playback queue, and the
 * chosen item is then played. When it is false, items are appended to the end. Items already in
 * the queue by equality are skipped, and both buttons dismiss the dialog when done.
 */
package cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.AddMediaListBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.bean.framework.MediaItem

class AddMediaListDialog(
    context: Context,
    private val mediaItem: MediaItem,
    private val position: Long,
    private val mediaList: List<MediaItem>,
    private val playOnCast: Boolean,
) : Dialog(context) {
    private val binding = DataBindingUtil.inflate<AddMediaListBinding>(
        LayoutInflater.from(context),
        com.tellato.cast.R.layout.cast_mobile_dialog_add_media_list,
        null,
        false
    )

    init {
        setContentView(binding.root)

        if (playOnCast) {
            binding.titleView.setText(com.tellato.cast.R.string.cast_add_media_list_dialog_play_on_cast_title)
            binding.descView.setText(com.tellato.cast.R.string.cast_add_media_list_dialog_play_on_cast_desc)
        } else {
            binding.titleView.setText(com.tellato.cast.R.string.cast_add_media_list_dialog_add_to_list_title)
            binding.descView.setText(com.tellato.cast.R.string.cast_add_media_list_dialog_add_to_list_desc)
        }
        binding.addButton.setOnClickListener(this::onAddClick)
        binding.addAllButton.setOnClickListener(this::onAddAllClick)
    }

    /**
     * Same single-item logic as AddMediaDialog. With playOnCast, the item goes to indexOf(current)
     * + 1, which is 0 when nothing is playing or the current item is not queued.
     */
    private fun onAddClick(view: View) {
        if (playOnCast) {
            val playbackController = PlaybackController
            val playbackModel = playbackController.playback
            val mediaList = playbackModel.mediaList.value ?: arrayListOf()
            if (!mediaList.contains(mediaItem)) {
                val media = playbackModel.currentItem.value
                val index = mediaList.indexOf(media)

                mediaList.add(index + 1, mediaItem)
                playbackModel.mediaList.postValue(mediaList)
            }

            // The chosen item is played even when it was already queued, in which case it is not
            // moved.
            val player = playbackController.currentPlayer
            if (player != null) {
                player.playMedia(mediaItem, position)
            }
        } else {
            val playbackController = PlaybackController
            val playbackModel = playbackController.playback
            val mediaList = playbackModel.mediaList.value ?: arrayListOf()
            if (!mediaList.contains(mediaItem)) {
                mediaList.add(mediaItem)
                playbackModel.mediaList.postValue(mediaList)
            }
        }

        dismiss()
    }

    /**
     * Merges every entry of the constructor's mediaList into the playback queue. It posts only if
     * something was added, so a list made entirely of already-queued items triggers no update.
     */
    private fun onAddAllClick(view: View) {
        var changed = false
        if (playOnCast) {
            val playbackController = PlaybackController
            val playbackModel = playbackController.playback
            val mediaList = playbackModel.mediaList.value ?: arrayListOf()
            val media = playbackModel.currentItem.value
            // This is -1 when nothing is playing or the current item is not queued, so the first
            // inserted item goes to position 0.
            var index = mediaList.indexOf(media)
            // Missing items are inserted one after another behind the current media
            for (addItem in this.mediaList) {
                // A duplicate within the passed list is added only once, because its second
                // occurrence is already contained by then.
                if (!mediaList.contains(addItem)) {
                    // Incrementing before the add keeps inserted items in list order. For example,
                    // queue [A, B, C] playing A with list [X, B, Y] puts X at 1, skips B and puts
                    // Y at 2, giving [A, X, Y, B, C].
                    index++
                    changed = true
                    mediaList.add(index, addItem)
                }
            }
            if (changed) {
                playbackModel.mediaList.postValue(mediaList)
            }

            // Only mediaItem is played, not the first of the newly added items.
            val player = playbackController.currentPlayer
            if (player != null) {
                player.playMedia(mediaItem, position)
            }
        } else {
            val playbackController = PlaybackController
            val playbackModel = playbackController.playback
            val mediaList = playbackModel.mediaList.value ?: arrayListOf()
            // Appended at the end in list order, after everything already queued.
            for (addItem in this.mediaList) {
                if (!mediaList.contains(addItem)) {
                    changed = true
                    mediaList.add(addItem)
                }
            }
            if (changed) {
                playbackModel.mediaList.postValue(mediaList)
            }
        }
        dismiss()
    }
}
