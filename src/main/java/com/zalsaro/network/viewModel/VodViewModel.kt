/*
 * Wraps the video-on-demand server calls for the UI layer. Every method puts its arguments into a
 * map, passes it through getBody, calls the matching api method inside launchIO and returns that
 * Job so callers can cancel it. Results reach observers through the MutableLiveData fields via
 * postValue, which may be called off the main thread. Most lookups post only when resultCode is 0,
 * so a failed call leaves the previous value in place. Play auth always posts, and history, rating
 * and favourite calls discard the response.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData
import com.zalsaro.network.bean.VodSeasonData
import kotlinx.coroutines.Job

class VodViewModel : BaseViewModel() {
    /**
     * One shared client from ApiClient serves every call in this class.
     */
    val api = ApiClient.getVodApiSingleton()

    val vodDetails: MutableLiveData<VodDetailsData> = MutableLiveData()
    val vodSeason: MutableLiveData<VodSeasonData> = MutableLiveData()
    val vodRecommend: MutableLiveData<VodRecommendData> = MutableLiveData()
    val playAuth: MutableLiveData<PlayAuthData> = MutableLiveData()
    /**
     * Filled only by getPlayAuth calls that pass a non-empty playType, so those results never
     * overwrite playAuth.
     */
    val playAuthWithType: MutableLiveData<PlayAuthData> = MutableLiveData()
    /**
     * Holds only the comment list taken from the response, not the whole response object.
     */
    val comments: MutableLiveData<List<CommentsData.Comment>> = MutableLiveData()
    val commentResult: MutableLiveData<ResultCodeData> = MutableLiveData()

    fun getVodDetailInfo(contentId: String): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["contentId"] = contentId
        })
        val data = api.getVodDetailInfo(body)
        if (data.resultCode == 0) {
            vodDetails.postValue(data)
        }
    }

    fun getSeasonDetailInfo(seasonsAssetId: String): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["seasonsAssetId"] = seasonsAssetId
        })
        val data = api.getSeasonDetailInfo(body)
        if (data.resultCode == 0) {
            vodSeason.postValue(data)
        }
    }


    /**
     * When the caller gives no paging, the defaults page -1 and pageSize 0 are still sent to the
     * server as they are.
     */
    fun getVodRecommendInfo(contentId: String, page: Int = -1, pageSize: Int = 0): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["contentId"] = contentId
            map["page"] = page
            map["pageSize"] = pageSize
        })
        val ret = api.getVodRecommendInfo(body)
        if (ret.resultCode == 0) {
            vodRecommend.postValue(ret)
        }
    }

    fun getPlayAuth(contentId: String, playType: String = "", type: String = "vod"): Job =
        launchIO {
            val body = getBody(hashMapOf<String, Any>().also { map ->
                map["contentId"] = contentId
                map["type"] = type
                // An empty playType leaves the key out of the request. For example,
                // getPlayAuth("x") sends only contentId "x" and type "vod", and its result goes to
                // playAuth.
                if (playType.isNotEmpty()) {
                    map["playType"] = playType
                }
            })
            val data = api.getPlayAuth(body)
            // Requests with an explicit play type report to their own LiveData
            if (playType.isNotEmpty()) {
                playAuthWithType.postValue(data)
            } else {
                playAuth.postValue(data)
            }

        }

    fun addPlayHistory(
        assetId: String,
        playId: String,
        playName: String,
        playSort: String,
        playProgress: String,
        seasonsAssetId: String,
        type: String = "vod"
    ): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["assetId"] = assetId
            map["type"] = type
            map["playId"] = playId
            map["playName"] = playName
            map["playSort"] = playSort
            map["playProgress"] = playProgress
            map["seasonsAssetId"] = seasonsAssetId
        })
        // The response is dropped, so callers cannot tell from here whether the history was saved.
        api.addPlayHistory(body)
    }

    fun rateVideo(contentId: String, rate: String, type: String = "vod"): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["contentId"] = contentId
            map["type"] = type
            map["rate"] = rate
        })
        api.rateVideo(body)
    }

    fun changeFavStatus(assetId: String, action: Int, type: String = "vod"): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["assetId"] = assetId
            map["type"] = type
            // The action code is sent unchanged. Its meaning is left to the server.
            map["action"] = action
        })
        api.changeFavStatus(body)
    }

    fun getComments(assetId: String, sort: Int): Job = launchIO {
        val body = getBody(hashMapOf<String, Any>().also { map ->
            map["assetId"] = assetId
            map["sort"] = sort
            // Type is fixed to "vod" here, while the other methods let the caller choose it.
            map["type"] = "vod"
            // Always asks for the first page of 20, so later pages cannot be requested through
            // this method.
            map["page"] = 0
            map["pageSize"] = 20
        })
        val data = api.getComments(body)
        if (data.resultCode == 0) {
            comments.postValue(data.comments)
        }
    }

    fun sendComment(assetId: String, sort: Int, comment: String, type: String = "vod"): Job =
        launchIO {
            val body = getBody(hashMapOf<String, Any>().also { map ->
                map["assetId"] = assetId
                map["type"] = type
                map["sort"] = sort
                map["comment"] = comment
            })
            val result = api.sendComment(body)
            if (result.resultCode == 0) {
                // Only successful sends are posted, so an observer of commentResult never sees a
                // failure code.
                commentResult.postValue(result)
            }
        }
}
