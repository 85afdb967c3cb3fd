// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's callers.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A refresh header the app supplies. Heights are in pixels; fraction is pull / header height. */
public interface IHeaderView {
    /** The view to show above the content; called once when the header is set. */
    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh is over; the header calls animEndListener.onAnimEnd() to let the layout close. */
    void onFinish(OnAnimEndListener animEndListener);

    /** The header is closed again. */
    void reset();
}
