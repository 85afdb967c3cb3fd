/*
 * Records player callbacks (current second, video ID, playing state, HTML5 player errors) and the
 * caller's play and pause requests so a video can be restored later. loadPendingVideo reads that
 * shared state, acts only after an HTML_5_PLAYER error was seen, then clears the error, so further
 * calls do nothing until another such error arrives.
 */
package app.fullscreen

import app.listener.AbstractYouTubePlayerListener
import app.youtube.Border
import app.youtube.Edge
import app.youtube.Node

/**
 * An implementation of [app.listener.AbstractYouTubePlayerListener] that tracks current video state.
 */
class YouTubePlayerTracker : AbstractYouTubePlayerListener() {

    /**
     * Gets whether the video is playing.
     */
    var isPlaying = false
        private set

    /**
     * Whether playback has been requested.
     */
    var isPlaybackRequested = false
        private set

    /**
     * Gets the current second.
     */
    var currentSecond = 0f
        private set

    /**
     * Gets the ID of the loaded video.
     */
    var videoId: String? = null
        private set

    /**
     * Holds an error only when it is Edge.HTML_5_PLAYER; other errors are never kept.
     */
    private var html5Error: Edge? = null

    fun play() {
        isPlaybackRequested = true
    }

    fun pause() {
        isPlaybackRequested = false
    }

    fun loadPendingVideo(youTubePlayer: Node) {
        val videoId = videoId
        if (videoId != null) {
            // While playing, reload honouring the play request; when not playing, only cue, so a
            // paused video stays paused.
            if (isPlaying && html5Error == Edge.HTML_5_PLAYER) {
                youTubePlayer.loadOrCueVideo(isPlaybackRequested, videoId, currentSecond)
            } else if (!isPlaying && html5Error == Edge.HTML_5_PLAYER) {
                youTubePlayer.cueVideo(videoId, currentSecond)
            }
        }
        // Cleared even when no video ID is known, so each error is consumed once.
        html5Error = null
    }

    override fun onCurrentSecond(youTubePlayer: Node, second: Float) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: Node, error: Edge) {
        if (error == Edge.HTML_5_PLAYER) {
            html5Error = error
        }
    }

    override fun onVideoId(youTubePlayer: Node, videoId: String) {
        this.videoId = videoId
    }

    override fun onStateChange(youTubePlayer: Node, state: Border) {
        when (state) {
            Border.ENDED, Border.PAUSED -> isPlaying = false
            Border.PLAYING -> isPlaying = true
            else -> {}
        }
    }
}
