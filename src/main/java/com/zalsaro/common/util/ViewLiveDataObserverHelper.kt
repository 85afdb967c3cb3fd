package com.zalsaro.common.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Creates a helper bound to this view and observer; data may be null and is handed to setLiveData
 * as given.
 */
fun <T> View.subscribeLiveDataAfterAttached(
    data: LiveData<T>? = null,
    observer: Observer<T>,
): AttachedViewObserverHelper<T> {
    return AttachedViewObserverHelper(
        this,
        observer,
    ).apply {
        liveData = data
    }
}

/**
 * The same subscription with the view passed first, as the cast overlays call it.
 */
@JvmName("subscribeViewLiveDataAfterAttached")
fun <T> subscribeLiveDataAfterAttached(view: View, data: LiveData<T>?, observer: Observer<T>) =
    view.subscribeLiveDataAfterAttached(data, observer)
