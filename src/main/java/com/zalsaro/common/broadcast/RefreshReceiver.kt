/*
 * Forwards system clock ticks and date changes to one settable listener and ignores every other
 * action; nothing happens until onTimeChangeListener is set.
 */
package com.zalsaro.common.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RefreshReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "EpgTimeRefreshReceiver"
        /**
         * The platform sends TIME_TICK once a minute, and only to receivers registered at runtime.
         */
        private const val ACTION_TIME_CHANGED = "android.intent.action.TIME_TICK"
        private const val ACTION_DATE_CHANGED = "android.intent.action.DATE_CHANGED"
    }
    interface OnTimeChangeListener{
        fun onTimeChange()
    }

    var onTimeChangeListener: OnTimeChangeListener? = null

    override fun onReceive(context: Context, intent: Intent) {

        when (intent.action) {
            ACTION_TIME_CHANGED, ACTION_DATE_CHANGED -> {
                // With no listener set, the broadcast is dropped silently.
                onTimeChangeListener?.onTimeChange()
            }
        }
    }
}
