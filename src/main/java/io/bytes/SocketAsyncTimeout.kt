/*
 * Ties an okio AsyncTimeout to one socket: when the timeout fires, timedOut closes the socket so a
 * blocked read or write on it fails, and newTimeoutException reports that failure as a
 * SocketTimeoutException that keeps the original cause.
 */
package io.bytes

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

/**
 * An [AsyncTimeout] that closes the socket when it times out.
 */
internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Logger.instance().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // An AssertionError that AssertionUtil traces to close is logged like an ordinary
            // close failure; any other AssertionError is rethrown.
            if (AssertionUtil.isAssertionFromClose(e)) {
                Logger.instance().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
