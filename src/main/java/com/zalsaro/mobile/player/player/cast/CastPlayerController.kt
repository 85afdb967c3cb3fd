/*
 * An overlay that covers local playback while the same content plays on a connected cast device.
 * Changes to the cast session state, the current cast item or the play state all trigger
 * updatePlaybackState, which compares them with contentId and sets interruptPlay. While
 * interruptPlay is true the overlay is visible with the item's poster, and it pauses the attached
 * PlayerView and PlayerAdView, including ones attached later. initContainers records the current
 * parent and the activity content root, so switchContainer can move the overlay between the two.
 * The back, full-screen and cast buttons only forward to their optional callbacks.
 */
package com.zalsaro.mobile.player.player.cast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.common.state.PlaybackState
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.viewExpand.loadImage
import com.zalsaro.mobile.player.player.playerAdView.PlayerAdView
import com.zalsaro.mobile.player.player.playerView.PlayerView
import com.zalsaro.player.R

class CastPlayerController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * An unchanged value is ignored; a new id re-checks whether the cast item now belongs to this
     * content.
     */
    var contentId: String? = null
        set(value) {
            if (field == value) return
            field = value
            updatePlaybackState()
        }

    var backClickListener: (() -> Unit)? = null
    var fullClickListener: (() -> Unit)? = null
    var castClickListener: (() -> Unit)? = null


    /**
     * Registers this controller with the new player and pauses it at once if casting is already
     * interrupting playback.
     */
    var playerView: PlayerView? = null
        set(value) {
            if (field == value) return
            field = value
            value?.setCastPlayerController(this)
            if (interruptPlay) field?.pausePlay()
        }

    var adPlayerView: PlayerAdView? = null
        set(value) {
            if (field == value) return
            field = value
            value?.setCastPlayerController(this)
            if (interruptPlay) field?.pauseAd()
        }

    /**
     * Only updatePlaybackState changes this; turning it on pauses both local players and shows the
     * overlay, turning it off hides it and resumes nothing.
     */
    var interruptPlay = false
        private set(interrupt) {
            if (field == interrupt) return
            field = interrupt
            visibility = if (interrupt) View.VISIBLE else View.GONE
            if (interrupt) {
                adPlayerView?.pauseAd()
                playerView?.pausePlay()
            }
        }

    private val posterView: ImageView?

    private var originalParent: ViewGroup? = null
    private var contentRoot: ViewGroup? = null

    /**
     * Call this while the view still has its first parent; a missing parent or content root leaves
     * the earlier stored value in place.
     */
    fun initContainers() {
        (parent as? ViewGroup)?.let {
            originalParent = it
        }
        (PlayerAdView.findActivity(context)
            .findViewById<ViewGroup>(android.R.id.content))?.let {
            contentRoot = it
        }
    }

    /**
     * Index 1 moves the overlay back to its original parent and any other index moves it into the
     * content root. If the overlay is already there, nothing happens. If the target is null, the
     * overlay is removed and not added anywhere.
     */
    fun switchContainer(index: Int) {
        val dstParent: ViewGroup? = when (index) {
            1 -> {
                originalParent
            }
            else -> {
                contentRoot
            }
        }
        val curParent = parent
        if (curParent == dstParent) return
        if (curParent is ViewGroup) {
            curParent.removeView(this)
        }
        dstParent?.addView(this)
    }

    init {
        inflate(context, R.layout.player_controll_view_cast, this)
        // Stays hidden until updatePlaybackState turns interruptPlay on.
        visibility = View.GONE
        // An empty listener makes the overlay consume taps so they never reach the player
        // underneath.
        setOnClickListener {}
        findViewById<View>(R.id.player_back).setOnClickListener {
            backClickListener?.invoke()
        }
        findViewById<View>(R.id.full_screen).setOnClickListener {
            fullClickListener?.invoke()
        }
        findViewById<View>(R.id.castView).setOnClickListener {
            castClickListener?.invoke()
        }
        // Each source only triggers a full re-evaluation, so all three values are re-read together
        // every time.
        subscribeLiveDataAfterAttached(
            this, PlaybackController.castState.sessionState
        ) { updatePlaybackState() }
        subscribeLiveDataAfterAttached(
            this, PlaybackController.playback.currentItem
        ) { updatePlaybackState() }
        subscribeLiveDataAfterAttached(
            this, PlaybackController.playback.playState
        ) { updatePlaybackState() }
        posterView = findViewById(R.id.poster)
        // A high elevation draws the overlay above sibling views that have lower elevation.
        elevation = 1000f
    }

    fun updatePlaybackState() {
        val castPlaybackState = PlaybackController.castState.sessionState.value
        val mediaItem = PlaybackController.playback.currentItem.value
        val playState = PlaybackController.playback.playState.value
        // No item, a different contentId or a session that is not CONNECTED all mean the cast is
        // unrelated. For example, a local contentId "a" against a cast item "b" clears the
        // overlay.
        if (mediaItem == null || mediaItem.contentId != contentId || castPlaybackState != CastConnectionState.CONNECTED) {
            interruptPlay = false
        } else if (playState == PlaybackState.IDLE || playState == null) {
            interruptPlay = false
        } else {
            interruptPlay = true
            // The poster is reloaded on every update while interrupted, so it follows changes to
            // the cast item.
            posterView?.let {
                it.loadImage(
                    context,
                    mediaItem.poster,
                    R.drawable.placeholder_horizontal_16_9
                )
            }
        }
    }
}
