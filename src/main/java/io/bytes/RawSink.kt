package io.bytes

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * A sink that receives bytes from a [Buffer].
 */
interface RawSink : Closeable, Flushable {
    /**
     * Writes `byteCount` bytes from `source` to this sink.
     */
    @Throws(IOException::class)
    fun write(source: Buffer?, byteCount: Long)

    /**
     * Pushes all buffered bytes to their final destination.
     */
    @Throws(IOException::class)
    override fun flush()

    /**
     * Returns the timeout for this sink.
     */
    fun timeout(): Timeout?

    /**
     * Closes this sink.
     */
    @Throws(IOException::class)
    override fun close()
}
