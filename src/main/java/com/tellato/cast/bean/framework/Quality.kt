/*
 * Quality entry whose time-shift URL is built on demand from the current offset.
 */
package com.tellato.cast.bean.framework

import androidx.annotation.Keep

@Keep
class Quality(val name:String, var drmAuthUrl: String?, var playUrl: String, val timeShiftUrl:String? = null) {

    /**
     * Replaces every occurrence of scheduleId, ignoring case, with the offset; a null offset
     * becomes "0", and a null timeShiftUrl returns "".
     */
    fun getTimeShiftUrlByCurrTimeShift(scheduleId:String?, currTimeShift:Long?) =
        timeShiftUrl?.replace(scheduleId ?: "", (currTimeShift ?: 0).toString(), true) ?: ""

}
