package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import api.signing.DeviceInfo
import app.network.ApiClient
import app.network.api.NotificationApi
import com.alnora.network.bean.NotificationData
import com.zalsaro.common.base.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    private val service: NotificationApi = ApiClient.notificationApiSingleton
    val unreadCount: MutableLiveData<Int> = MutableLiveData()
    val messages: MutableLiveData<NotificationData> = MutableLiveData()

    /**
     * Posts one page of the device's messages; a non-zero resultCode posts nothing.
     */
    fun fetchMessages(page: Int = 0, pageSize: Int = -1) = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        params["page"] = page
        params["pageSize"] = pageSize
        val result = service.listSms(getBody(params))
        if (result.resultCode == 0) {
            messages.postValue(result)
        }
    }

    /**
     * Posts the number of unread messages; a non-zero resultCode posts nothing.
     */
    fun queryNotificationCount() = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        val result = service.getNewSmsCount(getBody(params))
        if (result.resultCode == 0) {
            unreadCount.postValue(result.count)
        }
    }

    // Marks the opened message read on the server
    fun showSms(id: String) = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        params["id"] = id
        service.showSms(getBody(params))
    }

    // Tells the server that the pushed message with this id was opened on this device
    fun postFirebaseOpenRecord(messageId: String) = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        params["messageId"] = messageId
        service.getFirebaseOpenCount(getBody(params))
    }

    fun uploadFirebaseToken(token: String) = launchIO {
        val params = hashMapOf<String, Any>()
        params["mac"] = DeviceInfo.deviceId
        params["firebaseToken"] = token
        params["isEffective"] = "Y"
        service.getExternalTokenCount(getBody(params))
    }
}
