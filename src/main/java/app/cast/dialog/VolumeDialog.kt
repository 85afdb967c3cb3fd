/*
 * Shows a volume slider that reflects PlaybackController.playback.volume and sends the user's
 * choice to the current player. The listener does nothing while the thumb is dragged. Only the
 * release sends one setVolume call, so incoming volume updates move the slider without being
 * echoed back.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import app.cast.binding.SeekBarBaseBinding
import app.cast.playback.PlaybackController
import com.tellato.cast.R
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class VolumeDialog(context: Context) : Dialog(context) {

    private val binding: SeekBarBaseBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_setting_volumn,
        null,
        false
    )

    init {
        binding?.run {
            setContentView(root)
            closeButton.setOnClickListener {
                dismiss()
            }
            volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // If the SeekBar argument is null, 50 is sent.
                    PlaybackController.currentPlayer?.setVolume(seekBar?.progress ?: 50)
                }
            })
            // The slider works in the range 0 to 100.
            volumeSeekBar.max = 100
            volumeSeekBar.subscribeLiveDataAfterAttached(PlaybackController.playback.volume) {
                // A null volume shows as 0. A progress change made here reaches onProgressChanged
                // with fromUser false, which does nothing, so setVolume is not called.
                volumeSeekBar.progress = it ?: 0
            }
            window?.setBackgroundDrawable(null)
        }
    }
}
