/*
 * Declares a cast sender's operations: choosing and leaving a device route, releasing it, starting
 * and ending playback, and changing the receiver's position, pause state, quality, size, speed,
 * subtitle, audio track and volume.
 */
package app.cast.controller

import api.PlayEndListener
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.framework.Quality
import com.tellato.cast.bean.framework.RouterDevice
import com.tellato.cast.bean.framework.Subtitle

/**
 * A cast sender (GoogleCastImpl): the device route, the session and the receiver's playback.
 */
interface CastController {
    fun selectRouter(routerDevice: RouterDevice)
    fun disconnect()
    fun release()
    /**
     * Kotlin callers may omit startTime (0) and the end listener (null).
     */
    fun playMedia(mediaItem: MediaItem, startTime: Long = 0, listener: PlayEndListener? = null)
    fun seekTo(position: Long)
    fun setPlaying(playing: Boolean)
    fun endPlayback(listener: PlayEndListener? = null)
    fun setQuality(quality: Quality)
    fun setDisplaySize(size: Int)
    fun setPlaySpeed(speed: Float)
    fun setSubtitle(subtitle: Subtitle)
    fun setAudioTrack(audio: String)
    fun setVolume(volume: Int)
}
