/*
 * Glide helpers that load a path, URL, resource id or Drawable into the receiving ImageView.
 * getOptions is the one place a placeholder drawable is set. The loadImage overloads skip it when
 * EMPTY_PLACE_HOLDER is passed. A null context makes every helper do nothing.
 */
package com.zalsaro.common.views.viewExpand

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.zalsaro.common.R
import com.zalsaro.common.util.getDpInt

/**
 * Marks "no placeholder". Android never assigns resource id 0, so this cannot clash with a real
 * drawable.
 */
const val EMPTY_PLACE_HOLDER = 0;
fun getOptions(placeholder: Int): BaseRequestOptions<*> {
    return RequestOptions()
            .placeholder(placeholder)
}

fun ImageView.loadCircleImage(context: Context?, path: String, placeholder: Int = R.drawable.placeholder_horizontal_16_9) {
    val options = getOptions(placeholder)
    options.circleCrop()
    // Inside apply, this is the Context, so this@loadCircleImage is needed to name the ImageView
    // as the target.
    context?.apply { Glide.with(context).load(path).apply(options).into(this@loadCircleImage) }

}

fun ImageView.loadImage(context: Context?, url: String?, placeholder: Int = R.drawable.placeholder_horizontal_16_9) {

    // A fresh RequestOptions leaves the view without a placeholder while the load runs.
    if (placeholder == EMPTY_PLACE_HOLDER)
        context?.apply { Glide.with(context).load(url).apply(RequestOptions()).into(this@loadImage) }
    else
        context?.apply { Glide.with(context).load(url).apply(getOptions(placeholder)).into(this@loadImage) }

}

fun ImageView.loadRoundCornerImage(context: Context?, path: String, radius: Int = getDpInt(6F), placeholder: Int = R.drawable.placeholder_horizontal_16_9) {
    val options = getOptions(placeholder)
    // Glide merges successive apply calls, so the rounded-corner transform and the placeholder
    // options both reach the request.
    context?.apply { Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).apply(options).into(this@loadRoundCornerImage) }

}

fun ImageView.loadImage(context: Context?, resId: Int, placeholder: Int = R.drawable.placeholder_horizontal_16_9) {

    if (placeholder == EMPTY_PLACE_HOLDER)
        context?.apply { Glide.with(context).load(resId).apply(RequestOptions()).into(this@loadImage) }
    else
        context?.apply { Glide.with(context).load(resId).apply(getOptions(placeholder)).into(this@loadImage) }

}

fun ImageView.loadImage(context: Context?, drawable: Drawable, placeholder: Int = R.drawable.placeholder_horizontal_16_9) {
    if (placeholder == EMPTY_PLACE_HOLDER)
        context?.apply { Glide.with(context).load(drawable).apply(RequestOptions()).into(this@loadImage) }
    else
        context?.apply { Glide.with(context).load(drawable).apply(getOptions(placeholder)).into(this@loadImage) }

}
