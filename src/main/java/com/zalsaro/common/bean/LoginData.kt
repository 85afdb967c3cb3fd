/*
 * Holds a login result as fixed values: a description, a result code, two token strings and a
 * nested user profile.
 */
package com.zalsaro.common.bean

import androidx.annotation.Keep

@Keep
data class LoginData(
    val description: String,
    val resultCode: Int,
    val token: String,
    val accessToken: String,
    val userInfo: UserInfo
) {
    /**
     * Fields declared var, such as nickName, avatar, phone and the counts, can be changed on a
     * held instance; val fields keep their constructed values.
     */
    @Keep
    data class UserInfo(
        var aboutMe: String,
        var avatar: String,
        val balance: Double,
        var birth: String,
        var birthday: Long,
        var email: String,
        var fansCount: Int,
        val integral: Int,
        val isComment: Boolean,
        val isMedia: Boolean,
        val isSmsVerified: Int,
        val memberId: String,
        val name: String,
        var nickName: String,
        val openId: String,
        var parentControlPin: String,
        var phone: String,
        val phoneAreaCode: String,
        var praiseCount: Int,
        var sex: String,
        val signature: String,
        var subscribeCount: Int,
        val userid: String,
        val validPackage: String,
        val vip: String,
        val adDuration: Int,
        val memberLever: String,
        val isAD: String,
        val payPlan: String,
        var isSubscribe: Boolean,
    )
}
