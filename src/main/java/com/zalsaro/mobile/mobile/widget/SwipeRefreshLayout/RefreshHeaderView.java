/*
 * Supplies the pull-to-refresh header for a TwinklingRefreshLayout, using the same inflated
 * loading icon and AnimationDrawable setup as the footer. Pull and release callbacks start the
 * frames. startAnim sets refreshing and onFinish clears it, so isRefreshing lets the owning layout
 * ask whether a refresh is in progress. getView must run first, because every other callback uses
 * animation.
 */
package com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.zalsaro.mobile.R;

public class RefreshHeaderView extends LinearLayout implements IHeaderView {

    public interface OnPullDownListener {

    }

    /**
     * True from startAnim until onFinish; reset stops the frames but does not change it.
     */
    public boolean refreshing;

    public View animView;
    public ImageView loadingIcon;

    public AnimationDrawable animation;

    public RefreshHeaderView(Context context) {
        super(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPullDownListener(OnPullDownListener listener) {

    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public View getView() {
        animView = LayoutInflater.from(getContext()).inflate(R.layout.widget_swipe_refresh_anim_view, null);
        loadingIcon = animView.findViewById(R.id.loading_icon);
        // The cast needs the loading_icon drawable to be an AnimationDrawable, otherwise
        // ClassCastException is thrown.
        animation = (AnimationDrawable) loadingIcon.getDrawable();
        // Stopped at once so the header is idle when it is first added, before any pull.
        animation.stop();
        addView(animView);
        return this;
    }

    @Override
    public void onFinish(OnAnimEndListener holder) {
        // The library's end listener is told first, and only then do the frames stop and the flag
        // drop, so isRefreshing still returns true inside onAnimEnd.
        holder.onAnimEnd();
        animation.stop();
        refreshing = false;
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // maxHeadHeight:顶部距离
        // headHeight：上下移动距离
        if (fraction < 1.0f) {
            // A fraction below 1.0 starts the frames; 1.0 or more leaves the drawable as it is.
            animation.start();
        }
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        if(fraction > 1.0f) {
            // Starts once the pull passes 1.0, e.g. 1.3; calling start again while running has no
            // effect.
            animation.start();
        }
    }

    @Override
    public void reset() {
        // Does not touch refreshing; only onFinish resets it.
        animation.stop();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        refreshing = true;
        animation.start();
    }
}
