package app.youtube

/**
 * Playback state the player reports.
 */
enum class Border {
    /**
     * There are only these three states, with no buffering or cued value.
     */
    PLAYING,
    PAUSED,
    ENDED
}
