/*
 * A pull-down header for the tkrefreshlayout container, built like the footer: getView inflates
 * the loading layout, caches its AnimationDrawable and must run before the other callbacks use it.
 * It also stops the animation right after inflating, and it reports pulls past a threshold to an
 * optional OnPullDownListener. onFinish runs the container's end callback before it stops the
 * animation and clears isRefreshing.
 */
package com.zalsaro.common.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.zalsaro.common.R;

public class RefreshHeaderView extends LinearLayout implements IHeaderView {

    private ImageView mImageViewLoading;
    private View loadingView;
    private AnimationDrawable mAnimationDrawable;
    private boolean isRefreshing;

    private OnPullDownListener mOnPullDownListener;

    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public View getView() {
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.common_swipe_refresh_anim_view, null);
        //Loading imageview
        mImageViewLoading = (ImageView) loadingView.findViewById(R.id.loading_icon);
        mAnimationDrawable = (AnimationDrawable) mImageViewLoading.getDrawable();
        // Stops the drawable as soon as it is cached, so the header starts idle until a pull or
        // startAnim; the footer skips this step.
        mAnimationDrawable.stop();
        addView(loadingView);
        return this;
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // The listener runs before the animation stops and the flag clears, and a null listener
        // would throw NullPointerException here.
        animEndListener.onAnimEnd();
        // 动画结束
        mAnimationDrawable.stop();
        isRefreshing = false;
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if (fraction < 1f) {
            mAnimationDrawable.start();
        }
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // As in the footer, 1.2 starts the animation and 0.5 does not.
        if (fraction > 1f) {
            mAnimationDrawable.start();
        }
        if (mOnPullDownListener != null) {
            // The listener fires on each pulling callback above 0.15, so one pull through 0.2, 0.4
            // and 0.6 calls it three times; nothing fires while no listener is set.
            if (fraction > 0.15f) {
                mOnPullDownListener.onPullDown();
            }
        }
    }

    @Override
    public void reset() {
        // 动画结束
        mAnimationDrawable.stop();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        // 刷新状态
        isRefreshing = true;
        // 启动动画
        mAnimationDrawable.start();
    }

    /**
     * Passing null turns the notification off, since onPullingDown checks for null first.
     */
    public void setOnPullDownListener(OnPullDownListener l) {
        this.mOnPullDownListener = l;
    }

    public RefreshHeaderView(Context context) {
        super(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 下拉接口事件监听
     */
    public interface OnPullDownListener {
        /**
         * Can be called many times in a single gesture, once for each pulling update above the
         * threshold.
         */
        void onPullDown();
    }
}
