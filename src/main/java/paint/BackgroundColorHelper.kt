/*
 * Sets a TextPaint's background colour, drawn behind text painted with it.
 */
package paint

import android.text.TextPaint

object BackgroundColorHelper {
    @JvmStatic
    fun setBackgroundColor(paint: TextPaint, color: Int) {
        paint.bgColor = color
    }
}
