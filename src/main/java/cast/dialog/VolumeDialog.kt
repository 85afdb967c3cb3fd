/*
 * Shows a bottom sheet with a 0–100 volume bar. The bar mirrors the volume held by
 * PlaybackController, and only a finished drag sends the bar's value to the current player.
 */
package cast.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.cast.binding.VolumeBaseBinding
import app.cast.playback.PlaybackController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.R
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class VolumeDialog(context: Context) : BottomSheetDialog(
    context, R.style.BottomSheetDialog_NoContentBackground
) {
    /**
     * This may be null; then init sets no content and attaches no listeners.
     */
    val binding: VolumeBaseBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cast_mobile_dialog_setting_volumn, null, false)

    init {
        binding?.let {
            setContentView(it.root)
            it.closeButton.setOnClickListener {
                dismiss()
            }
            it.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener())
            it.volumeSeekBar.max = 100
            // A null volume shows as 0. Updates from this observer set progress in code and never
            // end a touch, so they are not sent back to the player.
            it.volumeSeekBar.subscribeLiveDataAfterAttached(
                PlaybackController.playback.volume,
                Observer { progress -> it.volumeSeekBar.progress = progress ?: 0 })
        }
    }

    override fun show() {
        super.show()
        // This runs after super.show() so the sheet opens fully expanded rather than at its peek
        // height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    class VolumeSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        // Sends the chosen volume once the user releases the bar; 50 when no bar is given
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // If there is no current player, nothing is sent.
            PlaybackController.currentPlayer?.setVolume(seekBar?.progress ?: 50)
        }
    }
}
