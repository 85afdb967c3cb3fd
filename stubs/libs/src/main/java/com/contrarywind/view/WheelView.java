// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), written from the app's one
// caller: wheel.WheelFlingListener passes a fling's vertical velocity to r(velocityY) (the
// obfuscated name it calls).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

/** A vertical wheel that keeps a scroll offset and coasts by a fling. */
public class WheelView extends View {
    private final OverScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /** Flings the wheel; a downward fling (positive velocity) turns it back towards the top. */
    public void r(float velocityY) {
        scroller.forceFinished(true);
        scroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
