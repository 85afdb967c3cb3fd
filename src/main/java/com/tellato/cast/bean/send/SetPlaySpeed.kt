package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置播放速率
 * cmd : 01007
 * */
@Keep
class SetPlaySpeed(var rate : Float) : BaseMessage("01007")
