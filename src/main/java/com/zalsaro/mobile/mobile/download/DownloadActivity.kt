/*
 * Lists offline downloads stored with LitePal, either every VideoInfo title or, when started with
 * a "videoInfo" extra, that title's EpisodeInfo rows converted into VideoInfo objects. Each row's
 * progress comes from the download tracker, looked up by the Uri of the row's key, and
 * downloadInfoMap maps those keys back to rows so download events can find their list position. A
 * tap pauses, resumes, retries or plays a download, or opens another instance of this activity for
 * a title's episodes. Edit mode shows a bottom menu for select-all and delete, and delete clears
 * tracker downloads, database rows and Widevine licenses. While online, a manager listener and a
 * 2-second timer push progress into the list, the adapter and the database.
 */
package com.zalsaro.mobile.mobile.download

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.zalsaro.common.views.CustomLoadMoreView
import com.zalsaro.common.views.viewExpand.drawableNull
import com.zalsaro.download.EpisodeInfo
import com.zalsaro.download.VideoInfo
import com.zalsaro.mobile.R
import com.zalsaro.mobile.activity.ClipsVodActivity
import com.zalsaro.mobile.activity.VodActivity
import com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout.SwipeRefreshLayout
import com.zalsaro.mobile.player.base.BaseActivity

import api.signing.DeviceInfo

import app.download.DownloadCacheManager

import java.util.concurrent.TimeUnit

import org.litepal.LitePal

import presenter.DownloadPresenter

import com.zalsaro.common.util.NetWorkUtils
import timer.Timer2

import io.reactivex.disposables.Disposable

class DownloadActivity : BaseActivity<Any, DownloadPresenter>() {
    /**
     * Rows shown by the adapter; the adapter is built on this same list object, so every edit to
     * it must be followed by a notify call on downloadAdapter.
     */
    private lateinit var dataList: MutableList<VideoInfo>
    /**
     * Maps a row's key to the row object, so a Download's request id can be turned into a list
     * index with indexOf.
     */
    private lateinit var downloadInfoMap: LinkedHashMap<String, VideoInfo>
    private lateinit var downloadAdapter: DownloadAdapter
    /**
     * Zero-based page counter that is only advanced by load-more and reset by refresh.
     */
    private var page = 0
    private val pageSize = 20 // 设置每页大小
    private var total = 0 // 总数
    /**
     * Handle of the polling timer, received through Timer2's setDisposable and disposed when the
     * download manager reports idle.
     */
    private var disposable: Disposable? = null

    /**
     * The title whose episodes are listed; null when the activity shows the top-level list of
     * titles.
     */
    private var videoInfo: VideoInfo? = null
    private var hasVideoInfo = false
    /**
     * Mirrors the adapter's edit mode; toggleEditMode flips it and hideBottomMenu clears it.
     */
    private var isEditMode = false // 是否处于编辑模式

    companion object {}

    override fun provideContentViewId(): Int {
        return R.layout.activity_download
    }

    override fun createPresenter(): DownloadPresenter {
        return DownloadPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar("MyDownload")

        // Set only when this activity was started from onItemClick for a row with an episode name,
        // which switches loadData to episode mode.
        videoInfo = intent.getParcelableExtra("videoInfo")
        if (videoInfo != null) {
            hasVideoInfo = true
        }
        downloadInfoMap = linkedMapOf()
        dataList = mutableListOf()
        // Must run before initRecyclerView, because in title mode loadData replaces dataList with
        // a new list from the database and the adapter has to be built on that final list.
        loadData()

        // 配置 RecyclerView
        initRecyclerView()
        // 配置事件监听器
        initListeners()
    }

    private fun initListeners() {
        // 编辑按钮点击事件
        findViewById<TextView>(R.id.cancel).setOnClickListener {
            onCancelClick(it)
        }

        // 全选按钮点击事件
        findViewById<TextView>(R.id.tv_all).setOnClickListener {
            onSelectAllClick(it)
        }

        // 删除按钮点击事件
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            onDeleteClick(it)
        }
    }

    private fun initRecyclerView() {
        // 配置 RecyclerView 和适配器
        downloadAdapter = DownloadAdapter(R.layout.item_download, dataList).apply {
            initSelectState()
            setOnItemChildClickListener { adapter, view, position -> onItemChildClick(adapter, view, position) }
            setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
            loadMoreModule.loadMoreView = CustomLoadMoreView()
        }

        // 配置 RecyclerView
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(appContext)
            adapter = downloadAdapter
            // The timer calls notifyItemChanged every 2 seconds, and a zero change duration
            // redraws rows without a change animation on each update.
            itemAnimator?.changeDuration = 0
        }

        // 配置 SwipeRefreshLayout 加载更多和刷新操作
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.apply {
            enableFootView()
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    // Example: with pageSize 20 and total 45, page 0 gives 20 < 45 so page becomes
                    // 1, while at page 2 the check gives 60 >= 45 and the footer is finished as
                    // having no more data.
                    if ((page + 1) * pageSize >= total) {
                        this@DownloadActivity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.finishLoadmore() // "没有更多数据"
                    } else {
                        // 页码加一
                        page++
                    }
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    // Refresh only resets the page counter; the list itself is not reloaded here.
                    page = 0
                }
            })
        }
    }

    /**
     * 重写 onBackPressed 方法，实现返回隐藏更多操作栏的功能
     */
    override fun onBackPressed() {
        // hideBottomMenu returns true when it closed edit mode, so the first back press leaves
        // edit mode and only a later press closes the activity.
        if (hideBottomMenu()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 取消按钮的点击事件处理方法
     * 切换编辑模式，更新界面和取消按钮的状态
     */
    fun onCancelClick(view: View) {
        toggleEditMode()
    }

    /**
     * 全选按钮的点击事件处理方法
     * 在编辑模式下触发适配器
     */
    fun onSelectAllClick(view: View) {
        downloadAdapter.toggleSelectAll()
    }

    /**
     * 删除按钮的点击事件处理方法
     * 删除选中的项目，并更新适配器和界面
     */
    fun onDeleteClick(view: View) {
        // Each selected row is handled in turn: tracker downloads, database rows and list entries
        // go first, and a license release follows only for rows that hold a drmKey.
        val selectedItems = downloadAdapter.getSelectedItems()
        selectedItems.forEach {
            val instance: DownloadCacheManager = DownloadCacheManager.getInstance()
            // Each selected item is removed from the download tracker, its own row, its episode
            // rows and the in-memory list and map before its offline license is released. A row of
            // an episode list stands for one EpisodeInfo (its id); a title's row owns its episodes.
            val episodes = if (hasVideoInfo) "id=?" else "videoinfo_id=?"
            instance.getDownloadTracker()?.removeDownload(it.playUrl)
            LitePal.where(episodes, it.id.toString()).find(EpisodeInfo::class.java)
                .forEach { episode -> instance.getDownloadTracker()?.removeDownload(episode.playUrl) }
            it.delete()
            LitePal.deleteAll(EpisodeInfo::class.java, episodes, it.id.toString())
            downloadInfoMap.remove(it.playUrl)
            dataList.remove(it)
            // A Widevine helper is built for each item holding a drmKey (an offline license) from
            // that item's license URL, and the drmKey is sent as UTF-8 bytes to release the license.
            if (it.drmKey.isNullOrEmpty()) return@forEach
            val offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(
                it.drmLicenseUrl,
                instance.buildHttpDataSourceFactory(),
                object :
                    DrmSessionEventListener.EventDispatcher() {}
            )
            offlineLicenseHelper.releaseLicense(
                it.drmKey.toByteArray(Charsets.UTF_8)
            )
        }
        // When the last episode of the opened title is deleted, the parent VideoInfo row is
        // deleted too, so no title remains in the database with no episodes.
        if (hasVideoInfo && dataList.size == 0 && videoInfo != null) {
            LitePal.delete(VideoInfo::class.java, videoInfo!!.id.toLong())
        }
        // A full refresh is used because any number of rows may have been removed; hideBottomMenu
        // then leaves edit mode and resets the cancel button.
        downloadAdapter.notifyDataSetChanged()
        hideBottomMenu()
    }

    private fun toggleEditMode() {
        isEditMode = !isEditMode
        // The bottom menu's visibility is what hideBottomMenu later checks, so it has to stay in
        // step with isEditMode.
        if (isEditMode) {
            findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.VISIBLE
            updateCancelButton(true)
        } else {
            findViewById<LinearLayout>(R.id.bottom_menu).visibility = View.GONE
            updateCancelButton(false)
        }
        downloadAdapter.setEditMode(isEditMode)
        // Full refresh so every visible row is redrawn for the new mode.
        downloadAdapter.notifyDataSetChanged()
    }

    /**
     * 更新取消按钮的显示状态
     * @param inEditMode 是否处于编辑模式
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateCancelButton(inEditMode: Boolean) {
        // Outside edit mode the button shows only the delete icon with empty text; in edit mode it
        // shows the cancel text and its drawable is cleared.
        if (!inEditMode) {
            findViewById<TextView>(R.id.cancel).apply {
                text = ""
                val drawable: Drawable = resources.getDrawable(R.drawable.delete_icon, null)
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        } else {
            findViewById<TextView>(R.id.cancel).apply {
                setText(R.string.dialog_cancel)
                drawableNull()
            }
        }
    }

    /**
     * 加载数据方法
     * 从本地数据库读取下载列表数据
     */
    private fun loadData() {
        // Title mode reads every VideoInfo row; episode mode builds one VideoInfo per EpisodeInfo
        // of the opened title.
        if (videoInfo == null) {
            dataList = LitePal.findAll(VideoInfo::class.java)
            for (i in dataList.indices) {
                downloadInfoMap[dataList[i].key] = dataList[i]
                // Progress is 0 when the tracker is null or holds no download for this key's Uri;
                // the timer and listener update it later.
                dataList[i].percent = DownloadCacheManager.getInstance().getDownloadTracker()?.getDownloads()?.get(
                    Uri.parse(
                        dataList[i].key
                    )
                )?.percentDownloaded ?: 0f
            }
        } else {
            // Selects the EpisodeInfo rows whose foreign key equals the opened title's id.
            val so = LitePal.where("videoInfo_id=?", videoInfo?.id.toString())
            val findAll = so.find(EpisodeInfo::class.java)
            for (i in findAll.indices) {
                // Episode fields are copied into a new VideoInfo carrying the title's asset,
                // season and content ids, with progress starting at 0 until it is read from the
                // tracker below; the EpisodeInfo id is kept so deletion can find the episode
                // again.
                dataList.add(
                    VideoInfo(
                        videoInfo?.assetId,
                        findAll[i].playUrl, findAll[i].poster, 0f,
                        videoInfo?.seasonId, videoInfo?.contentId,
                        findAll[i].drmLicenseUrl, findAll[i].encryptionType,
                        findAll[i].drmKey, findAll[i].episodeTitle, "",
                        findAll[i].playUrl, findAll[i].aesCookie
                    ).apply { id = findAll[i].id }
                )
                // In this branch dataList starts empty, since onCreate creates it just before, so
                // index i is the row added just above.
                downloadInfoMap[dataList[i].key] = dataList[i]
                dataList[i].percent = DownloadCacheManager.getInstance().getDownloadTracker()?.getDownloads()?.get(
                    Uri.parse(
                        dataList[i].key
                    )
                )?.percentDownloaded ?: 0f
            }
        }
        // Only when both connectivity checks pass are failed downloads retried and progress
        // updates started; offline, progress stays at the values read above.
        if (DeviceInfo.helper.isNetworkConnected(this) && NetWorkUtils.isNetConnect(this)) {
            DownloadCacheManager.getInstance().getDownloadTracker()?.retryFailed()
            registerDownloadListener()
        }
    }

    /**
     * 项子视图点击事件处理方法
     * 根据视图 ID 处理不同的点击行为
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // In edit mode child views do nothing, so a tap only changes selection.
        if (downloadAdapter.getEditMode()) {
            return
        }
        when (view.id) {
            R.id.detail -> {
                val bundle = Bundle()
                bundle.putString("contentId", dataList[position].contentId)
                val intent = Intent(this, VodActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * 项点击事件处理方法
     * 打开视频详情页或切换下载状态
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (downloadAdapter.getEditMode()) {
            // Forwarding the tap to the row's checkbox lets a tap anywhere on the row toggle its
            // selection.
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            checkBox.performClick()
        } else {
            val playUrl = dataList[position].playUrl
            val episodeName = dataList[position].episodeName
            // A non-empty episode name marks a row with an episode list, which opens a new
            // DownloadActivity with this row as its "videoInfo" extra instead of acting on a
            // download.
            val isOfflineList = !episodeName.isNullOrEmpty()
            val instance: DownloadCacheManager = DownloadCacheManager.getInstance()
            val downloadTracker = instance.getDownloadTracker()
            val download = downloadTracker?.getDownloads()?.get(Uri.parse(playUrl))
            if (isOfflineList) {
                val bundle = Bundle()
                bundle.putParcelable("videoInfo", dataList[position])
                val intent = Intent(this@DownloadActivity, DownloadActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                // Pause and resume are expressed as stop reasons: a running download gets the
                // value of STATE_STOPPED, a stopped one gets STATE_QUEUED, which in ExoPlayer is
                // 0, the same value as Download.STOP_REASON_NONE.
                when (download?.state) {
                    Download.STATE_DOWNLOADING -> {
                        downloadTracker?.setStopReason(playUrl, Download.STATE_STOPPED)
                    }

                    Download.STATE_STOPPED -> {
                        downloadTracker?.setStopReason(playUrl, Download.STATE_QUEUED)
                    }

                    // A finished download is played by ClipsVodActivity, started from the
                    // application context with the row under "offline_video_info".
                    Download.STATE_COMPLETED -> {
                        val bundle = Bundle()
                        bundle.putParcelable("offline_video_info", dataList[position])
                        appContext?.let { context ->
                            context.startActivity(
                                Intent(
                                    context,
                                    ClipsVodActivity::class.java
                                ).apply {
                                    putExtras(bundle)
                                })
                        }
                    }

                    Download.STATE_FAILED -> {
                        // Retries every failed download in the tracker, not only the tapped one.
                        downloadTracker?.retryFailed()
                    }

                    Download.STATE_QUEUED -> {

                    }

                    Download.STATE_REMOVING -> {

                    }

                    Download.STATE_RESTARTING -> {

                    }
                }
                // After acting on the download the row is redrawn and a manager listener and
                // polling timer are registered, so the new state shows up in the list.
                downloadAdapter.notifyItemChanged(position)
                registerDownloadListener()
            }
        }
    }

    /**
     * 隐藏更多操作栏
     * @return 如果成功隐藏返回 true，否则返回 false
     */
    private fun hideBottomMenu(): Boolean {
        // Edit mode is judged by the bottom menu's visibility; returns true only when the menu was
        // showing and was hidden.
        val showBottomMenu = findViewById<LinearLayout>(R.id.bottom_menu)
        return if (showBottomMenu.visibility == View.VISIBLE) {
            showBottomMenu.visibility = View.GONE
            isEditMode = false
            // The adapter is not refreshed here; onDeleteClick refreshes it just before calling
            // this method.
            downloadAdapter.setEditMode(false)
            updateCancelButton(false)
            true
        } else {
            false
        }
    }

    /**
     * Two update paths are set up: a DownloadManager listener that reacts to completed downloads,
     * and a timer that polls current downloads every 2 seconds.
     */
    private fun registerDownloadListener() {
        val downloadManager = DownloadCacheManager.getInstance().getDownloadManager()
        downloadManager?.addListener(object : DownloadManager.Listener {
            /**
             * Called when the download manager is initialized and the download index is loaded.
             *
             * @param downloadManager The reporting instance.
             */
            override fun onInitialized(downloadManager: DownloadManager) {
                super.onInitialized(downloadManager)
            }

            /**
             * Called when a download changes.
             *
             * @param downloadManager The reporting instance.
             * @param download The state of the download.
             * @param finalException The final exception that caused the download to fail, or null.
             */
            override fun onDownloadChanged(
                downloadManager: DownloadManager,
                download: Download,
                finalException: Exception?
            ) {
                super.onDownloadChanged(downloadManager, download, finalException)
                // Only completion is handled here; progress for every other state reaches the list
                // through the timer below.
                when (download.state) {
                    Download.STATE_COMPLETED ->
                    {
                        // A download whose request id has no row in this list, such as another
                        // title's download or a deleted row, gives -1, and the contains check
                        // below returns before that index is used.
                        val index = dataList.indexOf(downloadInfoMap[download.request.id])
                        if (!dataList.contains(downloadInfoMap[download.request.id])) {
                            return
                        }
                        // The listener only updates the row in memory and redraws it.
                        dataList[index].percent = download.percentDownloaded
                        dataList[index].state = download.state
                        downloadAdapter.notifyItemChanged(index)
                    }
                }
            }

            /**
             * Called when a download is removed.
             *
             * @param downloadManager The reporting instance.
             * @param download The last state of the download before it was removed.
             */
            override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
                super.onDownloadRemoved(downloadManager, download)
            }

            /**
             * Called when the download requirements state changes.
             *
             * @param downloadManager The reporting instance.
             * @param requirements The requirements needed to download.
             * @param notMetRequirements The requirements that still need
             * to be satisfied before downloads can complete.
             */
            override fun onRequirementsStateChanged(
                downloadManager: DownloadManager,
                requirements: Requirements,
                notMetRequirements: Int
            ) {
                super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements)
            }

            /**
             * Called when the download manager is idle, meaning that there are no ongoing download
             * tasks.
             *
             * @param downloadManager The reporting instance.
             */
            override fun onIdle(downloadManager: DownloadManager) {
                super.onIdle(downloadManager)
                // Stops the polling timer once no downloads are running, since nothing more can
                // change.
                disposable?.dispose()
            }

            /**
             * Called when the waiting-for-requirements state changes.
             *
             * @param downloadManager The reporting instance.
             * @param waitingForRequirements Whether downloads are waiting for requirements to be met.
             */
            override fun onWaitingForRequirementsChanged(
                downloadManager: DownloadManager,
                waitingForRequirements: Boolean
            ) {
                super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements)
            }

            /**
             * Called when the downloads paused state changes.
             *
             * @param downloadManager The reporting instance.
             * @param downloadsPaused Whether downloads are paused.
             */
            override fun onDownloadsPausedChanged(
                downloadManager: DownloadManager,
                downloadsPaused: Boolean
            ) {
                super.onDownloadsPausedChanged(downloadManager, downloadsPaused)
            }

        })
        // 每 2 秒刷新一次当前下载的进度和状态
        Timer2
            .schedule(Int.MAX_VALUE.toLong(), TimeUnit.SECONDS, 2,
                this, object : Timer2.TickListener {
                    override fun start() {

                    }

                    override fun onTick(count: Long) {
                        // With no rows there is nothing to match, so the tick does nothing.
                        if (dataList.isEmpty()) {
                            return
                        }
                        val downloadManager = DownloadCacheManager.getInstance().getDownloadManager()
                        // Each current download is matched to its row through downloadInfoMap by
                        // request id; downloads with no row in this list are skipped.
                        downloadManager?.currentDownloads?.forEach {
                            val index = dataList.indexOf(downloadInfoMap[it.request.id])
                            if (!dataList.contains(downloadInfoMap[it.request.id])) {
                                return@forEach
                            }
                            dataList[index].percent = it.percentDownloaded
                            dataList[index].state = it.state
                            // Unlike the listener, the timer also writes the new percent and state
                            // to the database by the row's id before redrawing it.
                            dataList[index].update(dataList[index].id)
                            downloadAdapter.notifyItemChanged(index)
                        }
                    }

                    override fun setDisposable(d: Disposable) {
                        // Kept so the onIdle callback can stop this timer.
                        disposable = d
                    }

                })
    }

}
