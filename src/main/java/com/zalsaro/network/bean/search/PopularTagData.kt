/*
 * Popular search labels, each with id and name, plus result code and description.
 */
package com.zalsaro.network.bean.search

import androidx.annotation.Keep

@Keep
data class PopularTagData(
    val description: String,
    val labels: List<Label>,
    val resultCode: Int
) {
    @Keep
    data class Label(
        val id: Int,
        val labelName: String
    )
}
