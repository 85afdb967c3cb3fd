/*
 * Loads the video at the given second when playback was requested, otherwise only cues it.
 */
package app.fullscreen

import app.youtube.Node

internal fun Node.loadOrCueVideo(playbackRequested: Boolean, videoId: String, startSeconds: Float) {
    if (playbackRequested) {
        loadVideo(videoId, startSeconds)
    } else {
        cueVideo(videoId, startSeconds)
    }
}
