/*
 * Declares the cast playback authorization call, which returns PlayAuthData.
 */
package app.network.api

import com.zalsaro.common.bean.PlayAuthData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * ContentApi.getPlayAuth returns the same type from a different path.
     */
    @POST("/boapi/v1/cast/auth")
    suspend fun getPlayAuth(@Body body: RequestBody): PlayAuthData
}
