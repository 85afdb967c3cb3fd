/*
 * Computes the size a video surface should take from the width and height measure specs, the
 * video's dimensions, a rotation and a numbered resize mode. Callers set the video size, mode and
 * rotation, call onMeasure with the specs, then read the result from getMeasuredWidth and
 * getMeasuredHeight. A rotation of 90 or 270 swaps the specs first; mode 3 passes the specs
 * through, modes 4 and 5 force 16:9 and 4:3, and other modes derive the ratio from the video size.
 */
package app.permission;

import android.view.View;
import android.view.View.MeasureSpec;

import java.lang.ref.WeakReference;

/**
 * Calculates the measured size for video surface views
 */
public final class VideoSizeMeasurer {
    private WeakReference<View> viewRef;

    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Pixel aspect ratio parts; both must be positive for the ratio correction in onMeasure to
     * apply.
     */
    private int pixelRatioNum;
    private int pixelRatioDen;

    private int measuredWidth;
    private int measuredHeight;

    /**
     * Mode 0 is the default and fits the video inside the available space.
     */
    private int resizeMode = 0;
    private int rotation = 0;

    public VideoSizeMeasurer(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    /**
     * Takes MeasureSpec values and writes measuredWidth and measuredHeight; with mode 3 the stored
     * values are the spec integers as passed, after any rotation swap.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = widthMeasureSpec;
        int heightSize = heightMeasureSpec;

        // A quarter turn lays the video sideways, so the width spec is used for height and the
        // height spec for width.
        if (rotation == 90 || rotation == 270) {
            widthSize = heightMeasureSpec;
            heightSize = widthMeasureSpec;
        }

        // getDefaultSize gives the video size for an UNSPECIFIED spec and the spec size otherwise;
        // these values are used only when the video size is unknown.
        int width = View.getDefaultSize(videoWidth, widthSize);
        int height = View.getDefaultSize(videoHeight, heightSize);

        // Resize mode 3 keeps the measure specs unchanged
        if (resizeMode != 3) {
            // A zero or negative video dimension skips the aspect calculation and falls back to
            // the default sizes.
            if (videoWidth > 0 && videoHeight > 0) {
                int widthMode = MeasureSpec.getMode(widthSize);
                widthSize = MeasureSpec.getSize(widthSize);
                int heightMode = MeasureSpec.getMode(heightSize);
                heightSize = MeasureSpec.getSize(heightSize);

                if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                    // Aspect of the available space; for example 1080 by 1920 gives 0.5625.
                    float specAspectRatio = widthSize / (float) heightSize;

                    float videoAspectRatio;
                    switch (resizeMode) {
                        case 4: // 16:9
                            // Under a quarter turn the forced ratio is inverted, so mode 4 uses
                            // 9:16 and mode 5 uses 3:4.
                            videoAspectRatio = rotation == 90 || rotation == 270 ? (9f / 16) : 16f / 9f;
                            break;
                        case 5: // 4:3
                            videoAspectRatio = rotation == 90 || rotation == 270 ? (3f / 4) : 4f / 3f;
                            break;
                        default:
                            videoAspectRatio = videoWidth / (float) videoHeight;
                            if (pixelRatioNum > 0 && pixelRatioDen > 0) {
                                // For example a 720x576 video gives 1.25, and a pixel ratio of
                                // 16/15 turns it into about 1.333.
                                videoAspectRatio = (videoAspectRatio * pixelRatioNum) / pixelRatioDen;
                            }
                    }

                    // True when the video is relatively wider than the space, which decides which
                    // side is recomputed below.
                    boolean adjustDimensions = videoAspectRatio > specAspectRatio;
                    switch (resizeMode) {
                        // Mode 1 grows one side so the video covers the whole space and overflows
                        // the other; with 1000x1000 space and ratio 2.0, width becomes 2000.
                        case 1:
                            if (adjustDimensions) {
                                widthSize = (int) (heightSize * videoAspectRatio);
                            } else {
                                heightSize = (int) (widthSize / videoAspectRatio);
                            }
                            break;
                        // Modes 0, 4 and 5 shrink one side so the video fits inside the space;
                        // with 1000x1000 space and ratio 2.0, height becomes 500.
                        case 0:
                        case 4:
                        case 5:
                            if (adjustDimensions) {
                                heightSize = (int) (widthSize / videoAspectRatio);
                            } else {
                                widthSize = (int) (heightSize * videoAspectRatio);
                            }
                            break;
                        // Any other mode fits like mode 0 but never grows beyond the video's own
                        // size; a 640x360 video in 1920x1920 space stays 640x360.
                        default:
                            if (adjustDimensions) {
                                widthSize = Math.min(videoWidth, widthSize);
                                heightSize = (int) (widthSize / videoAspectRatio);
                            } else {
                                heightSize = Math.min(videoHeight, heightSize);
                                widthSize = (int) (heightSize * videoAspectRatio);
                            }
                            break;
                    }
                } else {
                    int w;
                    int h;
                    // Both exact: the side that would overflow is reduced; for example 1920x1080
                    // space and a 640x480 video give 640*1080 < 1920*480, so w becomes
                    // 640*1080/480 = 1440 and h stays 1080.
                    if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                        w = widthSize;
                        h = heightSize;
                        // The aspect ratios are compared by cross-multiplying; equal ratios keep
                        // the exact size.
                        if (videoWidth * heightSize < widthSize * videoHeight) {
                            w = videoWidth * heightSize / videoHeight;
                        } else if (videoWidth * heightSize > widthSize * videoHeight) {
                            h = videoHeight * widthSize / videoWidth;
                        }
                    } else if (widthMode == MeasureSpec.EXACTLY) {
                        // Width fixed; height follows the video ratio and is capped only when the
                        // height spec is AT_MOST.
                        w = widthSize;
                        h = videoHeight * widthSize / videoWidth;
                        if (heightMode == MeasureSpec.AT_MOST && h > heightSize) {
                            h = heightSize;
                        }
                    } else if (heightMode == MeasureSpec.EXACTLY) {
                        // Height fixed; width follows the video ratio and is capped only when the
                        // width spec is AT_MOST.
                        h = heightSize;
                        w = videoWidth * heightSize / videoHeight;
                        if (widthMode == MeasureSpec.AT_MOST && w > widthSize) {
                            w = widthSize;
                        }
                    } else {
                        // Neither side exact: start from the video's own size and scale down to
                        // each AT_MOST bound in turn, height first and then width, keeping the
                        // ratio.
                        w = videoWidth;
                        h = videoHeight;
                        if (heightMode == MeasureSpec.AT_MOST && h > heightSize) {
                            w = videoWidth * heightSize / videoHeight;
                            h = heightSize;
                        }

                        if (widthMode == MeasureSpec.AT_MOST && w > widthSize) {
                            w = widthSize;
                            // Integer division truncates, so derived sizes can be one pixel short
                            // of the exact ratio.
                            h = videoHeight * widthSize / videoWidth;
                        }
                    }

                    widthSize = w;
                    heightSize = h;
                }
            } else {
                // Unknown video size: use the getDefaultSize results computed before the mode
                // check.
                widthSize = width;
                heightSize = height;
            }
        }

        // Stored for the caller to read after onMeasure returns; the values stay until the next
        // onMeasure call.
        measuredWidth = widthSize;
        measuredHeight = heightSize;
    }
}
