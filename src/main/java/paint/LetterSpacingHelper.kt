/*
 * Sets the extra spacing between letters on a TextPaint, in ems.
 */
package paint

import android.text.TextPaint

object LetterSpacingHelper {
    @JvmStatic
    fun setLetterSpacing(paint: TextPaint, spacing: Float) {
        paint.letterSpacing = spacing
    }
}
