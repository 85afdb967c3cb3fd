/*
 * Computes the size a video view should take from the measure specs, video size, sample aspect
 * ratio, rotation and resize mode. It stores the result in measuredWidth and measuredHeight, which
 * the getters return. Callers set the video size, rotation and resize mode first, then call
 * measure during the view's measuring pass and read the getters afterwards. The setters only store
 * values and recompute nothing until the next measure call.
 */
package player;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AspectRatioMeasurer {
    public int rotation;
    public int measuredWidth;
    public int measuredHeight;
    public int videoWidth;
    public int videoHeight;
    /**
     * sarNum and sarDen scale the pixel ratio only when both are positive, so leaving either at
     * zero treats pixels as square.
     */
    public int sarNum;
    public int sarDen;
    public int resizeMode = 0;
    public WeakReference<View> viewRef;

    public AspectRatioMeasurer(View view) {
        viewRef = new WeakReference<View>(view);
    }

    public void measure(int width, int height) {

        // A rotation of 90 or 270 swaps the two specs first, so the size is worked out against the
        // video's unrotated frame.
        if (rotation == 90 || rotation == 270) {
            int swap = height;
            height = width;
            width = swap;
        }
        // These defaults are used only when the video size is not yet positive.
        int defaultWidth = View.getDefaultSize(videoWidth, width);
        int defaultHeight = View.getDefaultSize(videoHeight, height);
        // resize mode 3 keeps the incoming values unchanged
        if (resizeMode != 3) {
            if (videoWidth > 0 && videoHeight > 0) {
                int widthMode = View.MeasureSpec.getMode(width);
                width = View.MeasureSpec.getSize(width);
                int heightMode = View.MeasureSpec.getMode(height);
                height = View.MeasureSpec.getSize(height);
                if (widthMode == View.MeasureSpec.AT_MOST && heightMode == View.MeasureSpec.AT_MOST) {
                    // With both sides bounded, modes 4 and 5 use fixed 16:9 and 4:3 ratios,
                    // inverted when rotated. Every other mode uses the video's pixel ratio,
                    // corrected by the sample aspect ratio.
                    float specAspectRatio = (float) width / (float) height;
                    float displayAspectRatio;
                    if (resizeMode == 4) {
                        displayAspectRatio = (rotation == 90 || rotation == 270) ? 9.0f / 16.0f : 16.0f / 9.0f;
                    } else if (resizeMode == 5) {
                        displayAspectRatio = (rotation == 90 || rotation == 270) ? 3.0f / 4.0f : 4.0f / 3.0f;
                    } else {
                        displayAspectRatio = (float) videoWidth / videoHeight;
                        if (sarNum > 0 && sarDen > 0) {
                            displayAspectRatio = displayAspectRatio * sarNum / sarDen;
                        }
                    }
                    // Example: a 1600x900 video (ratio 1.78) in a 1000x1000 AT_MOST spec (ratio
                    // 1.0) gives shouldBeWider true.
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;

                    // Mode 1 grows one side so the frame covers the space. In the example, width
                    // becomes 1000 * 1.78 = 1777 and height stays 1000.
                    if (resizeMode == 1) {
                        if (shouldBeWider) {
                            width = (int) (height * displayAspectRatio);
                        } else {
                            height = (int) (width / displayAspectRatio);
                        }
                    } else if (resizeMode == 0 || resizeMode == 4 || resizeMode == 5) {
                        if (shouldBeWider) {
                            height = (int) (width / displayAspectRatio);
                        } else {
                            width = (int) (height * displayAspectRatio);
                        }
                    } else {
                        // never grow beyond the video's own size
                        if (shouldBeWider) {
                            // Mode 2 and any mode not matched above fit like mode 0 but cap the
                            // leading side at the video's own size. A 640x360 video in the
                            // 1000x1000 space stays 640x360.
                            width = Math.min(videoWidth, width);
                            height = (int) (width / displayAspectRatio);
                        } else {
                            height = Math.min(videoHeight, height);
                            width = (int) (height * displayAspectRatio);
                        }
                    }
                } else if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                    // the size is fixed
                    if (videoWidth * height < width * videoHeight) {
                        // The ratios are compared by cross-multiplying integers, so no division
                        // happens until a side is known to shrink.
                        width = videoWidth * height / videoHeight;
                    } else if (videoWidth * height > width * videoHeight) {
                        // With a 1600x900 video in an exact 1000x1000 spec, 1600*1000 exceeds
                        // 1000*900, so height becomes 900*1000/1600 = 562 and width stays 1000.
                        height = videoHeight * width / videoWidth;
                    }
                } else if (widthMode == View.MeasureSpec.EXACTLY) {
                    // only the width is fixed, adjust the height to match aspect ratio if possible
                    int scaledHeight = videoHeight * width / videoWidth;
                    // The scaled height is taken when the height is not bounded, or when it fits
                    // under an AT_MOST limit. Otherwise the spec height is kept and the aspect
                    // ratio is not met.
                    if (heightMode != View.MeasureSpec.AT_MOST || scaledHeight <= height) {
                        height = scaledHeight;
                    }
                } else if (heightMode == View.MeasureSpec.EXACTLY) {
                    // only the height is fixed, adjust the width to match aspect ratio if possible
                    int scaledWidth = videoWidth * height / videoHeight;
                    if (widthMode != View.MeasureSpec.AT_MOST || scaledWidth <= width) {
                        width = scaledWidth;
                    }
                } else {
                    // neither the width nor the height are fixed, try to use actual video size
                    int scaledWidth;
                    if (heightMode == View.MeasureSpec.AT_MOST && videoHeight > height) {
                        // too tall, decrease the width to match
                        scaledWidth = height * videoWidth / videoHeight;
                    } else {
                        scaledWidth = videoWidth;
                        height = videoHeight;
                    }
                    if (widthMode == View.MeasureSpec.AT_MOST && scaledWidth > width) {
                        // too wide, decrease the height to match
                        height = videoHeight * width / videoWidth;
                    } else {
                        width = scaledWidth;
                    }
                }
            } else {
                // no size yet, just adopt the default sizes
                width = defaultWidth;
                height = defaultHeight;
            }
        }
        // Mode 3 reaches here with the specs as passed, after any rotation swap.
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }
}
