/*
 * Declares ad calls that load content, sign the device and report an ad shown. Each POSTs a
 * RequestBody and returns AdResultCodeData, under /v1 rather than /boapi.
 */
package app.network.api

import com.zalsaro.network.bean.ad.AdResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AdApi {
    @POST("/v1/ad/content")
    suspend fun loadContent(@Body body: RequestBody): AdResultCodeData

    @POST("/v1/device/sign")
    suspend fun signDevice(@Body body: RequestBody): AdResultCodeData

    @POST("/v1/ad/show")
    suspend fun reportAdShow(@Body body: RequestBody): AdResultCodeData
}
