/*
 * Shows a bottom sheet of playback settings for whatever player PlaybackController currently
 * exposes. Each setting row is a FunctionSetting that holds its own horizontal OptionAdapter of
 * choices. In init, the dialog subscribes to the controller's current item, display size and
 * speed. A new media item refills the option lists, and then refreshFunctions rebuilds the visible
 * rows. A tap on an option highlights it locally and forwards its value to the matching setter on
 * currentPlayer.
 */
package cast.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.binding.RecyclerListBaseBinding
import app.cast.playback.PlaybackController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.framework.Quality
import com.tellato.cast.bean.framework.Subtitle
import com.tellato.cast.bean.report.AudioTrack
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

class PlayerSettingsDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog_NoContentBackground) {

    /**
     * One setting row: an icon, a label, and the adapter that fills the row's inner option list.
     */
    class FunctionSetting(
        @DrawableRes val icon: Int,
        val name: String,
        val adapter: OptionAdapter<*>
    )

    class FunctionAdapter :
        BaseQuickAdapter<FunctionSetting, BaseViewHolder>(R.layout.cast_mobile_item_setting_function) {

        /**
         * Holders are recycled, so the inner RecyclerView keeps the layout manager from its first
         * bind. Its adapter is replaced only when the row now shows a different setting, so
         * rebinding the same row does not reset its list.
         */
        override fun convert(holder: BaseViewHolder, item: FunctionSetting) {
            holder.setImageResource(R.id.icon, item.icon)
            holder.setText(R.id.name, item.name)
            holder.getView<RecyclerView>(R.id.recyclerView).apply {
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                if (adapter != item.adapter) {
                    this.adapter = item.adapter
                }
            }
        }
    }

    class Option<T : Any>(val name: String, val value: T) {

        // Options compare by value only, so a newly built option matches the listed one.
        override fun equals(other: Any?): Boolean {
            return other is Option<*> && value == other.value
        }
    }

    /**
     * onItemChange runs only for user taps that change the selection. Programmatic calls to select
     * never invoke it.
     */
    class OptionAdapter<T : Any>(private val onItemChange: (Option<T>) -> Unit) :
        BaseQuickAdapter<Option<T>, BaseViewHolder>(R.layout.cast_mobile_item_setting_row) {

        /**
         * Null means no option is highlighted. setList does not clear this field, so the old
         * selection survives a list swap until select is called again.
         */
        private var selected: Option<T>? = null

        init {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // Tapping the option that is already highlighted does nothing. For example,
                // tapping "1X" while 1X is selected sends no new speed to the player.
                if (item != selected) {
                    select(item)
                    onItemChange(item)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: Option<T>) {
            holder.setText(R.id.name, item.name)
            holder.itemView.isSelected = item == selected
        }

        /**
         * Redraws every row, because the previously highlighted row must also lose its selected
         * state.
         */
        fun select(item: Option<T>?) {
            selected = item
            notifyDataSetChanged()
        }
    }

    /**
     * Holds null if inflation yields no binding, in which case init skips all view setup and
     * subscriptions.
     */
    private val binding: RecyclerListBaseBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_mobile_dialog_setting_player,
        null,
        false
    )

    private val functionAdapter = FunctionAdapter()

    private val qualityAdapter: OptionAdapter<Quality> = OptionAdapter { option ->
        PlaybackController.currentPlayer?.setQuality(option.value)
    }

    private val qualityFunction: FunctionSetting = FunctionSetting(
        R.drawable.cast_svg_setting_quality,
        context.getString(R.string.cast_setting_player_dialog_quality),
        qualityAdapter
    )

    private val sizeAdapter: OptionAdapter<Int> = OptionAdapter { option ->
        PlaybackController.currentPlayer?.setDisplaySize(option.value)
    }

    private val sizeFunction: FunctionSetting = FunctionSetting(
        R.drawable.cast_svg_setting_size,
        context.getString(R.string.cast_setting_player_dialog_size),
        sizeAdapter
    )

    /**
     * These are the fixed speed choices. selectSpeed matches them by exact float equality, so a
     * reported 1.5f highlights "1.5X" and an unlisted value like 1.25f highlights nothing.
     */
    private val playbackSpeedOptions = arrayListOf(
        Option("0.5X", 0.5f),
        Option("1X", 1f),
        Option("1.5X", 1.5f),
        Option("2X", 2f)
    )
    private val speedAdapter: OptionAdapter<Float> = OptionAdapter { option ->
        PlaybackController.currentPlayer?.setPlaySpeed(option.value)
    }

    private val speedFunction: FunctionSetting = FunctionSetting(
        R.drawable.cast_svg_setting_speed,
        context.getString(R.string.cast_setting_player_dialog_speed),
        speedAdapter
    )

    private val subtitleAdapter: OptionAdapter<Subtitle> = OptionAdapter { option ->
        PlaybackController.currentPlayer?.setSubtitle(option.value)
    }

    private val subtitleFunction: FunctionSetting = FunctionSetting(
        R.drawable.cast_svg_setting_subtitle,
        context.getString(R.string.cast_setting_player_dialog_subtitles),
        subtitleAdapter
    )

    /**
     * The player receives only the track's code, not the whole AudioTrack.
     */
    private val audioAdapter: OptionAdapter<AudioTrack> = OptionAdapter { option ->
        PlaybackController.currentPlayer?.setAudioTrack(option.value.code)
    }

    private val audioFunction: FunctionSetting = FunctionSetting(
        R.drawable.cast_svg_setting_audio,
        context.getString(R.string.cast_setting_player_dialog_audios),
        audioAdapter
    )

    init {
        if (binding != null) {
            setContentView(binding.root)

            binding.closeButton.setOnClickListener { dismissOnClick(it) }
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = functionAdapter
            }

            // These are the only inputs that update the dialog after construction. The size and
            // speed streams move only the highlight. The current item also rebuilds the lists and
            // the visible rows.
            PlaybackController.apply {
                binding.root.subscribeLiveDataAfterAttached(playback.currentItem) { bindMediaItem(it) }
                binding.root.subscribeLiveDataAfterAttached(playback.displaySize) { selectSize(it) }
                binding.root.subscribeLiveDataAfterAttached(playback.speed) { selectSpeed(it) }
            }
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * If no listed option has this size, or the size is null, select(null) clears the highlight.
     */
    private fun selectSize(size: Int?) {
        val option = sizeAdapter.data.find { it.value == size }
        sizeAdapter.select(option)
    }

    private fun selectSpeed(speed: Float?) {
        val option = speedAdapter.data.find { it.value == speed }
        speedAdapter.select(option)
    }

    /**
     * A null item makes every list null, which empties the quality, subtitle, audio and speed
     * rows.
     */
    private fun bindMediaItem(item: MediaItem?) {
        val audios = item?.audioTrack?.map { Option(it.displayName, it) }
        // If several tracks are flagged selected, the last one wins.
        val selectedAudio = audios?.findLast { it.value.selected }
        audioAdapter.setList(audios)
        audioAdapter.select(selectedAudio)

        val qualitys = item?.qualitys?.map { Option(it.name, it) }
        qualityAdapter.setList(qualitys)
        // A fresh Option is built here rather than looked up in the list. It is highlighted
        // because Option equality compares only value.
        qualityAdapter.select(item?.quality?.let { Option(it.name, it) })

        val subtitles = item?.subtitles?.map { Option(it.name, it) }
        subtitleAdapter.setList(subtitles)
        subtitleAdapter.select(item?.subtitle?.let { Option(it.name, it) })

        // Speed choices appear only for the item types "vod" and "catchup". Any other type, or a
        // null item, leaves the speed row empty.
        if (item?.type == "vod" || item?.type == "catchup") {
            speedAdapter.setList(playbackSpeedOptions)
        } else {
            speedAdapter.setList(null)
        }

        // Runs after every list is set, because refreshFunctions decides which rows to show from
        // each adapter's current data.
        refreshFunctions()
    }

    /**
     * Rows are added in a fixed order: quality, size, speed, subtitle, audio. Any setting whose
     * adapter has no data is left out entirely.
     */
    private fun refreshFunctions() {
        val functions = arrayListOf<FunctionSetting>()

        if (qualityFunction.adapter.data.isNotEmpty()) {
            functions.add(qualityFunction)
        }

        if (sizeFunction.adapter.data.isNotEmpty()) {
            functions.add(sizeFunction)
        }

        if (speedFunction.adapter.data.isNotEmpty()) {
            functions.add(speedFunction)
        }

        if (subtitleFunction.adapter.data.isNotEmpty()) {
            functions.add(subtitleFunction)
        }

        if (audioFunction.adapter.data.isNotEmpty()) {
            functions.add(audioFunction)
        }

        functionAdapter.setList(functions)
    }

    override fun show() {
        super.show()
        // Opens the sheet fully expanded right after showing it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
