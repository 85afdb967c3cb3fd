// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written from the app's callers.
package com.lcodecore.tkrefreshlayout;

/** What the screens override to hear from a TwinklingRefreshLayout; every callback does nothing by default. */
public abstract class RefreshListenerAdapter {
    /** A refresh started (a pull past the header height, or startRefresh()). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Loading more started (a pull past the footer height, or the end of the list with auto load). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** The finger pulls the header down; fraction is pull / header height. */
    public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
    }

    /** The header moves back after the finger let go; the last call has 0 (closed) or 1 (refreshing). */
    public void onPullDownReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
