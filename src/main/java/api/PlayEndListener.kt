package api

/**
 * Told when the receiver has ended the cast playback.
 */
fun interface PlayEndListener {
    /**
     * As a fun interface, it can be given as a Kotlin lambda.
     */
    fun onPlayEnd()
}
