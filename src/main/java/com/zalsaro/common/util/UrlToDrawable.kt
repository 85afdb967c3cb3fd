/*
 * Wraps a single Glide bitmap request in a callback. transformDrawable starts the load, and an
 * anonymous CustomTarget receives the result. On success it wraps the bitmap in a BitmapDrawable
 * for the listener; on failure it calls onBitmapFail.
 */
package com.zalsaro.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads an image URL as a drawable through Glide (and its cache); the listener, when given, gets
 * the drawable or the failure.
 */
class UrlToDrawable {

    interface onBitmapLoadedListener {
        fun onBitmapLoaded(drawable: BitmapDrawable)
        fun onBitmapFail()
    }

    fun transformDrawable(url: String?, context: Context, listener: onBitmapLoadedListener? = null) {
        // Loading through the application context ties the request to the app's lifetime rather
        // than to the caller's screen.
        Glide.with(context.applicationContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener?.onBitmapLoaded(BitmapDrawable(context.resources, resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onBitmapFail()
            }

            // The target keeps no reference to the bitmap, so there is nothing to release when
            // Glide clears it.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
