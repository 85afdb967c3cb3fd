/*
 * A pull-up footer for the tkrefreshlayout container that plays a frame animation while more
 * content loads. getView inflates the shared loading layout into this LinearLayout and caches its
 * AnimationDrawable, which every later callback starts or stops, so getView must run before any
 * callback or they hit a null drawable. isRefreshing turns true in startAnim and false again in
 * onFinish.
 */
package com.zalsaro.common.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.zalsaro.common.R;

public class RefreshFooterView extends LinearLayout implements IBottomView {

    private ImageView mImageViewLoading;
    private View loadingView;
    private AnimationDrawable mAnimationDrawable;
    private boolean isRefreshing;

    @Override
    public View getView() {
        // Inflated with a null parent, so the root's layout_ attributes are not applied until
        // addView below places it in this layout.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.common_swipe_refresh_anim_view, null);
        //Loading imageview
        mImageViewLoading = (ImageView) loadingView.findViewById(R.id.loading_icon);
        // The cast requires the loading icon's drawable to be an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) mImageViewLoading.getDrawable();
        addView(loadingView);
        // Returns the wrapper rather than loadingView, so the container holds this view and its
        // callbacks.
        return this;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public void onFinish() {
        isRefreshing = false;
        // 动画结束时更改状态
        mAnimationDrawable.stop();
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Starts the animation only for fractions under 1: a release at 0.6 starts it, one at 1.2
        // does not.
        if (fraction < 1f) {
            mAnimationDrawable.start();
        }
    }

    @Override
    public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
        // The opposite test: pulling to 1.3 starts the animation, while 0.8 leaves it as it is.
        if (fraction > 1f) {
            mAnimationDrawable.start();
        }
    }

    @Override
    public void reset() {
        mAnimationDrawable.stop();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        //刷新状态中
        isRefreshing = true;
        mAnimationDrawable.start();
    }

    public RefreshFooterView(Context context) {
        super(context);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
