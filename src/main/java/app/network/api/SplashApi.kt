package app.network.api

import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.bean.splash.Template
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Start-up endpoints: the splash animation and the UI template; the template sits under auth/v1.
 */
interface SplashApi {
    @POST("/boapi/v1/startup/animation")
    suspend fun splashAd(@Body body: RequestBody): SplashAd

    /**
     * This is the only path without the /boapi prefix.
     */
    @POST("/auth/v1/getTemplate")
    suspend fun template(@Body body: RequestBody): Template
}
