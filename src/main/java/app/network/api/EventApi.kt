/*
 * Declares event calls as Retrofit suspend functions posting a RequestBody. They list events,
 * fetch event content, buy an event, check whether the current event is effective and report an
 * event.
 */
package app.network.api

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.event.EventDetailsData
import com.zalsaro.network.bean.event.EventExistNew
import com.zalsaro.network.bean.event.EventListData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {
    @POST("/boapi/v1/activity/list")
    suspend fun listEvents(@Body body: RequestBody): EventListData

    @POST("/boapi/v1/activity/content")
    suspend fun getEventDetails(@Body body: RequestBody): EventDetailsData

    @POST("/boapi/v1/product/activity/purchase")
    suspend fun purchaseEvent(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/activity/current/isEffective")
    suspend fun isEventEffective(@Body body: RequestBody): EventExistNew

    @POST("/boapi/v1/activity/report")
    suspend fun reportEvent(@Body body: RequestBody): ResultCodeData
}
