/*
 * An EditText that runs its normal drawing and then strokes a line along its bottom edge. The line
 * colour comes from the line_color attribute of the LineTextView styleable, or from secondary_line
 * when that attribute is absent, and the text is centred vertically.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.zalsaro.common.R
import com.zalsaro.common.util.getDp
import androidx.core.content.ContextCompat

class LineEditTextView : AppCompatEditText {
    private lateinit var paint: Paint
    private var lineColor = 0

    /**
     * Both shorter constructors pass android.R.attr.textViewStyle to the three-argument one as the
     * default style attribute.
     */
    constructor(context: Context) : this(context, null, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        android.R.attr.textViewStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr
    ) {
        val viewCtx = context
        // The default colour is set before the edit-mode return so the layout preview still has a
        // value; the attribute read below overwrites it.
        lineColor = ContextCompat.getColor(getContext(), R.color.secondary_line)
        if (isInEditMode) {
            return
        }
        val ta = viewCtx.obtainStyledAttributes(attrs, R.styleable.LineTextView)
        lineColor =
            ta.getColor(R.styleable.LineTextView_line_color, ContextCompat.getColor(context, R.color.secondary_line))
        ta.recycle()
        paint = Paint()
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Example: a 300x48 px view gets a line from (0, 47) to (299, 47), and the paint's previous
     * colour is put back afterwards.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oldColor: Int = paint.color
        paint.color = lineColor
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
