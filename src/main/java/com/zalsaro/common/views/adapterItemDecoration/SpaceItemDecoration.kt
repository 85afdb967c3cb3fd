/*
 * Turns a child's adapter position into grid coordinates and asks a subclass for the gap on each
 * of its four sides. With a GridLayoutManager the flat position splits into a row (position /
 * spanCount) and a column (position % spanCount). Any other manager counts as a single column.
 * Unless the manager is a horizontal LinearLayoutManager, the two roles are swapped, and then
 * getItemOffset is called once per Direction.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * 返回 itemView 在指定方向上的偏移量，子类必须实现
     */
    abstract fun getItemOffset(
        view: View?, parent: RecyclerView?, state: RecyclerView.State?,
        position: Int, spanCount: Int, spanIndex: Int, rowCount: Int,
        direction: Direction?
    ): Int

    enum class Direction {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        var spanIndex = 0
        var spanCount = 1
        // Without an adapter, the item count defaults to 1.
        var rowCount = if (parent.adapter != null) parent.adapter!!.itemCount else 1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
            // Ceiling division: 10 items in 3 spans gives (10 + 2) / 3 = 4 rows, and position 7
            // becomes spanIndex 1 and position 2.
            rowCount = (rowCount + spanCount - 1) / spanCount
            spanIndex = position % spanCount
            position /= spanCount
        }
        // 非横向布局时交换行、列的位置与数量
        if (!(layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL)) {
            // Continuing that vertical example, position 7 leaves this block with position 1,
            // spanIndex 2, spanCount 4 and rowCount 3.
            val temp = spanCount
            val tempSpanIndex = spanIndex
            spanIndex = position
            position = tempSpanIndex
            spanCount = rowCount
            rowCount = temp
        }

        // The arguments are not in parameter order. rowCount fills the spanCount slot and
        // spanCount fills the rowCount slot, so implementations receive each value under the other
        // name.
        outRect.left = getItemOffset(view, parent, state, position, rowCount, spanIndex,
            spanCount, Direction.LEFT)
        outRect.top = getItemOffset(view, parent, state, position, rowCount, spanIndex,
            spanCount, Direction.TOP)
        outRect.right = getItemOffset(view, parent, state, position, rowCount, spanIndex,
            spanCount, Direction.RIGHT)
        outRect.bottom = getItemOffset(view, parent, state, position, rowCount, spanIndex,
            spanCount, Direction.BOTTOM)
    }

}
