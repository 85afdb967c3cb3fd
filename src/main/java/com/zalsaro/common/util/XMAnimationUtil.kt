package com.zalsaro.common.util

import android.view.View

/**
 * Focus animation of list items: the focused item grows to the given scale, the item losing focus
 * shrinks back to its own size.
 */
object XMAnimationUtil {
    private const val DURATION = 200L

    @JvmStatic
    fun scaleViewFocus(view: View, scale: Float) {
        // A new animate() call takes over the scale of a running one on the same view.
        view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start()
    }

    @JvmStatic
    fun scaleViewUnFocus(view: View, scale: Float) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
    }
}
