/*
 * Draws a colored divider at the bottom of each attached RecyclerView row, optionally skipping the
 * last one.
 */
package app.ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import player.DensityUtil

/**
 * 列表分割线
 */

class ListDividerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var color = Color.parseColor("#BCBBC1")
    private var paint: Paint? = null
    private var dividerHeight = DensityUtil.dp2px(context, 1f)
    private var screenWidth = 0
    private var screenHeight = 0
    private var showLastDivider = false

    init {
        initPaint(context)
    }

    /**
     * The primary constructor runs first with the default color and 1 dp height. This one then
     * overwrites those fields and calls initPaint again so the paint picks up the new color.
     */
    constructor(context: Context, @ColorRes color: Int, dividerHeight: Float = 1f, showLastDivider: Boolean = false) : this(context) {
        this.color = context.resources.getColor(color)
        this.dividerHeight = DensityUtil.dp2px(context, dividerHeight)
        this.showLastDivider = showLastDivider
        initPaint(context)
    }

    private fun initPaint(context: Context) {
        // Read once, so the divider spans the screen width from x = 0, not the RecyclerView's
        // width.
        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint!!.color = color
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // No item offsets are reserved, so the bar overlaps the row itself: a child bottom of
            // 300 with dividerHeight 3 covers y 297 to 300.
            val top = child.bottom - dividerHeight
            var bottom = child.bottom
            // For the last attached child, top equals bottom, so the rectangle has zero height.
            if (i == parent.childCount - 1 && !showLastDivider) {
                bottom = top
            }
            c.drawRect(0f, top.toFloat(), screenWidth.toFloat(), bottom.toFloat(), paint!!)
        }
    }
}
