package app.youtube

/**
 * The player a video is loaded into.
 */
interface Node {
    /** Loads the video and starts playing it at [startSeconds]. */
    fun loadVideo(videoId: String, startSeconds: Float)

    /** Loads the video at [startSeconds] without playing it. */
    fun cueVideo(videoId: String, startSeconds: Float)
}
