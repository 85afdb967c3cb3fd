/*
 * Top-level JSON request-body helpers usable outside a BaseViewModel, compiled into the Java class
 * BaseViewModelKt.
 */
@file:JvmName("BaseViewModelKt")

package com.zalsaro.common.base

import com.google.gson.Gson

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

fun Map<String, Any>.getBody(): RequestBody {
    return Gson().toJson(this).toRequestBody("application/json".toMediaTypeOrNull())
}

/**
 * Renamed so it does not clash with the static Map signature of the extension above.
 */
@JvmName("bodyOf")
fun getBody(param: Map<String, Any?>): RequestBody {
    return Gson().toJson(param).toRequestBody("application/json".toMediaTypeOrNull())
}
