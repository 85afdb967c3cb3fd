/*
 * A SurfaceView whose size follows the video: onMeasure hands both measure specs to an
 * AspectRatioMeasurer and applies the size it returns. setVideoSize, setAspectRatio and
 * setVideoRotation update that helper, then request a new layout or rotate the view. Every
 * constructor creates the helper, because onMeasure needs it. The surface callbacks have empty
 * bodies.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import player.AspectRatioMeasurer;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SurfaceRenderView extends SurfaceView implements SurfaceHolder.Callback {
    public AspectRatioMeasurer sizeHelper;

    public SurfaceRenderView(Context context) {
        super(context);
        initHelper(context);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(context);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(context);
    }

    public final void initHelper(Context c) {
        sizeHelper = new AspectRatioMeasurer(this);
    }

    public void setVideoSize(int width, int height) {
        // Zero or negative sizes are ignored, so they never reach the measurer.
        if (width > 0 && height > 0) {
            sizeHelper.setVideoSize(width, height);
            requestLayout();
        }
    }

    public View getView() {
        return this;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        sizeHelper.measure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(sizeHelper.getMeasuredWidth(), sizeHelper.getMeasuredHeight());
    }

    public void setAspectRatio(int ratio) {
        sizeHelper.setResizeMode(ratio);
        requestLayout();
    }

    public void setVideoRotation(int rotation) {
        sizeHelper.setRotation(rotation);
        // The rotation goes to the measurer for sizing and is also applied to the view itself.
        setRotation(rotation);
    }
}
