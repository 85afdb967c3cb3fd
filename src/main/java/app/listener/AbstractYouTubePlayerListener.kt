package app.listener

import app.youtube.Border
import app.youtube.Edge
import app.youtube.Node

/**
 * Player callbacks with empty bodies; subclasses override the ones they need.
 */
abstract class AbstractYouTubePlayerListener {
    /**
     * Each callback defaults to nothing, so a subclass overriding one leaves the rest silent.
     */
    open fun onStateChange(youTubePlayer: Node, state: Border) {}

    open fun onError(youTubePlayer: Node, error: Edge) {}

    /**
     * A Float, so the position may carry a fraction of a second.
     */
    open fun onCurrentSecond(youTubePlayer: Node, second: Float) {}

    open fun onVideoId(youTubePlayer: Node, videoId: String) {}
}
