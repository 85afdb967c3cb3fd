/*
 * Loads and deletes the user's favorites and watch history through one favorites service, keeping
 * each reply in its own LiveData. Every request builds a parameter map, turns it into a body with
 * getBody inside launchIO, calls the service and posts the reply. Views observe the matching
 * getter, and the requests may be made in any order.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.network.api.FavoritesApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.WatchHistoryData

class HistoryViewModel : BaseViewModel() {

    /**
     * Fetched once per view model from ApiClient, and all four requests share it.
     */
    private val service: FavoritesApi = ApiClient.getFavoritesApiSingleton()
    private val watchHistory = MutableLiveData<WatchHistoryData>()
    private val favorites = MutableLiveData<FavoritesData>()
    private val playHistoryDeleteResult = MutableLiveData<ResultCodeData>()
    private val favoritesDeleteResult = MutableLiveData<ResultCodeData>()


    /**
     * These getters hand out the same holders that the requests post into.
     */
    fun getPlayHistoryDeleteResult(): MutableLiveData<ResultCodeData> = playHistoryDeleteResult

    fun getFavoritesDeleteResult(): MutableLiveData<ResultCodeData> = favoritesDeleteResult

    fun getFavorites(): MutableLiveData<FavoritesData> = favorites

    fun getWatchHistory(): MutableLiveData<WatchHistoryData> = watchHistory


    /**
     * 删除追看记录
     */
    fun deletePlayHistory(
        assetId: String, type: String,
    ) = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = assetId
        params["type"] = type
        params["actionType"] = ""
        val body = getBody(params)
        val resultCodeData = service.deletePlayRecord(body)
        // The reply is posted whatever its resultCode, so observers must check for success
        // themselves; postValue can be called off the main thread.
        playHistoryDeleteResult.postValue(resultCodeData)
    }

    /**
     * 删除收藏
     */
    fun deleteFavorites(
        assetId: String, type: String,
    ) = launchIO {
        val params = HashMap<String, Any>()
        // The key is plural, yet the one id string is sent as given.
        params["assetIds"] = assetId
        params["type"] = type
        val body = getBody(params)
        val resultCodeData = service.deleteFavorite(body)
        favoritesDeleteResult.postValue(resultCodeData)
    }

    /**
     * 获取收藏记录
     */
    fun fetchFavorites(
        type: String, pageIndex: Int, pageSize: Int,
    ) = launchIO {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["page"] = pageIndex
        params["pageSize"] = pageSize
        val body = getBody(params)
        val favoritesData = service.listFavorites(body)
        // A non-zero reply is dropped, so observers get no callback and keep the last page they
        // received.
        if (favoritesData.resultCode == 0) {
            favorites.postValue(favoritesData)
        }
    }


    /**
     * 获取追看记录
     */
    fun fetchPlayHistory(
        pageIndex: Int, pageSize: Int, type: String,
    ) = launchIO {
        // The arguments here come as page, size, type, but as type, page, size in fetchFavorites;
        // passing the two Ints swapped would still compile.
        val params = HashMap<String, Any>()
        params["type"] = type
        params["page"] = pageIndex
        params["pageSize"] = pageSize
        val body = getBody(params)
        val watchHistoryData = service.listWatchHistory(body)
        if (watchHistoryData.resultCode == 0) {
            watchHistory.postValue(watchHistoryData)
        }
    }
}
