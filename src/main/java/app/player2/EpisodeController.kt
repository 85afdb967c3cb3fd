/*
 * Runs a player's bottom strip of season names and episode numbers: two horizontal RecyclerViews
 * over the shared lists seasons and episodes, with the current choice kept in seasonIndex and
 * episodeIndex, where -1 means none. showSeasons or showEpisodes fills the lists and picks which
 * containers are visible. selectSeasonEpisode then loads a season's episodes, refreshes and
 * scrolls both strips, and notifies bottomSelectListener. Taps in the strips and in
 * VodEpisodeDialog, which is built with the shared dialogCallback, all come back through
 * selectSeasonEpisode or scrollToEpisode before reaching the play listeners. episodeAdapter is
 * lateinit, so setupEpisodeRecycler or setupEpisodeRecyclerForSeasons must run before anything
 * that touches it.
 */
package app.player2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.vod.ui.VodEpisodeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.zalsaro.common.vod.adapter.TabletEpisodeTextAdapter
import com.zalsaro.adapter.vod.TabletSeasonAdapter
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.adapterItemDecoration.TabletLinerItemDecoration
import com.zalsaro.home.R
import com.zalsaro.network.bean.EpisodeInfo
import com.zalsaro.network.bean.VodSeasonData
import com.zalsaro.player.PlayerView

class EpisodeController(private val container: View) {
    /**
     * -1 means no season is chosen; reset puts both indices back to -1.
     */
    private var seasonIndex = -1
    private var episodeIndex = -1
    /**
     * showSeasons and showEpisodes toggle these three containers, and showSelectionDialog reads
     * seasonContainer's visibility to tell the two modes apart.
     */
    private val episodeContainer: View = container.findViewById(R.id.episode_container)
    private val episodeTitleContainer: View = container.findViewById(R.id.episode_title_container)
    private val seasonContainer: View = container.findViewById(R.id.season_container)

    private val seasonRecycler: RecyclerView = container.findViewById(R.id.rv_season_name)
    private val episodeRecycler: RecyclerView = container.findViewById(R.id.rv_episode)

    private lateinit var episodeAdapter: TabletEpisodeTextAdapter
    private lateinit var seasonAdapter: TabletSeasonAdapter

    /**
     * These same list objects are handed to the adapters and the dialog builders, and they are
     * cleared and refilled in place rather than replaced.
     */
    private val seasons = ArrayList<VodSeasonData.SeasonsDetail.Content>()
    private val episodes = ArrayList<EpisodeInfo>()

    /**
     * Both episode setup methods use this one layout manager, and the scroll calls use it with
     * offset 0 to put the chosen item at the start of the strip.
     */
    private var episodeLayoutManager = LinearLayoutManager(
        /* context = */ container.context,
        /* orientation = */ RecyclerView.HORIZONTAL,
        /* reverseLayout = */ false
    )

    private val seasonLayoutManager = LinearLayoutManager(
        /* context = */ container.context,
        /* orientation = */ RecyclerView.HORIZONTAL,
        /* reverseLayout = */ false
    )

    /**
     * Called at the end of every selectSeasonEpisode pass that does not return early, with the
     * arguments as passed.
     */
    interface BottomSelectListener {
        fun onBottomSelected(season: Int, episode: Int)
    }

    /**
     * Receives the season and episode when an episode is picked in season mode, from the strip or
     * from the dialog.
     */
    interface PlayNextSeasonListener {
        fun onPlayNextSeasonEpisode(season: Int, episode: Int)
    }

    /**
     * initDialogCallback must run here so the lateinit dialogCallback exists before either
     * container click can build a dialog.
     */
    init {
        setupSeasonRecycler()
        initDialogCallback()
    }


    private lateinit var dialogCallback : VodEpisodeDialog.Builder.Callback

    fun setOnPlayNextEpisodeListener(l: PlayerView.NextEpisodeListener){
        onPlayNextEpisodeListener = l
    }

    /**
     * Each new dialog replaces the stored reference, so reset dismisses only the most recent one.
     */
    private fun showEpisodeListDialog(view: View) {
        episodeDialog =
            VodEpisodeDialog.Builder(container.context).setEpisodes(episodes, episodeIndex)
                .setCallback(dialogCallback).build()
        episodeDialog?.show()
    }

    private fun showSeasonListDialog(view: View) {
        episodeDialog =
            VodEpisodeDialog.Builder(container.context).setSeasons(
                seasons,
                seasonIndex,
                episodeIndex
            ).setCallback(dialogCallback).build()
        episodeDialog?.show()
    }

    /**
     * Flat-list mode: stores the tapped position and reports it to the next-episode listener,
     * without going through selectSeasonEpisode or bottomSelectListener.
     */
    private fun onEpisodeClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        episodeIndex = position
        episodeAdapter.refresh(position)
        onPlayNextEpisodeListener?.onPlayNextEpisode(episodeIndex)
    }

    /**
     * The season comes from seasonAdapter, not seasonIndex, because switching seasons in the strip
     * calls selectSeasonEpisode with episode -1, which leaves seasonIndex unchanged.
     */
    private fun onSeasonClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        seasonIndex = seasonAdapter.getSelectedPosition()
        episodeIndex = position
        episodeAdapter.refresh(position)
        playNextSeasonListener?.onPlayNextSeasonEpisode(seasonIndex, episodeIndex)
    }

    /**
     * Re-tapping the current season keeps its episode; another season opens with none chosen. For
     * example, with stored (1, 4), tapping 1 gives (1, 4) and tapping 2 gives (2, -1), while the
     * stored indices stay (1, 4).
     */
    private fun onSeasonItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == seasonIndex) {
            selectSeasonEpisode(position, episodeIndex)
        } else {
            selectSeasonEpisode(position, -1)
        }
    }

    fun setupEpisodeRecycler() {
        episodeRecycler.layoutManager = episodeLayoutManager

        // This guard stops a second decoration being stacked when a setup method runs again or
        // both setup methods run.
        if (episodeRecycler.itemDecorationCount == 0) {
            episodeRecycler.addItemDecoration(
                TabletLinerItemDecoration(
                    getDpInt(8f),
                    getDpInt(24f),
                    true
                )
            )
        }

        // A new adapter is built on each call over the same episodes list, and it replaces the
        // click routing of any earlier one.
        episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
        episodeRecycler.adapter = episodeAdapter

        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            onEpisodeClicked(adapter, view, position)
        }
    }

    /**
     * Same as setupEpisodeRecycler, but taps route to onSeasonClicked so the season is reported
     * along with the episode.
     */
    fun setupEpisodeRecyclerForSeasons() {
        episodeRecycler.layoutManager = episodeLayoutManager

        if (episodeRecycler.itemDecorationCount == 0) {
            episodeRecycler.addItemDecoration(
                TabletLinerItemDecoration(
                    getDpInt(8f),
                    getDpInt(24f),
                    true
                )
            )
        }

        episodeAdapter = TabletEpisodeTextAdapter(R.layout.tablet_item_vod_episode, episodes)
        episodeRecycler.adapter = episodeAdapter

        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            onSeasonClicked(adapter, view, position)
        }
    }

    fun setupSeasonRecycler() {
        seasonRecycler.layoutManager = seasonLayoutManager

        seasonAdapter = TabletSeasonAdapter(R.layout.tablet_item_vod_season_title, seasons)
        seasonAdapter.setOnItemClickListener { adapter, view, position ->
            onSeasonItemClicked(adapter, view, position)
        }
        seasonRecycler.adapter = seasonAdapter

        // The title container opens the flat episode dialog and the season container opens the
        // season dialog; showSeasons and showEpisodes decide which one is visible.
        episodeTitleContainer.setOnClickListener { view ->
            showEpisodeListDialog(view)
        }

        seasonContainer.setOnClickListener { view ->
            showSeasonListDialog(view)
        }
    }

    private var bottomSelectListener: BottomSelectListener? = null

    fun setOnBottomSelectedListener(listener: BottomSelectListener?) {
        bottomSelectListener = listener
    }

    private var playNextSeasonListener: PlayNextSeasonListener? = null

    fun setOnPlayNextSeasonEpisodeListener(listener: PlayNextSeasonListener?){
        playNextSeasonListener = listener
    }

    /**
     * Updates only the episode index; the season strip and bottomSelectListener are not touched.
     */
    fun scrollToEpisode(episode: Int) {
        episodeIndex = episode
        episodeAdapter.refresh(episodeIndex)
        episodeRecycler.scrollToPosition(episodeIndex)
        episodeLayoutManager.scrollToPositionWithOffset(episode, 0)
    }


    /**
     * Keeps the current season; an episode of -1 changes no stored index.
     */
    fun selectEpisodeInSeason(episode: Int) {
        selectSeasonEpisode(seasonIndex, episode)
    }

    /**
     * An episode of -1 means "show the season, select nothing". The stored indices then keep their
     * previous values. The refresh, scroll and listener calls below use the arguments as passed,
     * not the stored indices. After the fallback, the strips show the first season with no
     * episode selected.
     */
    fun selectSeasonEpisode(season: Int, episode: Int) {
        if (episode != -1) {
            seasonIndex = season
            episodeIndex = episode
        }

        // Fall back to the first season with no episode selected when the index is out of range
        if (season >= seasons.size || season == -1) {
            // For example, with 3 seasons and season 5, the indices become (0, -1) and the
            // recursive call loads season 0. With no seasons, execution falls through with the
            // original argument, the episode list is left as it was, and the adapters and listener
            // receive that argument.
            seasonIndex = 0
            episodeIndex = -1
            if (seasons.isNotEmpty()) {
                selectSeasonEpisode(0, -1)
                return
            }
        }

        if (season >= 0 && seasons.size > season) {
            // A season whose episodes is null leaves the previous episode list in place.
            seasons[season].episodes?.let {
                episodes.clear()
                episodes.addAll(it)
            }
        }

        seasonAdapter.refresh(season)
        seasonRecycler.scrollToPosition(season)
        seasonLayoutManager.scrollToPositionWithOffset(season, 0)

        episodeAdapter.refresh(episode)
        episodeRecycler.scrollToPosition(episode)
        episodeLayoutManager.scrollToPositionWithOffset(episode, 0)

        // The listener gets the arguments, so a season switch reports (2, -1) even though the
        // stored indices did not change.
        bottomSelectListener?.onBottomSelected(season, episode)
    }

    /**
     * Scans every season for the episode whose assetId equals lastPlayCode. The break leaves only
     * the inner loop, so if several seasons match, the last match wins. With no match, the
     * previous indices are kept (for example -1 after reset), and selectSeasonEpisode then falls
     * back to (0, -1).
     */
    fun showSeasons(seasonList: List<VodSeasonData.SeasonsDetail.Content>, lastPlayCode: String) {
        episodeContainer.visibility = View.VISIBLE
        seasonContainer.visibility = View.VISIBLE
        episodeTitleContainer.visibility = View.GONE
        seasons.clear()
        seasons.addAll(seasonList)
        for (s in seasonList.indices) {
            for (e in seasonList[s].episodes.indices) {
                if (seasonList[s].episodes[e].assetId == lastPlayCode) {
                    seasonIndex = s
                    episodeIndex = e
                    break
                }
            }
        }
        selectSeasonEpisode(seasonIndex, episodeIndex)
    }

    /**
     * Changes no selection and needs episodeAdapter already set up; the parameter shadows the
     * field, so this is needed.
     */
    fun showEpisodes(episodes: List<EpisodeInfo>) {
        episodeContainer.visibility = View.VISIBLE
        seasonContainer.visibility = View.GONE
        episodeTitleContainer.visibility = View.VISIBLE
        this.episodes.clear()
        this.episodes.addAll(episodes)
        episodeAdapter.notifyDataSetChanged()
    }

    private var episodeDialog: VodEpisodeDialog? = null

    private var onPlayNextEpisodeListener: PlayerView.NextEpisodeListener? = null

    fun showSelectionDialog() {
        // GONE here means showEpisodes set flat-list mode, so the plain episode dialog is shown
        // instead of the season dialog.
        if (seasonContainer.visibility == View.GONE) {
            episodeDialog =
                VodEpisodeDialog.Builder(container.context).setEpisodes(episodes, episodeIndex)
            .setCallback(dialogCallback).build()
            episodeDialog?.show()
        } else {
            episodeDialog =
                VodEpisodeDialog.Builder(container.context).setSeasons(
                    seasons,
                    seasonIndex,
                    episodeIndex
                ).setCallback(
                    dialogCallback
                ).build()
            episodeDialog?.show()
        }
    }

    /**
     * The adapters are not notified here; the next showSeasons or showEpisodes call refills the
     * lists and refreshes the strips.
     */
    fun reset() {
        episodeContainer.visibility = View.GONE
        episodes.clear()
        seasons.clear()
        seasonIndex = -1
        episodeIndex = -1
        episodeDialog?.dismiss()
    }

    /**
     * Every dialog choice is routed back into this controller so that the strips and the listeners
     * stay in step with the dialog.
     */
    fun initDialogCallback(){
        dialogCallback = object : VodEpisodeDialog.Builder.Callback {
            override fun onBottomSelected(season: Int, episode: Int) {
                selectSeasonEpisode(season, episode)
                LogUtil.e("VodDetailsEpisodeControler onBottomSelected", "$season : $episode")
            }

            override fun onPlayNextSeasonEpisode(season: Int, episode: Int) {
                selectSeasonEpisode(season, episode)
                // Reports the stored seasonIndex, which selectSeasonEpisode updated only when
                // episode was not -1, together with the episode argument.
                playNextSeasonListener?.onPlayNextSeasonEpisode(seasonIndex,episode)
                LogUtil.e(
                    "VodDetailsEpisodeControler onPlayNextSeasonEpisode",
                    "$season : $episode"
                )
            }

            // Flat-list pick: moves the strip and asks the next-episode listener to play that
            // episode.
            override fun onEpisodeSelected(episode: Int) {
                scrollToEpisode(episode)
                onPlayNextEpisodeListener?.onPlayNextEpisode(episode)
            }

            override fun onSeasonSelected(season: Int) {
                // Same rule as onSeasonItemClicked: the current season keeps its episode, and any
                // other season opens with none chosen.
                if (season == seasonIndex) {
                    selectSeasonEpisode(season, episodeIndex)
                } else {
                    selectSeasonEpisode(season, -1)
                }
                LogUtil.e("VodDetailsEpisodeControler onPlaySeasonChange", season.toString())
            }
        }
    }
}
