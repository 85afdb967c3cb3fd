/*
 * Measures as a GridView whose height is capped at a very large value instead of the parent's
 * size. This lets it report the full height of all its rows, so an enclosing scroll container can
 * handle scrolling. The measuring flag is true from onMeasure until the following onLayout.
 */
package com.zalsaro.mobile.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class XMGridView extends GridView {
    public boolean measuring = false;

    public XMGridView(Context context) {
        super(context);
    }

    public XMGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XMGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView#onLayout(boolean, int, int, int, int)
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    /* (non-Javadoc)
     * @see android.widget.AbsListView#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep note that we are under measuring
        measuring = true;
        // MAX_VALUE is shifted right by 2 because a MeasureSpec keeps its mode in the top two
        // bits, so the size must fit in the remaining 30 bits.
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
