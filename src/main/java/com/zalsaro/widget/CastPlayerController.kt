/*
 * Overlay laid over a player while the same content plays on a connected Cast session; showing it
 * pauses the main player and the ad player underneath. Three LiveData streams from
 * PlaybackController (session, current item and play state) and the contentId setter all lead into
 * updatePlaybackState. That method rereads all three current values and sets interruptPlay. The
 * interruptPlay setter toggles visibility and pauses both players. The playerView and adPlayerView
 * setters pause a newly attached player if the overlay is already up. The three buttons only
 * forward clicks to their listener lambdas.
 */
package com.zalsaro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.common.state.PlaybackState
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.adPlayer.PlayerAdView
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.player.PlayerView
import com.zalsaro.player.R

class CastPlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var backClickListener: (() -> Unit)? = null

    var fullClickListener: (() -> Unit)? = null

    var castClickListener: (() -> Unit)? = null

    var playerView: PlayerView? = null
        set(value) {
            // Assigning the same view again is ignored, so it is not paused a second time.
            if (field == value) return
            field = value
            // A player attached while casting is already active is paused straight away.
            if (interruptPlay) {
                value?.pausePlay()
            }
        }

    var adPlayerView: PlayerAdView? = null
        set(value) {
            if (field == value) return
            field = value

            // Each newly assigned ad view gets a reference back to this controller.
            value?.setCastPlayerController(this@CastPlayerController)
            if (interruptPlay) {
                field?.pausePlay()
            }
        }

    /**
     * Turning true pauses both players at once and shows the overlay; false hides it. Setting the
     * same value again does nothing, so repeated updates do not pause twice.
     */
    var interruptPlay = false
    private set(value) {
        if (field == value) return
        field = value
        visibility = if (value) VISIBLE else GONE
        if (value) {
            adPlayerView?.pausePlay()
            playerView?.pausePlay()
        }
    }

    var contentId: String? = null
    set(value) {
        if (field == value) return
        field = value
        // The new id may now match, or stop matching, the item on the Cast device, so the overlay
        // is checked again.
        updatePlaybackState()
    }

    private var posterView: ImageView? = null

    init {
        View.inflate(context, R.layout.player_controll_view_cast, this)

        // Starts hidden; interruptPlay shows it.
        visibility = GONE

        setOnClickListener(this::onRootClick)
        findViewById<View>(R.id.player_back).setOnClickListener(this::onBackClick);
        findViewById<View>(R.id.full_screen).setOnClickListener(this::onFullClick);
        findViewById<View>(R.id.castView).setOnClickListener(this::onCastClick);

        val controller = PlaybackController
        // Each callback ignores its argument and calls updatePlaybackState, which reads all three
        // values together.
        subscribeLiveDataAfterAttached(this, controller.castState.sessionState, this::onConnectionChanged)
        subscribeLiveDataAfterAttached(this, controller.playback.currentItem, this::onMediaItemChanged)
        subscribeLiveDataAfterAttached(this, controller.playback.playState, this::onCastStateChanged)

        posterView = findViewById<ImageView>(R.id.poster)
    }

    // Consumes clicks so they do not reach the views underneath.
    private fun onRootClick(view: View?) {

    }

    private fun onBackClick(view: View?) {
        backClickListener?.invoke()
    }

    private fun onFullClick(view: View?) {
        fullClickListener?.invoke()
    }

    private fun onCastClick(view: View?) {
        castClickListener?.invoke()
    }

    private fun onConnectionChanged(state: CastConnectionState?) {
        updatePlaybackState()
    }

    private fun onMediaItemChanged(item: MediaItem?) {
        updatePlaybackState()
    }

    private fun onCastStateChanged(state: PlaybackState?) {
        updatePlaybackState()
    }

    fun updatePlaybackState() {
        val controller = PlaybackController
        val connectionState = controller.castState.sessionState.value
        val mediaItem = controller.playback.currentItem.value
        val castState = controller.playback.playState.value

        // The overlay shows only when a cast item exists, its contentId equals this view's, the
        // session is CONNECTED and the play state is known and not IDLE. For example, a connected
        // session whose state is IDLE still hides it.
        if (mediaItem == null || mediaItem.contentId != contentId
            || connectionState != CastConnectionState.CONNECTED
            || castState == PlaybackState.IDLE
            || castState == null) {
            interruptPlay = false
            return
        }

        interruptPlay = true
        // The poster is loaded again on every update that passes the check, with
        // placeholder_horizontal_16_9 passed as the placeholder.
        posterView?.let {
            it.loadImage(context, mediaItem.poster, R.drawable.placeholder_horizontal_16_9)
        }
    }
}
