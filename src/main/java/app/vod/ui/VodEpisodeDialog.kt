/*
 * Builds a dialog for picking VOD episodes, either from a plain episode grid or from a horizontal
 * season strip above the episode grid. The Builder collects data through setEpisodes or setSeasons
 * plus a Callback; build then inflates the layout, wires the lists for the chosen mode and sizes
 * the window. Because the mode is read inside build, setSeasons must be called before build for
 * the season strip to appear. The Builder keeps the selected season and episode indexes and one
 * episodes list that is handed to the episode adapter; choosing a season refills that list. Every
 * tap and selection change is reported through the Callback.
 */
package app.vod.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.zalsaro.common.vod.adapter.TabletEpisodeTextAdapter
import com.zalsaro.adapter.vod.TabletSeasonAdapter
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.dpInt
import app.ui.list.GridSpacingDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.VodSeasonData

/**
 * Dialog to select episodes in Vod playback.
 */
class VodEpisodeDialog(context: Context) : Dialog(context, R.style.commonDialog) {
    class Builder(private val context: Context) {
        private val seasons: MutableList<VodSeasonData.SeasonsDetail.Content> = ArrayList()
        private val episodes: MutableList<EpisodeInfo> = ArrayList()
        /**
         * Five columns, the same span count given to GridSpacingDecoration in initEpisodesOnly.
         */
        private var episodeLayoutManager = GridLayoutManager(context, 5)
        private val seasonLayoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        /**
         * Only setSeasons sets this; createDialog reads it to choose between the season path and
         * the plain episode path.
         */
        private var seasonMode: Boolean = false
        private lateinit var rvSeason: RecyclerView
        private lateinit var rvEpisodes: RecyclerView
        private lateinit var episodeAdapter: TabletEpisodeTextAdapter
        private lateinit var seasonAdapter: TabletSeasonAdapter

        /**
         * -1 means nothing is selected; both indexes are passed unchanged to the adapters, scroll
         * calls and callbacks.
         */
        private var selectedSeason: Int = -1
        private var selectedEpisode: Int = -1
        private var callback: Callback? = null

        /**
         * Build dialog.
         */
        fun build(): VodEpisodeDialog {
            return createDialog()
        }

        /**
         * Create dialog.
         */
        private fun createDialog(): VodEpisodeDialog {
            // The RecyclerViews must be looked up before any init method runs, because those
            // methods use the lateinit fields.
            val vodEpisodeDialog = VodEpisodeDialog(context)
            val inflater = LayoutInflater.from(context)
            @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.tablet_dialog_vod_bottom_episode, null)
            val llContainer = view.findViewById<View>(R.id.top_container)
            rvSeason = view.findViewById(R.id.rv_season_name)
            rvEpisodes = view.findViewById(R.id.rv_episode)
            // Season path order matters: both adapters must exist before selectSeasonAndEpisode
            // refreshes them; the plain path never creates seasonAdapter, and
            // selectSeasonAndEpisode is otherwise reached only through a season tap.
            if (seasonMode) {
                initSeasonList()
                initEpisodesWithSeasons()
                selectSeasonAndEpisode(selectedSeason, selectedEpisode)
            } else {
                initEpisodesOnly()
            }
            // Tapping the top container is the touch route for closing, since applyWindowLayout
            // turns off cancelling on outside touches.
            llContainer.setOnClickListener { view: View? -> dismissDialog(vodEpisodeDialog, view) }
            vodEpisodeDialog.setContentView(view)
            applyWindowLayout(vodEpisodeDialog)
            return vodEpisodeDialog
        }

        private fun dismissDialog(vodEpisodeDialog: VodEpisodeDialog, view: View?) {
            vodEpisodeDialog.dismiss()
        }

        private fun applyWindowLayout(vodEpisodeDialog: VodEpisodeDialog) {
            val dialogWindow = vodEpisodeDialog.window
            if (dialogWindow != null) {
                val windowManager = context.getSystemService("window") as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                val attributes = dialogWindow.attributes
                val width = point.x
                val height = point.y
                // The width gets the smaller screen dimension and the height the larger one,
                // whatever the orientation; for example, a 2560x1600 screen gives a width of 1600
                // and a height of 2560.
                attributes.width = if (width < height) width else height
                attributes.height = if (width < height) height else width
                attributes.gravity = 5
                attributes.dimAmount = 0.7f
                dialogWindow.setBackgroundDrawableResource(R.color.transparent)
                vodEpisodeDialog.setCanceledOnTouchOutside(false)
            }
        }

        private fun initEpisodesOnly() {
            rvSeason.visibility = View.GONE
            rvEpisodes.layoutManager = episodeLayoutManager
            // The guard keeps the spacing decoration from being added twice to the same
            // RecyclerView.
            if (rvEpisodes.itemDecorationCount == 0) {
                rvEpisodes.addItemDecoration(GridSpacingDecoration(5, 12f.dpInt, false))
            }
            // The adapter receives the builder's own episodes list, the one setEpisodes filled.
            episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
            rvEpisodes.adapter = episodeAdapter
            episodeAdapter.setOnItemClickListener { adapter, view, position -> onEpisodeClick(this, adapter, view, position) }
            // Marks the episode preselected in setEpisodes and scrolls to it.
            episodeAdapter.refresh(selectedEpisode)
            rvEpisodes.scrollToPosition(selectedEpisode)
        }

        private fun initEpisodesWithSeasons() {
            rvEpisodes.layoutManager = episodeLayoutManager
            episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
            rvEpisodes.adapter = episodeAdapter
            // In season mode an episode tap goes to onSeasonClick, which reports
            // onPlayNextSeasonEpisode instead of onEpisodeSelected.
            episodeAdapter.setOnItemClickListener { adapter, view, position -> onSeasonClick(this, adapter, view, position) }
        }

        private fun initSeasonList() {
            rvSeason.visibility = View.VISIBLE
            rvSeason.layoutManager = seasonLayoutManager
            seasonAdapter = TabletSeasonAdapter(R.layout.tablet_item_vod_season_title, seasons)
            seasonAdapter.setOnItemClickListener { adapter, view, position -> onSeasonItemClick(this, adapter, view, position) }
            rvSeason.adapter = seasonAdapter
            seasonAdapter.refresh(selectedSeason)
            rvEpisodes.scrollToPosition(selectedSeason)
        }

        /**
         * Tapping the season already stored in selectedSeason keeps the stored episode; any other
         * season passes -1, so no episode is marked. For example, with season 1 and episode 4
         * stored, tapping 1 gives (1, 4) and tapping 2 gives (2, -1). selectedSeason itself is not
         * updated here, only in onSeasonClick.
         */
        private fun onSeasonItemClick(builder: Builder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (position == builder.selectedSeason) {
                selectSeasonAndEpisode(position, builder.selectedEpisode)
            } else {
                selectSeasonAndEpisode(position, -1)
            }
            LogUtil.e("VodEpisodeDialog onPlaySeasonChange", position.toString())
            builder.callback?.onSeasonSelected(position)
        }

        private fun selectSeasonAndEpisode(season: Int, episode: Int) {
            // The episodes are only replaced for an index within range that has a non-null episode
            // list; otherwise the previous episodes stay listed while the highlight still moves to
            // season.
            if (seasons.size > season && season != -1) {
                val episodeList = seasons[season].episodes
                if (episodeList != null) {
                    this.episodes.clear()
                    this.episodes.addAll(episodeList)
                }
            }
            seasonAdapter.refresh(season)
            rvSeason.scrollToPosition(season)
            // The offset call also aligns the selected item with the start of the list, not just
            // bringing it into view.
            seasonLayoutManager.scrollToPositionWithOffset(season, 0)
            episodeAdapter.refresh(episode)
            rvEpisodes.scrollToPosition(episode)
            episodeLayoutManager.scrollToPositionWithOffset(episode, 0)
            LogUtil.e("VodEpisodeDialog onBottomSelected", season.toString() + " : " + episode)
            // Also fires during build through createDialog, so a callback set before build
            // receives the initial selection.
            callback?.onBottomSelected(season, episode)
        }

        private fun onSeasonClick(builder: Builder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The season is taken from the season adapter's highlighted position, so the reported
            // pair matches the season whose episodes are on screen.
            builder.selectedSeason = seasonAdapter.getSelectedPosition()
            builder.selectedEpisode = position
            episodeAdapter.refresh(position)
            LogUtil.e("VodEpisodeDialog onPlayNextSeasonEpisode", builder.selectedSeason.toString() + " : " + builder.selectedEpisode)
            builder.callback?.onPlayNextSeasonEpisode(builder.selectedSeason, builder.selectedEpisode)
        }

        /**
         * Plain episode mode: store the index, move the highlight and report only the episode
         * index.
         */
        private fun onEpisodeClick(builder: Builder, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            builder.selectedEpisode = position
            builder.episodeAdapter.refresh(position)
            builder.callback?.onEpisodeSelected(builder.selectedEpisode)
        }

        /**
         * Set normal episode list.
         */
        fun setEpisodes(episodes: List<EpisodeInfo>, selectedEpisodeIndex: Int): Builder {
            // Does not change seasonMode, so if setSeasons is also called the dialog still opens
            // in season mode.
            this.selectedEpisode = selectedEpisodeIndex
            this.episodes.clear()
            this.episodes.addAll(episodes)
            return this
        }

        /**
         * Set seasons list mode.
         */
        fun setSeasons(seasonList: List<VodSeasonData.SeasonsDetail.Content>, selectedSeasonIndex: Int, selectedEpisodeIndex: Int): Builder {
            // The episode list is not filled here; during build, selectSeasonAndEpisode loads it
            // from seasons[selectedSeasonIndex] when that index is valid.
            seasonMode = true
            seasons.clear()
            seasons.addAll(seasonList)
            this.selectedSeason = selectedSeasonIndex
            this.selectedEpisode = selectedEpisodeIndex
            return this
        }

        /**
         * Set listener callback for events.
         */
        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * Callback for events.
         */
        interface Callback {
            /**
             * Season and episode selection updated event.
             */
            fun onBottomSelected(seasonIndex: Int, episodeIndex: Int)

            /**
             * Episode in season list selected event.
             */
            fun onPlayNextSeasonEpisode(seasonIndex: Int, episodeIndex: Int)

            /**
             * Episode in normal episode list selected event.
             */
            fun onEpisodeSelected(episodeIndex: Int)

            /**
             * Season selected event.
             */
            fun onSeasonSelected(seasonIndex: Int)
        }
    }

    /**
     * Calling show on a dialog that is already visible does nothing.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }
}
