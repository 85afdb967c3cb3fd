/*
 * Shows the name of the current MediaItem with close and disconnect buttons, and keeps in step
 * with PlaybackController through two LiveData subscriptions made on its root view. The name
 * follows playback.currentItem, and the dialog dismisses itself when castState.sessionState
 * reports NOT_CONNECTED.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.DisconnectBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import app.common.state.CastConnectionState

class DisconnectDialog(context: Context) : Dialog(context) {

    private val binding = DataBindingUtil.inflate<DisconnectBinding>(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_disconnect,
        null,
        false
    )

    init {
        binding?.let {
            setContentView(it.root)

            it.close.setOnClickListener(::onCloseClick)
            it.disconnect.setOnClickListener(::onDisconnectClick)

            val view = it.root
            with(PlaybackController) {
                view.subscribeLiveDataAfterAttached(playback.currentItem) { item -> bindItemName(it, item) }
                view.subscribeLiveDataAfterAttached(castState.sessionState, ::onConnectionStateChanged)
            }
        }

        window?.setBackgroundDrawable(null)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Does not dismiss; the dialog closes when the session state changes to NOT_CONNECTED, so it
     * stays open if there is no current player.
     */
    private fun onDisconnectClick(view: View) {
        PlaybackController.currentPlayer?.disconnect()
    }

    private fun bindItemName(binding: DisconnectBinding, item: MediaItem?) {
        // A null item shows an empty name.
        binding.mediaName.text = item?.name ?: ""
    }

    private fun onConnectionStateChanged(state: CastConnectionState?) {
        if (state == CastConnectionState.NOT_CONNECTED) {
            dismiss()
        }
    }
}
