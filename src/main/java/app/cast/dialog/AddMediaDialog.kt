/*
 * Offers three actions for one MediaItem: cast it now, add it to the queue, or open an info
 * dialog. When the caller passes a list of more than one item, the cast and queue buttons hand off
 * to AddMediaListDialog with playOnCast set to match; otherwise they edit
 * PlaybackController.playback.mediaList directly. Every button path ends by dismissing this
 * dialog.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.ControlMenuBaseBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.views.viewExpand.clickDelay
import dialog.DialogLauncher

/**
 * position is passed to playMedia as the start point, and mediaList only decides whether the list
 * choice is offered.
 */
class AddMediaDialog(
    context: Context,
    val mediaItem: MediaItem,
    val position: Long,
    val mediaList: List<MediaItem>?
) : Dialog(context) {

    private val binding = DataBindingUtil.inflate<ControlMenuBaseBinding>(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_add_media,
        null,
        false
    )

    init {
        setContentView(binding.root)

        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.playOnCastButton.clickDelay {
            if (mediaList != null && mediaList.size > 1) {
                AddMediaListDialog(context, mediaItem, position, mediaList, playOnCast = true).show()
            } else {
                // Inside run, this.mediaList is the playback queue, not the constructor's
                // mediaList. The item goes right after the current item; if the current item is
                // absent, indexOf gives -1 and the item is inserted at index 0.
                PlaybackController.playback.run {
                    val list = this.mediaList.value ?: ArrayList()
                    if (!list.contains(mediaItem)) {
                        list.add(list.indexOf(currentItem.value) + 1, mediaItem)
                        this.mediaList.postValue(list)
                    }
                }

                PlaybackController.currentPlayer?.playMedia(mediaItem, position)

                CastDialog(context).show()
            }
            dismiss()
        }
        binding.addToListButton.clickDelay {
            if (mediaList != null && mediaList.size > 1) {
                AddMediaListDialog(context, mediaItem, position, mediaList, playOnCast = false).show()
            } else {
                PlaybackController.playback.run {
                    val list = this.mediaList.value ?: ArrayList()
                    // The item is appended at the end; an item already in the queue stays where it
                    // is and nothing is posted.
                    if (!list.contains(mediaItem)) {
                        list.add(mediaItem)
                        this.mediaList.postValue(list)
                    }
                }
            }
            dismiss()
        }
        binding.openControlButton.setOnClickListener { onCastClick(context, it) }

        window?.setBackgroundDrawable(null)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCastClick(context: Context, view: View) {
        DialogLauncher.showInfoDialog(context)
        dismiss()
    }
}
