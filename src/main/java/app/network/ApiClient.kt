/*
 * Sets up networking once per process. initialize reads the server address and device details,
 * builds an OkHttp client whose interceptor stamps header values on every request, and builds the
 * Retrofit instance on it. It then hands the same address and details to the two SDK managers and
 * the crypto helper. The companion exposes the single ApiClient and the service objects; each lazy
 * one is created from the stored Retrofit on first access, so initialize has to finish first.
 */
package app.network

import android.content.Context
import api.signing.DeviceInfo
import app.network.api.AccountApi
import app.network.api.AdApi
import app.network.api.AuthApi
import app.network.api.CollectionApi
import app.network.api.ContentApi
import app.network.api.EventApi
import app.network.api.FavoritesApi
import app.network.api.FilterApi
import app.network.api.NotificationApi
import app.network.api.PlayRecordApi
import app.network.api.PurchaseApi
import app.network.api.SearchApi
import app.network.api.SplashApi
import app.network.api.SystemInfoApi
import app.network.api.VodApi
import com.tellato.xmedia.acpi.ADApiManager
import com.tellato.xmedia.acpi.XMediaAPIManager
import com.zalsaro.common.BuildConfig
import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.R
import com.zalsaro.network.util.XMediaCryptoR
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services and points the XMedia SDK at the same server, whose address is the
 * string resource server_address. initialize must run (in the Application) before any service is
 * used.
 */
class ApiClient private constructor() {

    /**
     * Reading it before initialize runs throws UninitializedPropertyAccessException.
     */
    private lateinit var retrofit: Retrofit

    fun initialize(context: Context) {
        val address = context.getString(R.string.server_address)
        val mac = DeviceInfo.getDeviceId()
        // Fixed at the time of the call for the SDK setup below; the interceptor recomputes the
        // same choice per request.
        val deviceType = if (CommonManager.isTablet) "androidtablet" else "androidmobile"
        val appVersion = DeviceInfo.getAppVersion(context)
        val language = UserInfoUtils.getUserLanguage()
        // A null tenant code becomes an empty string here, so the header and both SDK calls get a
        // non-null value.
        val tenantCode = UserInfoUtils.getCurTenantCode() ?: ""
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // The XMedia header set without its signature; the login token, the ad device
                // sign and the device kind are read per request, as the services outlive this client
                chain.proceed(
                    chain.request().newBuilder()
                        .header("X-token", UserInfoUtils.getToken())
                        .header("X-Sign", UserInfoUtils.getAdSign())
                        .header("X-mac", mac)
                        .header("X-deviceType", if (CommonManager.isTablet) "androidtablet" else "androidmobile")
                        .header("X-version", appVersion)
                        .header("X-languageCode", language)
                        .header("X-tenantCode", tenantCode)
                        .build()
                )
            }
            .build()
        // Retrofit rejects a base URL whose path does not end in "/", and the ad setup below
        // appends "v1/" directly, so server_address is expected to end with a slash.
        retrofit = Retrofit.Builder()
            .baseUrl(address)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Receives the login token as it is now, unlike the interceptor, which reads it per
        // request.
        XMediaAPIManager.newInstance().initAPI(
            address, mac, deviceType, UserInfoUtils.getAreaCode(), appVersion,
            DeviceInfo.getModel(), DeviceInfo.getModel(), android.os.Build.MANUFACTURER,
            android.os.Build.VERSION.RELEASE, "", BuildConfig.DEBUG, UserInfoUtils.getToken(),
            language, DeviceInfo.getModel(), tenantCode, "", "", false
        )
        // The ad paths ("ad/content", "device/sign", "ad/show") sit under v1/ on the same server
        ADApiManager.newInstance().initAPI(
            address + "v1/", mac, deviceType, "", appVersion, BuildConfig.DEBUG, "", language, "",
            tenantCode
        )
        XMediaCryptoR.init(context)
    }

    /**
     * Calls create each time, so it returns a new service object per call, while the lazy
     * properties below build theirs once.
     */
    fun collectionApi(): CollectionApi = create()

    companion object {
        // Created when the companion is first touched; its retrofit stays unset until initialize
        // is called on it via getInstance.
        private val instance = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = instance

        // Reads instance.retrofit at call time, so a service built before initialize throws, and
        // one built after keeps the Retrofit of that moment.
        private inline fun <reified T> create(): T = instance.retrofit.create(T::class.java)

        // Kotlin's default lazy is synchronized, so concurrent first accesses still create one
        // service.
        val homeApiSingleton: AccountApi by lazy { create<AccountApi>() }
        val searchApiSingleton: SearchApi by lazy { create<SearchApi>() }
        val splashApiSingleton: SplashApi by lazy { create<SplashApi>() }
        val authApi: AuthApi by lazy { create<AuthApi>() }
        val adApi: AdApi by lazy { create<AdApi>() }
        val notificationApiSingleton: NotificationApi by lazy { create<NotificationApi>() }
        private val contentService: ContentApi by lazy { create<ContentApi>() }
        private val filterApi: FilterApi by lazy { create<FilterApi>() }
        private val favoritesApi: FavoritesApi by lazy { create<FavoritesApi>() }
        private val purchaseApi: PurchaseApi by lazy { create<PurchaseApi>() }
        private val vodApi: VodApi by lazy { create<VodApi>() }
        private val playRecordApi: PlayRecordApi by lazy { create<PlayRecordApi>() }
        private val eventApi: EventApi by lazy { create<EventApi>() }
        private val systemInfoApi: SystemInfoApi by lazy { create<SystemInfoApi>() }

        // Each getter forces the matching lazy property and returns the same object on every call.
        fun getContentApi(): ContentApi = contentService
        fun getCategoryApiSingleton(): FilterApi = filterApi
        fun getFavoritesApiSingleton(): FavoritesApi = favoritesApi
        fun getPayApiSingleton(): PurchaseApi = purchaseApi
        fun getVodApiSingleton(): VodApi = vodApi
        fun getAdApiSingleton(): AdApi = adApi
        fun getAdRetrofit(): SystemInfoApi = systemInfoApi
        fun getHistoryApiSingleton(): PlayRecordApi = playRecordApi
        fun getCastApiSingleton(): EventApi = eventApi
    }
}
