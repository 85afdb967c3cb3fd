/*
 * Shows a cast-control dialog that switches between two child dialogs depending on the playback
 * controller's media list: a bottom sheet with full playback controls when the list has items, or
 * a plain dialog with a stop action when it is null or empty. The host keeps the visible child in
 * currentDialog, and each child's dismiss override closes the host only while that child is
 * current. The connected sheet binds the controller's LiveData (list, current item, position,
 * duration, play state) to its views and sends user actions back to the current player. For
 * time-shift items it runs a ticker that refreshes wall-clock labels on each full second. A
 * NOT_CONNECTED session state closes the current child and the host.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.cast.binding.ConnectedDialogBinding
import app.cast.binding.NoMediaDialogBinding
import app.cast.playback.PlaybackController
import app.common.state.CastConnectionState
import app.common.state.PlaybackState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.R
import com.zalsaro.common.util.subscribeLiveDataAfterAttached
import com.zalsaro.common.views.viewExpand.clickDelay
import com.zalsaro.common.views.viewExpand.loadImage
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dialog.DialogLauncher
import media.ads.TimeFormatter
import java.util.Calendar
import java.util.Date
import kotlin.math.max

/**
 * The host sets no content view of its own; its init only registers two observers on the window's
 * decor view, and everything the user sees comes from the child dialogs.
 */
class CastDialog(context: Context) : Dialog(context) {

    /**
     * Holds the child that is showing now; the children's dismiss overrides compare themselves
     * against it, so it must be reassigned before the previous child is dismissed.
     */
    var currentDialog: Dialog? = null

    init {
        window?.apply {
            val owner = decorView
            val controller = PlaybackController
            owner.subscribeLiveDataAfterAttached(
                controller.playback.mediaList,
                observer = { list ->
                    val dialog = if (list.isNullOrEmpty()) {
                        NoMediaDialog(context)
                    } else {
                        ConnectedSheetDialog(context)
                    }
                    // The previous child closes once the new one is current, leaving the host open.
                    val previous = currentDialog
                    currentDialog = dialog
                    dialog.show()
                    previous?.dismiss()
                },
            )
            owner.subscribeLiveDataAfterAttached(
                controller.castState.sessionState,
                observer = { state ->
                    if (state == CastConnectionState.NOT_CONNECTED) {
                        // The child is still current here, so its own dismiss override already
                        // closes the host; the direct host dismiss covers the case where no child
                        // was ever shown.
                        currentDialog?.dismiss()
                        this@CastDialog.dismiss()
                    }
                },
            )
        }
    }

    /**
     * Must run after setContentView, because the view's parent is taken as the sheet container and
     * its layout params are cast to CoordinatorLayout's. measure(0, 0) passes UNSPECIFIED specs,
     * so the peek height becomes the content's natural height and the sheet opens showing all of
     * it, pinned to the top centre.
     */
    fun adjustPeekHeight(view: View) {
        val sheetView = view.parent as View
        val sheetBehavior = BottomSheetBehavior.from(sheetView)
        sheetView.run {
            view.measure(0, 0)
            sheetBehavior.peekHeight = view.measuredHeight
            val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            sheetView.layoutParams = layoutParams
        }
    }

    inner class ConnectedSheetDialog(context: Context) :
        BottomSheetDialog(context, R.style.BottomSheetDialog_NoContentBackground) {

        /**
         * True while the user drags the VOD bar; the position observer skips updates then so the
         * thumb is not pulled back during the drag.
         */
        private var isSeeking = false
        /**
         * Inflated without a parent; setContentView attaches it to the sheet.
         */
        private val binding = DataBindingUtil.inflate<ConnectedDialogBinding>(
            LayoutInflater.from(context),
            R.layout.cast_tablet_dialog_connected,
            null,
            false
        )

        init {
            setContentView(binding.root)

            adjustPeekHeight(binding.root)

            binding.apply {
                vBack.setOnClickListener {
                    dismiss()
                }
                vSetting.setOnClickListener {
                    DialogLauncher.showSortDialog(context)
                }
                vQuality.setOnClickListener {
                    DialogLauncher.showFilterDialog(context)
                }
                vAudio.setOnClickListener {
                    DialogLauncher.showShareDialog(context)
                }
                vSpeed.setOnClickListener {
                    DialogLauncher.showRatingDialog(context)
                }

                // Previous and next wrap around the media list; see updateMediaItem.
                playPrevious.clickDelay {
                    updateMediaItem(offset = -1)
                }
                playNext.clickDelay {
                    updateMediaItem(offset = 1)
                }

                vodSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // While dragging, the time label follows the thumb at once, even though
                        // the seek itself waits until release.
                        positionTime.text = TimeFormatter.format(
                            progress,
                            PlaybackController.playback.duration.value?.toInt()
                        )
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        isSeeking = true
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        isSeeking = false
                        seekBar?.apply {
                            // Only one seek is sent per drag, on release; progress shares units
                            // with the position and duration values that set the bar.
                            PlaybackController.currentPlayer?.seekTo(progress.toLong())
                        }
                    }
                })

                timeShiftSeekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Progress is stored as max minus the shift, so a thumb at max means no
                        // shift and the position label is hidden. With max 3600 and progress 3000
                        // the label shows a 600 shift.
                        positionTime.isVisible = progress != seekBar?.max
                        updateTimeShiftLabels()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        seekBar?.apply {
                            val controller = PlaybackController
                            val mediaItem = controller.playback.currentItem.value ?: return
                            if (mediaItem.type == "timeShift") {
                                // Turns the thumb back into a shift, clamped at zero: max 7200 and
                                // progress 6000 give 1200. The item is changed in place and posted
                                // again, so the currentItem observer re-runs and restarts the
                                // ticker.
                                mediaItem.timeShift = max(0, max - progress).toLong()
                                controller.playback.currentItem.postValue(mediaItem)
                                mediaItem.quality?.let { quality ->
                                    controller.currentPlayer?.setQuality(quality)
                                }
                            }
                        }
                    }
                })

                playState.clickDelay {
                    val controller = PlaybackController
                    val playState = controller.playback.playState.value
                    // PREPARE and PLAY pause; PAUSE resumes; END rewinds to 0 and plays; any other
                    // state, null included, starts the current item, or the first item in the
                    // list, from 0.
                    when (playState) {
                        PlaybackState.PREPARE, PlaybackState.PLAY -> {
                            controller.currentPlayer?.setPlaying(playing = false)
                        }

                        PlaybackState.PAUSE -> {
                            controller.currentPlayer?.setPlaying(playing = true)
                        }

                        PlaybackState.END -> {
                            controller.currentPlayer?.seekTo(0)
                            controller.currentPlayer?.setPlaying(playing = true)
                        }

                        else -> {
                            // With no current item and an empty or null list, the click does
                            // nothing.
                            val mediaItem = controller.playback.currentItem.value
                                ?: controller.playback.mediaList.value?.run {
                                    if (isNotEmpty()) {
                                        first()
                                    } else null
                                } ?: return@clickDelay
                            controller.currentPlayer?.apply {
                                playMedia(mediaItem, 0L)
                            }
                        }
                    }
                }

                stopPlay.clickDelay {
                    PlaybackController.currentPlayer?.apply {
                        endPlayback()
                    }
                }

                // Previous and next are shown only when the list has more than one item.
                root.subscribeLiveDataAfterAttached(
                    PlaybackController.playback.mediaList,
                    observer = {
                        val visible = (it?.size ?: 0) > 1
                        playPrevious.isVisible = visible
                        playNext.isVisible = visible
                    },
                )
                // Picks the time widgets by item type: "live" hides all of them, "timeShift" uses
                // the time-shift bar, and any other type, null included, uses the VOD bar.
                root.subscribeLiveDataAfterAttached(
                    PlaybackController.playback.currentItem,
                    observer = { mediaItem ->
                        poster.loadImage(context, mediaItem?.poster, R.drawable.placeholder_horizontal_16_9)
                        if (mediaItem?.name.isNullOrEmpty()) {
                            vTitle.text = context.getString(R.string.cast_connected_dialog_message)
                        } else {
                            vTitle.text = mediaItem?.name
                        }
                        when (mediaItem?.type) {
                            "live" -> {
                                durationTime.isVisible = false
                                vodSeekBar.isVisible = false
                                positionTime.isVisible = false
                                timeShiftSeekBar.isVisible = false
                            }
                            "timeShift" -> {
                                timeShiftSeekBar.isVisible = true
                                vodSeekBar.isVisible = false
                                (mediaItem?.timeShift ?: 0L).run {
                                    positionTime.isVisible = this > 0
                                }
                                durationTime.isVisible = true
                                // A missing maxTimeShift gives a zero-length bar.
                                timeShiftSeekBar.max = mediaItem?.maxTimeShift?.toInt() ?: 0
                                timeShiftSeekBar.progress =
                                    timeShiftSeekBar.max - (mediaItem?.timeShift?.toInt() ?: 0)
                                // Restarted on every emission; the bar was just made visible, so
                                // the ticker's visibility check passes, and removeCallbacks keeps
                                // a single pending tick.
                                startTimeShiftTicker()
                            }
                            else -> {
                                durationTime.isVisible = true
                                vodSeekBar.isVisible = true
                                positionTime.isVisible = true
                                timeShiftSeekBar.isVisible = false
                            }
                        }
                    },
                )
                // A null position moves the thumb to 0.
                root.subscribeLiveDataAfterAttached(
                    PlaybackController.playback.position,
                    observer = {
                        if (isSeeking.not()) {
                            vodSeekBar.progress = it?.toInt() ?: 0
                        }
                    },
                )
                // Only "vod" and "catchup" items take duration updates; the bar's max and both
                // labels are refreshed together, so the labels match the bar's range.
                root.subscribeLiveDataAfterAttached(
                    PlaybackController.playback.duration,
                    observer = {
                        when (PlaybackController.playback.currentItem.value?.type) {
                            "vod", "catchup" -> {
                                positionTime.text = TimeFormatter.format(
                                    PlaybackController.playback.position.value?.toInt(),
                                    it?.toInt()
                                )
                                vodSeekBar.max = it?.toInt() ?: 0
                                // The duration is passed as both arguments here.
                                durationTime.text = TimeFormatter.format(it?.toInt(), it?.toInt())
                            }
                            else -> {}
                        }
                    },
                )
                // The icon mirrors the click handler above: pause while PREPARE or PLAY, play in
                // every other state.
                root.subscribeLiveDataAfterAttached(
                    PlaybackController.playback.playState,
                    observer = {
                        playState.setImageResource(
                            when (it) {
                                PlaybackState.PREPARE, PlaybackState.PLAY -> {
                                    R.drawable.cast_svg_player_pause
                                }
                                else -> R.drawable.cast_svg_player_play
                            }
                        )
                    },
                )
            }

            // Built into the right container; no reference to it is kept here.
            WatchHistoryPanel(binding.rightContainer)

            // Clears the window background so only the layout's own drawing shows.
            window?.setBackgroundDrawable(null)
        }

        /**
         * 86400, passed to TimeFormatter as the second argument for the wall-clock labels.
         */
        private val SECONDS_PER_DAY = 24 * 60 * 60

        /**
         * Calls the ticker again, which reschedules this runnable, so ticks go on each second
         * until the bar is hidden or the item stops being time-shift.
         */
        private val progressRunnable = Runnable {
            startTimeShiftTicker()
        }

        /**
         * Shared by the ticker and the label update; the label update sets its time first, so the
         * ticker's millisecond reading is from that same moment.
         */
        private val calendar: Calendar by lazy { Calendar.getInstance() }

        private fun startTimeShiftTicker() {
            val mediaItem = PlaybackController.playback.currentItem.value
            val isTimeShift = mediaItem?.type == "timeShift"
            if ((binding.timeShiftSeekBar.isVisible).and(isTimeShift)) {
                updateTimeShiftLabels()
                // Schedule the next tick on the next full second.
                val millisecond = calendar.get(Calendar.MILLISECOND)
                binding.timeShiftSeekBar.removeCallbacks(progressRunnable)
                binding.timeShiftSeekBar.postDelayed(
                    progressRunnable,
                    1000 - millisecond.toLong()
                )
            }
        }

        private fun updateTimeShiftLabels() {
            val mediaItem = PlaybackController.playback.currentItem.value
            val isTimeShift = mediaItem?.type == "timeShift"
            if ((binding.timeShiftSeekBar.isVisible).and(isTimeShift)) {
                calendar.time = Date()
                // Seconds since local midnight: 14:30:05 gives 52205.
                val seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                    calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
                // The current shift in the bar's units; with a shift of 600 the position label
                // shows 51605 against a duration label of 52205.
                val suffix = (binding.timeShiftSeekBar.max - binding.timeShiftSeekBar.progress)
                binding.positionTime.text = TimeFormatter.format(seconds - suffix, SECONDS_PER_DAY)
                binding.durationTime.text = TimeFormatter.format(seconds, SECONDS_PER_DAY)
            }
        }

        /**
         * Moves by offset through the list with wraparound. It does nothing when the list or
         * current item is null, or when the current item is not found by equals. An empty list
         * also returns here, before the modulo.
         */
        private fun updateMediaItem(offset: Int) {
            val controller = PlaybackController
            val items = controller.playback.mediaList.value ?: return
            val currentItem = controller.playback.currentItem.value ?: return
            val currentIndex = items.indexOf(currentItem)
            if (currentIndex < 0) return
            controller.currentPlayer?.apply {
                val size = items.size
                // Adding size keeps the index non-negative: with size 5, index 0 and offset -1
                // give 4, and index 4 with offset +1 gives 0.
                val mediaItem = items[(currentIndex + offset + size) % size]
                playMedia(mediaItem, 0L)
            }
        }

        /**
         * Closing the current child closes the host too, so the host never lingers unseen.
         */
        override fun dismiss() {
            super.dismiss()
            if (currentDialog == this) this@CastDialog.dismiss()
        }
    }

    /**
     * Shown when the list is null or empty; back closes it, and stop asks the current player to
     * disconnect.
     */
    inner class NoMediaDialog(context: Context) : Dialog(context) {

        private val binding = DataBindingUtil.inflate<NoMediaDialogBinding>(
            LayoutInflater.from(context),
            R.layout.cast_tablet_dialog_connected_no_media,
            null,
            false
        )

        init {
            setContentView(binding.root)

            binding.apply {
                vBack.setOnClickListener {
                    dismiss()
                }
                vStop.setOnClickListener {
                    PlaybackController.currentPlayer?.disconnect()
                }
            }

            window?.setBackgroundDrawable(null)
        }

        /**
         * A child being replaced is no longer current when it is dismissed, so only closing the
         * current child closes the host.
         */
        override fun dismiss() {
            super.dismiss()
            if (currentDialog == this) this@CastDialog.dismiss()
        }
    }
}
