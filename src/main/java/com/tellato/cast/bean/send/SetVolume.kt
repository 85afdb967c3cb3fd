package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置音量
 * cmd : 01004
 * */
@Keep
class SetVolume(var volume : Int) : BaseMessage("01004")
