/*
 * Holds a parsed splash template response: nested template Data plus a description and result
 * code.
 */
package com.zalsaro.network.bean.splash

import androidx.annotation.Keep

@Keep
data class Template(val data: Data, val description: String, val resultCode: Int) {
    @Keep
    data class Data(val deviceType: String, val path: String, val style: String, var templateCode: String, val tenantCode: String)
}
