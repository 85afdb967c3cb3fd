/*
 * Stores HTTP/2-style setting values by numeric ID in a ten-slot array, with a bitmask recording
 * which IDs were set. Getters for a few IDs fall back to defaults when unset, and merge copies
 * only the set entries of another instance over this one.
 */
package app.http2

class Settings2 {
    companion object{
         const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
         private const val PEER_HEADER_TABLE_SIZE = 1
         private const val PEER_MAX_CONCURRENT_STREAMS = 4
         private const val PEER_MAX_FRAME_SIZE = 5
         private const val PEER_INITIAL_WINDOW_SIZE = 7
    }
    /**
     * Bit n is 1 when ID n was set; e.g. setting IDs 1 and 4 gives 0b10010, and size() then
     * returns 2.
     */
    private var setFlags = 0 // The names of set flags are the IDS.
    private val values = IntArray(10)
    fun set(id:Int, value:Int):Settings2{
        // IDs outside 0..9 are ignored silently and leave the bitmask unchanged.
        if(id in 0 until values.size){
        setFlags = setFlags or (1 shl id)
        values[id] = value }
        return this
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return setFlags and bit != 0
    }

    fun size(): Int {
        return Integer.bitCount(setFlags)
    }

    operator fun get(id: Int): Int {
        return values[id]
    }

    fun getHeaderTableSize(): Int {
        val bit = 1 shl PEER_HEADER_TABLE_SIZE
        return if (setFlags and bit != 0) values[PEER_HEADER_TABLE_SIZE] else -1
    }

    fun getMaxConcurrentStreams(): Int {
        val bit = 1 shl PEER_MAX_CONCURRENT_STREAMS
        return if (setFlags and bit != 0) values[PEER_MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        val bit = 1 shl PEER_MAX_FRAME_SIZE
        return if (setFlags and bit != 0) values[PEER_MAX_FRAME_SIZE] else defaultValue
    }

    val initialWindowSize: Int
        get() {
            val bit = 1 shl PEER_INITIAL_WINDOW_SIZE
            return if (setFlags and bit != 0) values[PEER_INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
        }

    fun merge(other: Settings2) {
        for (i in 0..9) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }
}
