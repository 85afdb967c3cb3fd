// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's callers.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A load-more footer the app supplies. Heights are in pixels; fraction is pull / footer height. */
public interface IBottomView {
    /** The view to show below the content; called once when the footer is set. */
    View getView();

    void onPullingUp(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** Loading has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Loading is over. */
    void onFinish();

    /** The footer is closed again. */
    void reset();
}
