/*
 * Builds a player settings panel whose rows each hold a horizontal option list: quality, display
 * size, speed, subtitles and audio. The current media item refills the option adapters, then
 * refreshVisibleItems rebuilds the outer list so that only settings with options are shown.
 * displaySize and speed values from PlaybackController only move the highlight. User taps update
 * the highlight locally and forward the chosen value to PlaybackController.currentPlayer. Options
 * compare by value alone, so an Option built elsewhere can select a matching row.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cast.binding.RecyclerDialogBaseBinding
import app.cast.playback.PlaybackController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.framework.Quality
import com.tellato.cast.bean.framework.Subtitle
import com.tellato.cast.bean.report.AudioTrack
import com.zalsaro.common.util.subscribeLiveDataAfterAttached

@Suppress("MemberVisibilityCanBePrivate")
class PlayerSettingsDialog(context: Context) : Dialog(context) {

    private val binding: RecyclerDialogBaseBinding? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.cast_tablet_dialog_setting_player,
        null,
        false
    )

    private val functionAdapter = FunctionAdapter()

    /**
     * Each option adapter's callback runs only when the user taps an option other than the
     * selected one; it is skipped when no player is current.
     */
    private val qualityAdapter = OptionAdapter<Quality> {
        PlaybackController.currentPlayer?.setQuality(it.value)
    }

    private val sizeAdapter = OptionAdapter<Int> {
        PlaybackController.currentPlayer?.setDisplaySize(it.value)
    }

    /**
     * The speed choices are fixed. The label is only displayed, and the Float is what reaches
     * setPlaySpeed.
     */
    private val speedOptions = arrayListOf<Option<Float>>(
        Option("0.5X", 0.5f),
        Option("1X", 1.0f),
        Option("1.5X", 1.5f),
        Option("2X", 2.0f)
    )
    private val speedAdapter = OptionAdapter<Float> {
        PlaybackController.currentPlayer?.setPlaySpeed(it.value)
    }

    private val subtitleAdapter = OptionAdapter<Subtitle> {
        PlaybackController.currentPlayer?.setSubtitle(it.value)
    }

    private val audioAdapter = OptionAdapter<AudioTrack> {
        // The player receives the track's code rather than the AudioTrack object.
        PlaybackController.currentPlayer?.setAudioTrack(it.value.code)
    }

    /**
     * Each SettingItem ties a row's icon and label to the option adapter that its nested list
     * shows.
     */
    private val qualityItem = SettingItem(
        R.drawable.cast_svg_setting_quality,
        context.getString(R.string.cast_setting_player_dialog_quality),
        qualityAdapter
    )

    private val sizeItem = SettingItem(
        R.drawable.cast_svg_setting_size,
        context.getString(R.string.cast_setting_player_dialog_size),
        sizeAdapter
    )

    private val speedItem = SettingItem(
        R.drawable.cast_svg_setting_speed,
        context.getString(R.string.cast_setting_player_dialog_speed),
        speedAdapter
    )

    private val subtitleItem = SettingItem(
        R.drawable.cast_svg_setting_subtitle,
        context.getString(R.string.cast_setting_player_dialog_subtitles),
        subtitleAdapter
    )

    private val audioItem = SettingItem(
        R.drawable.cast_svg_setting_audio,
        context.getString(R.string.cast_setting_player_dialog_audios),
        audioAdapter
    )

    init {
        binding?.run {
            setContentView(root)
            closeButton.setOnClickListener {
                dismiss()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = functionAdapter
            root.subscribeLiveDataAfterAttached(PlaybackController.playback.currentItem) {
                updateFromMediaItem(it)
            }
            root.subscribeLiveDataAfterAttached(PlaybackController.playback.displaySize) {
                // The highlight is matched by value. For example, a displaySize of 2 selects the
                // option whose value is 2. A null or unmatched value yields null, which clears the
                // highlight.
                val s = sizeAdapter.data.find { o -> it != null && o.value == it }
                sizeAdapter.selectOption(s)
            }
            root.subscribeLiveDataAfterAttached(PlaybackController.playback.speed) {
                // Floats must be exactly equal. A speed of 1.5f highlights "1.5X", while 1.25f
                // matches nothing and no option is highlighted.
                val s = speedAdapter.data.find { o -> o.value == it }
                speedAdapter.selectOption(s)
            }
        }
        window?.setBackgroundDrawable(null)
    }

    private fun updateFromMediaItem(mediaItem: MediaItem?) {
        audioAdapter.setList(mediaItem?.audioTrack?.map { Option(it.displayName, it) })
        // If several tracks are flagged as selected, the last one wins; if none are, nothing is
        // highlighted.
        audioAdapter.selectOption(audioAdapter.data.lastOrNull { it.value.selected })

        qualityAdapter.setList(mediaItem?.qualitys?.map { Option(it.name, it) })
        // A fresh Option works here because Option.equals compares only values, as judged by
        // Quality's own equals. So it highlights the list entry holding that quality.
        qualityAdapter.selectOption(mediaItem?.quality?.let { Option(it.name, it) })

        subtitleAdapter.setList(mediaItem?.subtitles?.map { Option(it.name, it) })
        subtitleAdapter.selectOption(mediaItem?.subtitle?.let { Option(it.name, it) })

        // playback speed is only offered for on-demand content
        val type = mediaItem?.type
        // Any other type, including a null media item, empties the speed list, which hides the
        // speed row.
        if (type == "vod" || type == "catchup") {
            speedAdapter.setList(speedOptions)
        } else {
            speedAdapter.setList(null)
        }

        // This must run after every setList above, because visibility is decided from each
        // adapter's current data.
        refreshVisibleItems()
    }

    // shows only the settings that have options to choose from
    private fun refreshVisibleItems() {
        // The rows keep a fixed order: quality, size, speed, subtitles, audio.
        val items = arrayListOf<SettingItem>()
        if (qualityItem.adapter.data.isNotEmpty()) {
            items.add(qualityItem)
        }
        if (sizeItem.adapter.data.isNotEmpty()) {
            items.add(sizeItem)
        }
        if (speedItem.adapter.data.isNotEmpty()) {
            items.add(speedItem)
        }
        if (subtitleItem.adapter.data.isNotEmpty()) {
            items.add(subtitleItem)
        }
        if (audioItem.adapter.data.isNotEmpty()) {
            items.add(audioItem)
        }
        functionAdapter.setList(items)
    }

    class SettingItem(
        @DrawableRes val icon: Int,
        val name: String,
        val adapter: OptionAdapter<*>
    )

    class FunctionAdapter : BaseQuickAdapter<SettingItem, BaseViewHolder>(
        R.layout.cast_mobile_item_setting_function
    ) {
        override fun convert(holder: BaseViewHolder, item: SettingItem) {
            holder.setImageResource(R.id.icon, item.icon)
            holder.setText(R.id.name, item.name)

            // Each row holds its own horizontal RecyclerView. Its layout manager is created once
            // per view, and its adapter is replaced only when the view was last bound to a
            // different setting.
            holder.getView<RecyclerView>(R.id.recyclerView).run {
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                if (adapter != item.adapter) {
                    adapter = item.adapter
                }
            }
        }
    }

    class Option<T>(val name: String, val value: T) {
        // options are the same when they hold the same value
        override fun equals(other: Any?): Boolean {
            // The name is ignored, so two Options with different labels but equal values are
            // equal.
            return other is Option<*> && value == other.value
        }
    }

    class OptionAdapter<T>(onItemChangeListener: (Option<T>) -> Unit) : BaseQuickAdapter<Option<T>, BaseViewHolder>(
        R.layout.cast_mobile_item_setting_row
    ) {
        /**
         * The selected option need not be an entry of data; rows are highlighted by equality with
         * it.
         */
        var selected: Option<T>? = null

        init {
            setOnItemClickListener { _, _, pos ->
                val option = getItem(pos)

                // Tapping the already-highlighted option neither changes anything nor calls the
                // listener.
                if (option == selected) {
                    //do nothing
                } else {
                    // The highlight moves before the listener runs, so the choice shows at once,
                    // without waiting for the player's state to come back.
                    selectOption(option)

                    onItemChangeListener(option)
                }
            }
        }

        fun selectOption(option: Option<T>?) {
            selected = option
            // Every row is rebound because the old and new highlighted rows can be at any
            // position.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: Option<T>) {
            holder.setText(R.id.name, item.name)
            // Setting the row view's selected state lets its selected-state styling mark the
            // current choice.
            holder.itemView.isSelected = item == selected
        }
    }
}
