/*
 * Shows a bottom dialog for offline video downloads, either as a grid of episodes or as a list of
 * qualities, and runs the download bookkeeping behind it. The builder collects the title, IDs,
 * episode list and play-quality list, and build() picks the episode layout whenever an episode
 * list was set, otherwise the quality layout. A tap shows the loading dialog and launches a
 * coroutine into startDownload. That call authorizes playback on the IO dispatcher, picks the play
 * URL for the chosen quality index, and starts the tracked download on the main thread. It then
 * replaces earlier LitePal records for the same asset and, for "drm" content, fetches and stores
 * an offline Widevine license. Both adapters read the database when they are constructed, to mark
 * which qualities or episodes already have records.
 */
package com.zalsaro.mobile.news.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadCacheManager
import app.download.DownloadInfoData
import app.pay.DataLoader
import app.player.url.PlayInfoUtils
import app.ui.list.GridSpacingDecoration
import app.ui.list.ListDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.tellato.xmedia.acpi.APIXMediaPlay
import com.tellato.xmedia.elements.ElementEpisodeInfo
import com.tellato.xmedia.elements.ElementPlayInfo
import com.tellato.xmedia.elements.ReturnDefaultElement
import com.zalsaro.common.base.PopTipsDialog
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.util.loge
import com.zalsaro.download.EpisodeInfo
import com.zalsaro.download.VideoInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.mobile.download.DownloadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal

/**
 * Only DownloadDialogBuilder creates instances, because the constructor is private. The instance
 * also carries the download pipeline that the builder's click handlers call on it.
 */
class DownloadDialog private constructor(context: Context) : Dialog(context, R.style.downloadDialog),
    DefaultLifecycleObserver {

    /**
     * The builder's item-click handlers show it just before a download coroutine starts.
     * startServiceDownload dismisses it on the main thread after the download tracker is asked to
     * start.
     */
    private val loadingDialog: DataLoader = DataLoader(context)

    /**
     * The chained setters each return the builder, and their call order does not matter because
     * nothing is read until build(). Unset fields keep their defaults: empty strings, null lists,
     * index 0 and no callback.
     */
    class DownloadDialogBuilder(private val context: Context) {
        private var videoTitle: String = ""
        private var episodeList: List<ElementEpisodeInfo>? = null
        private var playInfoList: List<ElementPlayInfo>? = null
        private var seasonId: String = ""
        private var contentId: String = ""
        private var vodContentId: String = ""
        private var poster: String = ""
        // When true, the quality list only reports the picked name and closes. When false, a tap
        // starts a download of that quality.
        private var hideState: Boolean = false
        private var defaultIndex: Int = 0
        // Receives the qualityName of the tapped quality row. In the episode dialog, this is how
        // the nested quality picker writes back the label text and the index.
        private var selectedCallBack: ((String) -> Unit)? = null

        fun setContentId(contentId: String): DownloadDialogBuilder {
            this.contentId = contentId
            return this
        }

        fun setEpisodeList(episodeList: List<ElementEpisodeInfo>?): DownloadDialogBuilder {
            this.episodeList = episodeList
            return this
        }

        fun setQualityListener(listener: ((String) -> Unit)?): DownloadDialogBuilder {
            this.selectedCallBack = listener
            return this
        }

        fun setPoster(poster: String): DownloadDialogBuilder {
            this.poster = poster
            return this
        }

        fun setSeasonId(seasonId: String): DownloadDialogBuilder {
            this.seasonId = seasonId
            return this
        }

        fun setVideoTitle(videoTitle: String): DownloadDialogBuilder {
            this.videoTitle = videoTitle
            return this
        }

        fun setVodContentId(vodContentId: String): DownloadDialogBuilder {
            this.vodContentId = vodContentId
            return this
        }

        // Both layouts read playInfoList. The episode dialog shows the name at defaultIndex, and
        // the quality dialog lists every entry.
        fun setPlayInfoList(
            playInfoList: List<ElementPlayInfo>?,
            defaultIndex: Int
        ): DownloadDialogBuilder {
            this.playInfoList = playInfoList
            this.defaultIndex = defaultIndex //播放页面当前播放的质量的下标，用于请求播放地址
            return this
        }

        fun setDismissOnSelect(hideState: Boolean): DownloadDialogBuilder {
            this.hideState = hideState
            return this
        }

        // The episode layout is chosen whenever setEpisodeList got a non-null list, even an empty
        // one. Only a null episode list leads to the quality layout, which is how the nested
        // quality picker gets that layout.
        fun build(): DownloadDialog {
            return when {
                episodeList != null -> createEpisodeDialog()
                else -> createQualityDialog()
            }
        }

        // Inflates the episode grid and wires item taps to downloads. It also adds a tappable
        // quality label that opens a nested picker, whose choice changes defaultIndex for later
        // taps.
        private fun createEpisodeDialog(): DownloadDialog {
            val dialog = DownloadDialog(context)
            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_download_episode,null)
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
            val adapter = DownloadEpisodeAdapter(R.layout.item_dialog_episode, episodeList)
            // The id sent for download is the episode's assetId, or its contentId when assetId is
            // null or empty. onDownloadClick both updates the row mark and decides the outcome: it
            // returns true only for an episode not yet marked, so a tap on a marked episode goes
            // to the delete prompt instead.
            adapter.setOnItemClickListener { _, _, position ->
                val assetId = if (episodeList?.get(position)?.assetId.isNullOrEmpty()) episodeList?.get(position)?.contentId else episodeList?.get(position)?.assetId
                if (adapter.onDownloadClick(position, assetId) && assetId != null) {
                    dialog.loadingDialog.show()
                    // defaultIndex is read from the builder when the coroutine calls
                    // startDownload, so the latest quality chosen in the nested picker applies to
                    // this download.
                    GlobalScope.launch {
                        val episode = episodeList!![position]
                        assetId.let {
                            dialog.startDownload(
                                it, videoTitle, episode.name, episode.poster, seasonId, contentId, defaultIndex,
                            )
                        }
                    }
                }
            }
            //垂直 spanCount: 5, 间距 8
            recyclerView.layoutManager = GridLayoutManager(context, 5)
            recyclerView.addItemDecoration(GridSpacingDecoration(5, getDpInt(8f), false))
            recyclerView.adapter = adapter
            // With a zero change duration, the tapped cell is redrawn at once when
            // notifyItemChanged runs, without the default cross-fade.
            recyclerView.itemAnimator?.changeDuration = 0

            /**
             * 清晰度
             */
            // 取出默认清晰度，取出嵌套的数组元素设置文字
            val videoTitleTextView: TextView = rootView.findViewById(R.id.tv_title)
            val closeDialogImg: View = rootView.findViewById(R.id.close)
            val qualityParent: View = rootView.findViewById(R.id.quality_parent)
            val qualityTv: TextView = rootView.findViewById(R.id.quality)
            // If playInfoList is null, toString() on the null result puts the text "null" in the
            // label.
            val videoQuality = playInfoList?.get(defaultIndex)?.qualityName.toString()
            qualityTv.text = videoQuality

            // Opens a second dialog built only from playInfoList, so it takes the quality path.
            // Its selection updates the label and the quality the next episode download takes.
            qualityParent.setOnClickListener {
                DownloadDialogBuilder(context)
                    .setVideoTitle(videoTitle)
                    .setDismissOnSelect(true)
                    .setPlayInfoList(playInfoList, defaultIndex)
                    .setQualityListener {
                        qualityTv.text = it
                        // indexOfFirst returns -1 when no entry has that name. The names come from
                        // this same list, so a match is found, and when names repeat the first one
                        // wins.
                        defaultIndex = playInfoList!!.indexOfFirst { info -> info.qualityName == it }
                    }
                    .build()
                    .show()
            }

            val viewCache = rootView.findViewById<View>(R.id.view_cache)
            val tips = rootView.findViewById<TextView>(R.id.tips)

            closeDialogImg.setOnClickListener {
                dialog.dismiss()
            }
            viewCache.setOnClickListener {
                val intent = Intent(context,DownloadActivity::class.java)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                dialog.dismiss()
            }

            videoTitleTextView.text = videoTitle


            dialog.setContentView(rootView)
            applyWindowLayout(dialog)
            return dialog
        }

        // Builds the quality list. It serves as a standalone download menu and also, with
        // hideState set, as the picker opened from the episode dialog.
        private fun createQualityDialog(): DownloadDialog {
            val dialog = DownloadDialog(context)

            val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_download_quality,null)
            val videoTitleTextView: TextView = rootView.findViewById(R.id.tv_title)
            val closeDialogImg: View = rootView.findViewById(R.id.close)
            val viewCache = rootView.findViewById<Button>(R.id.view_cache)
            val tips = rootView.findViewById<TextView>(R.id.tips)

            viewCache.setOnClickListener {
                val intent = Intent(context,DownloadActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                dialog.dismiss()
            }

            closeDialogImg.setOnClickListener {
                dialog.dismiss()
            }

            videoTitleTextView.text = videoTitle

            val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
            val adapter = DownloadQualityAdapter(R.layout.item_dialog_quality, playInfoList, hideState)
            // A tap marks the row and passes its name to the callback. Then either the dialog
            // closes (picker mode), or a download of vodContentId starts with the row position as
            // the quality index.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.setSelectedPosition(position)
                val quality = playInfoList?.get(position)?.qualityName.toString()
                selectedCallBack?.invoke(quality)
                if (hideState) {
                    dialog.dismiss()
                } else {
                    dialog.loadingDialog.show()
                    GlobalScope.launch {
                        // No episode name is passed, so startServiceDownload saves no EpisodeInfo
                        // for this download.
                        dialog.startDownload(
                            vodContentId, videoTitle, null, poster, seasonId, contentId,
                            position
                        )
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            val dividerDecoration = ListDividerDecoration(context, R.color.skin_line)
            recyclerView.addItemDecoration(dividerDecoration)
            recyclerView.adapter = adapter

            dialog.setContentView(rootView)
            applyWindowLayout(dialog)
            return dialog
        }

        // Sizes the window to the full screen in portrait proportions whatever the current
        // rotation: the shorter side becomes the width and the longer side the height. For
        // example, a 2400×1080 landscape display gives width 1080 and height 2400, the same as a
        // 1080×2400 portrait display. The window is anchored to the bottom, dimmed at 0.7, given a
        // transparent background, and not cancelled by outside taps.
        private fun applyWindowLayout(dialog: Dialog) {
            val dialogWindow = dialog.window
            if (dialogWindow!= null) {
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)

                dialogWindow.attributes.apply {
                    val portraitWidth = size.x < size.y
                    width = if (portraitWidth) size.x else size.y
                    height = if (portraitWidth) size.y else size.x
                    gravity = Gravity.BOTTOM
                    dimAmount = 0.7f
                }
                dialogWindow.setBackgroundDrawableResource(R.color.transparent)
                dialog.setCanceledOnTouchOutside(false)
            }
        }
    }

    /**
     * A single-choice list of qualities: selectedPosition is the one row drawn as selected, with
     * the download icon showing.
     */
    class DownloadQualityAdapter(layout: Int,var playInfoList: List<ElementPlayInfo>?, val hideState: Boolean) :
        BaseQuickAdapter<ElementPlayInfo, BaseViewHolder>(layout, playInfoList?.toMutableList()) {

        /**
         * -1 means no row is marked. The setter is private, so after init only setSelectedPosition
         * changes it, and that call also refreshes the rows.
         */
        var selectedPosition = -1
            private set

        /**
         * Marks the quality whose playUrl matches a saved VideoInfo key by SQL LIKE. When several
         * match, the last index wins because the loop keeps overwriting. playInfoList must be
         * non-null here.
         */
        init {
            for (i in playInfoList!!.indices) {
                if (LitePal.isExist(VideoInfo::class.java,"key like?",playInfoList?.get(i)?.playUrl)) {
                    selectedPosition = i
                }
            }
        }

        /**
         * In picker mode (hideState true), rows only get their name, and selection and icon state
         * stay as the layout defines them.
         */
        override fun convert(holder: BaseViewHolder, item: ElementPlayInfo) {
            holder.setText(R.id.quality_name, item.qualityName)
            val qualitySelected = selectedPosition == holder.adapterPosition
            if (!hideState) {
                holder.getView<TextView>(R.id.quality_name).isSelected = qualitySelected
                holder.getView<View>(R.id.download_icon_state).visibility =
                    if (qualitySelected)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // A full refresh is needed because the row marked before also has to be redrawn, and
            // its index is not kept.
            notifyDataSetChanged()
        }
    }

    /**
     * Runs on the IO dispatcher and calls playAuth with the "vod" type. A null reply or a non-zero
     * resultCode ends the call without starting a download or writing a record.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun startDownload(
        assetId: String,
        videoTitle: String,
        episodeName: String?,
        poster: String?,
        seasonId: String,
        contentId: String,
        defaultIndex: Int,
    ) = withContext(Dispatchers.IO) {
        val playData = APIXMediaPlay().playAuth(assetId, "vod","")?:return@withContext
        if (playData.resultCode == 0) {
            startServiceDownload(buildDownloadInfo(assetId, playData, videoTitle, episodeName, poster,
                seasonId, contentId, defaultIndex))
        }
    }

    /**
     * Drops play entries that have no URL, then picks the entry at defaultIndex, falling back to
     * index 0 when the index is past the end. For example, with 3 usable entries, index 2 is kept
     * and index 4 becomes 0. The filtering comes first, so the index counts positions in this
     * filtered reply list.
     */
    private fun buildDownloadInfo(
        assetId: String,
        playData: ReturnDefaultElement,
        videoTitle: String,
        episodeName: String?,
        poster: String?,
        seasonId: String,
        contentId: String,
        defaultIndex: Int
    ): DownloadInfoData {
        val elementPlayInfoList: ArrayList<ElementPlayInfo> =
            PlayInfoUtils.removeEmptyUrls(playData.playUrlList)
        return buildDownloadInfoFromList(
            assetId,
            elementPlayInfoList,
            playData,
            elementPlayInfoList[if (elementPlayInfoList.size-1<defaultIndex) 0 else defaultIndex],
            videoTitle,
            episodeName,
            poster,
            seasonId,
            contentId
        )
    }

    /**
     * Looks for the entry whose playUrl equals the chosen one, ignoring case, and takes its
     * signCode and URL, with "aes128" as the starting type. If none matches, the URL, signCode and
     * type stay empty. A non-empty drmCode then replaces the type, and a drmCode equal to "drm" in
     * any case also sets aesKey to drmAuthUrl followed by drmToken.
     */
    private fun buildDownloadInfoFromList(
        assetId: String,
        elementPlayInfoList: ArrayList<ElementPlayInfo>,
        playData: ReturnDefaultElement,
        playInfo: ElementPlayInfo,
        videoTitle: String,
        episodeName: String?,
        poster: String?,
        seasonId: String,
        contentId: String
    ): DownloadInfoData {
        var signCode = ""
        var aesKey = ""
        var playUrl = ""
        var encryptionType = ""
        for (elementPlayInfo in elementPlayInfoList) {
            if (elementPlayInfo.playUrl.equals(playInfo.playUrl, true)) {
                signCode = elementPlayInfo.signCode
                playUrl = playInfo.playUrl
                encryptionType = "aes128"
                break
            }
        }
        val drmCode = playData.drmCode

        if (drmCode.isNotEmpty()) {
            if (playData.drmCode.equals("drm", true)) {
                aesKey = playData.drmAuthUrl+ playData.drmToken
            }
            encryptionType = playData.drmCode
        }

        // aesKey goes in the third position, and the poster falls back to an empty string when it
        // is null.
        return DownloadInfoData(assetId, playUrl, aesKey,
            encryptionType, signCode,videoTitle,episodeName,poster ?: "","",seasonId,contentId)
    }

    /**
     * Called from startDownload's IO context. The main-thread block is awaited, and the database
     * work after it resumes on that IO context.
     */
    private suspend fun startServiceDownload(downloadInfo: DownloadInfoData) {
        // The download itself is started on the main thread
        withContext(Dispatchers.Main) {
            // The tracker start and the dismissal of loadingDialog both happen only when a
            // renderers factory is returned.
            val renderersFactory = DownloadCacheManager.getInstance().buildRenderersFactory(true)
            if (renderersFactory != null) {
                DownloadCacheManager.getInstance().getDownloadTracker()?.startDownload(
                    downloadInfo.videoName,
                    Uri.parse(downloadInfo.playUrl),
                    "",
                    renderersFactory, context
                )

                loadingDialog.dismiss()
            }
        }
        // An asset downloaded before is removed first: its tracked download, its record and its
        // offline Widevine license (if it holds a drmKey) are released before the new record is written.
        if (LitePal.isExist(VideoInfo::class.java,"assetId like?",downloadInfo.assetId)) {
            val videoInfos = LitePal
                .where("assetId like?",downloadInfo.assetId)
                .find(VideoInfo::class.java)
            // Each matching record is deleted before its license is released. Records with no
            // drmKey skip the release.
            for (videoInfo in videoInfos) {
                DownloadCacheManager.getInstance().getDownloadTracker()?.removeDownload(videoInfo.playUrl)
                videoInfo.delete()
                if (videoInfo.drmKey.isNullOrEmpty()) continue
                val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(videoInfo.drmLicenseUrl,
                    DownloadCacheManager.getInstance().buildHttpDataSourceFactory(),
                    object : DrmSessionEventListener.EventDispatcher() {})
                offlineLicenseHelper.releaseLicense(videoInfo.drmKey.toByteArray())
                loge(">>>>",videoInfo.videoName + "有重复的vod，已删除")
            }
        }
        // This record is built from downloadInfo alone. The EpisodeInfo below is saved before it
        // is added to episodeDataList, so the association that saveOrUpdate stores points to an
        // existing row.
        val videoInfo = VideoInfo(downloadInfo.assetId, downloadInfo.playUrl, downloadInfo.posterUrl,
            0f, downloadInfo.seasonId,downloadInfo.contentId,"","","",downloadInfo.videoName,downloadInfo.episodeName,downloadInfo.playUrl,downloadInfo.aesCookie)
        // Only episode downloads get an EpisodeInfo row. Quality-list downloads pass a null
        // episode name and store only the VideoInfo.
        if (!downloadInfo.episodeName.isNullOrEmpty()) {
            val episodeInfo = EpisodeInfo(
                downloadInfo.assetId,
                downloadInfo.posterUrl,
                downloadInfo.episodeName!!,
                "",
                downloadInfo.encryptionType,
                downloadInfo.drmKey,
                downloadInfo.playUrl,
                downloadInfo.aesCookie,
                0f)
            episodeInfo.save()
            videoInfo.episodeDataList.add(episodeInfo)
        }
        // saveOrUpdate updates the rows with the same contentId if any exist, otherwise it
        // inserts. Downloads sharing a contentId therefore write into the same VideoInfo row.
        videoInfo.saveOrUpdate("contentId=?",downloadInfo.contentId)
        // Only an exact lower-case "drm" type goes on to the license step. A drmCode written as
        // "DRM" still sets aesKey in buildDownloadInfoFromList but stops here.
        if (downloadInfo.encryptionType != "drm") return

        downloadDrmLicense(downloadInfo)
    }

    /**
     * A grid of episode numbers, each with a per-position mark telling whether the episode already
     * has a download record.
     */
    class DownloadEpisodeAdapter(layout: Int,val episodeList: List<ElementEpisodeInfo>?)
        : BaseQuickAdapter<ElementEpisodeInfo, BaseViewHolder>(layout, episodeList?.toMutableList()) {

        /**
         * Keys are list positions, and init fills one for every index. convert and onDownloadClick
         * look entries up by the same position.
         */
        private val downloadedStates = LinkedHashMap<Int, Boolean>()
        private val pendingStates = LinkedHashMap<Int, Boolean>()

        /**
         * An episode is marked when any EpisodeInfo matches its assetId by LIKE. episodeList must
         * be non-null here.
         */
        init {
            for (i in episodeList!!.indices) {
                val assetId = episodeList[i]?.assetId
                val episodeInfo = LitePal.where("assetId like?", assetId)
                    .findFirst(EpisodeInfo::class.java)
                downloadedStates[i] = episodeInfo != null
                downloadedStates[i] = LitePal.isExist(EpisodeInfo::class.java,"assetId like?",assetId)
            }
        }

        /**
         * The number shown is the position plus one, so item 0 shows "1". A position with no map
         * entry gets only its number, and its icon is left as it was.
         */
        override fun convert(holder: BaseViewHolder, item: ElementEpisodeInfo) {
            holder.setText(R.id.number, (holder.adapterPosition + 1).toString())
            val isDownloaded = downloadedStates[holder.adapterPosition] ?: return

            val numberTv = holder.getView<TextView>(R.id.number)
            numberTv.isSelected = isDownloaded

            holder.getView<ImageView>(R.id.download_icon_state).visibility =
                if (isDownloaded)
                    View.VISIBLE
                else
                    View.GONE
            holder.getView<ImageView>(R.id.download_icon_state).setImageResource(R.drawable.dialog_download_icon_select)
        }

        /**
         * Returns whether the caller should start a new download. For an unmarked row it sets the
         * mark at once and returns true. For a marked row it opens a confirmation and returns
         * false, and only the OK button deletes the records and clears the mark.
         */
        fun onDownloadClick(i: Int, assetId: String?): Boolean {
            val isDownloaded = downloadedStates[i]!!
            if (!isDownloaded) {
                downloadedStates[i] = true
                notifyItemChanged(i)
            } else {
                // delete
                val dialog = PopTipsDialog.Builder(context)
                    .setOkClickListener {
                        // Deleting removes each matching VideoInfo, its EpisodeInfo rows and its
                        // offline license (if it holds a drmKey), then clears the row's mark.
                        val videoInfos = LitePal
                            .where("assetId like?",assetId)
                            .find(VideoInfo::class.java)
                        for (videoInfo in videoInfos) {
                            DownloadCacheManager.getInstance().getDownloadTracker()?.removeDownload(videoInfo.playUrl)
                            videoInfo.delete()
                            // Episode rows are removed by the videoinfo_id column that links them
                            // to this VideoInfo.
                            LitePal.deleteAll(EpisodeInfo::class.java, "videoinfo_id=?", videoInfo.id.toString())
                            if (videoInfo.drmKey.isNullOrEmpty()) continue

                            val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(videoInfo.drmLicenseUrl,
                                DownloadCacheManager.getInstance().buildHttpDataSourceFactory(),
                                object : DrmSessionEventListener.EventDispatcher() {})
                            offlineLicenseHelper.releaseLicense(videoInfo.drmKey.toByteArray())
                        }
                        downloadedStates[i] = false
                        notifyItemChanged(i)
                    }
                    .setMessage("The video is being downloaded. \nDo you want to cancel the \ndownload?")
                    .create()

                dialog.show()
            }
            // The value reflects the state before this call, so a tap on a marked row never starts
            // a download, even after the user confirms the delete.
            return !isDownloaded
        }
    }

    /**
     * Loads the DASH manifest at playUrl through a new HTTP source whose user agent carries the
     * app name, then reads the DRM init data of the first period. It downloads an offline Widevine
     * license from drmLicenseUrl and writes the key set id to the VideoInfo whose key matches
     * playUrl by LIKE. When the manifest has no DRM init data, nothing is stored.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private suspend fun downloadDrmLicense(downloadInfo: DownloadInfoData) = withContext(Dispatchers.IO) {
        val userAgent = Util.getUserAgent(context, context.resources.getString(R.string.app_name))
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        val dataSource = httpDataSourceFactory.createDataSource()
        val manifestDatasource = dataSource
        val keySetId: ByteArray?
        val uri = Uri.parse(downloadInfo.playUrl)
        val dashManifest = DashUtil.loadManifest(manifestDatasource, uri)
        val drmInitData = DashUtil.loadFormatWithDrmInitData(manifestDatasource, dashManifest.getPeriod(0))
        val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(downloadInfo.drmLicenseUrl,
            httpDataSourceFactory,
            object : DrmSessionEventListener.EventDispatcher() {})
        if (drmInitData != null) {
            keySetId = offlineLicenseHelper.downloadLicense(drmInitData)
            // The key set id is kept as text so it can be saved on the record. The delete paths
            // turn it back into bytes with toByteArray() before releasing the license.
            downloadInfo.drmKey = String(keySetId)

            val videoInfo = LitePal.where("key like?", downloadInfo.playUrl)
                .findFirst(VideoInfo::class.java)
            videoInfo.drmKey = downloadInfo.drmKey
            videoInfo.encryptionType = downloadInfo.encryptionType
            videoInfo.drmLicenseUrl = downloadInfo.drmLicenseUrl
            videoInfo.save()
        }
    }

    /**
     * Each lifecycle callback only writes a log line, and no dialog state depends on them.
     */
    override fun onCreate(owner: LifecycleOwner) {
        loge(">>>>>>","onCreate")
    }

    override fun onStart(owner: LifecycleOwner) {
        loge(">>>>>>","onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        loge(">>>>>>","onResume")

    }

    override fun onPause(owner: LifecycleOwner) {
        loge(">>>>>>","onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        loge(">>>>>>","onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        loge(">>>>>>","onDestroy")
    }
}
