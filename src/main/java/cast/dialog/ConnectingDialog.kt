/*
 * Undecorated progress dialog that closes itself once the cast session leaves the CONNECTING
 * state, as observed through PlaybackController.castState.sessionState.
 */
package cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.cast.binding.LoadingBaseBinding
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class ConnectingDialog(context: Context) : Dialog(context) {
    private val binding = DataBindingUtil.inflate<LoadingBaseBinding>(
        LayoutInflater.from(context),
        com.tellato.cast.R.layout.cast_mobile_dialog_connecting,
        null,
        false
    )

    init {
        if (binding != null) {
            setContentView(binding.root)

            binding.root.subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState, this::onStateChanged)
        }
        // Removes the window's default background so that only the layout's own drawing shows.
        window?.setBackgroundDrawable(null)
    }

    private fun onStateChanged(state: CastConnectionState?) {
        // Any other value, null included, dismisses the dialog, so reaching CONNECTED and dropping
        // to another state both close it.
        if (state != CastConnectionState.CONNECTING) {
            dismiss()
        }
    }
}
