/*
 * Uses the same sizing scheme as SurfaceRenderView, but on a TextureView: an AspectRatioMeasurer
 * built in every constructor decides the measured size from the two measure specs. PlayerAdView
 * binds its player's video output to this view and passes each reported video size to
 * setVideoSize. setVideoSize ignores non-positive sizes and requests a relayout. The surface
 * callbacks have empty bodies.
 */
package com.zalsaro.mobile.player.player.playerView;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import player.AspectRatioMeasurer;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class TextureRenderView extends TextureView implements SurfaceHolder.Callback {
    public AspectRatioMeasurer sizeHelper;

    public TextureRenderView(Context context) {
        super(context);
        initHelper(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper(context);
    }

    public final void initHelper(Context c) {
        sizeHelper = new AspectRatioMeasurer(this);
    }

    public void setVideoSize(int width, int height) {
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
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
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
        // The value is passed to the measurer as a resize mode, and the relayout applies it.
        requestLayout();
    }

    public void setVideoRotation(int rotation) {
        sizeHelper.setRotation(rotation);
        // Passes the rotation to the measurer as well as rotating the view itself.
        setRotation(rotation);
    }
}
