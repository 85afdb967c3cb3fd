package com.zalsaro.network.bean

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming so property names stay as declared. The channel payload sits
 * beside resultCode and description.
 */
@Keep
data class ChannelDetailInfo(
    val channel: Channel,
    val description: String,
    val resultCode: Int
) {
    /**
     * isTimeShift is the only property with a default, the empty string. It and timeShift are var,
     * so both can change after construction. isFenbeMex and isTimeShift are strings, not
     * booleans.
     */
    @Keep
    data class Channel(
        val channelName: String,
        //电视台号
        val channelNumber: Int,
        val description: String,
        val id: Int, //电视台id
        val isFavorites: Boolean, //是否收藏
        val isFenbeMex: String, //是否有家长锁
        val isPreview: Boolean, //是否预览
        var isTimeShift: String = "", //是否开启timeShift
        val logo: String,
        val padLogo: String,
        val pcLogo: String,
        val phoneLogo: String,
        val poster: String,
        val productId: String, //产品id
        val products: List<Any>,
        val provider: Provider,
        val quality: String, //清晰度
        val recordDays: Int, //回放多少天
        val scheduleId: String,
        val star: String,
        var timeShift: Int
    ) {
        @Keep
        data class Provider(
            val icon: String,
            val logo: String,
            val poster: String,
            val providerCode: String,
            val providerName: String
        )
    }
}
