/*
 * Records a play event for an asset through the play-record service and publishes the reply for
 * observers.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.network.api.PlayRecordApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData

class LiveViewModel : BaseViewModel() {

    private val service: PlayRecordApi = ApiClient.getHistoryApiSingleton()

    private var playerHistoryResult = MutableLiveData<ResultCodeData>()

    fun getPlayerHistoryResult(): MutableLiveData<ResultCodeData> = playerHistoryResult

    /**
     * type defaults to "live", so callers recording any other content must pass it; all four
     * values go into the map sent to addPlayRecord.
     */
    fun addPlayerHistory(assetId: String, playId: String, playName: String,type:String="live") = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = assetId
        params["playId"] = playId
        params["type"] = type
        params["playName"] = playName
        val body = getBody(params)
        val resultCodeData = service.addPlayRecord(body)
        // The reply is posted whatever its resultCode, so observers decide whether it succeeded.
        playerHistoryResult.postValue(resultCodeData)
    }
}
