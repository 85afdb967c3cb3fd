package util.concurrent;

/**
 * Utility methods for power of two calculations.
 */
public final class PowerOfTwo {
    /**
     * Computes the next power of two value &gt;= the given value.
     * @param value the value to calculate from
     * @return the next power of two
     */
    public static int nextPowerOfTwo(int value) {
        // Uses the fact that Java masks int shifts to 5 bits: 10 gives 1 << 4 = 16 and 16 stays
        // 16. Both 1 and 0 give 1. Values above 2^30 overflow.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }
}
