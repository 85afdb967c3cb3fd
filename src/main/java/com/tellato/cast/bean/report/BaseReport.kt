/*
 * Adds a description string to BaseMessage; ReportProgress builds on it.
 */
package com.tellato.cast.bean.report

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

@Keep
open class BaseReport : BaseMessage() {
    /**
     * 命令描述（一般返回的异常）
     */
    var description = ""
}
