/*
 * Shows a cast icon that follows the playback controller's cast session state and opens a dialog
 * when tapped. Each state update decides whether the view is shown and which drawable it uses. A
 * null or NO_DEVICES_AVAILABLE state hides the view. CONNECTED shows the connected icon, and any
 * other state shows the not-connected icon. A tap reads the state at that moment: CONNECTED opens
 * the info dialog, anything else opens the settings dialog.
 */
package com.tellato.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.common.state.CastConnectionState.CONNECTED
import app.common.state.CastConnectionState.NO_DEVICES_AVAILABLE
import com.tellato.cast.R
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import dialog.DialogLauncher

class CastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        // Each state delivered through this subscription is passed with this view to
        // updateCastIcon, which is the only place visibility and the drawable change.
        subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState) {
            updateCastIcon(this, it)
        }
        // The click handler does not reuse the last rendered state; onIconClicked reads the live
        // value again.
        this.setOnClickListener {
            onIconClicked(context, it)
        }
    }

    companion object {
        private fun updateCastIcon(castView: CastView, state: CastConnectionState?) {

            // GONE removes the view from layout, and the early return skips setting a drawable
            // while it is hidden.
            if (state == null || state == NO_DEVICES_AVAILABLE) {
                castView.visibility = View.GONE
                return
            } else {
                castView.visibility = View.VISIBLE
            }

            // Only the non-null, device-available states reach this point, and only CONNECTED gets
            // the connected drawable.
            when (state) {
                CONNECTED -> {
                    castView.setImageResource(R.drawable.cast_svg_cast_connected)
                }
                else -> {
                    castView.setImageResource(R.drawable.cast_svg_cast_no_connect)
                }
            }
        }

        private fun onIconClicked(context: Context, view: View) {
            // A null value is not CONNECTED, so a click before any state arrives opens the
            // settings dialog.
            val castConnectionState =
                PlaybackController.castState.sessionState.value
            if (castConnectionState == CONNECTED) {
                DialogLauncher.showInfoDialog(context)
            } else {
                DialogLauncher.showSettingsDialog(context)
            }
        }
    }
}
