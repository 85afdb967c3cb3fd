/*
 * Keeps one process-wide playback controller. It picks the cast player from the pay channel and
 * reacts to play state changes. Init builds the channel, the cast state and the playback state,
 * then observes them forever. A channel change clears both state holders and replaces
 * currentPlayer. An END state starts the next media item, and FORCE_INTERRUPT releases the current
 * player.
 */
package app.cast.playback

import app.cast.controller.CastController
import app.common.state.LoginProvider
import app.common.state.PlaybackState as PlayerState
import cast.google.GoogleCastImpl
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.FilterDuplicateValueLiveData

object PlaybackController {

    /**
     * Only onPayChannelChanged assigns this. It is null when the channel has no matching player,
     * and then every currentPlayer?. call in this object does nothing.
     */
    var currentPlayer: CastController? = null
        private set

    val payChannel: FilterDuplicateValueLiveData<LoginProvider?>
    val castState: CastStateHolder
    val playback: PlaybackState

    init {
        payChannel = FilterDuplicateValueLiveData(LoginProvider.GOOGLE)

        castState = CastStateHolder()
        playback = PlaybackState()

        // castState and playback are assigned above, before any observer is added, because each
        // handler reads them.
        payChannel.observeForever { onPayChannelChanged(it) }
        playback.playState.observeForever { onPlayStateChanged(it) }
        playback.mediaList.observeForever { onMediaListChanged(it) }
        playback.currentItem.observeForever { onCurrentItemChanged(it) }
    }

    private fun onPayChannelChanged(channel: LoginProvider?) {
        castState.reset()
        playback.reset()

        // GOOGLE selects GoogleCastImpl; any other channel, or null, leaves no player.
        // publishState runs on the new player before it is stored.
        val newPlayer = when (channel) {
            LoginProvider.GOOGLE -> GoogleCastImpl
            else -> null
        }
        newPlayer?.publishState()
        currentPlayer = newPlayer
    }

    /**
     * The reset in onPayChannelChanged sets playState to null, which matches neither branch here.
     */
    private fun onPlayStateChanged(state: PlayerState?) {
        if (state == PlayerState.END) {
            // Advance to the next item in the list when the current one finishes
            val mediaList = playback.mediaList.value ?: return
            val currentItem = playback.currentItem.value ?: return
            val index = mediaList.indexOf(currentItem)
            // With list [A, B, C], current B gives index 1 and plays C. Current C gives index 2,
            // and 3 is not below 3, so nothing plays. An item that is not in the list gives -1 and
            // is skipped.
            if (index >= 0 && index + 1 < mediaList.size) {
                currentPlayer?.playMedia(mediaList[index + 1], 0)
            }
        }
        if (state == PlayerState.FORCE_INTERRUPT) {
            currentPlayer?.release()
        }
    }

    private fun onMediaListChanged(mediaList: ArrayList<MediaItem>?) {
    }

    private fun onCurrentItemChanged(item: MediaItem?) {
    }
}
