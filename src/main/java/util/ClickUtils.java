package util;

import android.os.SystemClock;

public class ClickUtils {

    /**
     * Multi Click Detection
     * @param mHits store the times when click
     * @param time  interval between the first and last click
     * @return boolean  multi=true
     */
    public static boolean tryAcquire(long[] mHits, int time) {
        // Drops the oldest timestamp by shifting left. mHits must be non-empty and reused across
        // calls.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // With n slots, this is true when the n-th last tap is within time ms, e.g. 3 slots and
        // 500 means a triple tap.
        return mHits[0] >= (SystemClock.uptimeMillis() - time);
    }
}
