package model

import app.cast.playback.CastStateHolder
import app.cast.playback.PlaybackController

/**
 * Alias so that cast code can name PlaybackState as a view model.
 */
typealias CastViewModel = app.cast.playback.PlaybackState

/**
 * Hands the cast sender the holders PlaybackController keeps.
 */
object CastModule {
    /**
     * Reads PlaybackController on each call; this object holds no state of its own.
     */
    fun getCastStateHolder(): CastStateHolder = PlaybackController.castState

    fun getCastViewModel(): CastViewModel = PlaybackController.playback
}
