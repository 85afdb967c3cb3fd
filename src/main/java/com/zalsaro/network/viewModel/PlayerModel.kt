/*
 * Collects player telemetry (cycle time, play status, quality, errors, play records, buffering,
 * and live EPG, time-shift and catch-up viewing) into string-keyed maps. Each map is passed
 * through getBody and sent with a matching call on the collection API client, all inside launchIO.
 * The batched reports (quality, errors, buffers) turn their list into one JSON string with Gson.
 * They clear the matching LitePal tables only when the server answers with resultCode 0. Some
 * replies are posted to LiveData for observers, while the three live uploads discard theirs.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.google.gson.Gson
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.LogUtil
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.player.Buffers
import com.zalsaro.network.bean.player.CatchUpRecord
import com.zalsaro.network.bean.player.CycleTimeData
import com.zalsaro.network.bean.player.EpgRecord
import com.zalsaro.network.bean.player.PlayerBuffer
import com.zalsaro.network.bean.player.PlayerError
import com.zalsaro.network.bean.player.PlayerQuality
import com.zalsaro.network.bean.player.PlayerRecord
import com.zalsaro.network.bean.player.PlayerStatus
import com.zalsaro.network.bean.player.Quality
import com.zalsaro.network.bean.player.TimeShiftRecord
import org.litepal.LitePal

class PlayerModel : BaseViewModel() {
    /**
     * Fetched once per view model instance, and every request below goes through this one client.
     */
    val apiService = ApiClient.getInstance().collectionApi()

    /**
     * Holds the server's reply to requestCycleTime. postValue, unlike setValue, may be called from
     * any thread, so the launched body publishes directly.
     */
    val cycleTimeResult = MutableLiveData<CycleTimeData>()
    fun requestCycleTime() = launchIO {
        val request = HashMap<String, Any>()
        // eventId tells the server which report this is; each event-style request below sets its
        // own value.
        request["eventId"] = "player_cycle_time"
        cycleTimeResult.postValue(apiService.getCycleTime(getBody(request)))
    }

    val playStatusResult = MutableLiveData<ResultCodeData>()
    fun postPlayStatus(playerStatus: PlayerStatus) = launchIO {
        val request = HashMap<String, Any>()
        request["eventId"] = "player_play_event"
        // Fields are copied one by one, and the map keys are the names the server reads, so
        // renaming a key changes the request.
        request["contentId"] = playerStatus.contentId
        request["type"] = playerStatus.type
        request["programId"] = playerStatus.programId
        request["duration"] = playerStatus.duration
        request["quality"] = playerStatus.quality
        request["playCode"] = playerStatus.playCode
        request["drmType"] = playerStatus.drmType
        playStatusResult.postValue(apiService.reportEventStart(getBody(request)))
    }

    val qualityResult = MutableLiveData<ResultCodeData>()
    fun postQuality(playQualitys: List<PlayerQuality>) = launchIO {
        val result = HashMap<String, Any>()
        result["eventId"] = "player_quality_event"
        // The whole list becomes a single string value inside the outer map, not a nested array.
        // For example, two PlayerQuality items end up as one "[{...},{...}]" string under
        // playQualitys.
        val requestData = Gson().toJson(playQualitys)
        result["playQualitys"] = requestData

        val data = apiService.reportEventStop(getBody(result))
        // The server accepted the report, so the locally stored records can go
        if (data.resultCode == 0) {
            // Both Quality and PlayerQuality are cleared. On any nonzero code nothing is deleted
            // and the rows stay stored.
            LitePal.deleteAll(Quality::class.java)
            LitePal.deleteAll(PlayerQuality::class.java)
            LogUtil.e("playerModel", "deleteAll: PlayerQuality")
        }
    }

    val errorResult = MutableLiveData<ResultCodeData>()
    /**
     * Follows the postQuality pattern: serialize the list, send it, then delete local rows only on
     * success.
     */
    fun postError(playError: List<PlayerError>) = launchIO {
        val result = HashMap<String, Any>()
        result["eventId"] = "player_error_event"
        val requestData = Gson().toJson(playError)
        result["playErrors"] = requestData
        val data = apiService.reportEventEnd(getBody(result))
        // Only resultCode 0 clears the stored PlayerError rows; any other code leaves them in
        // place.
        if (data.resultCode == 0) {
            LitePal.deleteAll(PlayerError::class.java)
            LogUtil.e("playerModel", "deleteAll: PlayerError")
        }
    }

    val playRecordResult = MutableLiveData<ResultCodeData>()
    fun postPlayRecord(playerRecord: PlayerRecord) = launchIO {
        val result = HashMap<String, Any>()
        result["eventId"] = "player_play_record"
        result["contentId"] = playerRecord.contentId
        result["startTime"] = playerRecord.startTime
        result["endTime"] = playerRecord.endTime
        result["duration"] = playerRecord.duration
        result["complete"] = playerRecord.complete
        result["quality"] = playerRecord.quality
        result["playCode"] = playerRecord.playCode
        result["streamType"] = playerRecord.streamType
        result["bufferCount"] = playerRecord.bufferCount
        result["drmType"] = playerRecord.drmType
        result["type"] = playerRecord.type
        playRecordResult.postValue(apiService.reportEventResume(getBody(result)))
    }

    /**
     * No eventId is set and no LiveData is updated, so the upload's reply is dropped and observers
     * never learn whether it failed.
     */
    fun postLiveEpg(epgRecord: EpgRecord) = launchIO {
        val programStr = Gson().toJson(epgRecord.programs)
        val result = HashMap<String, Any>()
        result["userNo"] = epgRecord.userNo
        // Times and durations are sent as strings via toString, unlike the event reports, which
        // put the raw field values in the map.
        result["startTime"] = epgRecord.startTime.toString()
        result["endTime"] = epgRecord.endTime.toString()
        result["playCode"] = epgRecord.playCode
        result["channelId"] = epgRecord.channelId
        result["playDuration"] = epgRecord.playDuration.toString()
        result["programs"] = programStr
        apiService.uploadEpg(getBody(result))
    }

    /**
     * Same shape as postLiveEpg, with moveWatchDuration in place of playDuration.
     */
    fun postLiveTimeShift(timeShiftRecord: TimeShiftRecord) = launchIO {
        val result = HashMap<String, Any>()
        result["userNo"] = timeShiftRecord.userNo
        result["startTime"] = timeShiftRecord.startTime.toString()
        result["endTime"] = timeShiftRecord.endTime.toString()
        result["playCode"] = timeShiftRecord.playCode
        result["channelId"] = timeShiftRecord.channelId
        result["moveWatchDuration"] = timeShiftRecord.moveWatchDuration.toString()
        val programStr = Gson().toJson(timeShiftRecord.programs)
        result["programs"] = programStr
        apiService.uploadTimeShift(getBody(result))
    }

    /**
     * Sends a single programId instead of a serialized programs list, plus catchUpTime as a
     * string.
     */
    fun postLiveCatchUp(catchUpRecord: CatchUpRecord) = launchIO {
        val result = HashMap<String, Any>()
        result["userNo"] = catchUpRecord.userNo
        result["startTime"] = catchUpRecord.startTime.toString()
        result["endTime"] = catchUpRecord.endTime.toString()
        result["playCode"] = catchUpRecord.playCode
        result["channelId"] = catchUpRecord.channelId
        result["programId"] = catchUpRecord.programId
        result["playDuration"] = catchUpRecord.playDuration.toString()
        result["catchUpTime"] = catchUpRecord.catchUpTime.toString()
        apiService.uploadCatchUp(getBody(result))
    }

    val bufferResult = MutableLiveData<ResultCodeData>()
    fun postBuffer(playBuffer: List<PlayerBuffer>) = launchIO {
        val result = HashMap<String, Any>()
        result["eventId"] = "player_buffer_event"
        val requestData = Gson().toJson(playBuffer)
        result["playBuffers"] = requestData
        // Buffer reports go out through reportEventPause, and the reply decides whether the local
        // rows are removed.
        val data = apiService.reportEventPause(getBody(result))
        if (data.resultCode == 0) {
            // Clears Buffers along with PlayerBuffer, mirroring the two-table delete in
            // postQuality.
            LitePal.deleteAll(Buffers::class.java)
            LitePal.deleteAll(PlayerBuffer::class.java)
            LogUtil.e("playerModel", "deleteAll: PlayerBuffer")
        }
    }
}
