/*
 * A view that plays a GIF decoded into an android.graphics.Movie, taken from a raw resource (by
 * attribute or setter) or from a file. onMeasure picks a scale and size, and onLayout centers the
 * frame. Each onDraw computes the frame time from the uptime clock, draws that frame scaled, and,
 * while visible and not paused, schedules the next draw, which forms the animation loop. The
 * visible flag is updated from layout, screen and visibility callbacks and gates that loop.
 */
package com.zalsaro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.zalsaro.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class GifView extends View {

    /**
     * Indicates whether to ensure the pause of the animation
     */
    public volatile boolean paused;
    /**
     * Current animation time (position in the animation movie)
     */
    public int movieTime;
    /**
     * Position for drawing animation frames in the x axis
     */
    public float movieX;
    /**
     * Position for drawing animation frames in the y axis
     */
    public float movieY;
    /**
     * Specifies the drawn frame start time
     */
    public long startTime;
    /**
     * Read the GIF resource
     */
    public Movie movie;
    /**
     * Scaled width
     */
    public int movieWidth;
    /**
     * Scaled height
     */
    public int movieHeight;
    /**
     * The zoom
     */
    public float movieScale;
    /**
     * View visibility
     */
    public boolean visible = true;
    /**
     * Raw resource id of the GIF; -1 when the gif attribute is absent, in which case no movie is
     * decoded from resources.
     */
    public int gifResource;
    public GifView(Context context) {
        this(context, null);
    }
    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, R.styleable.CustomTheme_gifViewStyle);
    }
    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Setup the animation
        initAttributes(context, attrs, defStyle);
    }
    /**
     * Draw the current animation frame on the screen
     */
    public final void drawMovie(Canvas canvas) {
        // The canvas is scaled below, so the draw position is divided by the scale to land at
        // movieX, movieY in view pixels. For example, movieX 50 at scale 0.5 becomes 100 in scaled
        // units.
        movie.setTime(movieTime);
        canvas.save();
        canvas.scale(movieScale, movieScale);
        movie.draw(canvas, movieX / movieScale, movieY / movieScale);
        canvas.restore();
    }
    /**
     * Refresh view
     */
    @SuppressLint("NewApi")
    public final void invalidateIfVisible() {
        if (visible) {
            // Schedules another onDraw for the next frame. While hidden the loop stops until a
            // visibility callback starts it again.
            postInvalidateOnAnimation();
        }
    }
    /**
     * Initialization
     */
    @SuppressLint("NewApi")
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Movie is drawn on a software layer
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle, R.style.Widget_GifView);
        this.gifResource = typedArray.getResourceId(R.styleable.GifView_gif, -1);
        this.paused = typedArray.getBoolean(R.styleable.GifView_paused, false);
        typedArray.recycle();

        if (this.gifResource != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(this.gifResource));
        }
    }
    /**
     * Calculate the current position in the animation
     */
    public final void updateMovieTime() {
        long now = SystemClock.uptimeMillis();
        // Remember the start time on the first frame
        if (startTime == 0) {
            startTime = now;
        }
        // Get the animation duration
        int duration = movie.duration();
        if (duration == 0) {
            // A zero duration is replaced by 1000 ms so the modulo below never divides by zero.
            duration = 1000;
        }
        // At what time to display the current frames
        movieTime = (int) ((now - startTime) % duration);
    }
    public int getGifResource() {
        return this.gifResource;
    }
    /**
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                updateMovieTime();
                drawMovie(canvas);
                invalidateIfVisible();
            }
            else {
                // While paused, the frame at the last movieTime is redrawn and no next frame is
                // scheduled, so the animation freezes.
                drawMovie(canvas);
            }
        }
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the frame using movieWidth and movieHeight from the preceding onMeasure. For
        // example, a 300 px wide view with a 200 px movie gives movieX 50.
        movieX = (getWidth() - movieWidth) / 2.0F;
        movieY = (getHeight() - movieHeight) / 2.0F;
        visible = getVisibility() == View.VISIBLE;
    }
    /**
     * @see android.view.View#onMeasure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            float scaleH = 1f;
            float scaleW = 1f;
            // Scaling
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }
            if (getMinimumWidth() == 0 && getMinimumHeight() == 0) {
                // The larger ratio wins, so both sides fit and the aspect ratio is kept. With
                // scaleW 2 and scaleH 1 the scale is 0.5, and a 400x300 GIF measures 200x150.
                movieScale = 1f / Math.max(scaleW, scaleH);
                this.movieWidth = (int) (movieWidth * movieScale);
                this.movieHeight = (int) (movieHeight * movieScale);
                setMeasuredDimension(this.movieWidth, this.movieHeight);
            }
            else {
                // When a minimum width or height is set, the GIF is drawn at a fixed 3x scale and
                // measured at three times its size, ignoring the measure spec.
                float movieScaleH = 3;
                float movieScaleW = 3;
                movieScale = 3;
                movieWidth = (int) (movieWidth * movieScaleW);
                movieHeight = (int) (movieHeight * movieScaleH);
                this.movieWidth = movieWidth;
                this.movieHeight = movieHeight;
                setMeasuredDimension(movieWidth, movieHeight);
            }
        }
        else {
            // With no movie, the view takes only its suggested minimum size.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }
    /**
     * @see android.view.View#onScreenStateChanged(int)
     */
    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }
    /**
     * @see android.view.View#onVisibilityChanged(android.view.View, int)
     */
    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }
    /**
     * @see android.view.View#onWindowVisibilityChanged(int)
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }
    public void setGifResource(int resId) {
        this.gifResource = resId;
        movie = Movie.decodeStream(getResources().openRawResource(this.gifResource));
        requestLayout();
    }
    public void setGifResource(File file) {
        try {
            // If the file cannot be opened, the previous movie and layout are left unchanged.
            movie = Movie.decodeStream(new FileInputStream(file));
            requestLayout();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
