/*
 * Describes one category with display and ordering fields, all required and non-null, unlike the
 * defaulted nested Category.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class CategoryX(
    val categoryId: Int,
    val categoryName: String,
    val icon: String,
    val mediaType: String,
    val parentId: Int,
    val poster: String,
    val sort: Int,
    val style: String
)
