package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置播放结束
 * cmd : 01009
 * */
@Keep
class SetPlayEnd : BaseMessage("01009")
