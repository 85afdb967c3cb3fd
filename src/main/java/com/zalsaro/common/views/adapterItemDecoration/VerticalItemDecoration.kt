/*
 * Adds vertical gaps for a column-style list. Each item gets spacing / 2 below it, and every item
 * except the first gets spacing / 2 above it, so neighbours sit spacing apart. The first item's
 * top gap is firstMargin when includeEdge is true, else 0.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecoration : RecyclerView.ItemDecoration {
    private var spacing = 0
    private var firstMargin = 0
    private var includeEdge = false

    /**
     * This form reuses firstMargin as the spacing, e.g. (20, false) gives 10 above and below each
     * item and 0 above the first.
     */
    constructor(firstMargin: Int, includeEdge: Boolean) {
        spacing = firstMargin
        this.firstMargin = firstMargin
        this.includeEdge = includeEdge
    }

    constructor(spacing: Int, firstMargin: Int, includeEdge: Boolean) {
        this.spacing = spacing
        this.firstMargin = firstMargin
        this.includeEdge = includeEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (includeEdge) {
            if (position == 0) {
                outRect.top = firstMargin
            } else {
                outRect.top = spacing / 2
            }
        } else {
            if (position == 0) {
                outRect.top = 0
            } else {
                outRect.top = spacing / 2
            }
        }
        // The last item also gets this bottom gap. With odd spacing, e.g. 9, the halving leaves 8
        // between items.
        outRect.bottom = spacing / 2
    }
}
