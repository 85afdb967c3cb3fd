/*
 * Runs view-model work as coroutines in viewModelScope, so the work is cancelled when the view
 * model is cleared, and turns failures into a numeric code plus a message. The one-argument
 * launchers only print exceptions. The two-argument launchIO first checks connectivity through
 * NetWorkUtils with CommonManager.context, then passes any thrown exception through
 * handlerErrorCode to the caller's callback. The getBody helpers serialize a map into a JSON
 * request body.
 */
package com.zalsaro.common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.zalsaro.common.CommonManager
import com.zalsaro.common.util.NetWorkUtils

import java.io.EOFException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import retrofit2.HttpException

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull

open class BaseViewModel : ViewModel(), LifecycleObserver {
    data class ErrorHandler(val code: Int, val message: String)

    //=================================================================================
    //错误处理模板
    //=================================================================================
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            // The block runs on the IO dispatcher, and exceptions are caught inside withContext,
            // so they never reach the scope and the launched Job completes normally.
            withContext(Dispatchers.IO) {
                try {
                    block()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    //不切换调度器，直接在viewModelScope中执行
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit, errorHandler: (Int, String) -> Unit): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    if (NetWorkUtils.isNetConnect(CommonManager.context)) {
                        block()
                    } else {
                        // Without a connection, the block never runs and code 300 is reported.
                        // Here and in the catch branch, errorHandler is called on the IO
                        // dispatcher, not the main thread.
                        errorHandler(300, "No internet connection")
                    }
                } catch (e: Exception) {
                    handlerErrorCode(e, errorHandler)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun handlerErrorCode(e: Exception, errorHandler: (Int, String) -> Unit) {
        when (e) {
            is HttpException -> {
                // Status and reason phrase come from the HTTP response, so a 503 reply is passed
                // on as 503 with its status text.
                val code = e.code()
                val message = e.message()
                errorHandler(code, message)

            }

            is UnknownHostException -> {
                errorHandler(404, "Unable to connect to server")
            }

            is SocketTimeoutException -> {
                errorHandler(408, "Socket time out")
            }

            is ConnectException -> {
                errorHandler(404, "Connect exception")
            }

            is SocketException -> {
                errorHandler(500, "Socket exception")
            }

            is EOFException -> {
                errorHandler(500, "EOF exception")
            }

            is IllegalArgumentException -> {
                errorHandler(400, "Illegal argument exception")
            }

            is SSLException -> {
                errorHandler(401, "SSL exception")
            }

            is NullPointerException -> {
                errorHandler(600, "Null pointer exception")
            }

            else -> {
                errorHandler(700, "Unknown exception")
            }
        }
    }


    fun Map<String, Any>.getBody(): RequestBody {
        // A new Gson is built on each call, so a map of "id" to 5 becomes the body {"id":5}.
        return Gson().toJson(this).toRequestBody("application/json".toMediaTypeOrNull())
    }

    // The form the view models call: getBody(param); null values are left out of the JSON
    @JvmName("bodyOf")
    fun getBody(param: Map<String, Any?>): RequestBody {
        return Gson().toJson(param).toRequestBody("application/json".toMediaTypeOrNull())
    }
}
