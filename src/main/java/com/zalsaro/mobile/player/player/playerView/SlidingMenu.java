/*
 * A horizontal scroll view that hides a side menu and snaps it fully open or closed on release.
 * Its first child must be a LinearLayout whose first child is the menu. onMeasure takes the menu
 * width from that child until the first changed layout, and onLayout scrolls by that width to hide
 * the menu.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zalsaro.mobile.R;

import player.DensityUtil;

public class SlidingMenu extends HorizontalScrollView {


    // 菜单的宽度
    public int menuWidth;

    // 右侧菜单到我们可显示的屏幕的距离
    public int rightPadding;

    // 半个菜单的宽度
    public int halfMenuWidth;

    // 保存的屏幕的宽度
    public int screenWidth;

    // 标记是否已完成布局
    public boolean hasLaidOut;
    public boolean isMenuOpen;

    public SlidingMenu(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Get screenWidth
        screenWidth = DensityUtil.getScreenWidth(context);

        // Get rightPadding from customized attributes.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyleAttr, 0);
        // Only the attributes present in the set are iterated, so rightPadding stays 0 when that
        // attribute is absent.
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.SlidingMenu_rightPadding) {
                rightPadding = typedArray.getDimensionPixelSize(attr,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
            }
        }
        // The TypedArray is recycled once reading is done, as the TypedArray API requires.
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Every changed layout scrolls the menu out of view again, not only the first one.
        if (changed) {
            //隐藏菜单
            this.scrollTo(menuWidth, 0);
            hasLaidOut = true;
        }
    }

    /**
     * 初始化菜单宽度
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The widths are taken from the measured menu child until the first changed layout.
        if (!hasLaidOut) {
            // The cast fails unless the first child is a LinearLayout.
            LinearLayout container = (LinearLayout) getChildAt(0);

            if (container != null && container.getChildCount() > 0) {
                menuWidth = container.getChildAt(0).getMeasuredWidth();
                halfMenuWidth = menuWidth / 2;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // With a 600 px menu, a release at scrollX 350 passes the 300 halfway mark and
                // closes the menu, while a release at 200 opens it.
                int scrollX = getScrollX();
                // Snaps closed when more than half of the menu is scrolled away.
                // Otherwise it opens.
                if (scrollX > halfMenuWidth) {
                    smoothScrollTo(menuWidth, 0);
                    isMenuOpen = false;
                } else {
                    smoothScrollTo(0, 0);
                    isMenuOpen = true;
                }
                // Returning here without calling super skips the scroll view's own release
                // handling, such as a fling, so only the snap moves the menu.
                return true;
        }

        return super.onTouchEvent(ev);
    }
}
