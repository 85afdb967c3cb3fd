/*
 * Bottom sheet shown while casting that names the current media and offers to end the session.
 * Tapping the title view asks the current player to disconnect. The sheet closes only when
 * sessionState reports NOT_CONNECTED, so it stays open if no player exists or the state never
 * changes. The message text follows PlaybackController.playback.currentItem for as long as that
 * subscription delivers values.
 */
package cast.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.cast.binding.CloseMessageBaseBinding
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class DisconnectDialog(context: Context) : BottomSheetDialog(context, com.tellato.cast.R.style.BottomSheetDialog_NoContentBackground) {
    private val binding = DataBindingUtil.inflate<CloseMessageBaseBinding>(
        LayoutInflater.from(context),
        com.tellato.cast.R.layout.cast_mobile_dialog_disconnect,
        null,
        false
    )

    init {
        if (binding != null) {
            setContentView(binding.root)

            // 注册点击事件
            binding.closeButton.setOnClickListener(this::onCloseClick)
            // The title view serves as the disconnect trigger.
            binding.titleView.setOnClickListener(this::onDisconnectClick)
            binding.root.subscribeLiveDataAfterAttached(PlaybackController.playback.currentItem, this@DisconnectDialog::showMediaName)
            binding.root.subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState, this::onStateChanged)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDisconnectClick(view: View) {
        val player = PlaybackController.currentPlayer
        player?.disconnect()
    }

    private fun showMediaName(item: MediaItem?) {
        // Set to an empty string when there is no current item.
        binding.messageView.text = item?.name ?: ""
    }

    private fun onStateChanged(state: CastConnectionState?) {
        // Every other state keeps the sheet open.
        if (state == CastConnectionState.NOT_CONNECTED) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Expanded after super.show() so the whole sheet is visible at once.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
