/*
 * Player error entry persisted through LitePal; only playCode can be changed after construction.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

@Keep
class PlayerError(
    val drmType: Int,
    val errorCode: String,
    val errorDescription: String,
    var playCode: String,
    val quailty: String
) : LitePalSupport()
