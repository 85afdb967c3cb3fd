/*
 * Draws a horizontal row of star bitmaps that shows a possibly fractional rating out of a maximum.
 * The constructor reads the star images and both counts from XML attributes, falling back to
 * bundled drawables for any image not given. The setters clamp the counts and ask for a redraw.
 * onDraw picks a full, half or empty bitmap for each slot, and onMeasure sizes the view to fit the
 * row of slots.
 */
package com.zalsaro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalsaro.common.R;

public class RatingBarX extends View {

    /**
     * 最大星星数
     */
    private float maxStartCount = 5;
    /**
     * 显示星星数
     */
    private float showStartCount = 0;

    private Bitmap halfStar; // 一半星
    private Bitmap oneStar; // 整星
    private Bitmap zeroStar; // 无星

    private Paint paint;

    public RatingBarX(Context context) {
        this(context, null);
    }

    public RatingBarX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bitmaps are decoded from their XML attribute when set, otherwise from the default star
        // drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabletRatingBarX);
        // The loop visits only the attributes actually set in XML. Images for attributes that are
        // absent are decoded after it.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TabletRatingBarX_half_star) {
                int resourceId = typedArray.getResourceId(index, R.drawable.ratingbar_half_star);
                halfStar = BitmapFactory.decodeResource(getResources(), resourceId);
            } else if (index == R.styleable.TabletRatingBarX_one_star) {
                int resourceId = typedArray.getResourceId(index, R.drawable.ratingbar_one_star);
                oneStar = BitmapFactory.decodeResource(getResources(), resourceId);
            } else if (index == R.styleable.TabletRatingBarX_zero_star) {
                int resourceId = typedArray.getResourceId(index, R.drawable.ratingbar_zero_star);
                zeroStar = BitmapFactory.decodeResource(getResources(), resourceId);
            } else if (index == R.styleable.TabletRatingBarX_maxStar) {
                maxStartCount = typedArray.getFloat(index, 5);
            } else if (index == R.styleable.TabletRatingBarX_showStar) {
                showStartCount = typedArray.getFloat(index, 0);
            }
        }
        typedArray.recycle();
        if (halfStar == null) {
            halfStar = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_half_star);
        }
        if (oneStar == null) {
            oneStar = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_one_star);
        }
        if (zeroStar == null) {
            zeroStar = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_zero_star);
        }
    }

    /**
     * The int cast truncates the result; for example, 6dp at a density of 1.5 gives 9px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float getShowStartCount() {
        return showStartCount;
    }

    public void setMaxStartCount(float maxStartCount) {
        this.maxStartCount = maxStartCount;
        if (this.maxStartCount < 5) {
            this.maxStartCount = 5;
        }
        postInvalidate();
    }

    public void setShowStartCount(float showStartCount) {
        this.showStartCount = showStartCount;
        if (this.showStartCount < 0) {
            this.showStartCount = 0;
        }
        // This compares against the maximum in effect now, so the maximum should be set before the
        // shown count.
        if (this.showStartCount > this.maxStartCount) {
            this.showStartCount = this.maxStartCount;
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Worked example with showStartCount 3.5 and a maximum of 5: i=0..2 draw full stars, i=3
        // draws a half star, and i=4 draws an empty one.
        for (int i = 0; i < maxStartCount; i++) {
            int dx = dp2px(getContext(), 6);
            if (i >= showStartCount) {
                // Each star is drawn at x = i * (gap + bitmap width), at the top edge.
                canvas.drawBitmap(zeroStar, dx * i + i * zeroStar.getWidth(), 0, paint);
            } else {
                // Any fractional part, even 0.1, shows a half star, while a whole count shows
                // none.
                if (i < ((int) showStartCount)) {
                    canvas.drawBitmap(oneStar, dx * i + i * oneStar.getWidth(), 0, paint);
                } else {
                    canvas.drawBitmap(halfStar, dx * i + i * halfStar.getWidth(), 0, paint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dx = dp2px(getContext(), 6);
        // The width includes a trailing gap, for example 5 * (40 + 9) = 245px, and the height is
        // that of the full-star bitmap.
        setMeasuredDimension((int) (oneStar.getWidth() * maxStartCount + dx * maxStartCount), oneStar.getHeight());
    }
}
