/*
 * Supplies the load-more footer for a TwinklingRefreshLayout. getView inflates a layout with one
 * loading icon, keeps that icon's AnimationDrawable and adds the inflated view to this
 * LinearLayout. The pull, release, start, reset and finish callbacks then start or stop that one
 * drawable, and animating is true from startAnim until onFinish. getView has to run before any
 * other callback, since each of them uses animation.
 */
package com.zalsaro.mobile.mobile.widget.SwipeRefreshLayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.zalsaro.mobile.R;

public class RefreshFooterView extends LinearLayout implements IBottomView {

    public View animView;
    public ImageView loadingIcon;

    public boolean animating;
    public AnimationDrawable animation;

    public RefreshFooterView(Context context) {
        super(context);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so the view is attached only by the addView call below.
        animView = LayoutInflater.from(getContext()).inflate(R.layout.widget_swipe_refresh_anim_view, null);
        loadingIcon = animView.findViewById(R.id.loading_icon);
        // The cast needs the loading_icon drawable to be an AnimationDrawable; any other drawable
        // type throws ClassCastException here.
        animation = (AnimationDrawable) loadingIcon.getDrawable();
        addView(animView);
        return this;
    }

    @Override
    public void onFinish() {
        animating = false;
        animation.stop();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // maxHeadHeight:底部距离
        // headHeight：底部具体距离移动距离
        if (fraction < 1.0f) {
            // Only a fraction below 1.0 starts the frames; at 1.0 or above the drawable is left as
            // it is.
            animation.start();
        }
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction > 1.0f) {
            // Starts the frames once the pull passes 1.0, e.g. 1.2; AnimationDrawable.start has no
            // effect while the animation is already running.
            animation.start();
        }
    }

    @Override
    public void reset() {
        // Stops the frames but leaves animating as it was; only onFinish clears it.
        animation.stop();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        animating = true;
        animation.start();
    }
}
