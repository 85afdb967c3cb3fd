/*
 * Drives a season strip and an episode strip inside the given view, and keeps the chosen season
 * and episode as indexes, where -1 means none. The seasons and episodes lists are handed to the
 * adapters when they are built, and are later refilled in place by showSeasons, showEpisodes and
 * updateSelection. Clicks in either strip or in the episode dialog go through updateSelection or
 * selectEpisode, which move both highlights and then tell the optional listeners. The season
 * adapter and dialog callback are built in init, but episodeAdapter is lateinit, so
 * setupEpisodeAdapter or setupBottomEpisodeAdapter must run before any method that refreshes
 * episodes.
 */
package app.vod.episode

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.EdgeSpacingDecoration
import app.vod.dialog.VodEpisodeDialog
import com.tellato.xmedia.elements.ElementEpisodeInfo
import com.tellato.xmedia.elements.ElementSeasonsDetailInfo.SeasonsContentInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.common.vod.adapter.EpisodeTextAdapter
import com.zalsaro.mobile.mobile.adapter.videoBottomAdapters.VideoBottomSeasonAdapter
import com.zalsaro.mobile.player.player.playerView.PlayerView
import player.Logger

class EpisodeController(private val container: View) {

    private val episodeContainer: View = container.findViewById(R.id.episode_container)
    private val episodeTitleContainer: View = container.findViewById(R.id.episode_title_container)
    private val seasonNameList: RecyclerView = container.findViewById(R.id.rv_season_name)
    private val episodeList: RecyclerView = container.findViewById(R.id.rv_episode)

    private lateinit var episodeAdapter: EpisodeTextAdapter
    private lateinit var seasonAdapter: VideoBottomSeasonAdapter

    /**
     * -1 means no season is chosen yet; updateSelection maps -1 or an out-of-range index to season
     * 0.
     */
    private var selectedSeason = -1
    private var selectedEpisode = -1

    /**
     * Only read, never replaced, so the adapters keep seeing the same list objects after it is
     * refilled.
     */
    private val seasons = mutableListOf<SeasonsContentInfo>()
    private val episodes = mutableListOf<ElementEpisodeInfo>()

    private val episodeLayoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)
    private val seasonLayoutManager = LinearLayoutManager(container.context, LinearLayoutManager.HORIZONTAL, false)

    private var playNextEpisodeListener: PlayerView.PlayNextEpisodeListener? = null
    private var playNextSeasonEpisodeListener: OnPlayNextSeasonEpisodeListener? = null
    private var bottomSelectedListener: OnBottomSelectedListener? = null
    /**
     * Assigned in init, so it is set before showEpisodeDialog can pass it to a dialog.
     */
    private lateinit var dialogCallback: VodEpisodeDialog.Builder.EpisodeCallback

    init {
        setupSeasonAdapter()
        initDialogCallback()
    }

    fun initDialogCallback() {
        this.dialogCallback = object : VodEpisodeDialog.Builder.EpisodeCallback {
            override fun onBottomSelected(position: Int, episode: Int) {
                updateSelection(position, episode)
                Logger.log("VodDetailsEpisodeControler onBottomSelected", "${position} : ${episode}")
            }

            // updateSelection has already stored seasonIndex as selectedSeason when episodeIndex
            // is not -1, or 0 when the season is out of range, so the listener gets that stored
            // value.
            override fun onPlayNextSeason(seasonIndex: Int, episodeIndex: Int) {
                updateSelection(seasonIndex, episodeIndex)
                playNextSeasonEpisodeListener?.onPlayNextSeasonEpisode(
                    selectedSeason,
                    episodeIndex
                )
                Logger.log(
                    "VodDetailsEpisodeControler onPlayNextSeasonEpisode",
                    "${seasonIndex} : ${episodeIndex}"
                )
            }

            override fun onEpisodeSelected(episode: Int) {
                selectEpisode(episode)
                playNextEpisodeListener?.onPlayNextEpisode(episode)
            }

            // Same rule as a click in the season strip: reselecting the current season keeps its
            // episode highlight, while another season shows with none.
            override fun onSeasonSelected(seasonIndex: Int) {
                if (seasonIndex == selectedSeason) {
                    updateSelection(seasonIndex, selectedEpisode)
                } else {
                    updateSelection(seasonIndex, -1)
                }

                Logger.log("VodDetailsEpisodeControler onPlaySeasonChange", "${seasonIndex}")
            }
        }
    }

    fun setupEpisodeAdapter() {
        episodeList.layoutManager = episodeLayoutManager
        // The check stops repeated calls from stacking one more spacing decoration each time.
        if (episodeList.itemDecorationCount == 0) {
            episodeList.addItemDecoration(
                EdgeSpacingDecoration(
                    container.context.resources.getDimensionPixelOffset(R.dimen.dp_8),
                    0,
                    true
                )
            )
        }
        episodeAdapter = EpisodeTextAdapter(R.layout.item_vod_episode, episodes)
        episodeList.adapter = episodeAdapter
        // A tap only highlights and notifies the listener; it does not touch selectedSeason or the
        // season strip.
        episodeAdapter.setOnItemClickListener { _, _, position ->
            selectedEpisode = position
            episodeAdapter.refresh(selectedEpisode)
            playNextEpisodeListener?.onPlayNextEpisode(selectedEpisode)
        }
        episodeAdapter.refresh(selectedEpisode)
        episodeList.scrollToPosition(selectedEpisode)
    }

    fun setupBottomEpisodeAdapter() {
        episodeList.layoutManager = episodeLayoutManager
        episodeAdapter = EpisodeTextAdapter(R.layout.item_vod_episode, episodes)
        episodeList.adapter = episodeAdapter
        // The season comes from the season adapter's own highlight rather than selectedSeason,
        // which does not change when a season is only browsed with -1 as the episode.
        episodeAdapter.setOnItemClickListener { _, _, position ->

            selectedSeason = seasonAdapter.getSelectedPosition()
            selectedEpisode = position
            episodeAdapter.refresh(selectedEpisode)

            playNextSeasonEpisodeListener?.onPlayNextSeasonEpisode(selectedSeason, selectedEpisode)

        }
        episodeAdapter.refresh(selectedEpisode)
        episodeList.scrollToPosition(selectedEpisode)
    }

    /**
     * Called from init, before setupEpisodeAdapter, so it refreshes only the season adapter and
     * never touches episodeAdapter.
     */
    fun setupSeasonAdapter() {
        seasonNameList.layoutManager = seasonLayoutManager
        seasonAdapter = VideoBottomSeasonAdapter(R.layout.item_video_bottom_season, seasons)
        seasonAdapter.setOnItemClickListener { _, _, position ->
            if (position == selectedSeason) {
                updateSelection(position, selectedEpisode)
            } else {
                updateSelection(position, -1)
            }
        }
        seasonAdapter.refresh(selectedSeason)
        seasonNameList.adapter = seasonAdapter
        episodeList.scrollToPosition(selectedSeason)
        // A tap on the episode title opens the dialog, whose choices come back through
        // dialogCallback.
        episodeTitleContainer.setOnClickListener {
            showEpisodeDialog()
        }
    }

    fun selectEpisode(episodeIndex: Int) {
        selectedEpisode = episodeIndex
        episodeAdapter.refresh(selectedEpisode)
        episodeList.scrollToPosition(selectedEpisode)
        // scrollToPosition alone may leave the item anywhere on screen; the offset of 0 pins it to
        // the start edge of the horizontal strip.
        episodeLayoutManager.scrollToPositionWithOffset(episodeIndex, 0)
    }

    fun setOnBottomSelectedListener(listener: OnBottomSelectedListener?) {
        bottomSelectedListener = listener
    }

    fun setOnPlayNextSeasonEpisodeListener(listener: OnPlayNextSeasonEpisodeListener?) {
        playNextSeasonEpisodeListener = listener
    }

    /**
     * Keeps the stored season and only moves the episode highlight, so it suits advancing within
     * the season now shown.
     */
    fun updateEpisode(episodePosition: Int) {
        updateSelection(selectedSeason, episodePosition)
    }

    /**
     * The adapters and scroll calls use the indexes passed in, not the stored fields. For example,
     * with three seasons, updateSelection(1, -1) leaves selectedSeason as it was, fills episodes
     * from season 1, highlights season 1 and no episode. A season of -1 sets selectedSeason to 0
     * and selectedEpisode to -1 and leaves episodes unchanged.
     */
    private fun updateSelection(seasonIndex: Int, episodeIndex: Int) {
        if (episodeIndex != -1) selectedSeason = seasonIndex
        if (seasonIndex >= seasons.size || seasonIndex == -1) {
            selectedSeason = 0
            selectedEpisode = -1
        }
        if (seasonIndex >= 0 && seasons.size > seasonIndex) {
            val episodeList = seasons[seasonIndex].episodes
            // A season with null episodes leaves the previous season's episodes on screen.
            if (episodeList != null) {
                episodes.clear()
                episodes.addAll(episodeList)
            }
        }

        seasonAdapter.refresh(seasonIndex)
        seasonNameList.scrollToPosition(seasonIndex)
        seasonLayoutManager.scrollToPositionWithOffset(seasonIndex, 0)
        episodeAdapter.refresh(episodeIndex)
        episodeList.scrollToPosition(episodeIndex)
        episodeLayoutManager.scrollToPositionWithOffset(episodeIndex, 0)
        // The listener always fires, even for -1 indexes, so receivers must accept "none".
        bottomSelectedListener?.onBottomSelected(seasonIndex, episodeIndex)
    }

    /**
     * Hiding the season strip also makes showEpisodeDialog open the flat episode dialog instead of
     * the season one.
     */
    fun showEpisodes(episodes: MutableList<ElementEpisodeInfo>) {
        episodeContainer.visibility = View.VISIBLE
        seasonNameList.visibility = View.GONE
        this.episodes.clear()
        this.episodes.addAll(episodes)
        // Needs episodeAdapter to be set up already; otherwise the lateinit access throws.
        episodeAdapter.notifyDataSetChanged()
    }

    fun setOnPlayNextEpisodeListener(onPlayNextEpisodeListener: PlayerView.PlayNextEpisodeListener) {
        playNextEpisodeListener = onPlayNextEpisodeListener
    }

    interface OnPlayNextSeasonEpisodeListener {
        fun onPlayNextSeasonEpisode(seasonIndex: Int, episodeIndex: Int)
    }

    interface OnBottomSelectedListener {
        fun onBottomSelected(seasonIndex: Int, episodeIndex: Int)
    }

    /**
     * Shows the season strip, which makes showEpisodeDialog open the season dialog.
     */
    fun showSeasons(seasonList: MutableList<SeasonsContentInfo>, lastPlayCode: String) {
        episodeContainer.visibility = View.VISIBLE
        seasonNameList.visibility = View.VISIBLE
        seasons.clear()
        seasons.addAll(seasonList)

        // Find the season and episode of the last played asset
        for (i in seasonList.indices) {
            for (j in seasonList[i].episodes.indices) {
                if (seasonList[i].episodes[j].assetId == lastPlayCode) {
                    selectedSeason = i
                    selectedEpisode = j
                    break
                }
            }
        }
        updateSelection(selectedSeason, selectedEpisode)
    }

    fun showEpisodeDialog() {
        // The visibility of the season strip tells which mode the controller is in, flat episodes
        // or seasons.
        if (seasonNameList.visibility == View.GONE) {
            val builder = VodEpisodeDialog.Builder(container.context)
            builder.setEpisodes(episodes, selectedEpisode)
                .setCallback(dialogCallback)
                .build()
                .show()
        } else {
            VodEpisodeDialog.Builder(container.context)
                .setSeasons(seasons, selectedSeason, selectedEpisode)
                .setCallback(dialogCallback)
                .build().show()
        }
    }
}
