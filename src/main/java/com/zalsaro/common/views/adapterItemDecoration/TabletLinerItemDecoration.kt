/*
 * Adds horizontal gaps for a row-style list. Each item gets spacing / 2 on its right, and every
 * item except the first gets spacing / 2 on its left, so neighbours end up spacing apart. The
 * first item's left gap is firstMargin when includeEdge is true, else 0.
 */
package com.zalsaro.common.views.adapterItemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TabletLinerItemDecoration : RecyclerView.ItemDecoration {
    private var spacing = 0
    private var firstMargin = 0
    private var includeEdge = false

    /**
     * This form reuses firstMargin as the spacing, e.g. (16, true) gives 8 on each inner side and
     * 16 before the first item.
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

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        if (includeEdge) {
            if (position == 0) {
                outRect.left = firstMargin
            } else {
                // Integer halving drops odd remainders, so spacing 15 leaves 14 between items.
                outRect.left = spacing / 2
            }
        } else {
            if (position == 0) {
                outRect.left = 0
            } else {
                outRect.left = spacing / 2
            }
        }
        outRect.right = spacing / 2
    }
}
