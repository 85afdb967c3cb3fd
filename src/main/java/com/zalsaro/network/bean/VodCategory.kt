/*
 * Models a response holding one category id and name, plus a list of Category values.
 */
package com.zalsaro.network.bean

import androidx.annotation.Keep

@Keep
data class VodCategory(
    val categoryId: Int,
    val categoryName: String,
    val categorys: List<Category>,
    val description: String,
    val resultCode: Int
)
