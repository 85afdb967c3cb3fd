package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置播放进度
 * cmd : 01002
 * */
@Keep
class SetProgress(var progress : Long) : BaseMessage("01002")
