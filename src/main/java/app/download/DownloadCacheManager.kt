/*
 * Builds and shares the ExoPlayer download stack: one on-disk cache, its database provider, the
 * download manager with its tracker, and factories for playback data sources and renderers. Every
 * piece is created lazily on first request and then reused. Playback reads from
 * buildDataSourceFactory and download writes set up in initDownloadManager both go through the
 * same cache. getDownloadManager and getDownloadTracker run initDownloadManager themselves, so
 * callers need no separate setup call.
 */
package app.download

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.zalsaro.common.CommonManager
import com.zalsaro.player.BuildConfig
import com.zalsaro.player.R
import java.io.File
import java.io.IOException

/**
 * The constructor is private, and the companion builds the only instance from
 * CommonManager.context. This matters because a SimpleCache must not be opened twice on the same
 * folder.
 */
open class DownloadCacheManager private constructor(private val context: Context) {
    private val userAgent = Util.getUserAgent(context, context.resources.getString(R.string.app_name))
    private var downloadManager: DownloadManager? = null
    private var downloadTracker: DownloadController? = null

    private var downloadCache: Cache? = null
    private var downloadDir: File? = null
    private var databaseProvider: DatabaseProvider? = null

    companion object{
        private object SingletonHolder {
            val instance = DownloadCacheManager(CommonManager.context)
        }
        private val INSTANCE: DownloadCacheManager = SingletonHolder.instance
        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * Each call returns a new factory, but all of them wrap the one download cache. Playback
     * therefore reads stored bytes first and goes upstream only for what is missing.
     */
    fun buildDataSourceFactory(): DataSource.Factory {
        val upstreamFactory = DefaultDataSourceFactory(context, userAgent)
        return createCacheDataSourceFactory(upstreamFactory, getDownloadCache()!!)
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    /**
     * Cache reads use FileDataSource. The null write-sink factory keeps these sources read-only
     * towards the cache. FLAG_IGNORE_CACHE_ON_ERROR falls back to upstream when a cache read
     * fails, and the last null means there is no event listener.
     */
    fun createCacheDataSourceFactory(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSourceFactory {
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSource.Factory(),
            null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    /**
     * With the withExtensions flavor, true gives PREFER and false gives ON. Any other flavor gives
     * OFF whatever the argument is.
     */
    fun buildRenderersFactory(preferExtensionRenderer: Boolean): RenderersFactory {
        val extensionRendererMode: Int = if (shouldUseExtensions()) {
            if (preferExtensionRenderer) {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            } else {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
            }
        } else {
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        }
        return DefaultRenderersFactory(context).setExtensionRendererMode(extensionRendererMode)
    }

    fun getDatabaseProvider(): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = ExoDatabaseProvider(context)
        }
        return databaseProvider!!
    }

    /**
     * Synchronized so two callers cannot each build a SimpleCache for the same folder.
     * NoOpCacheEvictor never removes content, so downloaded media stays until it is deleted
     * explicitly.
     */
    @Synchronized
    open fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory: File = File(getDownloadDirectory(), "downloads")
            downloadCache = SimpleCache(
                downloadContentDirectory, NoOpCacheEvictor(), getDatabaseProvider()
            )
        }
        return downloadCache!!
    }

    /**
     * Falls back to internal filesDir when getExternalFilesDir returns null. The first answer is
     * cached, so later calls keep it even if external storage becomes available.
     */
    fun getDownloadDirectory(): File? {
        if (downloadDir == null) {
            downloadDir = context.getExternalFilesDir(null)
            if (downloadDir == null) {
                downloadDir = context.filesDir
            }
        }
        return downloadDir
    }

    /**
     * Runs the synchronized lazy setup first, so the result is non-null unless that setup throws.
     */
    fun getDownloadManager(): DownloadManager? {
        initDownloadManager()
        return downloadManager
    }

    fun getDownloadTracker(): DownloadController? {
        initDownloadManager()
        return downloadTracker
    }

    @Synchronized
    fun initDownloadManager() {
        if (downloadManager == null) {
            val downloadIndex: DefaultDownloadIndex = DefaultDownloadIndex(getDatabaseProvider())
            // Legacy action files are merged into the index before DownloadManager is created, so
            // the manager loads the migrated entries. Entries from "actions" are added as queued,
            // and those from "tracked_actions" are added as completed.
            upgradeActionFile(
                "actions", downloadIndex,  /* addNewDownloadsAsCompleted= */false
            )
            upgradeActionFile(
                "tracked_actions", downloadIndex,  /* addNewDownloadsAsCompleted= */true
            )
            // Download writes go through this cache, with buildDataSourceFactory as the upstream
            // for bytes not yet stored.
            val dataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
            dataSourceFactory.setCache(getDownloadCache()!!)
            dataSourceFactory.setUpstreamDataSourceFactory(buildDataSourceFactory())
            // Each download task runs its parts on its own thread
            downloadManager = DownloadManager(
                context,
                downloadIndex, DefaultDownloaderFactory(dataSourceFactory) { it.run() })
            // The tracker needs the manager just built, so it must be created after it.
            downloadTracker = DownloadController(
                context, buildDataSourceFactory(), downloadManager!!
            )
        }
    }

    fun upgradeActionFile(
        fileName: String,
        downloadIndex: DefaultDownloadIndex,
        addNewDownloadsAsCompleted: Boolean
    ) {
        // upgradeAndDelete removes the file after migrating it, and with deleteOnFailure true it
        // also removes it on failure. An IOException is only logged, so initDownloadManager
        // carries on.
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                File(getDownloadDirectory(), fileName),  /* downloadIdProvider= */
                null,
                downloadIndex,  /* deleteOnFailure= */
                true,
                addNewDownloadsAsCompleted
            )
        } catch (e: IOException) {
            Log.d("DemoApplication", "Failed to upgrade action file: $fileName", e)
        }
    }

    fun shouldUseExtensions(): Boolean {
        return BuildConfig.FLAVOR == "withExtensions"
    }
}
