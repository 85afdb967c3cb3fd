package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming so a reflection-based JSON mapper can still match these
 * property names to response fields; renaming a property changes the field it reads.
 */
@Keep
data class AdInfo(
    val adId: Int,
    val adsense: String,
    val materials: List<Material>,
    val scheduleId: String,

    ) {
    /**
     * Field comments use snake_case keys while properties are camelCase, so the mapping relies on
     * the parser's naming policy or exact keys.
     */
    @Keep
    data class Material(
        val adType: String,
        //allow_seconds_jump广告点x秒后可以跳过
        val allowSecondsJump: Int,
        //content 广告内容
        val content: String,
        //describe 广告描述
        val describe: String,
        //duration 素材展示时长
        val duration: Int,
        //effectTime 素材生效时间
        val effectTime: String,
        //file_size 文件大小
        val fileSize: Int,
        //fontColor 广告文字颜色
        val fontColor: String,
        //font_size 广告文字大小
        val fontSize: Int,
        //invalid_time 素材失效时间
        val invalidTime: String,
        //is_allow_jump 是否允许跳转
        val isAllowJump: Boolean,
        //linkUrl 超链接
        val linkUrl: String,
        //material_id 素材id
        val materialId: Int,
        //show_times 素材展示次数
        val showTimes: Int,
        //url 超链接
        val url: String
    )
}
