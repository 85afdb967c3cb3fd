package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置字幕
 * cmd : 01006
 * */
@Keep
class SetSubtitle(var subtitle : String) : BaseMessage("01006")
