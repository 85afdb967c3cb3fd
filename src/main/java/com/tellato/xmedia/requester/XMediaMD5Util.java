package com.tellato.xmedia.requester;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of the X-sign and bodySign strings, as 32 lower-case hex digits (the caller upper-cases).
 */
public class XMediaMD5Util {

    public static String md5DigestAsHex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // & 0xFF drops the sign: byte -1 becomes 255 and prints "ff", not "ffffffff".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }
}
