/*
 * Extends TwinklingRefreshLayout so that every instance gets a RefreshHeaderView header and has
 * load-more turned off at construction. Calling enableFootView later creates a RefreshFooterView
 * and switches on load-more and auto load-more. headIsRefreshing reads the header's own flag and
 * reports false when there is no header.
 */
package com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SwipeRefreshLayout extends TwinklingRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so the header setup runs for
        // every instance.
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableHeadView();
        enableFootView(false);
    }

    public RefreshHeaderView headerView;
    public RefreshFooterView footerView;

    /**
     * Passing false does nothing, so an installed header stays. Each true call builds a new header
     * and replaces the field.
     */
    public void enableHeadView(boolean enable) {
        if(enable) {
            headerView = new RefreshHeaderView(getContext());
            setHeaderView(headerView);
        }
    }

    public void enableHeadView() {
        enableHeadView(true);
    }

    public void enableFootView(boolean enable) {
        if(enable) {
            // Load-more and auto load-more are enabled before the footer is created and installed.
            setEnableLoadmore(true);
            setAutoLoadMore(true);
            footerView = new RefreshFooterView(getContext());
            setBottomView(footerView);
        } else {
            // Only turns load-more off; a footer made earlier stays referenced in footerView.
            setEnableLoadmore(false);
        }
    }

    public void enableFootView() {
        enableFootView(true);
    }

    public boolean headIsRefreshing() {
        // headerView is a public field that can be set to null from outside, which this guard
        // covers.
        if(headerView == null) {
            return false;
        }
        return headerView.isRefreshing();
    }
}
