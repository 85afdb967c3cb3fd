/*
 * Holds one category record with its nested sub-categories; @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class Category(
    val categoryId: Int,
    val categoryName: String,
    val categorys: List<CategoryX>,
    val contentCount: String,
    val icon: String,
    val mediaType: String,
    val parentId: Int,
    val poster: String,
    val relationContent: String,
    val relationPackage: String,
    val sort: Int,
    val style: String
)
