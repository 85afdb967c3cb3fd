/*
 * Declares Retrofit suspend calls that report playback events and upload catch-up, EPG and
 * time-shift data. Each call POSTs a RequestBody built by the caller.
 */
package app.network.api

import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.player.CycleTimeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CollectionApi {
    /**
     * Six methods, from here through reportEventStop, share this method and path. The server can
     * tell start, pause, resume, end, cycle time and stop apart only by the request body.
     */
    @POST("/collection/v1/event")
    suspend fun reportEventStart(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/event")
    suspend fun reportEventPause(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/event")
    suspend fun reportEventResume(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/event")
    suspend fun reportEventEnd(@Body body: RequestBody): ResultCodeData

    /**
     * getCycleTime uses the same event path but decodes the response as CycleTimeData.
     */
    @POST("/collection/v1/event")
    suspend fun getCycleTime(@Body body: RequestBody): CycleTimeData

    @POST("/collection/v1/event")
    suspend fun reportEventStop(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/catchUp")
    suspend fun uploadCatchUp(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/epg")
    suspend fun uploadEpg(@Body body: RequestBody): ResultCodeData

    @POST("/collection/v1/timeShift")
    suspend fun uploadTimeShift(@Body body: RequestBody): ResultCodeData
}
