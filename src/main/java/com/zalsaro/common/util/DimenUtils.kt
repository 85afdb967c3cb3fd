package com.zalsaro.common.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to whole pixels at the display's density, truncated toward zero.
 */
fun getDpInt(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

/**
 * On the JVM both forms would be getDpInt(float), so the receiver form is renamed.
 */
@JvmName("floatToDpInt")
fun Float.getDpInt(): Int = getDpInt(this)

val Float.dpInt: Int
    /**
     * The getter is renamed for the same clash.
     */
    @JvmName("dpIntOf")
    get() = getDpInt(this)

/** dp to pixels at the display's density. */
fun getDp(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
