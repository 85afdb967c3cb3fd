package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置音轨
 * cmd : 01005
 * */
@Keep
class SetAudioTrack(var audio : String) : BaseMessage("01005")
