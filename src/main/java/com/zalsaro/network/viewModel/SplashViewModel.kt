/*
 * Loads the splash ad and the splash template for this device, sending the device id from
 * DeviceInfo as the only request parameter. Each request runs through launchIO and delivers its
 * result with postValue. Any exception posts null, so observers must treat null as a failed load.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.api.SplashApi
import app.network.ApiClient
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.network.bean.ad.SplashAd
import com.zalsaro.network.bean.splash.Template
import api.signing.DeviceInfo

class SplashViewModel : BaseViewModel() {

    val service: SplashApi = ApiClient.splashApiSingleton
    val splashAd: MutableLiveData<SplashAd> = MutableLiveData()
    val template: MutableLiveData<Template.Data> = MutableLiveData()


    fun fetchSplashAd() = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        try {
            val ad = service.splashAd(getBody(params))
            // The ad is posted with no resultCode check, unlike fetchTemplate.
            splashAd.postValue(ad)
        } catch (e: Exception) {
            splashAd.postValue(null)
        }
    }

    fun fetchTemplate() = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        try {
            // A failed request posts null below; a non-zero resultCode posts nothing, leaving
            // template unchanged.
            val result = service.template(getBody(params))
            if (result.resultCode == 0) {
                template.postValue(result.data)
            }
        } catch (e: Exception) {
            template.postValue(null)
        }
    }
}
