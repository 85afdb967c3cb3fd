package com.tellato.cast.bean.framework

import androidx.annotation.Keep

/**
 * 投屏设备 (a media route: its id and display name)
 */
@Keep
data class RouterDevice(val id: String, val name: String)
