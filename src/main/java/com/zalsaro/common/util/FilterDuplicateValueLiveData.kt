/*
 * A MutableLiveData that ignores a setValue equal to the current value, so observers never see the
 * same value twice in a row.
 */
package com.zalsaro.common.util

import androidx.lifecycle.MutableLiveData

class FilterDuplicateValueLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T) {
        if (value == this.value) return
        super.setValue(value)
    }
}
