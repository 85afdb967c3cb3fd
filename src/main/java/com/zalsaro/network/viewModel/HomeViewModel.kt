/*
 * Fetches home-screen, category, channel, programme-guide, favourites and playback-authorisation
 * data from a content API and publishes each result through its own LiveData for the UI to
 * observe. Every request method follows the same path: it builds a parameter map, turns it into a
 * request body with getBody, calls one repository method inside launchIO, and posts the response.
 * Most methods post only when resultCode is 0, so on failure observers keep their previous value.
 * Logout and avatar upload also update the user info that UserInfoUtils stores.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.network.api.ContentApi
import api.signing.DeviceInfo
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.bean.CategoryListData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.VodCategory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class HomeViewModel : BaseViewModel() {

    /**
     * Single API handle shared by every request below, obtained from ApiClient when the view model
     * is created.
     */
    private val repository: ContentApi = ApiClient.getContentApi()

    val menuData: MutableLiveData<HomeMenuData> = MutableLiveData<HomeMenuData>()
    /**
     * Filled only by fetchMenuRecommend with the items of the first recommend group that has
     * content.
     */
    val recommendContents: MutableLiveData<List<HomeMenuRecommend.Menu.Recommend.RContent>> =
        MutableLiveData<List<HomeMenuRecommend.Menu.Recommend.RContent>>()

    val categoryList: MutableLiveData<CategoryListData> = MutableLiveData<CategoryListData>()
    val vodCategory: MutableLiveData<VodCategory> = MutableLiveData<VodCategory>()

    val categoryContent: MutableLiveData<CategoryContentData> = MutableLiveData<CategoryContentData>()

    /**
     * Fed by both fetchChannelList and fetchFavoritesList, so an observer sees whichever of the
     * two responses was posted last.
     */
    val channelList: MutableLiveData<ChannelListData> = MutableLiveData<ChannelListData>()

    /**
     * May be set to null by fetchMenuRecommend when the matching menu has no recommend group with
     * content.
     */
    val menuRecommend: MutableLiveData<List<HomeMenuRecommend.Menu.Recommend>> =
        MutableLiveData<List<HomeMenuRecommend.Menu.Recommend>>()

    val channelDetail: MutableLiveData<ChannelDetailInfo> = MutableLiveData<ChannelDetailInfo>()
    val channelEpg: MutableLiveData<ChannelEpgListData> = MutableLiveData<ChannelEpgListData>()
    val playAuth: MutableLiveData<PlayAuthData> = MutableLiveData<PlayAuthData>()

    val logoutResult: MutableLiveData<ResultCodeData> = MutableLiveData<ResultCodeData>()

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取播放凭证 回放等
     */
    fun fetchPlayAuth(
        scheduleId: String,
        playType: String = "",
        type: String = "live"
    ) = launchIO {
        // The contentId key carries the schedule id, and playType is sent only when the caller
        // gives a non-empty one.
        val param = HashMap<String, Any>()
        param["contentId"] = scheduleId
        param["type"] = type
        if (playType.isNotEmpty()) {
            param["playType"] = playType
        }
        val requestBody = getBody(param)

        // Posted whatever its resultCode, unlike most fetches here, so observers must check the
        // result themselves.
        val data = repository.getPlayAuth(requestBody)
        playAuth.postValue(data)
    }

    fun fetchVodCategory(categoryId: String, mediaType: String = "vod") = launchIO {
        val param = HashMap<String, Any>()
        param["mediaType"] = mediaType
        param["categoryId"] = categoryId
        val requestBody = getBody(param = param)

        val category = repository.getVodCategory(requestBody)
        // A failed lookup posts nothing, and vodCategory keeps its last good value.
        if (category.resultCode == 0) {
            vodCategory.postValue(category)
        }
    }

    fun logout() {
        launchIO {
            val params = HashMap<String, Any>()
            // The server identifies the session to end by the device id, not by any user field.
            params["mac"] = DeviceInfo.deviceId
            val body = getBody(param = params)
            val data = repository.logout(body)
            if (data.resultCode == 0) {
                // Stored user info is cleared before the result is posted, so an observer reacting
                // to logoutResult already sees the user as logged out.
                UserInfoUtils.clearUserInfo()
                logoutResult.postValue(data)
            }
        }
    }

    fun uploadAvatar(path: String) = launchIO {
        val file = File(path)
        val params = HashMap<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        // The local path is sent as a plain parameter alongside the file part.
        params["avatar"] = path
        // 创建 RequestBody，用于封装构建的RequestBody
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        val data = repository.uploadAvatar(body, params)
        if (data.resultCode == 0) {
            val userInfo: LoginData? = UserInfoUtils.getUserInfo()
            // Only the avatar field of the cached login data is replaced with the URL the server
            // returns, and the whole object is saved again.
            userInfo?.userInfo?.avatar = data.avatar
            UserInfoUtils.saveUserInfo(userInfo!!)
        }
    }

    fun changeFavStatus(assetId: String, action: Int, type: String = "live") = launchIO {
        val params = HashMap<String, Any>()
        params["assetId"] = assetId
        params["type"] = type
        params["action"] = action
        val requestBody = getBody(params)
        // The response is discarded, so callers get no signal of success or failure.
        repository.addFavorite(requestBody)
    }

    /**
     * @param type vod series...
     *
     */
    fun fetchCategoryContentList(
        categoryId: String,
        type: String = "vod",
        page: Int = 0,
        pageSize: Int = 30
    ) {
        // Paging is passed through unchanged; with the defaults the first request asks for page 0
        // holding 30 items.
        launchIO {
            val param = HashMap<String, Any>()
            param["categoryId"] = categoryId
            param["mediaType"] = type
            param["page"] = page
            param["pageSize"] = pageSize

            val requestBody = getBody(param = param)

            val data = repository.listContent(requestBody)
            if (data.resultCode == 0) {
                categoryContent.postValue(data)
            }
        }
    }

    /**
     * 加载二级分类列表
     * @param mediaType vod series...
     */
    fun fetchCategoryList(categoryId: String, mediaType: String = "live") = launchIO {
        val param = HashMap<String, Any>()

        param["mediaType"] = mediaType
        param["categoryId"] = categoryId

        val requestBody = getBody(param = param)

        // Second-level categories under categoryId; only a resultCode of 0 reaches categoryList.
        val data = repository.listCategories(requestBody)
        if (data.resultCode == 0) {
            categoryList.postValue(data)
        }
    }

    fun fetchChannelDetailInfo(scheduleId: String) = launchIO {
        val param = HashMap<String, Any>()

        param["contentId"] = scheduleId

        val requestBody = getBody(param = param)

        val data = repository.getChannelDetail(requestBody)
        if (data.resultCode == 0) {
            channelDetail.postValue(data)
        }
    }

    fun fetchChannelEpg(
        channelId: Int,
        timeOffset: Int = 0,
        page: Int = 0,
        pageSize: Int = -1
    ) = launchIO {
        val param = HashMap<String, Any>()
        param["scheduleType"] = "live"
        // The channel id is sent as a string although callers pass an Int, while the other numeric
        // fields go as numbers.
        param["channelId"] = channelId.toString()
        param["timeOffset"] = timeOffset
        param["page"] = page
        param["pageSize"] = pageSize

        val requestBody = getBody(param = param)

        val data = repository.getChannelSchedules(requestBody)
        if (data.resultCode == 0) {
            channelEpg.postValue(data)
        }
    }

    fun fetchChannelList(categoryId: String, page: Int = 0, pageSize: Int = -1) = launchIO {
        val param = HashMap<String, Any>()

        param["categoryId"] = categoryId
        param["page"] = page
        param["pageSize"] = pageSize

        val requestBody = getBody(param = param)

        // Filled only on success, the same field that fetchFavoritesList also fills.
        val data = repository.listChannels(requestBody)
        if (data.resultCode == 0) {
            channelList.postValue(data)
        }
    }

    /**
     * 获取收藏列表
     */
    fun  fetchFavoritesList(type:String = "live", page:Int = 0, pageSize:Int = 150) = launchIO {
        val param = HashMap<String, Any>()

        param["type"] = type
        param["page"] = page
        param["pageSize"] = pageSize

        val requestBody = getBody(param = param)

        val data = repository.listChannelFavorites(requestBody)
        // The favourites response lists its items under contents, so they are copied into
        // channels, letting observers of channelList read both responses the same way. It is
        // posted without a resultCode check.
        data.channels = data.contents
        channelList.postValue(data)
    }

    /**
     * 获取首页（一级分类） 导航栏
     * isRequiredChildNode 控制是否同时获取子节点
     */
    fun fetchMenuData(isRequiredChildNode: Boolean = false, menuId:Int = 0) = launchIO {
        val param = HashMap<String, Any>()

        param["menuId"] = menuId
        param["mac"] = DeviceInfo.deviceId
        param["type"] = ""
        // When true, the server is asked to return child menu nodes together with the top-level
        // menus.
        param["isRequiredChildNode"] = isRequiredChildNode

        val requestBody = getBody(param = param)

        val data = repository.getHomeMenu(requestBody)
        if (data.resultCode == 0) {
            menuData.postValue(data)
        }
    }

    fun fetchMenuRecommend(menuId: Int) = launchIO {
        val param = HashMap<String, Any>()
        param["menuId"] = menuId
        val requestBody = getBody(param = param)

        val recommend = repository.getRecommendMenu(requestBody)

        if (recommend.resultCode == 0) {
            // The response may hold several menus, and only the one whose menuId equals the
            // requested id is used; if none matches, nothing is posted.
            val menu = recommend.menus.firstOrNull {
                it.menuId == menuId
            }
            if (menu == null) {
                return@launchIO
            }
            val recommends = ArrayList<HomeMenuRecommend.Menu.Recommend>()
            // Groups whose rContent is null or empty are dropped. For groups [A with no items, B
            // with 3 items, C with null], only B is kept.
            menu.recommend.forEach {
                if (it.rContent?.isNotEmpty() == true) {
                    recommends.add(it)
                }
            }

            if (recommends.isNotEmpty()) {
                // The first kept group's items feed recommendContents directly; in the example
                // above that is B's 3 items, and menuRecommend receives the list holding B.
                recommendContents.postValue(recommends[0].rContent)
                menuRecommend.postValue(recommends)
            } else {
                // Null is posted instead of an empty list so observers can clear what an earlier
                // menu showed.
                menuRecommend.postValue(null)
            }
        }
    }
}
