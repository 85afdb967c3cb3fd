/*
 * Wraps the account calls to the home API: login, registration, verification codes, profile and
 * contact updates, password change, phone area codes and the parental PIN. Each public method
 * builds a HashMap of request fields, turns it into a body with getBody, and calls the matching
 * apiService endpoint inside launchIO. It then posts the response to a MutableLiveData that the UI
 * observes. Only login writes local state, saving user info when the call succeeds.
 */
package com.zalsaro.network.viewModel

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import api.signing.DeviceInfo
import com.zalsaro.common.base.BaseViewModel
import com.zalsaro.common.bean.LoginData
import com.zalsaro.common.util.LoginUtils
import com.zalsaro.common.util.UserInfoUtils
import com.zalsaro.network.bean.ResultCodeData
import com.zalsaro.network.bean.login.AreaData

class LoginViewModel : BaseViewModel() {
    enum class AccountAction {
        Register,
        GetVerify,
        CheckVerify,
        UpdatePhoneOrEmail
    }

    /**
     * Each LiveData keeps the latest response of its call, so an observer that subscribes later
     * still gets it. postValue lets these be set from inside the launchIO block.
     */
    val loginData = MutableLiveData<LoginData>()
    val registerResult = MutableLiveData<ResultCodeData>()
    val checkVerifyResult = MutableLiveData<ResultCodeData>()
    val verifyResult = MutableLiveData<ResultCodeData>()
    /**
     * Shared by updateInfo, updateParentControlPin and updatePhoneOrEmail, so an observer cannot
     * tell from the value alone which call produced it.
     */
    val updateInfoResult = MutableLiveData<ResultCodeData>()
    val areaCodeList = MutableLiveData<AreaData>()
    val updatePwResult = MutableLiveData<ResultCodeData>()

    val parentControlPinResult = MutableLiveData<ResultCodeData>()

    val apiService = ApiClient.homeApiSingleton

    fun login(username: String, password: String, loginType:String = "",
        userAccessToken:String = "", force:Boolean = false) = launchIO {
        val map = HashMap<String, Any>()
        map["username"] = username
        map["password"] = password
        map["force"] = force
        map["loginType"] = loginType
        map["userAccessToken"] = userAccessToken

        val data = apiService.login(getBody(map))
        // A resultCode of 0 counts as success, and user info is saved only then. loginData is
        // posted for every response, so the UI also sees failures.
        if(data.resultCode == 0) {
            UserInfoUtils.saveUserInfo(data)
        }
        loginData.postValue(data)
    }

    fun register(username: String, password: String, phone:String = "",
                 email:String = "", registerType:String = "", phoneAreaCode:String = "", nickName:String = "",
                 avatar:String = "") = launchIO {
        // Every field is sent, and omitted optional arguments go as empty strings rather than
        // being left out.
        val map = HashMap<String, Any>()
        map["username"] = username
        map["password"] = password
        map["registerType"] = registerType
        map["phoneAreaCode"] = phoneAreaCode
        map["nickName"] = nickName
        map["avatar"] = avatar
        map["phone"] = phone
        map["email"] = email

        registerResult.postValue(apiService.register(getBody(map)))
    }

    fun updateInfo(sex: Int, birthday: String, nickName:String) = launchIO {
        val map = HashMap<String, Any>()
        map["sex"] = sex
        map["birthday"] = birthday
        map["nickName"] = nickName

        updateInfoResult.postValue(apiService.updateProfile(getBody(map)))
    }

    /** Sends a new parental PIN as the phone does (member/update with parentControlPin). */
    fun updateParentControlPin(parentControlPin: String) = launchIO {
        val map = HashMap<String, Any>()
        map["parentControlPin"] = parentControlPin

        // Goes into updateInfoResult, not parentControlPinResult, which only getParentControlPin
        // fills.
        updateInfoResult.postValue(apiService.updateProfile(getBody(map)))
    }

    fun updatePhoneOrEmail(phone: String, email: String) = launchIO {
        val map = HashMap<String, Any>()

        // Empty values are left out of the request. If both are empty, the body carries no fields
        // at all.
        if (phone.isNotEmpty())
            map["phone"] = phone
        if (email.isNotEmpty())
            map["email"] = email

        updateInfoResult.postValue(apiService.updatePhoneOrEmail(getBody(map)))
    }

    fun checkVerify(account:String, code: String) = launchIO {
        val map = HashMap<String, Any>()
        map["account"] = account
        map["code"] = code
        // gatewayType is "" when LoginUtils.isEmail accepts the account, and "dialog" otherwise.
        // For example, a phone number gets "dialog". getVerify applies the same rule.
        map["gatewayType"] = if (LoginUtils.isEmail(account)) "" else "dialog"

        checkVerifyResult.postValue(apiService.checkCode(getBody(map)))
    }

    fun getAreaCodeList() = launchIO {
        val map = HashMap<String, Any>()
        // The "mac" field carries the device id from DeviceInfo.helper, not an address read here.
        map["mac"] = DeviceInfo.helper.deviceId

        areaCodeList.postValue(apiService.listPhoneAreaCodes(getBody(map)))
    }

    fun getParentControlPin() = launchIO {
        val map = HashMap<String, Any>()
        map["mac"] = DeviceInfo.helper.deviceId
        map["type"] = "2"

        parentControlPinResult.postValue(apiService.getParentControlPin(getBody(map)))
    }

    fun updatePw(account:String, password: String, oldPassword:String = "", type:String = "") = launchIO {
        val map = HashMap<String, Any>()
        map["account"] = account
        map["password"] = password
        // oldPassword and type are sent as "" when omitted, unlike updatePhoneOrEmail, which drops
        // empty fields.
        map["oldPassword"] = oldPassword
        map["type"] = type

        updatePwResult.postValue(apiService.updatePassword(getBody(map)))
    }

    fun getVerify(account:String, useType:Int) = launchIO {
        val map = HashMap<String, Any>()
        map["account"] = account
        // useType is passed through unchanged as an Int.
        map["useType"] = useType
        map["gatewayType"] = if (LoginUtils.isEmail(account)) "" else "dialog"

        verifyResult.postValue(apiService.sendVerificationCode(getBody(map)))
    }
}
