package io.bytes

import bytestring.ByteStringHashing
import bytestring.SegmentIndex

/**
 * An immutable byte string composed of segmented byte arrays. Most of this class consists of
 * delegating methods to enable SegmentedByteString to stand in for ByteString where this can be
 * done simply.
 *
 * @property segments internal array containing the arrays holding this byte string's data
 * @property directory for segment `s`, directory[`s`] is the offset in data bytes just past the
 * end of the segment, and directory[`s` + segments.size] is the position of the segment's first
 * byte in the byte array contained by segment `s`.
 */
internal class SegmentedByteString(@Transient val segments: Array<ByteArray>,
                                   @Transient val directory: IntArray) : ByteString(EMPTY.data) {

    /**
     * Java serialization writes the joined bytes as a plain ByteString, because segments and
     * directory are transient and are never written.
     */
    private fun writeReplace(): Any {
        // Serialized as a plain byte string.
        return toByteString();
    }

    /**
     * The superclass is built over an empty array, so any method that would read its data must be
     * overridden here or routed through a joined copy.
     */
    override fun utf8(): String {
        return toByteString().utf8()
    }

    override fun hash(algorithm: String): ByteString {
        return ByteStringHashing.digest(this, algorithm)
    }

    /**
     * Lengths are compared first, so rangeEquals only runs when both strings hold the same number
     * of bytes.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is ByteString && other.byteSize() == byteSize() &&
                rangeEquals(0, other, 0, byteSize())
    }

    override fun size(): Int {
        // The last directory entry is the end offset of the last segment, which is the total
        // length.
        return directory.get(segments.size - 1) // size of the whole thing
    }

    override fun hashCode(): Int {
        // Zero means "not yet cached", so a string whose hash really is 0 is recomputed on every
        // call.
        var result = cachedHashCode()
        if (result != 0) {
            return result
        }

        result = 1
        // Hashes the joined bytes without allocating a copy.
        val s = segments.size
        var segmentOffset = 0
        for (i in 0..s - 1) {
            val segment = segments[i]
            val segmentPos = directory[s + i]
            val nextSegmentOffset = directory[i]
            val segmentSize = nextSegmentOffset - segmentOffset
            var j = segmentPos
            val limit = segmentPos + segmentSize
            while (j < limit) {
                // This uses the same formula as java.util.Arrays.hashCode (start at 1, then result
                // * 31 + byte) over the logical bytes, so the value does not depend on how the
                // data is split into segments.
                result = result * 31 + segment[j]
                j++
            }
            segmentOffset = nextSegmentOffset
        }

        setHashCode(result)
        return result
    }

    override fun base64(): String {
        return toByteString().base64()
    }

    override fun toByteArray(): ByteArray {
        return joinSegments()
    }

    override fun getByte(i: Int): Byte {
        SegmentUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), i.toLong(), 1)
        val segment = SegmentIndex.find(this, i)
        // Example: with segments [A, B] and directory [3, 8, 0, 2], byte 5 is in segment 1. Its
        // segmentOffset is 3 and segmentPos is 2, so it is read from B[5 - 3 + 2] = B[4].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][i - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 || offset > byteSize() - byteCount) {
            return false
        }

        val limit = offset + byteCount
        var s = SegmentIndex.find(this, offset)
        var pos = offset
        var otherPos = otherOffset
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Each step stops at the end of the current segment or at limit, whichever is first.
            // With limit 7 and a segment covering 3..8, a step starting at pos 3 compares 4 bytes.
            val stepSize = Math.min(limit, segmentOffset + segmentSize) - pos
            if (!other.rangeEquals(otherPos, segments[s], segmentPos + (pos - segmentOffset), stepSize)) {
                return false
            }
            otherPos += stepSize
            pos += stepSize
            s++
        }

        return true
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // Both ranges are checked up front, so a failed bounds check returns false instead of
        // throwing.
        if (offset < 0 || offset > byteSize() - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        val limit = offset + byteCount
        var s = SegmentIndex.find(this, offset)
        var pos = offset
        var otherPos = otherOffset
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            val stepSize = Math.min(limit, segmentOffset + segmentSize) - pos
            if (!SegmentUtil.rangeEquals(segments[s], segmentPos + pos - segmentOffset, other, otherPos, stepSize)) {
                return false
            }
            otherPos += stepSize
            pos += stepSize
            s++
        }

        return true;
    }

    override fun toAsciiLowercase(): ByteString {
        return toByteString().toAsciiLowercase()
    }

    override fun toString(): String {
        return toByteString().toString()
    }

    /**
     * Appends segments sharing this byte string's data to the [buffer], segment to segment.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        val limit = offset + byteCount
        var s = SegmentIndex.find(this, offset)
        var pos = offset
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            val stepSize = Math.min(limit, segmentOffset + segmentSize) - pos
            val segmentStart = segmentPos + (pos - segmentOffset)
            val newSegment = Segment(segments[s], segmentStart, segmentStart + stepSize, true, false)
            // An empty buffer gets a single segment linked to itself, which keeps the list
            // circular. Later segments are pushed after head.prev, the current tail.
            if (buffer.head == null) {
                newSegment.prev = newSegment
                newSegment.next = newSegment
                buffer.head = newSegment
            } else {
                buffer.head!!.prev!!.push(newSegment)
            }
            pos += stepSize
            s++
        }
        // The buffer size is increased once, by byteCount, after every segment has been linked.
        buffer.setSize(buffer.size() + byteCount)
    }

    /**
     * Copies the data segments contained in this to a new byte array.
     */
    internal fun joinSegments(): ByteArray {
        val result = ByteArray(byteSize())
        val s = segments.size
        var resultPos = 0
        var segmentOffset = 0
        for (i in 0..s - 1) {
            val segment = segments[i]
            val segmentPos = directory[s + i]
            val nextSegmentOffset = directory[i]
            val segmentSize = nextSegmentOffset - segmentOffset
            segment.copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
            resultPos += segmentSize
            segmentOffset = nextSegmentOffset
        }

        return result
    }

    /**
     * Returns a copy of this object as a `ByteString`.
     */
    internal fun toByteString(): ByteString {
        return ByteString(joinSegments())
    }
}
