/*
 * Draws a horizontal row of star bitmaps (full, half or empty) for a rating and sizes itself to
 * fit that row. The three-argument constructor reads the bitmaps, the star count and the rating
 * from XML attributes, falling back to default drawables for any bitmap not given. The setters
 * clamp their values and post a redraw. onDraw and onMeasure then read the same maxStar, showStar
 * and bitmap fields, so each slot is a bitmap width plus a 6dp gap.
 */
package com.zalsaro.mobile.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zalsaro.mobile.R;

import player.DensityUtil;

/**
 * 平板上展示的评分条
 * 满分默认5
 * 显示星星默认为0
 * 显示星星的区间为[0,满分]
 */
public class TabletRatingBarX extends View {
    /**
     * All three are non-null once the constructor finishes, because each missing attribute falls
     * back to a default drawable; onDraw and onMeasure dereference them without checks.
     */
    public Bitmap halfStarBitmap, oneStarBitmap, zeroStarBitmap;
    public float maxStar = 5f;
    /**
     * Any fractional part draws as a half star: with showStar 2.1 or 2.9, slots 0 and 1 are full,
     * slot 2 is half and the rest are empty.
     */
    public float showStar = 0f;
    public Paint paint;

    public TabletRatingBarX(Context context) {
        this(context, null);
    }

    public float getShowStartCount() {
        return showStar;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 每个bitmap之间，增加6dp
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // The float bound means a fractional maxStar adds a slot; for example, 5.5 draws slots 0
        // to 5, six in all.
        for (int i = 0; i < maxStar; i++) {
            int dp6 = DensityUtil.dp2px(getContext(), 6f);
            // Worked case, showStar 2.5 and maxStar 5: slots 3 and 4 meet i >= 2.5 and are empty,
            // slots 0 and 1 are below (int) 2.5 = 2 and are full, and slot 2 falls through to the
            // half star.
            if (i >= showStar) {
                // The x offset of slot i is i * (bitmap width + 6dp), so the slots line up only if
                // all three bitmaps have the same width.
                canvas.drawBitmap(zeroStarBitmap, i * zeroStarBitmap.getWidth() + i * dp6, 0, paint);
            } else {
                if (i < (int) showStar) {
                    canvas.drawBitmap(oneStarBitmap, i * oneStarBitmap.getWidth() + i * dp6, 0, paint);
                } else {
                    canvas.drawBitmap(halfStarBitmap, i * halfStarBitmap.getWidth() + i * dp6, 0, paint);
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int dp6 = DensityUtil.dp2px(getContext(), 6f);
        // The width counts a 6dp gap after every star, including the last. Both sizes come from
        // the full-star bitmap, and the measure specs passed in are overridden.
        setMeasuredDimension((int) (oneStarBitmap.getWidth() * maxStar + dp6 * maxStar), oneStarBitmap.getHeight());
    }

    public void setMaxStartCount(float number) {
        this.maxStar = number;
        // This setter enforces a minimum of 5 stars. A maxStar read from XML in the constructor is
        // not clamped.
        if (maxStar < 5f) {
            maxStar = 5f;
        }
        postInvalidate();
    }

    public void setShowStartCount(float number) {
        showStar = number;
        if (showStar < 0f) {
            showStar = 0f;
        }
        // The upper clamp uses the current maxStar, so set the maximum before the rating.
        if (showStar > maxStar) {
            showStar = maxStar;
        }
        postInvalidate();
    }

    public TabletRatingBarX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabletRatingBarX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabletRatingBarX);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.TabletRatingBarX_half_star) {
                int drawableRes = a.getResourceId(attr, R.drawable.ratingbar_half_star);
                halfStarBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
            } else if (attr == R.styleable.TabletRatingBarX_one_star) {
                int drawableRes = a.getResourceId(attr, R.drawable.ratingbar_one_star);
                oneStarBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
            } else if (attr == R.styleable.TabletRatingBarX_zero_star) {
                int drawableRes = a.getResourceId(attr, R.drawable.ratingbar_zero_star);
                zeroStarBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
            } else if (attr == R.styleable.TabletRatingBarX_maxStar) {
                // Attributes are applied in the order the TypedArray returns them. showStar is not
                // clamped here against maxStar or zero.
                maxStar = a.getFloat(attr, 5f);
            } else if (attr == R.styleable.TabletRatingBarX_showStar) {
                showStar = a.getFloat(attr, 0f);
            }
        }
        a.recycle();

        // 未在属性中指定的星星图片使用默认图片
        if (halfStarBitmap == null) {
            halfStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_half_star);
        }
        if (oneStarBitmap == null) {
            oneStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_one_star);
        }
        if (zeroStarBitmap == null) {
            zeroStarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ratingbar_zero_star);
        }
    }
}
