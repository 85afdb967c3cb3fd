package io.bytes

/**
 * Tells the AssertionError some Android versions throw from Socket.close ("getsockname failed")
 * from any other.
 */
internal object AssertionUtil {
    /**
     * Needs both a cause and that message text; a null message gives false.
     */
    fun isAssertionFromClose(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}
