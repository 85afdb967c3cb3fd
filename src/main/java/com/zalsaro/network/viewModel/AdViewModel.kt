/*
 * Fetches ads for a given slot type and delivers them through LiveData. getAdContent sends the
 * type, decodes the returned body and routes the AdInfo to contentAd or pauseAd by type. When the
 * call fails, it posts a -1 AdResult for the playback slots instead. A result code of 1001
 * triggers signDevice, which runs its response through the same decode steps and saves the
 * resulting sign via UserInfoUtils. postAdStatus reports an ad showing and ignores the response.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import com.google.gson.Gson
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.LogUtil
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ad.AdInfo
import com.zalsaro.network.bean.ad.AdResult
import com.zalsaro.network.bean.ad.AdResultCodeData
import com.zalsaro.network.util.XMediaBASE64Util
import com.zalsaro.network.util.XMediaCryptoR
import api.signing.DeviceInfo
import java.nio.charset.Charset
import app.network.api.AdApi

class AdViewModel : BaseViewModel() {
    companion object

    private var service: AdApi = ApiClient.getAdApiSingleton()
    val contentAd = MutableLiveData<AdInfo>()
    val pauseAd = MutableLiveData<AdInfo>()
    val adResult = MutableLiveData<AdResult>()

    fun getAdContent(type: String) = launchIO({
        val param = hashMapOf<String, Any>("adsense" to type)
        val data = service.loadContent(getBody(param))
        // An empty or null body fails before the result code is read. With 1001, failure is still
        // posted for this request after signDevice is started, whatever signing returns.
        if (data.body.isNullOrEmpty()){
            postFailure(type)
        }else if (data.resultCode == 0) {
            postAdInfo(type, parseAdInfo(data))
        } else{
            if (data.resultCode == 1001)
                signDevice()
            postFailure(type)
        }
    },{code,msg -> LogUtil.e(">>>code: $code", msg)
        postFailure(type)})

    // The body arrives encoded and encrypted
    private fun parseAdInfo(data: AdResultCodeData): AdInfo {
        val adBody = data.body
        // Order matters: Base64 decode, decrypt, then Base64 decode the decrypted text again
        // before reading the bytes as UTF-8 JSON.
        val decodeAdBody = XMediaBASE64Util.decode(adBody)
        val adDecryptData = XMediaCryptoR.decryptString(decodeAdBody)
        val encodeAdBody = XMediaBASE64Util.decode(adDecryptData)
        val adStr = String(encodeAdBody, charset = Charset.forName("UTF-8"))
        val adinfo = Gson().fromJson(adStr, AdInfo::class.java)
        LogUtil.e("AdViewModel", adinfo.toString())
        return adinfo
    }

    private fun postFailure(type: String) {
        // Only the three playback slots get a -1 AdResult; a VodPause or unknown type fails
        // without any LiveData update.
        when(type){
            "VodStart","VodEnd","VodMid" ->{
                adResult.postValue(AdResult(type, -1))
            }
        }
    }

    private fun postAdInfo(type: String, data: AdInfo) {
        // An ad with no materials is treated as a failure rather than delivered.
        if (data.materials.isEmpty()) {
            postFailure(type)
            return
        }
        when(type){
            "VodStart","VodEnd","VodMid" ->{
                contentAd.postValue(data)
            }
            "VodPause" ->{
                pauseAd.postValue(data)
            }
        }
    }

    fun postAdStatus(adId:String,materialId:Int,scheduleId:String,duration:String,result:String) = launchIO({
        val param = hashMapOf<String, Any>("adId" to adId, "materialId" to materialId, "scheduleId" to scheduleId, "duration" to duration, "result" to result)
        service.reportAdShow(getBody(param))
    })
    //签名
    fun signDevice() = launchIO({
        val mac = DeviceInfo.helper.getDeviceId()
        val param = hashMapOf<String, Any>("mac" to mac)
        val data = service.signDevice(getBody(param))
        val adBody = data.body
        val decodeAdBody = XMediaBASE64Util.decode(adBody)
        val adDecryptData = XMediaCryptoR.decryptString(decodeAdBody)
        val encodeAdBody = XMediaBASE64Util.decode(adDecryptData)
        val adStr = String(encodeAdBody, charset = Charset.forName("UTF-8"))
        val adResultData = Gson().fromJson(adStr, AdResultCodeData::class.java)
        // Persists the decoded sign; signDevice posts nothing to any LiveData.
        UserInfoUtils.saveAdSign(adResultData.sign)
    })
}
