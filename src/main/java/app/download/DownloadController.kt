/*
 * Tracks offline media downloads through an ExoPlayer DownloadManager and sends start, stop,
 * resume, remove and retry commands to ExoDownloadService. On construction it adds a listener to
 * the manager, sets the manager's parallel download limit and fills an in-memory map from the
 * manager's download index. After that, the listener keeps the map keyed by request URI in step
 * with manager events and forwards each change to every DownloadListener in its set. Starting a
 * download builds a DownloadHelper for the stream type and prepares it asynchronously; once
 * preparation completes, the resulting request is sent to the service.
 */
package app.download

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.download.ExoDownloadService
import com.zalsaro.player.R
import app.permission.PlayerLog
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * With a null manager, no listener is added and no limit is set; downloadIndex is also null, so
 * the map starts empty.
 */
class DownloadController(
    context: Context,
    private val dataSourceFactory: DataSource.Factory,
    manager: DownloadManager?
) {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface DownloadListener {
        fun onIdle(downloadManager: DownloadManager) {}
        fun onDownloadChanged2(download: Download) {}
    }

    /**
     * Holding the application context instead of the passed one avoids keeping a shorter-lived
     * context, such as an Activity, alive.
     */
    private val context: Context = context.applicationContext
    private var downloadIndex: DownloadIndex? = manager?.downloadIndex
    /**
     * A copy-on-write set can be iterated in manager callbacks while listeners are added or
     * removed, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<DownloadListener>()
    /**
     * A later event for the same URI replaces the value but keeps the entry's first insertion
     * position.
     */
    private val downloads = LinkedHashMap<Uri, Download>()
    /**
     * Only the DASH and HLS helpers receive these parameters.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters =
        DownloadHelper.getDefaultTrackSelectorParameters(context)
    /**
     * Holds at most one starter at a time; a new start releases the previous one's helper first.
     */
    private var pendingStart: DownloadStarter? = null

    /**
     * The url must equal the id the download was added under; true asks the service to run in the
     * foreground.
     */
    fun removeDownload(url: String) {
        DownloadService.sendRemoveDownload(
            this.context,
            ExoDownloadService::class.java,
            url,
            true
        )
    }

    /**
     * Removal is reported through onDownloadChanged2 like any change, so a listener must check
     * getDownloads() to tell whether the URI is still present.
     */
    private inner class DownloadManagerListener : DownloadManager.Listener {
        override fun onInitialized(downloadManager: DownloadManager) {
            super.onInitialized(downloadManager)
        }

        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            e: Exception?
        ) {
            super.onDownloadChanged(downloadManager, download, e)
            downloads[download.request.uri] = download
            listeners.forEach { listener ->
                listener.onDownloadChanged2(download)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            downloads.remove(download.request.uri)
            listeners.forEach { listener ->
                listener.onDownloadChanged2(download)
            }
        }

        override fun onIdle(downloadManager: DownloadManager) {
            super.onIdle(downloadManager)
            listeners.forEach { listener ->
                listener.onIdle(downloadManager)
            }
        }

        override fun onRequirementsStateChanged(
            downloadManager: DownloadManager,
            requirements: Requirements,
            notMetRequirements: Int
        ) {
            super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements)
        }

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, b: Boolean) {
            super.onDownloadsPausedChanged(downloadManager, b)
        }

        override fun onWaitingForRequirementsChanged(
            downloadManager: DownloadManager,
            b: Boolean
        ) {
            super.onWaitingForRequirementsChanged(downloadManager, b)
        }
    }

    fun createDownloadHelper(
        uri: Uri,
        extension: String?,
        renderersFactory: RenderersFactory,
        context: Context
    ): DownloadHelper {
        // A non-null extension takes precedence over the URI's file ending. For example, "m3u8"
        // gives 2 and takes the HLS branch.
        val type = Util.inferContentType(uri, extension)
        // Any type other than 0 to 3 throws IllegalStateException through error().
        return when (type) {
            // DASH
            0 -> {
                // Only the DASH path sets up the cache manager's DownloadManager before building
                // the helper.
                DownloadCacheManager.getInstance().initDownloadManager()
                val factory = AdaptiveTrackSelection.Factory()
                val defaultTrackSelector = DefaultTrackSelector(context, factory)
                defaultTrackSelector.parameters
                DownloadHelper.forDash(
                    uri, dataSourceFactory, renderersFactory, null, trackSelectorParameters
                )
            }

            // HLS
            2 -> DownloadHelper.forHls(
                uri, dataSourceFactory, renderersFactory, null, trackSelectorParameters
            )

            // SmoothStreaming
            1 -> DownloadHelper.forSmoothStreaming(
                context, uri, dataSourceFactory, renderersFactory
            )

            // progressive
            3 -> DownloadHelper.forProgressive(context, uri)
            else -> error("Unsupported type: $type")
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later updates, and any change they
     * make alters this controller's state.
     */
    fun getDownloads(): LinkedHashMap<Uri, Download> = downloads

    /**
     * Runs once from init. If the query throws IOException, the error is logged and the entries
     * read before the failure are kept.
     */
    private fun loadDownloads() {
        val downloadIndex = this.downloadIndex ?: return
        try {
            val downloadCursor = downloadIndex.getDownloads() ?: return
            // use closes the cursor even if reading throws.
            downloadCursor.use {
                while (downloadCursor.moveToNext()) {
                    val download = downloadCursor.getDownload()
                    downloads[download.request.uri] = download
                }
            }
        } catch (e: IOException) {
            Log.w("DownloadTracker", "Failed to query downloads", e)
        }
    }

    /**
     * A non-zero stopReason halts the download; Download.STOP_REASON_NONE (0) lets it run again.
     */
    fun setStopReason(url: String, stopReason: Int) {
        DownloadService.sendSetStopReason(
            this.context,
            ExoDownloadService::class.java,
            url, stopReason, true
        )
    }

    /**
     * Clears the manager-wide pause; per-download stop reasons stay in place.
     */
    fun resumeDownloads() {
        DownloadService.sendResumeDownloads(
            this.context, ExoDownloadService::class.java, true
        )
    }

    /**
     * Each failed download is added again with its own request, which the manager takes as a
     * restart of that download.
     */
    fun retryFailed() {
        // filter copies the matching entries into a new list, so sending does not iterate the live
        // map. Only failures already recorded in the map are retried.
        downloads.values.filter { it.state == Download.STATE_FAILED }.forEach {
            DownloadService.sendAddDownload(context, ExoDownloadService::class.java, it.request, false)
        }
    }

    /**
     * A URI already in the map, in any state including failed, is ignored. assetId becomes the
     * request's data.
     */
    fun startDownload(
        assetId: String?,
        uri: Uri,
        extension: String?,
        renderersFactory: RenderersFactory,
        context: Context
    ) {
        if (downloads[uri] == null) {
            pendingStart?.let {
                it.releaseHelper()
            }
            pendingStart = DownloadStarter(
                createDownloadHelper(uri, extension, renderersFactory, context), assetId
            )
        }
    }

    /**
     * Constructing the starter begins preparation immediately; the helper reports back through
     * onPrepared or onPrepareError.
     */
    private inner class DownloadStarter(
        private val downloadHelper: DownloadHelper,
        private val name: String?
    ) : DownloadHelper.Callback, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

        private var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? = null

        init {
            downloadHelper.prepare(this)
        }

        override fun onPrepared(helper: DownloadHelper) {
            // With no media periods there are no tracks to choose, so the request covers the whole
            // stream.
            if (helper.periodCount == 0) {
                PlayerLog.logDebug(TAG, "No periods found. Downloading entire stream.")
                sendDownloadRequest()
                downloadHelper.release()
                return
            }

            // The track info of period 0 is stored, but the request is still built from the
            // helper's default selection.
            mappedTrackInfo = downloadHelper.getMappedTrackInfo(0 /* periodIndex */)
            Log.d(TAG, "No dialog content. Downloading entire stream.")
            sendDownloadRequest()
            // Release must come after sending, because the default argument builds the request
            // from the prepared helper.
            downloadHelper.release()
        }

        /**
         * The toast uses the application context. Live streams raise
         * LiveContentUnsupportedException and get their own log message.
         */
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            Toast.makeText(context, R.string.download_start_error, Toast.LENGTH_LONG).show()
            Log.d(
                TAG,
                if (e is DownloadHelper.LiveContentUnsupportedException) "Downloading live content unsupported"
                else "Failed to start download",
                e
            )
        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            val downloadRequest = buildDownloadRequest()
            // An empty key list counts as nothing chosen, so no request is sent.
            if (downloadRequest.streamKeys.isEmpty()) {
                return
            }
            sendDownloadRequest(downloadRequest)
        }

        /**
         * Dismissing the dialog releases the helper whether or not a request was sent.
         */
        override fun onDismiss(dialogInterface: DialogInterface) {
            downloadHelper.release()
        }

        private fun buildDownloadRequest(): DownloadRequest {
            // The name is stored as UTF-8 bytes in the request data. A null name gives the request
            // no data.
            return downloadHelper.getDownloadRequest(
                name?.let { Util.getUtf8Bytes(it) }
            )
        }

        fun releaseHelper() {
            downloadHelper.release()
        }

        /**
         * The default argument is evaluated at call time, so a no-argument call must come before
         * downloadHelper.release().
         */
        fun sendDownloadRequest(downloadRequest: DownloadRequest = buildDownloadRequest()) {
            DownloadService.sendAddDownload(
                context, ExoDownloadService::class.java, downloadRequest, false
            )
        }

    }

    companion object {
        private const val TAG = "DownloadTracker"
    }

    /**
     * Placed after all property declarations, because Kotlin runs initializers in order; listeners
     * and downloads must exist before callbacks arrive and before loadDownloads fills the map.
     */
    init {
        manager?.addListener(DownloadManagerListener())
        manager?.maxParallelDownloads = UserInfoUtils.getMaxParallelDownloads()
        loadDownloads()
    }

}
