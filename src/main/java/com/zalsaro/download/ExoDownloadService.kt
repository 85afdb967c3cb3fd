/*
 * Runs ExoPlayer downloads as a foreground service, using the DownloadManager held by the shared
 * DownloadCacheManager singleton. While downloads run, the ongoing notification shows their
 * progress through notificationHelper, which onCreate must create first because
 * getForegroundNotification force-unwraps it. When a download completes or fails,
 * onDownloadChanged posts a separate notice whose text is the request data decoded as UTF-8.
 */
package com.zalsaro.download

import android.app.Notification
import app.download.DownloadCacheManager
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.util.NotificationUtil
import com.google.android.exoplayer2.util.Util
import com.zalsaro.player.R

/**
 * Constructor arguments set foreground notification id 1, the channel "download_channel" with a
 * name resource, and 0 for no description resource.
 */
class ExoDownloadService : DownloadService(
        1,
        DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
        "download_channel",
        R.string.exo_download_notification_channel_name /*channel_name*/,
        0 /*description*/
) {
    /**
     * 通知栏
     */
    private var notificationHelper: DownloadNotificationHelper? = null

    /**
     * 完成、失败通知的ID，每次使用后递增
     */
    private var notificationId = 2


    override fun getScheduler(): PlatformScheduler? {
        // Below API 21 no scheduler is returned, so none is used on those devices; otherwise the
        // scheduler uses job id 2.
        return if (Util.SDK_INT >= 21)
            PlatformScheduler(this, 2)
        else
            null
    }

    override fun getDownloadManager(): DownloadManager {
        // The !! throws if the singleton has no manager yet.
        val downloadManager: DownloadManager =
                DownloadCacheManager.getInstance().getDownloadManager()!!
        return downloadManager
    }

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        // The !! throws NullPointerException if this runs before onCreate has set
        // notificationHelper.
        return notificationHelper?.buildProgressNotification(this, R.drawable.ic_download, null, null, downloads)!!
    }

    override fun onCreate() {
        super.onCreate()
        notificationHelper = DownloadNotificationHelper(this, "download_channel")
    }


    override fun onDownloadChanged(download: Download) {//任务状态改变时的回调，比如失败，成功
        var notification: Notification? = null
        // Only completed and failed states post a notice; every other state returns early.
        when (download.state) {
            Download.STATE_COMPLETED -> notification =
                    notificationHelper?.buildDownloadCompletedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data))

            Download.STATE_FAILED -> notification =
                    notificationHelper?.buildDownloadFailedNotification(this, R.drawable.ic_download_done, null, Util.fromUtf8Bytes(download.request.data))

            else -> return
        }
        // Post-increment gives the first notice id 2, the next 3, and so on, so each stays
        // separate from the others and from the progress notification with id 1.
        NotificationUtil.setNotification(this, notificationId++, notification)
    }

    companion object
}
