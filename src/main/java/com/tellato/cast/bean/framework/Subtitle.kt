package com.tellato.cast.bean.framework

import androidx.annotation.Keep

/**
 * 字幕 (name is the caption's language code)
 */
@Keep
data class Subtitle(val name: String, val url: String)
