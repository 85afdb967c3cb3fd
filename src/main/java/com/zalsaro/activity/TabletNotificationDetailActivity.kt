/*
 * Shows one notification message taken from the "messageInfo" parcel and bound to the layout. For
 * a message of type "1" that carries notification info, it opens the VOD details screen or the
 * live section of the home screen, then closes itself.
 */
package com.zalsaro.activity

import android.content.Intent
import android.os.Bundle
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseVMActivity
import com.zalsaro.home.R
import com.zalsaro.network.viewModel.NotificationViewModel
import app.databinding.NotificationItemBinding

class TabletNotificationDetailActivity : BaseVMActivity<NotificationViewModel, NotificationItemBinding>() {

    companion object {}

    override fun provideContentViewId(): Int = R.layout.tablet_activity_notification_detail
    override fun initVM(): NotificationViewModel = NotificationViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title from the string resource is replaced by the message title on the next call.
        setToolbar(R.string.notification_title)

        val message = intent.getParcelableExtra<NotificationData.Message>("messageInfo")
        setToolbar(message?.title)
        dataBinding.setMessage(message)

        // 通知
        if (message?.msgType == "1") {
            // A type "1" message without notification info returns here and stays on this screen.
            val notificationInfo = message.notificationInfo ?: return
            if (notificationInfo.type == "vod") {
                // A null or empty sort becomes 0, so "3" gives 3 and "" gives 0.
                TabletVodDetailsActivity.start(this, notificationInfo.contentId!!, notificationInfo.sort?.ifEmpty { "0" }?.toInt() ?: 0)
            } else if (notificationInfo.type == "live") {
                val intent = Intent(this@TabletNotificationDetailActivity, TabletHomeActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP removes the activities above an existing
                // TabletHomeActivity in the stack and brings it to the front with these extras
                // instead of opening a new one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("showLive", true)
                intent.putExtra("scheduleId", notificationInfo.scheduleId)
                intent.putExtra("channelId", notificationInfo.channelId)
                intent.putExtra("type", notificationInfo.type)
                startActivity(intent)
            }
            // Any type "1" message with notification info closes this screen, including types
            // other than vod and live.
            finish()
        }
    }

    override fun startObserve() {

    }
}
