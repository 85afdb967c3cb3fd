/*
 * Declares notification calls as Retrofit suspend functions. They show and list messages, count
 * new ones and fetch the Firebase open-record and external-token-record counts.
 */
package app.network.api

import com.alnora.network.bean.NotificationCountData
import com.alnora.network.bean.NotificationData
import com.zalsaro.network.bean.ResultCodeData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {
    @POST("/boapi/v1/sms/show")
    suspend fun showSms(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/sms/list")
    suspend fun listSms(@Body body: RequestBody): NotificationData

    /**
     * Three count calls return NotificationCountData, so callers parse each through the same type.
     */
    @POST("/boapi/v1/device/firebase/openRecord")
    suspend fun getFirebaseOpenCount(@Body body: RequestBody): NotificationCountData

    @POST("/boapi/v1/device/externalTokenRecord")
    suspend fun getExternalTokenCount(@Body body: RequestBody): NotificationCountData

    @POST("/boapi/v1/sms/new/count")
    suspend fun getNewSmsCount(@Body body: RequestBody): NotificationCountData
}
