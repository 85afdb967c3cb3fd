/*
 * Shows a bottom sheet controller for an active cast session, observing PlaybackController's
 * LiveData to keep the poster, title, seek bars, time labels and play icon in sync. It swaps
 * between an empty layout and a player layout depending on whether the media list has items.
 * Button and seek handlers act through PlaybackController.currentPlayer, and the resulting
 * LiveData changes flow back into the views. Items of type "live" show no seek bar, "timeShift"
 * items use a reversed seek bar plus a per-second clock ticker, and other types use a position
 * seek bar. The dialog dismisses itself when the session reports NOT_CONNECTED.
 */
package cast.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import app.cast.binding.DescBaseBinding
import app.cast.binding.MediaBaseBinding
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.common.state.PlaybackState
import dialog.DialogLauncher
import media.ads.TimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Suppress("DEPRECATION")
class CastConnectedDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog_NoContentBackground) {

    private val noContentBinding: DescBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_mobile_dialog_connected_no_media,
        null,
        false
    )

    private val connectedBinding: MediaBaseBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_mobile_dialog_connected,
        null,
        false
    )

    /**
     * True only while the user drags the VOD seek bar, so that onProgressUpdate does not overwrite
     * the thumb position mid-drag.
     */
    private var isSeeking = false
    private val calendar by lazy { Calendar.getInstance() } // 缓存 Calendar 实例
    private val SECONDS_PER_DAY = 24 * 60 * 60 // 缓存计算结果

    /**
     * Steps back one item with wraparound: with 5 items at index 0, (0 - 1 + 5) % 5 = 4. If the
     * current item is not in the list (indexOf gives -1) or the list is null, nothing happens. An
     * index of 0 or more implies the list is non-null, so the !! holds.
     */
    private val PreviousClick: () -> Unit = {
        val player = PlaybackController
        val mediaList = player.playback.mediaList.value
        val mediaItem = player.playback.currentItem.value
        val currentIndex = mediaList?.indexOf(mediaItem) ?: -1
        if (currentIndex >= 0) {
            player.currentPlayer?.playMedia(mediaList!![(currentIndex - 1 + mediaList.size) % mediaList.size], 0)
        }
    }

    /**
     * Steps forward with wraparound: with 5 items at index 4, (4 + 1 + 5) % 5 = 0, which restarts
     * from the first item at position 0.
     */
    private val NextClick: () -> Unit = {
        val player = PlaybackController
        val mediaList = player.playback.mediaList.value
        val mediaItem = player.playback.currentItem.value
        val currentIndex = mediaList?.indexOf(mediaItem) ?: -1
        if (currentIndex >= 0) {
            player.currentPlayer?.playMedia(mediaList!![(currentIndex + 1 + mediaList.size) % mediaList.size], 0)
        }
    }

    /**
     * Toggles playback by state. END rewinds to 0 before resuming. Any other state, including
     * null, starts the current item, falling back to the first list item, and returns without
     * action if neither exists.
     */
    private val PlayStateClick: () -> Unit = click@{
        val player = PlaybackController
        val playState = player.playback.playState.value
        when (playState) {
            PlaybackState.PAUSE -> {
                player.currentPlayer?.setPlaying(true)
            }

            PlaybackState.PLAY, PlaybackState.PREPARE -> {
                player.currentPlayer?.setPlaying(false)
            }

            PlaybackState.END -> {
                player.currentPlayer?.seekTo(0)
                player.currentPlayer?.setPlaying(true)
            }

            else -> {
                val item = player.playback.currentItem.value ?: player.playback.mediaList.value?.firstOrNull() ?: return@click
                player.currentPlayer?.playMedia(item, 0)
            }
        }
    }

    private val StopClick: () -> Unit = {
        PlaybackController.currentPlayer?.endPlayback()
    }

    private fun openDeviceSelector(context: Context, view: View) {
        DialogLauncher.showSortDialog(context)
    }

    private fun openSettings(context: Context, view: View) {
        DialogLauncher.showShareDialog(context)
    }

    private fun openQualitySelector(context: Context, view: View) {
        DialogLauncher.showFilterDialog(context)
    }

    private fun openEpisodeList(context: Context, view: View) {
        DialogLauncher.showRatingDialog(context)
    }

    /**
     * Scrubs VOD and other position-based items and formats positionTime from the thumb against
     * the current duration on every change, including programmatic ones.
     */
    internal class VodSeekListener(private val binding: MediaBaseBinding, private val dialog: CastConnectedDialog) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.positionTime.text = TimeFormatter.format(progress, PlaybackController.playback.duration.value?.toInt())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            dialog.isSeeking = true
        }

        /**
         * Clears the flag before seeking so position updates resume, then seeks to the thumb's
         * value.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            dialog.isSeeking = false
            val progress = seekBar?.progress ?: return
            PlaybackController.currentPlayer?.seekTo(progress.toLong())
        }
    }

    /**
     * The time-shift bar is reversed: max is the furthest offset back and progress == max is the
     * live edge, so offset = max - progress.
     */
    internal class TimeShiftSeekListener(private val binding: MediaBaseBinding, private val dialog: CastConnectedDialog) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The position label is hidden at the live edge, matching the timeShift > 0 check in
            // bindMediaItem.
            binding.positionTime.visibility = if (progress != seekBar?.max) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dialog.updateTimeShiftLabels()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar == null) {
                return
            }
            val player = PlaybackController
            val item = player.playback.currentItem.value ?: return
            if (item.type == "timeShift") {
                // Converts the thumb back to an offset. With max 3600 and progress 3000 the offset
                // is 600, clamped at 0. Posting the item triggers the currentItem observer, which
                // calls bindMediaItem. setQuality is then called with the item's quality, and the
                // method returns early if there is no quality.
                item.timeShift = (seekBar.max - seekBar.progress).coerceAtLeast(0).toLong()
                player.playback.currentItem.postValue(item)
                val quality = item.quality ?: return
                player.currentPlayer?.setQuality(quality)
            }
        }
    }

    init {
        window?.apply {
            // Chooses which layout fills the sheet each time the media list changes.
            decorView.subscribeLiveDataAfterAttached(PlaybackController.playback.mediaList) { medias ->
                updateContentView(medias)
            }
            // Only NOT_CONNECTED closes the dialog; other states are ignored.
            decorView.subscribeLiveDataAfterAttached(PlaybackController.castState.sessionState) { connectionState ->
                onConnectionStateChanged(connectionState)
            }
        }

        noContentBinding?.closeButton?.setOnClickListener {
            onBackClick(it)
        }

        noContentBinding?.disconnectButton?.setOnClickListener {
            onDisconnectClick(it)
        }

        connectedBinding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        connectedBinding.deviceButton.setOnClickListener {
            openDeviceSelector(context, it)
        }

        connectedBinding.settingsButton.setOnClickListener {
            openSettings(context, it)
        }

        connectedBinding.qualityButton.setOnClickListener {
            openQualitySelector(context, it)
        }

        connectedBinding.episodeListButton.setOnClickListener {
            openEpisodeList(context, it)
        }

        // Actions that change playback go through clickDelay, while navigation buttons use plain
        // click listeners.
        connectedBinding.playPrevious.clickDelay(clickAction = PreviousClick)
        connectedBinding.vodSeekBar.setOnSeekBarChangeListener(VodSeekListener(connectedBinding, this))
        connectedBinding.timeShiftSeekBar.setOnSeekBarChangeListener(TimeShiftSeekListener(connectedBinding, this))
        connectedBinding.playNext.clickDelay(clickAction = NextClick)
        connectedBinding.playState.clickDelay(clickAction = PlayStateClick)
        connectedBinding.stopPlay.clickDelay(clickAction = StopClick)

        connectedBinding.root.apply {
            subscribeLiveDataAfterAttached(PlaybackController.playback.mediaList) { medias ->
                updateNavigationVisibility(medias)
            }

            subscribeLiveDataAfterAttached(PlaybackController.playback.currentItem) { currentItem ->
                bindMediaItem(context, currentItem)
            }
            subscribeLiveDataAfterAttached(PlaybackController.playback.position) { progress ->
                onProgressUpdate(progress)
            }
            subscribeLiveDataAfterAttached(PlaybackController.playback.duration) { duration ->
                updateDurationLabel(duration)
            }
            subscribeLiveDataAfterAttached(PlaybackController.playback.playState) { playState ->
                updatePlayIcon(playState)
            }
        }
    }

    /**
     * A null or empty list shows the no-media layout; any item shows the player layout.
     */
    private fun updateContentView(medias: ArrayList<MediaItem>?) {
        if (medias.isNullOrEmpty()) {
            setContentView(noContentBinding.root)
        } else {
            setContentView(connectedBinding.root)
        }
    }

    private fun onConnectionStateChanged(connectionState: CastConnectionState?) {
        when (connectionState) {
            CastConnectionState.NOT_CONNECTED -> dismiss()
            else -> Unit
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Re-posts itself through onTimeShiftTick, giving a per-second loop that stops once
     * startTimeShiftTicker's checks fail.
     */
    private val timeShiftTicker = Runnable {
        onTimeShiftTick()
    }

    private fun onTimeShiftTick() {
        startTimeShiftTicker()
    }

    private fun onDisconnectClick(view: View) {
        PlaybackController.currentPlayer?.disconnect()
    }

    private fun updateNavigationVisibility(medias: ArrayList<MediaItem>?) {
        // Previous and next appear only with two or more items; with one item the wraparound would
        // land on the same item again.
        val hasMoreThanOne = !medias.isNullOrEmpty() && medias.size > 1
        connectedBinding.playPrevious.visibility = if (hasMoreThanOne) View.VISIBLE else View.GONE
        connectedBinding.playNext.visibility = if (hasMoreThanOne) View.VISIBLE else View.GONE
    }

    private fun bindMediaItem(context: Context, mediaItem: MediaItem?) {
        connectedBinding.poster.loadImage(
            context = context,
            url = mediaItem?.poster,
            placeholder = R.drawable.placeholder_horizontal_16_9
        )

        // A null item or an empty name falls back to the generic connected message.
        if (mediaItem?.name.isNullOrEmpty()) {
            connectedBinding.titleView.text = context.getString(R.string.cast_connected_dialog_message)
        } else {
            connectedBinding.titleView.text = mediaItem?.name
        }

        // A null type or any type other than "live" or "timeShift", such as "vod" or "catchup",
        // takes the else branch.
        when(mediaItem?.type) {
            "live" -> {
                connectedBinding.timeShiftSeekBar.visibility = View.GONE
                connectedBinding.vodSeekBar.visibility = View.GONE
                connectedBinding.positionTime.visibility = View.GONE
                connectedBinding.durationTime.visibility = View.GONE
            }

            "timeShift" -> {
                connectedBinding.timeShiftSeekBar.visibility = View.VISIBLE
                connectedBinding.vodSeekBar.visibility = View.GONE
                connectedBinding.positionTime.visibility = if (mediaItem.timeShift ?: 0L > 0L) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                connectedBinding.durationTime.visibility = View.VISIBLE
                // Maps the offset onto the reversed bar. With maxTimeShift 3600 and timeShift 600,
                // the max is 3600 and progress is 3000. A null timeShift puts the thumb at the
                // live edge.
                connectedBinding.timeShiftSeekBar.max = (mediaItem.maxTimeShift ?: 0L).toInt()
                connectedBinding.timeShiftSeekBar.progress = connectedBinding.timeShiftSeekBar.max - (mediaItem.timeShift?.toInt() ?: 0)
                // Starts or restarts the clock ticker once the bar is visible, because
                // startTimeShiftTicker checks that visibility.
                startTimeShiftTicker()
            }

            else -> {
                connectedBinding.timeShiftSeekBar.visibility = View.GONE
                connectedBinding.vodSeekBar.visibility = View.VISIBLE
                connectedBinding.positionTime.visibility = View.VISIBLE
                connectedBinding.durationTime.visibility = View.VISIBLE
            }
        }
    }

    private fun onProgressUpdate(progress: Long?) {
        if (isSeeking) {
            return
        }
        // A null position resets the thumb to 0.
        connectedBinding.vodSeekBar.progress = progress?.toInt() ?: 0
    }

    private fun updateDurationLabel(duration: Long?) {
        val player = PlaybackController
        val item = player.playback.currentItem.value
        // Only "vod" and "catchup" items use the duration. It sets the seek bar range and
        // refreshes both labels, because a new duration changes how the current position is
        // formatted.
        if (item?.type == "vod" || item?.type == "catchup") {
            connectedBinding.positionTime.text = TimeFormatter.format(player.playback.position.value?.toInt(), duration?.toInt())
            connectedBinding.vodSeekBar.max = duration?.toInt() ?: 0
            connectedBinding.durationTime.text = TimeFormatter.format(duration?.toInt(), duration?.toInt())
        }
    }

    private fun updatePlayIcon(playState: PlaybackState?) {
        // PREPARE counts as playing, so the pause icon appears while loading, matching
        // PlayStateClick, which pauses in that state.
        connectedBinding.playState.setImageResource(
            if (
                playState == PlaybackState.PREPARE ||
                playState == PlaybackState.PLAY
            ) {
                R.drawable.cast_svg_player_pause
            } else {
                R.drawable.cast_svg_player_play
            }
        )
    }

    /**
     * Refreshes the labels and then schedules the next tick at the next whole second.
     * updateTimeShiftLabels has just set calendar to now, so with millis 250 the delay is 750 ms.
     * removeCallbacks keeps only one tick pending when bindMediaItem restarts the ticker.
     */
    private fun startTimeShiftTicker() {
        val model = PlaybackController
        val item = model.playback.currentItem.value
        val isTimeShift = item?.type == "timeShift"
        // The ticker is not re-posted when the bar is hidden or the item is no longer "timeShift",
        // so the loop ends on its own.
        if (connectedBinding.timeShiftSeekBar.visibility == View.VISIBLE && isTimeShift) {
            updateTimeShiftLabels()
            val millis = calendar.get(Calendar.MILLISECOND)
            connectedBinding.timeShiftSeekBar.removeCallbacks(timeShiftTicker)
            connectedBinding.timeShiftSeekBar.postDelayed(timeShiftTicker, 1000 - millis.toLong())
        }
    }

    private fun updateTimeShiftLabels() {
        val model = PlaybackController
        val item = model.playback.currentItem.value
        val isTimeShift = item?.type == "timeShift"
        if (connectedBinding.timeShiftSeekBar.visibility == View.VISIBLE && isTimeShift) {
            calendar.time = Date() // 更新 Calendar 的时间
            // Seconds since local midnight: 14:30:00 gives 52200.
            val now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                    calendar.get(Calendar.MINUTE) * 60 +
                    calendar.get(Calendar.SECOND)
            // The wall-clock time of the shifted position. A 600 s offset at 52200 gives 51600,
            // which is 14:20:00. If the offset exceeds the seconds since midnight, the value is
            // negative and is passed on as is.
            val left = now - (connectedBinding.timeShiftSeekBar.max - connectedBinding.timeShiftSeekBar.progress)
            // Both labels are formatted against a full day, so they read as times of day rather
            // than media progress.
            connectedBinding.positionTime.text = TimeFormatter.format(left, SECONDS_PER_DAY)
            connectedBinding.durationTime.text = TimeFormatter.format(now, SECONDS_PER_DAY)
        }
    }

    override fun show() {
        super.show()
        // Set after super.show() so the sheet opens fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
