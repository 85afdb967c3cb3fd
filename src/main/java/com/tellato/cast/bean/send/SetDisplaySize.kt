package com.tellato.cast.bean.send

import androidx.annotation.Keep

import com.tellato.cast.bean.BaseMessage

/**
 * 设置显示方式
 * cmd : 01008
 * */
@Keep
class SetDisplaySize(var size : Int) : BaseMessage("01008")
