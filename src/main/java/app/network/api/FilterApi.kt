/*
 * Declares the calls that fetch filter groups and then the content matching chosen filters.
 */
package app.network.api

import com.zalsaro.network.bean.category.CategoryVideoInfo
import com.zalsaro.network.bean.category.ConditionInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface FilterApi {
    @POST("/boapi/v1/filter/group")
    suspend fun getFilterGroups(@Body body: RequestBody): ConditionInfo

    @POST("/boapi/v1/filter/content")
    suspend fun getFilteredContent(@Body body: RequestBody): CategoryVideoInfo
}
