/*
 * Declares the single call that records a play; it POSTs a RequestBody and returns ResultCodeData.
 */
package app.network.api

import com.zalsaro.network.bean.ResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayRecordApi {
    @POST("/boapi/v1/play/record")
    suspend fun addPlayRecord(@Body body: RequestBody): ResultCodeData
}
