package compat;

import android.os.Build;

public final class OsUtil {

    /**
     * From Android 12 (S) on, a PendingIntent must say whether it is mutable.
     */
    public static boolean needsImmutableFlag() {
        // S is API 31, so this returns false on older releases.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
