/*
 * Declares the content calls as Retrofit suspend functions. Each one POSTs a RequestBody and gets
 * back the declared type. They cover play authorization, favorites, home and recommended menus,
 * categories, content lists, channels and schedules, logout, and avatar upload. uploadAvatar is
 * the only multipart call; all the others send one body.
 */
package app.network.api

import com.zalsaro.common.bean.HomeMenuData
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CategoryContentData
import com.zalsaro.network.bean.CategoryListData
import com.zalsaro.network.bean.ChannelDetailInfo
import com.zalsaro.network.bean.ChannelEpgListData
import com.zalsaro.network.bean.ChannelListData
import com.zalsaro.network.bean.HomeMenuRecommend
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.UploadAvatarData
import com.zalsaro.network.bean.VodCategory
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ContentApi {
    @POST("/boapi/v1/play/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData

    @POST("/boapi/v1/favorites/record")
    suspend fun addFavorite(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/menu/list")
    suspend fun getHomeMenu(@Body body: RequestBody): HomeMenuData

    /**
     * This is the same path as FavoritesApi.listFavorites, but the response is decoded as
     * ChannelListData.
     */
    @POST("/boapi/v1/favorites/list")
    suspend fun listChannelFavorites(@Body body: RequestBody): ChannelListData

    @Multipart
    @POST("/boapi/v1/auth/avatar/upload")
    suspend fun uploadAvatar(
        @Part body: MultipartBody.Part,
        @PartMap map: HashMap<String, Any>
    ): UploadAvatarData

    /**
     * listCategories and getVodCategory POST to the same path, so the same kind of request can be
     * decoded as either CategoryListData or VodCategory.
     */
    @POST("/boapi/v1/content/category")
    suspend fun listCategories(@Body body: RequestBody): CategoryListData

    @POST("/boapi/v1/content/category")
    suspend fun getVodCategory(@Body body: RequestBody): VodCategory

    @POST("/boapi/v1/channel/detail")
    suspend fun getChannelDetail(@Body body: RequestBody): ChannelDetailInfo

    @POST("/boapi/v1/content/list")
    suspend fun listContent(@Body body: RequestBody): CategoryContentData

    @POST("/boapi/v1/channel/schedules")
    suspend fun getChannelSchedules(@Body body: RequestBody): ChannelEpgListData

    @POST("/boapi/v1/menu/recommend")
    suspend fun getRecommendMenu(@Body body: RequestBody): HomeMenuRecommend

    @POST("/boapi/v1/auth/logout")
    suspend fun logout(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/channel/list")
    suspend fun listChannels(@Body body: RequestBody): ChannelListData
}
