package com.zalsaro.common.util

import androidx.lifecycle.MutableLiveData

/**
 * App-wide message bus: one MutableLiveData per key, made on first use. Posting to a key reaches
 * every observer of that key (e.g. "event_resume" after a sign-in).
 */
class LiveDataBus private constructor() {

    /**
     * Entries are never cleared: each key keeps its LiveData, and new observers still receive its
     * last value.
     */
    private val bus = HashMap<String, MutableLiveData<Any>>()

    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { MutableLiveData() }

    /**
     * The cast is unchecked, so a value of another type fails only where an observer reads it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with(key) as MutableLiveData<T>

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
