package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置播放Quality
 * cmd : 01001
 * */
@Keep
class SetQuality(var drmAuthUrl: String?, var playUrl: String) : BaseMessage("01001")
