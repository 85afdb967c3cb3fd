package com.zalsaro.network.util;

import android.util.Base64;

/**
 * Base64 text to bytes, for the RSA keys and the encrypted ad bodies. Text that is not Base64
 * throws IllegalArgumentException.
 */
public class XMediaBASE64Util {

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
