/*
 * Defines callbacks for HTTP/2 stream events keyed by stream ID: resets, request and response
 * headers, and data bodies. IGNORE is one shared instance that accepts every event and discards
 * the data.
 */
package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface StreamListener {
    fun onRstStream(streamId: Int, errorCode: ErrorCode)
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        inFinished: Boolean
    ): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean
    companion object {
        @JvmField
        val IGNORE: StreamListener = IgnoreStreamListener()

        /**
         * Returns true from every Boolean callback and does nothing on a reset.
         */
        class IgnoreStreamListener: StreamListener{
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {

            }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean {
                return true
            }

            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                inFinished: Boolean
            ): Boolean {
                // Drops exactly byteCount bytes from the source, advancing it past this data as if
                // it had been read.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
