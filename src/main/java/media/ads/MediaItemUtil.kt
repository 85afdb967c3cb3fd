/*
 * Authorises playback of a media item and fills that item with quality choices and ad URLs before
 * handing it back through callbacks. fetchContent delegates to getContent, which posts the device
 * id, the content id and a type to the play-auth API. On result code 0, buildQualities rebuilds
 * the quality list and picks a selection, and only when one is picked does refreshAd run, followed
 * by onSuccess. refreshAd requests ad materials concurrently on the IO dispatcher through
 * requestAd, which decodes each encrypted response. The MediaItem is changed in place, so
 * onSuccess receives the same object that was passed in.
 */
package media.ads

import app.network.ApiClient
import app.network.FeatureFlags
import api.signing.DeviceInfo
import com.google.gson.Gson
import com.tellato.cast.R
import com.tellato.cast.bean.framework.MediaItem
import com.tellato.cast.bean.framework.Quality
import com.tellato.cast.bean.send.AdsList
import com.zalsaro.common.CommonManager
import com.zalsaro.common.base.getBody
import com.zalsaro.common.bean.PlayAuthData
import com.zalsaro.common.util.LogUtil
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.bean.ad.AdResultCodeData
import com.zalsaro.network.util.XMediaBASE64Util
import com.zalsaro.network.util.XMediaCryptoR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.nio.charset.Charset

object MediaItemUtil {

    /**
     * Callbacks run in the caller's coroutine context, since only the ad requests switch to the IO
     * dispatcher; an exception from the auth call itself is not caught here and propagates to the
     * caller.
     */
    suspend fun fetchContent(
        mediaItem: MediaItem,
        onSuccess: (MediaItem) -> Unit,
        onError: (String) -> Unit
    ) {
        getContent(mediaItem, onSuccess, onError)
    }

    private suspend fun getContent(
        mediaItem: MediaItem,
        onSuccess: (MediaItem) -> Unit,
        onError: (String) -> Unit
    ) {
        val params = hashMapOf<String, String>()
        params["mac"] = DeviceInfo.getDeviceId()
        params["contentId"] = mediaItem.contentId
        // Both "live" and "timeShift" are sent as type live, and any other value is sent as vod.
        when (mediaItem.type) {
            // Catch-up content is authorised as live with an extra play type
            "catchup" -> {
                params["playType"] = "catchup"
                params["type"] = "live"
            }
            "live", "timeShift" -> params["type"] = "live"
            else -> params["type"] = "vod"
        }
        val data = ApiClient.authApi.getPlayAuth(getBody(params))
        // Codes other than 1051, 1009 and 2000 fall back to the generic play error, which is the
        // same message used when authorisation succeeds but no quality can be selected.
        when (data.resultCode) {
            0 -> {
                buildQualities(mediaItem, data)
                // Quality stays null when the previous choice is absent from the new list and no
                // entry is flagged default, for example with an empty playUrlList; in that case
                // ads are not fetched.
                if (mediaItem.quality == null) {
                    onError(CommonManager.context.getString(R.string.vod_detail_v2_play_Error))
                } else {
                    refreshAd(mediaItem)
                    onSuccess(mediaItem)
                }
            }
            1051 -> {
                onError(CommonManager.context.getString(R.string.vod_detail_v2_area_Limit))
            }
            1009 -> {
                onError(CommonManager.context.getString(R.string.vod_detail_v2_login))
            }
            2000 -> {
                onError(CommonManager.context.getString(R.string.vod_detail_v2_purchase))
            }
            else -> {
                onError(CommonManager.context.getString(R.string.vod_detail_v2_play_Error))
            }
        }
    }

    private suspend fun refreshAd(
        mediaItem: MediaItem
    ) {
        // The flag is compared with true, so null counts as no ads and clears both ad fields
        // below.
        if (mediaItem.isHasVideoAd == true) {
            // With the debug flag on, adsType 2 carries one VAST URL in the fourth AdsList slot;
            // otherwise adsType 1 fills the named start, middle and end slots.
            if (FeatureFlags.isDebugEnabled()) {
                mediaItem.adsType = 2
                // withContext returns only after every async child completes, so each await yields
                // a URL or null.
                mediaItem.adsList = withContext(Dispatchers.IO) {
                    when (mediaItem.type) {
                        "live", "timeShift" -> {
                            val liveVastAsync = async { requestAd("LiveVast")?.url }
                            AdsList(null, null, null, liveVastAsync.await(), null)
                        }
                        else -> {
                            val vastAdAsync = async { requestAd("VastAd")?.url }
                            AdsList(null, null, null, vastAdAsync.await(), null)
                        }
                    }
                }
            } else {
                mediaItem.adsType = 1
                mediaItem.adsList = withContext(Dispatchers.IO) {
                    when (mediaItem.type) {
                        "live", "timeShift" -> {
                            val vodStartAsync = async { requestAd("VodStart")?.url }
                            AdsList(startAds = vodStartAsync.await())
                        }
                        else -> {
                            // All three requests start before any await, so they run concurrently,
                            // and a failure nulls only its own slot because requestAd catches
                            // exceptions.
                            val vodStartAsync = async { requestAd("VodStart")?.url }
                            val vodMidAsync = async { requestAd("VodMid")?.url }
                            val vodEndAsync = async { requestAd("VodEnd")?.url }
                            AdsList(
                                startAds = vodStartAsync.await(),
                                middleAds = vodMidAsync.await(),
                                endAds = vodEndAsync.await()
                            )
                        }
                    }
                }
            }
        } else {
            mediaItem.adsType = null
            mediaItem.adsList = null
        }
    }

    /**
     * Returns the first material, or null when the list is empty or when the request or decoding
     * throws.
     */
    private suspend fun requestAd(position: String): AdInfo.Material? {
        return try {
            val params = hashMapOf<String, String>()
            params["adsense"] = position
            val adInfo = ApiClient.adApi.loadContent(getBody(params)).decode()
            adInfo.materials.getOrNull(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun buildQualities(mediaItem: MediaItem, data: PlayAuthData) {
        // The name is read before the list is replaced, so an earlier choice survives
        // re-authorisation if a quality with the same name comes back.
        val lastQualityName = mediaItem.quality?.name
        var default: Quality? = null
        // Every quality shares the response's drmAuthUrl, and if several entries are flagged
        // default the last one wins.
        mediaItem.qualitys = data.playUrlList.map {
            Quality(
                name = it.qualityName,
                drmAuthUrl = data.drmAuthUrl,
                playUrl = it.playUrl,
                timeShiftUrl = it.timeShiftUrl,
            ).also { quality ->
                if (it.isDefault) {
                    default = quality
                }
            }
        }
        mediaItem.quality = null
        // With a previous choice of "HD" and a new list of SD (default) and HD, HD is kept; with a
        // previous choice of "4K", the fallback below picks SD.
        mediaItem.qualitys?.forEach {
            if (it.name == lastQualityName) {
                mediaItem.quality = it
            }
        }
        if (mediaItem.quality == null) {
            mediaItem.quality = default
        }
    }

    // The body is Base64, encrypted, and Base64 again around the JSON
    private fun AdResultCodeData.decode(): AdInfo {
        val adResultData = body
        val array = XMediaCryptoR.decryptString(XMediaBASE64Util.decode(adResultData))
        val newByte = XMediaBASE64Util.decode(array)
        // A malformed body throws here or in Gson, and requestAd catches it.
        val dataJson = String(newByte, Charset.forName("UTF-8"))
        val adInfo = Gson().fromJson(dataJson, AdInfo::class.java)
        // Logs the whole parsed ad info at error level under a fixed tag.
        LogUtil.e("AdViewModel", adInfo.toString())
        return adInfo
    }

}
