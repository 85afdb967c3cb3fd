/*
 * Retrofit suspend calls for the search screens: each one POSTs a request body built by the caller
 * and returns the parsed response bean, so this interface fixes only the paths and the response
 * types.
 */
package app.network.api

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.search.PopularTagData
import com.zalsaro.network.bean.search.SearchHistoryData
import com.zalsaro.network.bean.search.SearchResultData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Search endpoints: popular tags, this device's search history and the global search.
 */
interface SearchApi {
    @POST("/boapi/v1/global/hotSearchList")
    suspend fun searchPopular(@Body body: RequestBody): PopularTagData

    @POST("/boapi/v1/search/history")
    suspend fun searchHistory(@Body body: RequestBody): SearchHistoryData

    /**
     * Answers with a result code only, not with the history that remains.
     */
    @POST("/boapi/v1/search/history/delete")
    suspend fun clearSearchHistory(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/global/search")
    suspend fun searchResult(@Body body: RequestBody): SearchResultData
}
