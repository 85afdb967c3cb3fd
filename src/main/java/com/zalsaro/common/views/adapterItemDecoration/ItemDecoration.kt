/*
 * Draws a horizontal strip under every visible child of a RecyclerView. Each strip starts at x =
 * 0, runs the full display width, is getDpInt(1F) pixels tall, and uses one Paint whose colour is
 * set once in init.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.zalsaro.common.util.getDpInt

/**
 * 每个子项底部的横向分隔线
 */
class ItemDecoration(
    private val context: Context,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.ItemDecoration() {
    private val wight: Int
    private val height: Int
    private val paint: Paint
    /**
     * Strip thickness. The strip runs from the child's bottom edge down by this amount, e.g. a
     * child ending at y = 300 with itemHeight 3 gives a strip from 300 to 303.
     */
    private val itemHeight: Int = getDpInt(1F)
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // Only attached children are visited, so strips follow the visible rows, not the adapter's
        // item count.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val top = view.bottom
            val bottom: Float = (top + itemHeight).toFloat()
            val params = view.layoutParams as RecyclerView.LayoutParams
            c.drawRect(
                0f,
                top.toFloat(),
                wight.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
    }

    init {
        // The width comes from the display metrics, not the RecyclerView, so the strip spans the
        // screen width whatever the list's own width.
        wight = context.resources.displayMetrics.widthPixels
        height = context.resources.displayMetrics.heightPixels
        paint = Paint(Paint.DITHER_FLAG or Paint.ANTI_ALIAS_FLAG)
        paint.setColor(Color.parseColor("#26FFFFFF"));
    }
}
