/*
 * Holds the observable state of the playback in progress: the media list, the current item,
 * position, duration, tracks, play state and settings. It also keeps a map of named timestamps.
 * reset() returns every observable to its starting value. PlaybackController observes playState,
 * mediaList and currentItem from here.
 */
package app.cast.playback

import androidx.lifecycle.MutableLiveData
import app.common.state.PlaybackState as PlayerState
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.report.AudioTrack
import com.zalsaro.common.util.FilterDuplicateValueLiveData

class PlaybackState {
    /**
     * mediaList and currentItem use plain MutableLiveData, while the other fields use
     * FilterDuplicateValueLiveData.
     */
    val mediaList = MutableLiveData<ArrayList<MediaItem>?>(null)
    val currentItem = MutableLiveData<MediaItem?>(null)
    val position = FilterDuplicateValueLiveData<Long?>(null)
    val duration = FilterDuplicateValueLiveData<Long?>(null)
    val audioTracks = FilterDuplicateValueLiveData<List<AudioTrack>?>(null)
    val playState = FilterDuplicateValueLiveData<PlayerState?>(null)
    val volume = FilterDuplicateValueLiveData<Int?>(50)
    val speed = FilterDuplicateValueLiveData<Float?>(1.0f)
    val repeatMode = FilterDuplicateValueLiveData<Int?>(1)
    val displaySize = FilterDuplicateValueLiveData<Int?>(null)
    val timestamps = HashMap<String, Long?>()

    fun reset() {
        mediaList.value = null
        currentItem.value = null
        position.value = null
        duration.value = null
        audioTracks.value = null
        playState.value = null
        // These three values equal the constructor's initial ones, so reset restores the starting
        // state. The timestamps map is not cleared.
        volume.value = 50
        speed.value = 1.0f
        repeatMode.value = 1
        displaySize.value = null
    }

    /**
     * A null key is ignored. A null timestamp is still stored under its key.
     */
    fun putTimestamp(key: String?, timestamp: Long?) {
        if (key == null) return
        timestamps[key] = timestamp
    }
}
