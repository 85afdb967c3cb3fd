/*
 * Program timing entry; every field defaults to zero or empty, allowing no-argument construction.
 */
package com.zalsaro.network.bean.player

import androidx.annotation.Keep

@Keep
class Program(
    var programId: String = "",
    var programDuration: Int = 0,
    var programDate: Long = 0L,
    var programStartTime: Long = 0L,
    var programEndTime: Long = 0L,
)
