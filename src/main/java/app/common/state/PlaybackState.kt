/*
 * Player states: idle, preparing, playing, paused, ended, failed or forcibly interrupted.
 */
package app.common.state

enum class PlaybackState {
    IDLE,
    PREPARE,
    PLAY,
    PAUSE,
    END,
    ERROR,
    FORCE_INTERRUPT
}
