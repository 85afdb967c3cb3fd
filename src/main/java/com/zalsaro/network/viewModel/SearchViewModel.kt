/*
 * Requests popular search tags, the user's search history, history clearing and keyword results
 * from the search API. Each call builds a parameter map, wraps it with getBody and runs the
 * request through launchIO. Results reach observers through LiveData with postValue, which may be
 * called off the main thread. Only search results are posted whatever the outcome; the other calls
 * post only when resultCode is 0, so a failed response leaves the previous value in place.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.api.SearchApi
import app.network.ApiClient
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchResultData
import api.signing.DeviceInfo

class SearchViewModel : BaseViewModel() {

    val repository: SearchApi = ApiClient.searchApiSingleton
    val popularTags: MutableLiveData<PopularTagData> = MutableLiveData()
    val searchHistory: MutableLiveData<SearchHistoryData> = MutableLiveData()
    val searchResult: MutableLiveData<SearchResultData> = MutableLiveData()
    val resultCode: MutableLiveData<ResultCodeData> = MutableLiveData()

    fun fetchSearchPopular(type: String = "vod", page: Int = 0, pageSize: Int = 20) = launchIO {
        val params = hashMapOf<String, Any?>()
        params["type"] = type
        params["page"] = page
        params["pageSize"] = pageSize
        val result = repository.searchPopular(getBody(params))
        // A non-zero resultCode posts nothing, so popularTags keeps its earlier value.
        if (result.resultCode == 0) {
            popularTags.postValue(result)
        }
    }

    fun fetchSearchHistory(page: Int = 0, pageSize: Int = 10) = launchIO {
        val params = hashMapOf<String, Any?>()
        params["page"] = page
        params["pageSize"] = pageSize
        val result = repository.searchHistory(getBody(params))
        if (result.resultCode == 0) {
            searchHistory.postValue(result)
        }
    }

    fun clearSearchHistory() = launchIO {
        val params = hashMapOf<String, Any?>()
        // Clearing is keyed only by the device id from DeviceInfo, with no paging parameters.
        params["mac"] = DeviceInfo.deviceId
        val result = repository.clearSearchHistory(getBody(params))
        if (result.resultCode == 0) {
            // Observers of resultCode hear only of success; a failure posts nothing.
            resultCode.postValue(result)
        }
    }

    fun fetchSearchResult(
        keyword: String,
        type: String = "vod",
        page: Int = 0,
        pageSize: Int = 20,
        terminalType: String = "phone"
    ) =
        launchIO {
            val params = hashMapOf<String, Any?>()
            params["type"] = type
            params["keyword"] = keyword
            params["terminalType"] = terminalType
            params["page"] = page
            params["pageSize"] = pageSize
            val result = repository.searchResult(getBody(params))
            // Posted unconditionally, unlike the other fetches, so observers receive whatever the
            // API returns.
            searchResult.postValue(result)
        }


}
