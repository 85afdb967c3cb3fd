/*
 * Mutable base for cast messages, with an empty sessionId, action "01" and type "vod" by default.
 */
package com.tellato.cast.bean

import androidx.annotation.Keep

/**
 * 包含基础消息
 */
@Keep
open class BaseMessage {

    //分组ID，用来区分不同的会话，一次会话有一个sessionId
    var sessionId = ""

    //业务动作
    var action = "01"

    //业务类型
    var type = "vod"

    constructor()
    constructor(action: String) {
        this.action = action
    }
}
