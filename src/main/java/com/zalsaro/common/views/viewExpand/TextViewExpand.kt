/*
 * TextView helpers. Four of them load an image with Glide into a one-off SimpleTarget and, once it
 * is ready, set it as the left or right compound drawable at its intrinsic size. Two attach click
 * handling to a range of a SpannableStringBuilder. The rest clear the compound drawables or set
 * the text colour from a resource.
 */
package com.zalsaro.common.views.viewExpand

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.functions.Function1

/**
 * Only onResourceReady is overridden, so a failed load leaves the current drawables as they were.
 */
fun TextView.drawableLeftToGlide(path: String) {

    Glide.with(this).load(path)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                    // Passing null for the other sides clears whatever was there. Calling the left
                    // and then the right helper therefore keeps only the right image.
                    this@drawableLeftToGlide.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                }

            })
}
fun TextView.drawableLeftToGlide(resId: Int) {

    Glide.with(this).load(resId)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                    this@drawableLeftToGlide.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                }

            })
}

fun TextView.drawableRightToGlide(path: String) {

    Glide.with(this).load(path)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                    this@drawableRightToGlide.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                }

            })
}

fun TextView.drawableRightToGlide(resId: Int) {

    Glide.with(this).load(resId)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

                    this@drawableRightToGlide.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null)
                }

            })
}

/**
 * The span object is a ClickableSpan that calls clickAction, attached to the half-open range start to end; the
 * TextView itself is not touched.
 */
fun TextView.setTipsClick(style: SpannableStringBuilder, start: Int, end: Int, clickAction: Function1<View, Unit>) {
    style.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke(widget)
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * This takes a ready-made span instead of a lambda. The same span object can be given to several
 * ranges.
 */
fun TextView.setTipsClick(style: SpannableStringBuilder, start: Int, end: Int, clickAction: ClickableSpan) {
    // The span only reacts to taps once the builder is set as text on a TextView that has a
    // LinkMovementMethod. None of these helpers sets one.
    style.setSpan(clickAction, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Clears all four sides. A Glide load from the helpers above that is still in flight can set a
 * drawable again when it completes.
 */
fun TextView.drawableNull() {
    this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

fun TextView.textColor(colorRes: Int) {
    // Resolves the colour resource id to an ARGB int through the view's own context before
    // applying it.
    this.setTextColor(context.resources.getColor(colorRes))
}
