/*
 * Declares calls that list and delete favorites and watch history. Each POSTs a RequestBody and
 * returns the declared type.
 */
package app.network.api

import com.zalsaro.network.bean.FavoritesData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.WatchHistoryData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FavoritesApi {
    /**
     * ContentApi.listChannelFavorites uses this same path.
     */
    @POST("/boapi/v1/favorites/list")
    suspend fun listFavorites(@Body body: RequestBody): FavoritesData

    @POST("/boapi/v1/play/list")
    suspend fun listWatchHistory(@Body body: RequestBody): WatchHistoryData

    @POST("/boapi/v1/favorites/delete")
    suspend fun deleteFavorite(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/play/delete")
    suspend fun deletePlayRecord(@Body body: RequestBody): ResultCodeData
}
