/*
 * A TextView that runs its normal drawing and then strokes a line along its bottom edge. The line
 * takes its colour from the line_color attribute, or from secondary_line when that attribute is
 * absent.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalsaro.common.R
import com.zalsaro.common.util.getDp
import androidx.core.content.ContextCompat

class LineTextView : AppCompatTextView {
    private lateinit var paint: Paint
    private var lineColor = 0

    /**
     * Both shorter constructors forward to the three-argument one with
     * android.R.attr.textViewStyle as the default style attribute.
     */
    constructor(context: Context) : this(context, null, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val viewCtx = context
        // This is set before the edit-mode return, so the preview keeps the secondary_line colour
        // even though no attributes are read there.
        lineColor = ContextCompat.getColor(getContext(), R.color.secondary_line)
        if (isInEditMode) {
            return
        }
        val ta = viewCtx.obtainStyledAttributes(attrs, R.styleable.LineTextView)
        lineColor = ta.getColor(
            R.styleable.LineTextView_line_color,
            ContextCompat.getColor(context, R.color.secondary_line)
        )
        ta.recycle()
        paint = Paint()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oldColor: Int = paint.color
        paint.color = lineColor
        // The stroke width comes from getDp(1f) and is set again on every draw. For example, a
        // 200x40 px view gets a line from (0, 39) to (199, 39).
        paint.strokeWidth = getDp(1f)
        canvas.drawLine(
            0f,
            measuredHeight - 1f,
            measuredWidth - 1f,
            measuredHeight - 1f,
            paint
        ) // draw bottom line
        // drawLine(float startX, float startY, float stopX, float stopY)
        paint.color = oldColor
    }
}
