/*
 * Common result code, session id and description fields, defaulting to zero and empty strings,
 * that ReportMediaReady extends.
 */
package com.tellato.cast.bean.receive

import androidx.annotation.Keep

@Keep
open class BaseResponse {
    /**
     * 返回的结果
     */
    var resultCode = 0

    /**
     * 传送过来的标志
     */
    var sessionId = ""

    /**
     * 命令描述（一般返回的异常）
     */
    var description = ""
}
