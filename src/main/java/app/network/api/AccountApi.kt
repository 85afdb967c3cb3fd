/*
 * Declares the account calls as Retrofit suspend functions. Each one POSTs a caller-built
 * RequestBody, and Retrofit turns the response into the declared type. The calls cover
 * registration, login, verification codes, phone area codes, profile and password updates, and the
 * parental-control PIN.
 */
package app.network.api

import com.zalsaro.common.bean.LoginData
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.login.AreaData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {
    /**
     * A leading slash makes Retrofit resolve the path from the host root, replacing any path in
     * the base URL.
     */
    @POST("/boapi/v1/member/getParentControlPin")
    suspend fun getParentControlPin(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/auth/register")
    suspend fun register(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/generate/verificationCode")
    suspend fun sendVerificationCode(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/phoneAreaCode/list")
    suspend fun listPhoneAreaCodes(@Body body: RequestBody): AreaData

    @POST("/boapi/v1/member/update/phoneOrEmail")
    suspend fun updatePhoneOrEmail(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/member/update/password")
    suspend fun updatePassword(@Body body: RequestBody): ResultCodeData

    @POST("/boapi/v1/member/update")
    suspend fun updateProfile(@Body body: RequestBody): ResultCodeData

    /**
     * Unlike the other calls here, login returns LoginData rather than ResultCodeData.
     */
    @POST("/boapi/v1/auth/login")
    suspend fun login(@Body body: RequestBody): LoginData

    @POST("/boapi/v1/checkCode")
    suspend fun checkCode(@Body body: RequestBody): ResultCodeData
}
