/*
 * Models a nested response: a top-level object with a result code and description wraps menus,
 * each menu holds recommendation blocks, each block lists content items, and an item may list
 * purchasable products. Only the three inner levels implement Serializable, so a block can be
 * serialized with all its items and products, while the top object and menus cannot.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class HomeMenuRecommend(
    val description: String,
    val menus: List<Menu>,
    val resultCode: Int,
) {

    /**
     * Menu is not Serializable, so only its recommend blocks, not the menu itself, can go through
     * Java serialization.
     */
    @Keep
    data class Menu(
        val focusIcon: String,
        val icon: String,
        val menuId: Int,
        val menuName: String,
        val poster: String,
        val recommend: List<Recommend>,
        val sort: Int,
        val style: String,
        val type: String,
    ) {

        /**
         * rContent, style and type are var, so they can be changed after construction; data-class
         * equals and hashCode include them, so such changes alter both.
         */
        @Keep
        data class Recommend(
            val categoryId: String,
            val createTime: Long,
            val description: String,
            val isDisplayTitle: String,
            val maxDisplayCount: Int,
            val poster: String,
            var rContent: MutableList<RContent>,
            val sort: Int,
            var style: String,
            val sub_title: String,
            val title: String,
            var type: String,
            val url: String,
        ) : Serializable {

            /**
             * Only title, type and sort lack defaults; poster and vPoster are the only nullable
             * fields, defaulting to an empty string rather than null.
             */
            @Keep
            data class RContent(
                var title: String,
                val poster: String? = "",
                val type: String,
                var url: String = "",
                val sort: Int,
                val channelId: Int = 0,
                val background: String = "",
                val categoryType: String = "",
                val createTime: Long = 0,
                val description: String = "",
                val duration: Int = 0,
                val episodeTotal: Int = 0,
                val episodeUpdated: Int = 0,
                val hitCount: Int = 0,
                val icon: String = "",
                val isDisplayTitle: String = "",
                val isVip: String = "",
                val markUrl: String = "",
                val onlineyear: Int = 0,
                val product: List<Product> = ArrayList(),
                val productId: String = "",
                val resAssetId: String = "",
                val seasonsTotalNum: Int = 0,
                val star: String = "",
                val style: String = "",
                val subtitle: String = "",
                val templateModel: String = "",
                val vPoster: String? = "",
            ) : Serializable {

                /**
                 * Product is Serializable, so serializing an RContent that holds products does not
                 * fail on them.
                 */
                @Keep
                data class Product(
                    val currency: String,
                    val cycle: Int,
                    val cycleUnit: String,
                    val description: String,
                    val payPlan: String,
                    val price: Double,
                    val productId: Int,
                    val productName: String,
                    val purchaseType: String,
                ) : Serializable


            }

        }

    }

}
