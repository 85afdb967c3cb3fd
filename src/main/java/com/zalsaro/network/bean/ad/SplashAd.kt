/*
 * Holds a result code and its description together with one animation, which lists its pictures;
 * the animation can be replaced after creation.
 */
package com.zalsaro.network.bean.ad

import androidx.annotation.Keep

@Keep
data class SplashAd(
    //动画信息
    var animation: Animation,
    //操作说明
    val description: String,
    //操作结果代码
    val resultCode: Int
) {
    /**
     * Duration defaults to 0 when it is not passed.
     */
    @Keep
    data class Animation(
        val duration: Int = 0, // 动画持续时间
        val id: Int, // 动画ID
        val name: String, // 动画名称
        val pictures: List<Picture>,
        val url: String // 动画地址
    ) {
        /**
         * Each picture carries its own URL, apart from the animation's URL.
         */
        @Keep
        data class Picture(
            val filesize: Int, // 文件大小
            val height: Int, // 图片高
            val name: String, // 图片名称
            val url: String, // 图片地址
            val width: Int // 图片宽
        )
    }
}
