/*
 * Declares the calls that fetch system configuration and link information, each POSTing a
 * RequestBody.
 */
package app.network.api

import com.zalsaro.network.bean.ConfigInfoData
import com.zalsaro.network.bean.LinkInfoData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SystemInfoApi {
    @POST("/boapi/v1/sys/info")
    suspend fun getSysInfo(@Body body: RequestBody): ConfigInfoData

    @POST("/boapi/v1/sys/linkInfo")
    suspend fun getLinkInfo(@Body body: RequestBody): LinkInfoData
}
