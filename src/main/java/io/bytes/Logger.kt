package io.bytes

/**
 * The java.util.logging logger that socket timeouts report to.
 */
internal object Logger {
    /**
     * Named okio.Okio, so logging settings for that name apply here.
     */
    private val logger = java.util.logging.Logger.getLogger("okio.Okio")

    fun instance(): java.util.logging.Logger = logger
}
