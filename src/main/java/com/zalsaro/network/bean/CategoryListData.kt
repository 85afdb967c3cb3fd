/*
 * Holds a category list result: a parent category's id and name, a mutable list of child
 * categories, a description and a result code.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryListData(
    val categoryId: Int,
    val categoryName: String,
    val categorys: MutableList<Category>,
    val description: String,
    val resultCode: Int
) {
    /**
     * Only categoryName has to be passed; every other field falls back to zero or an empty string
     * when the caller leaves it out.
     */
    @Keep
    data class Category(
        val categoryId: Int = 0,
        val categoryName: String,
        val contentCount: Int? = 0,
        val icon: String? = "",
        val mediaType: String? = "",
        val parentId: Int? = 0,
        val poster: String? = "",
        val sort: Int? = 0,
        val style: String? = ""
    )
}
