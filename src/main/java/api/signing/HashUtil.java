/*
 * Computes message digests through java.security.MessageDigest and renders them as lowercase hex;
 * md5 chains digestToString, digestHex, digest2 and toHex.
 */
package api.signing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtil {
    public static final char[] HEX_CHARS =
            new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
                        'f'};

    public static String md5(byte[] raw) {
        return digestToString("MD5", raw);
    }

    public static byte[] digest2(String algorithm, byte[] raw) {
        return getMessageDigest(algorithm).digest(raw);
    }

    public static char[] digestHex(String algorithm, byte[] raw) {
        return toHex(digest2(algorithm, raw));
    }

    public static String digestToString(String algorithm, byte[] raw) {
        return new String(digestHex(algorithm, raw));
    }

    public static char[] toHex(byte[] bytes) {
        // The output is fixed at 32 characters, so the loop reads exactly the first 16 bytes,
        // which is the length of an MD5 digest.
        char[] hex = new char[32];
        int j = 0;
        for (int i = 0; i < hex.length; i += 2) {
            final int v = bytes[j++];
            // The shift and mask handle signed bytes: byte 0xAB is -85 as an int, (v >>> 4) & 0x0F
            // gives 10 for 'a', and v & 0x0F gives 11 for 'b'.
            hex[i] = HEX_CHARS[(v >>> 4) & 0x0F];
            hex[i + 1] = HEX_CHARS[v & 0x0F];
        }
        return hex;
    }

    public static MessageDigest getMessageDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked NoSuchAlgorithmException into an unchecked exception, so callers
            // need no try block.
            throw new IllegalStateException(
                    "Could not find MessageDigest with algorithm \"" + algorithm + "\"", e);
        }
    }
}
