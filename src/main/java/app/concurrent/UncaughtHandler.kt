/*
 * Coroutine exception handler that, on API 26 and 27 only, forwards an exception to the handler
 * returned by Thread's hidden getUncaughtExceptionPreHandler; on other versions it does nothing.
 * The reflective lookup runs on first use, and its result, including null, is cached.
 */
package app.concurrent

import android.annotation.SuppressLint
import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal class UncaughtHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the cached result (possibly null)
    @Volatile
    private var _preHandler: Any? = this

    val preHandler: Method?
        get() = _preHandler.let { if (it !== this) it as Method? else findPreHandler().also { result -> _preHandler = result } }

    private fun findPreHandler(): Method? = try {
        @SuppressLint("NewApi", "PrivateApi")
        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
    } catch (e: Throwable) {
        null
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (Build.VERSION.SDK_INT) {
            in 26..27 -> {
                // Hand the exception to the platform's pre-handler, if one is available
                val preHandler = preHandler
                val uncaughtExceptionHandler = preHandler?.invoke(null)

                if (uncaughtExceptionHandler is Thread.UncaughtExceptionHandler) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception)
                }
            }
        }
    }
}
