package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VodDetailsBinding
import app.player.PlaybackState
import app.player2.EpisodeController
import app.player2.PlayerEventListener
import app.player2.VodPlayAuthController
import app.vod.VodDetailsMapper
import app.vod.ui.RatingDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalsaro.adapter.vod.TabletVodCommentsAdapter
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.VodViewModel
import com.zalsaro.tablet_login.LoginActivity
import fenbemex.FenbeMexCheckDialog
import player.model.PlayErrorType

/**
 * Tablet VOD detail: the title's details, its seasons and episodes, the player behind the play
 * authorisation (with the ad slots of VodPlayAuthController), favourite, rating and comments.
 * Started with "contentId" and "sort" (also by the route /tablet/vod_detail).
 */
@Route(path = "/tablet/vod_detail")
class TabletVodDetailsActivity : BaseVMActivity<VodViewModel, VodDetailsBinding>() {

    companion object {
        fun start(context: Context?, contentId: String?, sort: Int) {
            // Without a context nothing is started. A null contentId is read back in onCreate as
            // "".
            val ctx = context ?: return
            val intent = Intent(ctx, TabletVodDetailsActivity::class.java)
            intent.putExtra("contentId", contentId)
            intent.putExtra("sort", sort)
            ctx.startActivity(intent)
        }
    }

    private var contentId = ""
    private var sort = 0
    // the content whose play authorisation was asked for last: the title or one of its episodes
    private var playingId = ""
    /**
     * Null until the first details arrive; play authorisation answers that come earlier are
     * dropped.
     */
    private var playbackState: PlaybackState? = null
    // once the parental PIN was given, the locked title plays without asking again on this screen
    private var parentalUnlocked = false
    private lateinit var playAuthController: VodPlayAuthController
    private lateinit var episodeController: EpisodeController
    private val commentsAdapter = TabletVodCommentsAdapter()

    override fun provideContentViewId(): Int = R.layout.tablet_activity_vod_details

    override fun initVM(): VodViewModel = VodViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = intent.getStringExtra("contentId") ?: ""
        sort = intent.getIntExtra("sort", 0)

        val playerView = dataBinding.playerView
        playerView.setTabletMode(true)
        playerView.setVideoType("VOD")
        playAuthController = VodPlayAuthController(this, viewModel)
        playAuthController.setPlayerView(playerView)
        playAuthController.setPlayerAdView(dataBinding.playerViewAd)
        playerView.setOnLoginClickListener(PlayerEventListener(playerView))
        playerView.setLoginButtonClickListener {
            // Request code 1009 means sign-in; onActivityResult reloads the details when it
            // returns RESULT_OK.
            startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
            overridePendingTransition(0, 0)
        }
        playerView.setOnPayButtonClickListener {
            TabletPurchaseActivity.start(this, contentId, "vod", 1)
        }

        // A ViewStub can be inflated only once, so this may run only once per activity.
        val bottom = dataBinding.vodDetailsBottomContainer.viewStub!!.inflate()
        episodeController = EpisodeController(bottom)
        episodeController.setOnPlayNextEpisodeListener { index -> playEpisode(index) }
        episodeController.setOnPlayNextSeasonEpisodeListener(object : EpisodeController.PlayNextSeasonListener {
            override fun onPlayNextSeasonEpisode(season: Int, episode: Int) {
                // season and episode are zero-based indexes; if either is out of range nothing
                // plays.
                val seasons = viewModel.vodSeason.value?.seasonsDetail?.contents ?: return
                val content = seasons.getOrNull(season) ?: return
                content.episodes.getOrNull(episode)?.let {
                    // the offer and the preview are those of the season that holds the episode
                    contentId = content.contentId
                    playbackState?.videoUrl = it.assetId
                    playbackState?.isMuted = content.isPreview
                    // Since contentId now names the season, later favourite, rating, comment and
                    // history calls go to that season.
                    requestPlayAuth(it.assetId)
                }
            }
        })

        dataBinding.favoriteCheckBox.setOnClickListener {
            if (UserInfoUtils.getUserInfo() == null) {
                // The click has already flipped the box, so it is flipped back before sign-in
                // opens.
                dataBinding.favoriteCheckBox.isChecked = !dataBinding.favoriteCheckBox.isChecked
                startActivityForResult(Intent(this, LoginActivity::class.java), 1009)
                return@setOnClickListener
            }
            // The state after the click is sent: checked adds the favourite (1), unchecked removes
            // it (0).
            viewModel.changeFavStatus(contentId, if (dataBinding.favoriteCheckBox.isChecked) 1 else 0)
        }
        dataBinding.ratingContainer.setOnClickListener {
            RatingDialog(this).setListener(object : RatingDialog.OnRatingListener {
                override fun onSubmit(rating: String) {
                    viewModel.rateVideo(contentId, rating)
                }

                override fun onCancel() {
                }
            }).show()
        }

        dataBinding.commentRecyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.commentRecyclerView.adapter = commentsAdapter
        dataBinding.commentSend.setOnClickListener {
            val text = dataBinding.commentEdit.text.toString()
            // Only empty text is skipped; text of spaces is sent.
            if (text.isNotEmpty()) viewModel.sendComment(contentId, sort, text)
        }

        viewModel.getVodDetailInfo(contentId)
        viewModel.getComments(contentId, sort)
    }

    override fun startObserve() {
        viewModel.vodDetails.observe(this) { data ->
            val content = data.contentInfo
            dataBinding.setVodDetails(data)
            dataBinding.favoriteCheckBox.isChecked = content.isFavorites
            val state = VodDetailsMapper.toVodPlayInfo(content)
            playbackState = state
            // A title with seasonsAssetId loads its seasons, otherwise its own episodes are
            // listed; a title with neither only plays.
            if (content.seasonsAssetId.isNotEmpty()) {
                viewModel.getSeasonDetailInfo(content.seasonsAssetId)
            } else if (!content.episodes.isNullOrEmpty()) {
                episodeController.setupEpisodeRecycler()
                episodeController.showEpisodes(content.episodes)
                episodeController.scrollToEpisode(state.index)
            }
            requestPlayAuth(state.videoUrl)
        }
        viewModel.vodSeason.observe(this) {
            episodeController.setupEpisodeRecyclerForSeasons()
            // playingId tells the season list which episode is playing.
            episodeController.showSeasons(it.seasonsDetail.contents, playingId)
        }
        viewModel.playAuth.observe(this) { auth ->
            val state = playbackState ?: return@observe
            // The answer is paired with playingId, the id asked for last.
            playAuthController.setPlayInfo(playingId, auth, state)
            playAuthController.checkPlayAuth()
        }
        viewModel.playAuthWithType.observe(this) {
            playAuthController.onPlayAuthResult(it)
        }
        viewModel.comments.observe(this) {
            commentsAdapter.setList(it)
        }
        viewModel.commentResult.observe(this) {
            if (it.resultCode == 0) {
                // The field is cleared and the list reloaded only on resultCode 0, so after a
                // failure the text stays for another try.
                dataBinding.commentEdit.text = ""
                viewModel.getComments(contentId, sort)
            }
        }
    }

    private fun playEpisode(index: Int) {
        val state = playbackState ?: return
        // An index outside the episode list plays nothing and leaves state.index as it was.
        val episode = state.getContentInfo().episodes.getOrNull(index) ?: return
        // Set before the request so play history reports this episode (index + 1).
        state.index = index
        requestPlayAuth(episode.assetId)
    }

    private fun requestPlayAuth(id: String) {
        playingId = id
        // playingId is set even when play is blocked, so the retry after the PIN asks for the same
        // id.
        if (checkPlayAllowed { requestPlayAuth(id) }) viewModel.getPlayAuth(id)
    }

    /**
     * As the phone's VodActivity.checkPlayAllowed: a locked title asks for sign-in, then for the parental PIN.
     * The lock is the title's isFenbeMex, which VodDetailsMapper carries in PlaybackState.parentalLocked.
     */
    private fun checkPlayAllowed(onPass: () -> Unit): Boolean {
        // Without details yet, playbackState is null and play is allowed.
        if (parentalUnlocked || playbackState?.parentalLocked != true) return true
        if (UserInfoUtils.getToken().isEmpty()) {
            // Without a sign-in no PIN is asked; the player shows its login error, and a
            // successful sign-in reloads the details, which asks again.
            dataBinding.playerView.setPlayError(PlayErrorType.EROOR_NO_LOGIN)
        } else {
            val dialog = FenbeMexCheckDialog(this)
            dialog.setPassCallback {
                parentalUnlocked = true
                // The flag is set before onPass, so the retried requestPlayAuth passes this check.
                onPass()
            }
            dialog.show()
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // back from sign-in or purchase: the title is asked for again with the new rights
        if (resultCode == RESULT_OK && (requestCode == 1009 || requestCode == 1)) {
            viewModel.getVodDetailInfo(contentId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Reported before pausing, while the progress is still the one reached.
        reportPlayHistory()
        dataBinding.playerView.pausePlay()
    }

    // what was watched, as the phone reports it: a finished title with progress 0, else the seconds reached
    private fun reportPlayHistory() {
        val state = playbackState ?: return
        val progress = dataBinding.playerView.playProgress
        // Nothing is sent without a sign-in or at progress 0. At 95,500 ms on the third episode
        // (index 2) this sends "3" and "95".
        if (UserInfoUtils.getToken().isEmpty() || progress == 0L) return
        viewModel.addPlayHistory(contentId, playingId, state.posterUrl, (state.index + 1).toString(),
            if (dataBinding.playerView.isNearEnd) "0" else (progress / 1000).toString(),
            state.getContentInfo().seasonsAssetId)
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.playerView.releasePlayer()
    }

    override fun onBackPressed() {
        if (dataBinding.playerView.handleBackPress()) return
        super.onBackPressed()
    }
}
