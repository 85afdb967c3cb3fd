/*
 * Keeps an observer subscribed to a LiveData only while the view is attached to a window, using an
 * attach-state listener added at construction.
 */
package com.zalsaro.common.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class AttachedViewObserverHelper<T>(val view: View, val observer: Observer<T>) {

    var liveData: LiveData<T>? = null
        set(value) {
            if (field == value) return
            field?.removeObserver(observer)
            field = value
            // If the LiveData is assigned while detached, it is only stored, and the listener
            // subscribes it on the next attach.
            if (view.isAttachedToWindow)
                field?.observeForever(observer)
        }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            liveData?.observeForever(observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            liveData?.removeObserver(observer)
        }
    }

    init {
        view.addOnAttachStateChangeListener(attachListener)
    }

}
