/*
 * Runs coroutine work on a handler's thread by posting each block as a message, and implements
 * delay by a delayed post that resumes the continuation.
 */
package app.concurrent

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Dispatches coroutines as messages on the handler's looper.
 */
@OptIn(InternalCoroutinesApi::class)
internal class HandlerContext(private val handler: Handler) : BaseElement() {

    /**
     * Returns itself, so immediate dispatch still posts rather than running in place.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { continuation.resume(Unit) }
        handler.postDelayed(block, timeMillis)
        // Removing the posted runnable on cancellation keeps a cancelled delay from resuming
        // later.
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
