package util.sparse;

/**
 * Array sizing and search shared by {@link SortedIntMap}.
 */
public final class ArrayHelpers {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Rounds a wanted number of int slots up so that the array, with its header, fills a
     * power-of-two block of memory.
     */
    public static int capacityFor(int need) {
        // Assumes a 12-byte array header. need 5 is 20 bytes, which fits 32 − 12, giving 5 slots;
        // need 6 is 24 bytes, which fits 64 − 12 = 52, giving 13.
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                return ((1 << i) - 12) / 4;
            }
        }
        return need;
    }

    /**
     * Searches the first size entries of a sorted array. Returns the index of value, or the
     * bitwise complement of the index where it would be inserted.
     */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps mid correct even when lo + hi overflows.
            final int mid = (lo + hi) >>> 1;
            final int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // ~lo is always negative, so a miss never looks like a found index: an insertion point of
        // 0 gives -1.
        return ~lo;
    }
}
