package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置播放状态 (1 play, 2 pause)
 * cmd : 01003
 * */
@Keep
class SetPlayState(var status : Int) : BaseMessage("01003")
