package com.zalsaro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.VodViewModel
import app.databinding.PlayerBinding
import player.model.PlayUrlInfo
import app.permission.ImmersiveModeHelper
import app.permission.PlayUrlFilter

/**
 * 片段播放
 */
class TabletClipsActivity : BaseVMActivity<VodViewModel, PlayerBinding>() {
    private var playUrlIndex = 0
    private lateinit var playUrlList: ArrayList<PlayUrlInfo>
    private var drmPlayInfo: String? = null
    private var encryptType: String? = null
    private var keyUrl: String? = null

    private var playerTitle = ""
    private var playType = ""

    companion object {
        fun start(context: Context, assetId: String) {
            val bundle = Bundle()
            bundle.putString("assetId", assetId)
            val intent = Intent(context, TabletClipsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_clips

    override fun initVM(): VodViewModel = VodViewModel()

    override fun startObserve() {
        viewModel.playAuth.observe(this) { data ->
            playUrlList = PlayUrlFilter.filterBadUrl(data.playUrlList)
            val defaultPlayInfo = PlayUrlFilter.getDefaultPlayInfo(playUrlList)
            selectPlayUrl(playUrlList, defaultPlayInfo)

            // Encryption info must be set before setPlayUrl so the player uses it for this URL.
            dataBinding.playerView.setDrmInfo(drmPlayInfo, encryptType, keyUrl)
            dataBinding.playerView.setOnVodPlayEndListener {
                finish()
            }

            defaultPlayInfo?.let {
                // No default entry, or an empty URL, leaves the player idle; playback end closes
                // the activity only after something plays.
                if (defaultPlayInfo.playUrl.isNotEmpty()) {
                    dataBinding.playerView.setPlayUrl(defaultPlayInfo.playUrl)
                    dataBinding.playerView.resumePlaying()
                }
            }
        }
    }

    private fun selectPlayUrl(playUrlList: ArrayList<PlayUrlInfo>, playInfo: PlayUrlInfo?) {
        for ((index, value) in playUrlList.withIndex()) {
            // The loop stops at the first entry with a null URL, so later matching entries are
            // never checked.
            if (value.playUrl == null)
                break
            if (playInfo == null)
                break
            if (value.playUrl.equals(playInfo.playUrl, true)) {
                keyUrl = value.keyUrl
                // A URL match forces "aes128", but a non-empty playType below overrides
                // encryptType.
                encryptType = "aes128"
                playUrlIndex = index
                break
            }
        }

        // playType is never set in this class and starts empty, so this block runs only if
        // something else assigns it.
        if (playType.isNotEmpty()) {
            when {
                playType.equals("drm", true) -> {
                    drmPlayInfo = playerTitle
                }
            }
            encryptType = playType
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the player view as an observer lets it follow this activity's lifecycle.
        lifecycle.addObserver(dataBinding.playerView)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Without assetId nothing loads and the screen shows an empty player.
        val assetId = intent.getStringExtra("assetId")
        assetId?.let {
            dataBinding.playerView.setVideoType("CLIPS")
            viewModel.loadPlayAuth(assetId)
        }
        ImmersiveModeHelper(this).enterImmersiveMode()
    }
}
