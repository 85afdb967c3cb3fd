// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's callers.
package com.lcodecore.tkrefreshlayout;

/** Handed to IHeaderView.onFinish; the header calls it when its finish animation is over. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
