package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 结束投屏
 * cmd : 01010
 * */
@Keep
class FinishCast : BaseMessage("01010")
