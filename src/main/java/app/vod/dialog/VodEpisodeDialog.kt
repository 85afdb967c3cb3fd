/*
 * Shows a bottom-anchored episode picker whose Builder collects data first and creates the views
 * in build(). With seasons set, a horizontal season row sits above a five-column episode grid, and
 * tapping a season reloads the shared episode list from that season. Without seasons, only the
 * episode grid is shown. Selection state lives in the Builder fields selectedSeason and
 * selectedEpisode, which the click listeners read and update after the dialog is built. The
 * listeners read the callback only when they fire, so a callback set after build() still gets
 * later taps.
 */
package app.vod.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.GridSpacingDecoration
import com.tellato.xmedia.elements.ElementEpisodeInfo
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.vod.adapter.EpisodeTextAdapter
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomSeasonAdapter
import player.DensityUtil
import player.Logger

class VodEpisodeDialog(context: Context) : Dialog(context, R.style.downloadDialog) {

    /**
     * Guarding show() means calling it on an already visible dialog does nothing instead of
     * showing it again.
     */
    override fun show() {
        if (!isShowing)
            super.show()

    }


    class Builder(val context: Context) {
        /**
         * Builder-owned copies of the data. episodes is the same list object handed to each
         * EpisodeTextAdapter, and selectSeasonAndEpisode clears and refills it in place before
         * calling refresh, so that reference never changes.
         */
        private val seasons = arrayListOf<ElementSeasonsDetailInfo.SeasonsContentInfo>()
        private val episodes = arrayListOf<ElementEpisodeInfo>()

        /**
         * Indices into seasons and episodes, with -1 meaning nothing is selected. selectedSeason
         * is changed only by setSeasons and by episode taps, so it marks the season of the chosen
         * episode even while another season is being browsed.
         */
        private var selectedSeason: Int = -1
        private var selectedEpisode: Int = -1

        private lateinit var rvEpisodes: RecyclerView
        private lateinit var rvSeason: RecyclerView
        private lateinit var seasonAdapter: VideoBottomSeasonAdapter
        private lateinit var episodeAdapter: EpisodeTextAdapter

        /**
         * Five columns, matching the span count given to GridSpacingDecoration in
         * showEpisodesOnly.
         */
        private val episodeLayoutManager = GridLayoutManager(context, 5)
        private val seasonLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        private var callback: EpisodeCallback? = null

        /**
         * Set only by setSeasons and never reset, it decides in createDialog whether the season
         * row is built.
         */
        private var hasSeasonData = false

        fun build() = createDialog()

        /**
         * In season mode, selectSeasonAndEpisode fires onBottomSelected, season taps also fire
         * onSeasonSelected and episode taps fire onPlayNextSeason. In episodes-only mode, only
         * onEpisodeSelected fires.
         */
        interface EpisodeCallback {
            fun onBottomSelected(season: Int, episode: Int)
            fun onPlayNextSeason(season: Int, episode: Int)
            fun onSeasonSelected(season: Int)
            fun onEpisodeSelected(episode: Int)
        }

        private fun createDialog(): VodEpisodeDialog {
            val dialog = VodEpisodeDialog(context)
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_vod_bottom_episode, null)
            val topContainer = view.findViewById<View>(R.id.top_container)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = context.getString(R.string.vod_details_episodes)

            rvSeason = view.findViewById(R.id.rv_season_name)
            rvEpisodes = view.findViewById(R.id.rv_episode)

            // The order matters: selectSeasonAndEpisode and the episode click handler use
            // seasonAdapter and episodeAdapter, which are lateinit, so both adapters must exist
            // before the first selection is applied.
            if (hasSeasonData) {
                setupSeasonList()
                setupEpisodeAdapter()
                selectSeasonAndEpisode(selectedSeason, selectedEpisode)
            } else {
                showEpisodesOnly()
            }

            topContainer.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(view)
            applyWindowLayout(dialog)
            return dialog
        }

        /**
         * Sizes the window to portrait dimensions whatever the orientation. For a 2340x1080
         * display, width takes the shorter side (1080) and height the longer (2340), the same as
         * for 1080x2340.
         */
        private fun applyWindowLayout(dialog: Dialog) {
            val window = dialog.window ?: return
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)

            window.attributes.apply {
                width = if (point.x < point.y) point.x else point.y
                height = if (point.x < point.y) point.y else point.x
                gravity = Gravity.BOTTOM
                dimAmount = 0f
            }

            window.apply {
                setBackgroundDrawableResource(R.color.transparent)
                setWindowAnimations(R.style.DialogAnimationStyle)
            }
            // Touches outside do not close the dialog; the tap listener on top_container is the
            // close action set up here.
            dialog.setCanceledOnTouchOutside(false)
        }

        private fun showEpisodesOnly() {
            rvSeason.visibility = View.GONE

            rvEpisodes.layoutManager = episodeLayoutManager
            // Adds the spacing only if the list has no decoration yet, so spacing does not stack
            // on the same RecyclerView.
            if (rvEpisodes.itemDecorationCount == 0) {
                rvEpisodes.addItemDecoration(
                    GridSpacingDecoration(5, DensityUtil.dpToPx(context, 8f), false)
                )
            }

            // Episodes-only mode uses a different item layout from season mode.
            episodeAdapter = EpisodeTextAdapter(R.layout.item_dialog_vod_episode, episodes)
            rvEpisodes.adapter = episodeAdapter

            // Tapping moves the highlight to the tapped episode and reports its index; no season
            // is involved in this mode.
            episodeAdapter.setOnItemClickListener { _, _, position ->
                selectedEpisode = position
                episodeAdapter.refresh(position)
                callback?.onEpisodeSelected(selectedEpisode)
            }

            // Highlights and scrolls to the index given to setEpisodes.
            episodeAdapter.refresh(selectedEpisode)
            rvEpisodes.scrollToPosition(selectedEpisode)
        }

        private fun setupEpisodeAdapter() {
            rvEpisodes.layoutManager = episodeLayoutManager
            episodeAdapter = EpisodeTextAdapter(R.layout.item_vod_episode, episodes)
            rvEpisodes.adapter = episodeAdapter
            // The season comes from the season adapter's current highlight, not from
            // selectedSeason. Picking an episode while browsing another season therefore makes
            // that season the new selectedSeason.
            episodeAdapter.setOnItemClickListener { _, _, position ->
                selectedSeason = seasonAdapter.getSelectedPosition()
                selectedEpisode = position
                episodeAdapter.refresh(selectedEpisode)
                Logger.log(
                    "VodEpisodeDialog onPlayNextSeasonEpisode",
                    "$selectedSeason : $selectedEpisode"
                )
                callback?.onPlayNextSeason(selectedSeason, selectedEpisode)
            }
        }

        private fun setupSeasonList() {
            rvSeason.visibility = View.VISIBLE
            rvSeason.layoutManager = seasonLayoutManager
            seasonAdapter = VideoBottomSeasonAdapter(R.layout.item_video_bottom_season, seasons)
            // Example: with selectedSeason 2 and selectedEpisode 4, tapping season 0 loads its
            // episodes with no highlight (-1). Tapping season 2 again restores the highlight on
            // episode 4. selectedSeason itself is left unchanged here.
            seasonAdapter.setOnItemClickListener { _, _, position ->
                // The selected episode is only highlighted inside the selected season
                if (position == selectedSeason) {
                    selectSeasonAndEpisode(
                        position, selectedEpisode
                    )
                } else {
                    selectSeasonAndEpisode(
                        position, -1
                    )
                }
                Logger.log("VodEpisodeDialog onPlaySeasonChange", position.toString())
                callback?.onSeasonSelected(position)
            }
            rvSeason.adapter = seasonAdapter
            seasonAdapter.refresh(selectedSeason)
            rvEpisodes.scrollToPosition(selectedSeason)
        }

        /**
         * Loads the season's episodes into the shared list, then highlights and scrolls both
         * lists. The season is applied first so that the episode highlight refers to the refilled
         * list.
         */
        private fun selectSeasonAndEpisode(season: Int, episode: Int) {
            // If season is not below the size, or the season has no episode list, the current
            // episodes stay as they are.
            if (seasons.size > season) {
                val episodeList = seasons[season].episodes
                if (episodeList != null) {
                    episodes.clear()
                    episodes.addAll(episodeList)
                }
            }
            // scrollToPositionWithOffset with offset 0 brings the item to the start edge of each
            // list instead of just into view.
            seasonAdapter.refresh(season)
            rvSeason.scrollToPosition(season)
            seasonLayoutManager.scrollToPositionWithOffset(season, 0)

            episodeAdapter.refresh(episode)
            rvEpisodes.scrollToPosition(episode)
            episodeLayoutManager.scrollToPositionWithOffset(episode, 0)

            Logger.log("VodEpisodeDialog onBottomSelected", "$season : $episode")
            // Fires on every call, including the one made from createDialog, so a callback set
            // after build() misses that first report.
            callback?.onBottomSelected(season, episode)
        }

        /**
         * Copies the entries into the Builder's own list. In season mode, build replaces this list
         * from the selected season when that season has episodes.
         */
        fun setEpisodes(episodes: List<ElementEpisodeInfo>, episode: Int): Builder {
            selectedEpisode = episode
            this.episodes.clear()
            this.episodes.addAll(episodes)
            return this
        }

        /**
         * Switches the dialog into season mode. Whichever of setSeasons and setEpisodes runs last
         * decides selectedEpisode.
         */
        fun setSeasons(
            seasonList: List<ElementSeasonsDetailInfo.SeasonsContentInfo>,
            select: Int,
            episodeSelect: Int
        ): Builder {
            hasSeasonData = true
            seasons.clear()
            seasons.addAll(seasonList)
            selectedSeason = select
            selectedEpisode = episodeSelect
            return this
        }

        /**
         * Taps read this field when they fire, so it can be set before or after build().
         */
        fun setCallback(callback: EpisodeCallback): Builder {
            this.callback = callback
            return this
        }
    }
}
