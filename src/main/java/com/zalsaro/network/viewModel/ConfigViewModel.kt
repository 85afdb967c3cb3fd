/*
 * Fetches server configuration and link information for this device, sending its device id under
 * "mac". getConfig stores its result through UserInfoUtils rather than any LiveData, while
 * getLinkInfo publishes through linkInfoLiveData, so only link info can be observed. Both run
 * inside launchIO and return its Job.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import api.signing.DeviceInfo
import app.network.api.SystemInfoApi
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ConfigInfoData
import com.zalsaro.network.bean.LinkInfoData
import kotlinx.coroutines.Job

class ConfigViewModel : BaseViewModel() {
    private val configService: SystemInfoApi = ApiClient.getAdRetrofit()
    private val sysInfoLiveData: MutableLiveData<ConfigInfoData.SysInfo> = MutableLiveData()
    private val linkInfoLiveData: MutableLiveData<LinkInfoData.LinkInfo> = MutableLiveData()

    fun getLinkInfoLiveData(): MutableLiveData<LinkInfoData.LinkInfo> {
        return linkInfoLiveData
    }

    fun getConfig(): Job {
        return launchIO {
            val map = HashMap<String, Any>()
            map["mac"] = DeviceInfo.getDeviceId()
            val data = configService.getSysInfo(getBody(map))
            // Only a resultCode of 0 triggers the saves; any other code leaves previously stored
            // values untouched.
            if (data.resultCode == 0) {
                val manager = UserInfoUtils.Companion

                manager.saveLiveDuration(data.sysInfo.pLiveDuration.toLong())
                manager.saveVodDuration(data.sysInfo.pVodDuration.toLong())
                manager.saveContactEmail(data.sysInfo.email)
                manager.saveIsJump(data.sysInfo.isJump)
            }
        }
    }

    fun getLinkInfo(): Job {
        return launchIO {
            val map = HashMap<String, Any>()
            map["mac"] = DeviceInfo.getDeviceId()
            val data: LinkInfoData = configService.getLinkInfo(getBody(map))
            if (data.resultCode == 0) {
                // postValue rather than setValue lets this run off the main thread; a non-zero
                // resultCode posts nothing, so observers keep the last link info.
                getLinkInfoLiveData().postValue(data.linkInfo)
            }
        }
    }
}
