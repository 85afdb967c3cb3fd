/*
 * Runs a one-day countdown that ticks every second. At whole multiples of cycle lengths sent by
 * the server, it uploads cached player buffer, quality and error records through PlayerModel, or
 * publishes vod and live triggers on LiveDataBus. An activity calls bind, which fetches and stores
 * the cycles and then binds the service. The binder's attach hands the service that activity and a
 * fresh PlayerModel and subscribes to the upload results. A result code of 0 deletes the matching
 * LitePal tables. Until attach runs, playerModel is null, so due uploads are skipped while the bus
 * triggers still fire.
 */
package com.zalsaro.collection

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import app.program.CycleTimeStore
import com.zalsaro.common.util.LiveDataBus
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.TimerCountDownUtils
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.player.Buffers
import com.zalsaro.network.bean.player.PlayerBuffer
import com.zalsaro.network.bean.player.PlayerError
import com.zalsaro.network.bean.player.PlayerQuality
import com.zalsaro.network.bean.player.Quality
import com.zalsaro.network.viewModel.PlayerModel
import org.litepal.LitePal

class CollectionService : Service() {
    companion object {
        /** Stores the server's upload cycles, then binds the service to this activity so its timer posts the records. */
        fun bind(activity: FragmentActivity) {
            val model = PlayerModel()
            // The cycles are saved before bindService so that, when this bind creates the service,
            // onCreate and startTimer read the new values. Each emission of cycleTimeResult calls
            // bindService again with a new connection.
            model.cycleTimeResult.observe(activity) {
                CycleTimeStore.saveCycleTime(it.cycleTime)
                activity.bindService(Intent(activity, CollectionService::class.java), object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                        (service as? ServiceBinder)?.attach(activity)
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {}
                }, Context.BIND_AUTO_CREATE)
            }
            // The request is sent only after the observer is registered, so its result reaches the
            // observer.
            model.requestCycleTime()
        }
    }

    /**
     * Created on first use and reused afterwards. It is stopped in onDestroy or through
     * ServiceBinder.cancelTimer.
     */
    private var timer: TimerCountDownUtils? = null
    private var tag = this.javaClass.simpleName

    /**
     * Only result code 0 deletes the records, parent and child tables together. Any other code
     * keeps them, so the next due cycle sends them again.
     */
    private fun clearBufferCache(data: ResultCodeData) {
        if (data.resultCode == 0) {
            LitePal.deleteAll(PlayerBuffer::class.java)
            LitePal.deleteAll(Buffers::class.java)
            LogUtil.e(tag, "deleteAll: PlayerBuffer")
        }
    }

    private fun clearQualityCache(data: ResultCodeData) {
        if (data.resultCode == 0) {
            LitePal.deleteAll(PlayerQuality::class.java)
            LitePal.deleteAll(Quality::class.java)
            LogUtil.e(tag, "deleteAll: PlayerQuality")
        }
    }

    private fun clearErrorCache(data: ResultCodeData) {
        if (data.resultCode == 0) {
            LitePal.deleteAll(PlayerError::class.java)
            LogUtil.e(tag, "deleteAll: PlayerError")
        }
    }

    fun startTimer() {
        if (timer == null) {
            timer = TimerCountDownUtils()
        }
        // The cycles are read once per startTimer. Values saved later do not reach a countdown
        // that is already running.
        val time = CycleTimeStore.getCycleTime()
        // 24 h expressed in milliseconds is 86,400,000.
        val countDownTime = 24 * 3600 * 1000L
        timer?.runTimer(countDownTime, 1000, {}, {
            // With tick value v, this is (86,400,000,000 − v) / 1000, truncated to Int. For
            // example, v = 86,399,970,000 gives 30.
            val accumulateTime: Int = ((countDownTime * 1000 - it) / 1000).toInt()
            // 0 divides evenly by every cycle, so without this check the first tick would fire
            // every event type at once.
            if (accumulateTime == 0) {
                return@runTimer
            }
            if (time != null) {
                // A vodEventCycle of 60 fires at 60, 120, 180 and so on. Several types can fall
                // due on the same tick and run in the order vod, live, buffer, quality, error.
                if (isDivisible(accumulateTime, time.vodEventCycle)) {
                    postVodEvent()
                }
                if (isDivisible(accumulateTime, time.liveEventCycle)) {
                    postLiveEvent()
                }
                if (isDivisible(accumulateTime, time.bufferEventCycle)) {
                    postBufferEvents()
                }
                if (isDivisible(accumulateTime, time.qualityEventCycle)) {
                    postQualityEvents()
                }
                if (isDivisible(accumulateTime, time.errorEventCycle)) {
                    postErrorEvents()
                }
            }
        })
    }

    /**
     * A zero cycle value is never due, so that event type is not posted.
     */
    private fun isDivisible(a: Int, b: Int): Boolean {
        return b != 0 && a % b == 0
    }

    /**
     * Every client that binds receives the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        startTimer()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
        LogUtil.e(tag, "service onDestroy:")
    }

    private var playerModel: PlayerModel? = null
    private var activity: FragmentActivity? = null
    /**
     * Runs only when both playerModel and activity are set. The observers are tied to the
     * activity's lifecycle, so they stop when that activity is destroyed.
     */
    private fun observeModels() {
        playerModel?.run {
            activity?.let { its ->
                bufferResult.observe(its) {
                    this@CollectionService.clearBufferCache(it)
                }
                qualityResult.observe(its) {
                    this@CollectionService.clearQualityCache(it)
                }
                errorResult.observe(its) {
                    this@CollectionService.clearErrorCache(it)
                }
            }
        }
    }

    private fun postBufferEvents() {
        LogUtil.e(tag, "startPostBufferEvent:")
        // The second argument asks LitePal to load associated rows eagerly. postErrorEvents leaves
        // it out.
        LitePal.findAll(PlayerBuffer::class.java, true)?.let { bufferList ->
            LogUtil.e(tag, "startPostBufferEvent: bufferList size == " + bufferList.size)
            // An empty table sends no request.
            if (bufferList.isNotEmpty()) {
                playerModel?.postBuffer(bufferList)
            }
        }
    }

    private fun postErrorEvents() {
        LitePal.findAll(PlayerError::class.java)?.let { errorList ->
            LogUtil.e(tag, "startPostErrorEvent: errorList size == " + errorList.size)
            if (errorList.isNotEmpty()) {
                playerModel?.postError(errorList)
            }
        }
    }

    private fun postLiveEvent() {
        LogUtil.e(tag, "startPostLiveEvent")
        // Nothing is uploaded here. The string is only published on the "event" channel for
        // whatever code observes it.
        LiveDataBus.get().with("event").value = "startPostLiveEvent"
    }

    private fun postQualityEvents() {
        LitePal.findAll(PlayerQuality::class.java, true)?.let { qualityList ->
            LogUtil.e(tag, "startPostQualityEvent: qualityList size == " + qualityList.size)
            if (qualityList.isNotEmpty()) {
                playerModel?.postQuality(qualityList)
            }
        }
    }

    private fun postVodEvent() {
        LogUtil.e(tag, "startPostVodEvent")
        LiveDataBus.get().with("event").value = "startPostVodEvent"
    }

    /**
     * Kept in a field so every onBind returns this one instance.
     */
    private val binder = ServiceBinder()

    inner class ServiceBinder : Binder() {
        // Replaces the previous activity and model. Observers already registered on an earlier
        // model stay attached to that model.
        fun attach(activity: FragmentActivity) {
            this@CollectionService.activity = activity
            playerModel = PlayerModel()
            observeModels()
        }

        // Stops the countdown without stopping the service.
        fun cancelTimer() {
            timer?.cancel()
        }
    }
}
