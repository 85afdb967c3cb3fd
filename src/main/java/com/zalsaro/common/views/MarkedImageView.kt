/*
 * A RelativeLayout that stacks a small mark image over a poster image with rounded corners and
 * centre cropping. The init block builds both child views and reads image_src, mark_src,
 * mark_position and the corner radius from XML. It adds the poster before the mark and pins the
 * mark at 40dp in the top-right corner. After that, callers can swap either image by resource id
 * or URL through the loadImage extension, or move the mark with setMarkPosition.
 */
package com.zalsaro.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.R.styleable.RoundedImageView_riv_corner_radius
import com.makeramen.roundedimageview.RoundedImageView
import com.zalsaro.common.R
import com.zalsaro.common.util.getDpInt
import com.zalsaro.common.views.viewExpand.loadImage

class MarkedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val posterView: RoundedImageView
    private val markedView: ImageView
    private var posterDrawable: Drawable? = null
    private var markedDrawable: Drawable? = null
    private var markPosition = 0
    private var cornerRadius = 0f

    /**
     * A source-only annotation whose companion constants 0 to 3 are the corner codes
     * setMarkPosition accepts.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {
        companion object {
            const val MARK_LEFT_TOP = 0
            const val MARK_RIGHT_TOP = 1
            const val MARK_RIGHT_BOTTOM = 2
            const val MARK_LEFT_BOTTOM = 3
        }
    }

    fun getPostImageView(): ImageView? {
        return markedView
    }

    fun setPosterImageRes(imageId: Int) {
        posterView.loadImage(context, imageId)
    }

    fun setMarkImageRes(markImageId: Int) {
        markedView.loadImage(context, markImageId)
    }

    /**
     * Builds fresh WRAP_CONTENT params rather than editing the current ones, so the 40dp size from
     * init is dropped. For example, MARK_RIGHT_BOTTOM (2) adds ALIGN_PARENT_RIGHT and
     * ALIGN_PARENT_BOTTOM. Any value outside 0 to 3 adds no rule, which leaves the mark at
     * RelativeLayout's default top-left.
     */
    fun setMarkPosition(@TYPE markPosition: Int) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        if (markPosition == TYPE.MARK_LEFT_TOP) {
            layoutParams.addRule(ALIGN_PARENT_LEFT)
            layoutParams.addRule(ALIGN_PARENT_TOP)
        } else if (markPosition == TYPE.MARK_RIGHT_TOP) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
            layoutParams.addRule(ALIGN_PARENT_TOP)
        } else if (markPosition == TYPE.MARK_RIGHT_BOTTOM) {
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
        } else if (markPosition == TYPE.MARK_LEFT_BOTTOM) {
            layoutParams.addRule(ALIGN_PARENT_LEFT)
            layoutParams.addRule(ALIGN_PARENT_BOTTOM)
        }
        markedView.layoutParams = layoutParams
    }

    fun setPosterUrl(url: String?, placeHolder: Int) {
        // A null or empty URL returns early, so the current poster stays and the placeholder is
        // not applied.
        if (url.isNullOrEmpty()) return

        posterView.loadImage(context, url, placeHolder)
    }

    fun setMarkUrl(url: String?) {
        // The same early return applies here: a null or empty URL leaves the current mark image
        // untouched.
        if (url.isNullOrEmpty()) return

        markedView.loadImage(context, url)
    }

    init {
        posterView = RoundedImageView(getContext())
        markedView = ImageView(getContext())
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.MarkedImageView)
        // Only attributes actually set in XML are visited, so unset ones leave the fields at their
        // defaults: null drawables, position 0 and radius 0.
        val count = typedArray.indexCount
        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            if (attr == R.styleable.MarkedImageView_image_src) {
                posterDrawable = typedArray.getDrawable(attr)
            }
            if (attr == R.styleable.MarkedImageView_mark_src) {
                markedDrawable = typedArray.getDrawable(attr)
            }
            if (attr == R.styleable.MarkedImageView_mark_position) {
                markPosition =
                    typedArray.getInt(R.styleable.MarkedImageView_mark_position, 1)
            }
            if (attr == R.styleable.MarkedImageView_riv_corner_radius) {
                cornerRadius =
                    typedArray.getDimensionPixelSize(RoundedImageView_riv_corner_radius, 0).toFloat()
            }
        }
        if (posterDrawable != null) {
            posterView.setImageDrawable(posterDrawable)
        }
        if (markedDrawable != null) {
            markedView.setImageDrawable(markedDrawable)
        }
        // The order matters because RelativeLayout draws children in the order they were added, so
        // the mark, added second, is painted above the poster.
        addView(posterView)
        addView(markedView)
        val markedViewLayoutParams =
            LayoutParams(getDpInt(40f), getDpInt(40f))
        markedViewLayoutParams.addRule(ALIGN_PARENT_RIGHT)
        markedViewLayoutParams.addRule(ALIGN_PARENT_TOP)
        markedView.layoutParams = markedViewLayoutParams
        val params =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        // The same radius goes to all four corners. With no corner attribute it stays 0, which
        // gives square corners.
        posterView.setCornerRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        posterView.setLayoutParams(params)
        posterView.scaleType = ImageView.ScaleType.CENTER_CROP
        typedArray.recycle()
    }
}
