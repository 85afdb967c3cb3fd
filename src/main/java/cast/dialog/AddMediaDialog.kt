/*
 * Shows a dialog for one media item that offers to play it on the cast device, add it to the
 * shared playback queue, connect, or close. When the caller passes a list of more than one item,
 * both play and add hand off to AddMediaListDialog, with a flag choosing the mode. Otherwise the
 * item is merged directly into PlaybackController.playback.mediaList. Each play or add path ends
 * by dismissing this dialog.
 */
package cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.AddMediaBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.views.viewExpand.clickDelay
import dialog.DialogLauncher

class AddMediaDialog(
    context: Context,
    val mediaItem: MediaItem,
    val position: Long,
    val mediaList: List<MediaItem>?,
) : Dialog(context) {
    private val binding = DataBindingUtil.inflate<AddMediaBinding>(
        LayoutInflater.from(context),
        R.layout.cast_mobile_dialog_add_media,
        null,
        false
    )

    init {
        setContentView(binding.root)

        // 注册点击事件
        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.playOnCast.clickDelay {
            // Only a list of two or more items counts as a batch, so a null or single-entry
            // mediaList behaves like acting on mediaItem alone.
            if (mediaList != null && mediaList.size > 1) {
                val dialog = AddMediaListDialog(context, mediaItem, position, mediaList, playOnCast = true)
                dialog.show()
            } else {
                val playbackController = PlaybackController
                val playbackModel = playbackController.playback
                // Inside this branch, mediaList is the playback queue and shadows the constructor
                // property. When the LiveData has no value, a new empty list is used.
                val mediaList = playbackModel.mediaList.value ?: arrayListOf()
                if (!mediaList.contains(mediaItem)) {
                    val media = playbackModel.currentItem.value
                    // indexOf gives -1 when nothing is playing or the current item is not queued,
                    // so index + 1 puts the new item at the front. For example, queue [A, B, C]
                    // playing B (index 1) becomes [A, B, X, C].
                    val index = mediaList.indexOf(media)

                    // Insert right after the media that is currently playing
                    mediaList.add(index + 1, mediaItem)
                    // Posted only when the item was actually added. postValue delivers to
                    // observers asynchronously.
                    playbackModel.mediaList.postValue(mediaList)
                }

                val player = playbackController.currentPlayer
                // The item is queued and CastConnectedDialog is shown even when no player exists;
                // only playback is skipped.
                if (player != null) {
                    player.playMedia(mediaItem, position)
                }

                val dialog = CastConnectedDialog(context)
                dialog.show()
            }
            // Runs after either branch, so this dialog closes behind whichever follow-up dialog
            // was opened.
            dismiss()
        }
        binding.addToList.clickDelay {
            if (mediaList != null && mediaList.size > 1) {
                val dialog = AddMediaListDialog(context, mediaItem, position, mediaList, playOnCast = false)
                dialog.show()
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
        binding.connectButton.setOnClickListener { this.onConnectClick(context, it) }

        window?.setBackgroundDrawable(null)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConnectClick(context: Context, view: View) {
        DialogLauncher.showInfoDialog(context)
        dismiss()
    }
}
