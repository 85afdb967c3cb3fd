/*
 * Models a response with a result code, a description and an avatar string.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class UploadAvatarData(
    val description: String,
    val resultCode:Int,
    val avatar:String
)
