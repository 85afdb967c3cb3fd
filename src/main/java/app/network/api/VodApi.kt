/*
 * Retrofit suspend calls for the VOD details screen, each POSTing a caller-built request body to a
 * path under /boapi/v1. Read calls return their own data beans. The calls that change server state
 * (play record, rating, favourites, new comment) return only ResultCodeData. As suspend functions
 * they must run in a coroutine, and a non-2xx reply is thrown as an exception rather than
 * returned.
 */
package app.network.api

import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.network.bean.CommentsData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.VodDetailsData
import com.zalsaro.network.bean.VodRecommendData
import com.zalsaro.network.bean.VodSeasonData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * VOD detail endpoints: details, seasons, related titles, play auth, history, rating, favourites
 * and comments.
 */
interface VodApi {
    @POST("/boapi/v1/content/detail")
    suspend fun getVodDetailInfo(@Body body: RequestBody): VodDetailsData

    @POST("/boapi/v1/seasons/detail")
    suspend fun getSeasonDetailInfo(@Body body: RequestBody): VodSeasonData

    @POST("/boapi/v1/recommend/related")
    suspend fun getVodRecommendInfo(@Body body: RequestBody): VodRecommendData

    /**
     * Unlike the other beans here, the play auth bean comes from the common package.
     */
    @POST("/boapi/v1/play/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData

    @POST("/boapi/v1/play/record")
    suspend fun addPlayHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/content/rate")
    suspend fun rateVideo(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/favorites/record")
    suspend fun changeFavStatus(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/comment/list")
    suspend fun getComments(@Body body: RequestBody): CommentsData

    @POST("/boapi/v1/comment/add")
    suspend fun sendComment(@Body body: RequestBody): ResultCodeData
}
