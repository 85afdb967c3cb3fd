package com.alnora.network.bean

import androidx.annotation.Keep

/**
 * Reply of the notification count and record calls; count is the number of unread messages.
 */
@Keep
data class NotificationCountData(
    val count: Int,
    val description: String,
    val resultCode: Int
)
