/*
 * Encrypts and decrypts strings and files with RSA using PKCS#1 v1.5 padding, with keys kept in
 * static fields that the init methods set. The public key encrypts and the private key decrypts.
 * Each key comes either from a PEM file read by loadRSAKey or from a Base64 string; it is decoded
 * through XMediaBASE64Util and parsed as X.509 or PKCS#8 on every call. Large files get only 50
 * encrypted blocks at the head and 50 at the tail, with the middle copied as is, while smaller
 * files and strings are encrypted whole in 100-byte pieces. A key must be installed first,
 * otherwise the public methods return false or null.
 */
package com.zalsaro.network.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

@Keep
public class XMediaCryptoR {

    /**
     * For each key, the file field and the value field exclude each other: every setter that fills
     * one clears the other, and getPrivateKey/getPublicKey prefer the file when it is set.
     */
    private static File sPrivateKeyFile;
    /**
     * Defaults to "" rather than null, so the isEmpty() checks in the getters need no null test.
     */
    private static String sPrivateKeyValue = "";
    private static File sPublicKeyFile;
    private static String sPublicKeyValue = "";

    /**
     * init() passes these public, non-final strings to the value setters, so callers may replace
     * them before calling init().
     */
    public static String sRPriKey = "YOUR_RSA_PRIVATE_KEY";
    public static String sRPubKey = "MIGJAoGBAJIcsQbnUNzE7Mcw22inz9gvEQTXjQxoYDV9qtEOSu4ObTbYPenF34iVzfZI2UuEmjd+ZAxBbLXNwKzpw194jVeBYAbRwP+QKAsSfDDI1zhkHf2qeY3EZfXjYBfAKVaKDO+CAyof5JTtK//Jxny/JaeknQ8jTk6/0Kb8xwY/9owhAgMBAAE=";

    private static final int HEAD_BYTE_LENGTH = 5000;
    private static final int END_BYTE_LENGTH = 5000;
    /**
     * A 100-byte plaintext piece stays under the PKCS#1 v1.5 limit of modulus bytes minus 11,
     * which is 117 for the 128-byte blocks that DEFAULT_DE_CHUNK_SIZE expects.
     */
    private static final int DEFAULT_EN_CHUNK_SIZE = 100;
    private static final int DEFAULT_DE_CHUNK_SIZE = 128;
    /**
     * Head plus tail in plaintext: 50 pieces × 100 bytes × 2 = 10000, so only files larger than
     * this get a plain middle.
     */
    private static final int EN_CHUNK_LENGTH_LIMIT = 10000;
    /**
     * The same head and tail measured in ciphertext: 50 blocks × 128 bytes × 2 = 12800.
     */
    private static final int DE_CHUNK_LENGTH_LIMIT = 12800;
    /**
     * Buffer size used to copy the unencrypted middle section.
     */
    private static final int DEFAULT_BYTE_SIZE = 1024;

    public static class RsaKeyInfo {
        public File privateKeyFile;
        public File publicKeyFile;
        public String privateKeyValue;
        public String publicKeyValue;
    }

    /**
     * Returns a snapshot of the current key sources without loading or validating them; a null
     * file with an empty value means that key was never set.
     */
    public static RsaKeyInfo checkRSAKey() {
        RsaKeyInfo rsaKeyInfo = new RsaKeyInfo();
        rsaKeyInfo.privateKeyFile = sPrivateKeyFile;
        rsaKeyInfo.publicKeyFile = sPublicKeyFile;
        rsaKeyInfo.privateKeyValue = sPrivateKeyValue;
        rsaKeyInfo.publicKeyValue = sPublicKeyValue;
        return rsaKeyInfo;
    }

    /**
     * Returns null for null input; otherwise one doFinal over the whole array, so the array must
     * be a single RSA block.
     */
    private static byte[] decrypt(byte[] bArr, Cipher cipher) throws Exception {
        if (bArr == null) {
            return null;
        } else {
            return cipher.doFinal(bArr);
        }
    }

    /**
     * Block count is length / 128. The buffer of count × 128 bytes is large enough because each
     * plaintext is shorter than its block. For example, 256 bytes give two blocks: 0..127, then
     * the last call takes the rest, 128..255.
     */
    private static byte[] decryptChunk(byte[] bArr, Cipher cipher) throws Exception {
        int bArrT = bArr.length / DEFAULT_DE_CHUNK_SIZE;

        byte[] decryptedInput = new byte[bArrT * DEFAULT_DE_CHUNK_SIZE];
        int outIndex = 0;
        int inIndex = 0;

        for (int i = 0; i < bArrT; ++i) {
            if (i < bArrT - 1) {
                outIndex += cipher.doFinal(bArr, inIndex, DEFAULT_DE_CHUNK_SIZE, decryptedInput, outIndex);
                inIndex += DEFAULT_DE_CHUNK_SIZE;
            } else {
                // The last block takes all remaining bytes, so any trailing bytes past a multiple
                // of 128 go into the final doFinal.
                outIndex += cipher.doFinal(bArr, inIndex, bArr.length - inIndex, decryptedInput, outIndex);
            }
        }

        // outIndex is the sum of the plaintext lengths, so copyOf trims the unused tail of the
        // buffer.
        return Arrays.copyOf(decryptedInput, outIndex);
    }

    /**
     * Here i is the number of plaintext bytes to write in the small-file branch. The large-file
     * layout mirrors encryptFile, turning each 128-byte block back into 100 bytes.
     */
    public static boolean decryptFile(File file, File file2, int i) throws Exception {
        RSAPrivateKey loadPrivateKey = getPrivateKey();
        if (loadPrivateKey == null) {
            return false;
        }
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        instance.init(2, loadPrivateKey);
        byte[] bArr = new byte[DEFAULT_DE_CHUNK_SIZE];
        // The output is opened in append mode below, so any old target is deleted first to keep
        // stale bytes out of the result.
        if (file2.exists()) {
            file2.delete();
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        FileOutputStream fileOutputStream = new FileOutputStream(file2, true);
        // available() stands in for the file length to choose the branch and size the plain
        // middle.
        int available = fileInputStream.available();
        int read;
        int i13;
        byte[] bArr3;
        if (available > DE_CHUNK_LENGTH_LIMIT) {
            // encrypted head blocks
            i13 = 0;
            while (50 != i13) {
                int i14 = i13 + 1;
                if (fileInputStream.read(bArr) == -1) {
                    break;
                } else {
                    fileOutputStream.write(decrypt(bArr, instance), 0, 100);
                    i13 = i14;
                }
            }
            // plain middle part copied as is
            i13 = available - DE_CHUNK_LENGTH_LIMIT;
            int i0 = i13 % DEFAULT_BYTE_SIZE;
            bArr3 = new byte[DEFAULT_BYTE_SIZE];
            int i15 = 0;
            while (i13 / DEFAULT_BYTE_SIZE != i15) {
                int i16 = i15 + 1;
                if (fileInputStream.read(bArr3) == -1) {
                    break;
                } else {
                    fileOutputStream.write(bArr3, 0, DEFAULT_BYTE_SIZE);
                    i15 = i16;
                }
            }
            fileInputStream.read(bArr3, 0, i0);
            fileOutputStream.write(bArr3, 0, i0);
            // encrypted tail blocks
            i13 = 0;
            while (50 != i13) {
                int i1 = i13 + 1;
                if (fileInputStream.read(bArr) == -1) {
                    break;
                } else {
                    fileOutputStream.write(decrypt(bArr, instance), 0, 100);
                    i13 = i1;
                }
            }
        } else {
            read = 0;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true){
                read = fileInputStream.read(bArr);
                if (read != -1){
                    byteArrayOutputStream.write(decrypt(bArr, instance));
                }else {
                    break;
                }
            }
            byte[] bArr4 = byteArrayOutputStream.toByteArray();
            // Writing only the first i bytes drops whatever the last 100-byte piece carried past
            // the real content, so i must be the original plaintext length.
            fileOutputStream.write(bArr4, 0, i);
        }
        fileInputStream.close();
        fileOutputStream.flush();
        fileOutputStream.close();
        return true;
    }

    public static String decryptString(byte[] bArr) throws Exception {
        String str = "";
        if (bArr == null) {
            return null;
        } else {
            RSAPrivateKey loadPrivateKey = getPrivateKey();
            if (loadPrivateKey == null) {
                return null;
            } else {
                Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                instance.init(2, loadPrivateKey);
                byte[] bArrT;
                // Only input of at least 256 bytes (two blocks) goes through decryptChunk;
                // anything shorter is decrypted as one block.
                if (bArr.length / DEFAULT_DE_CHUNK_SIZE > 1) {
                    bArrT = decryptChunk(bArr, instance);
                } else {
                    bArrT = instance.doFinal(bArr);
                }

                // Uses the platform default charset, which is UTF-8 on Android, matching
                // getBytes() in encryptString.
                str = new String(bArrT);

                return str;
            }
        }
    }

    private static byte[] encrypt(byte[] bArr, Cipher cipher) throws Exception {
        if (bArr == null) {
            return null;
        } else {
            return cipher.doFinal(bArr);
        }
    }

    /**
     * Output is opened with append false, so the target is truncated. A 15000-byte file becomes
     * 5000 plaintext bytes in 50 encrypted blocks, a 5000-byte plain middle, and 50 more encrypted
     * blocks.
     */
    public static boolean encryptFile(File file, File file2) throws Exception {
        RSAPublicKey loadPublicKey = getPublicKey();
        if (loadPublicKey == null) {
            return false;
        }
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, loadPublicKey);
        FileInputStream fileInputStream = new FileInputStream(file);
        FileOutputStream fileOutputStream = new FileOutputStream(file2, false);
        byte[] bArr = new byte[100];

        int available = fileInputStream.available();
        if (available > EN_CHUNK_LENGTH_LIMIT) {
            // encrypted head blocks
            int read = 0;
            while (true) {
                // The count is checked before reading, so at most 50 pieces are read for the head
                // and no byte of the middle is consumed.
                boolean headDone = 50 == read;
                int i1 = read + 1;
                if (headDone || fileInputStream.read(bArr) == -1) {
                    break;
                } else {
                    byte[] encryptedData3 = encrypt(bArr, instance);
                    fileOutputStream.write(encryptedData3, 0, encryptedData3.length);
                    read = i1;
                }
            }
            // plain middle part copied as is
            read = available - EN_CHUNK_LENGTH_LIMIT;
            int i15 = read % DEFAULT_BYTE_SIZE;
            byte[] encryptedData4 = new byte[DEFAULT_BYTE_SIZE];
            int i13 = 0;
            while (read / DEFAULT_BYTE_SIZE != i13) {
                int tmp1 = i13 + 1;
                if (fileInputStream.read(encryptedData4) == -1) {
                    break;
                }
                fileOutputStream.write(encryptedData4, 0, DEFAULT_BYTE_SIZE);
                i13 = tmp1;
            }
            fileInputStream.read(encryptedData4, 0, i15);
            fileOutputStream.write(encryptedData4, 0, i15);
            // encrypted tail blocks
            i15 = 0;
            // The tail loop stops after 50 pieces or at end of input, whichever comes first.
            while (true) {
                int i16 = i15 + 1;
                if (50 == i15 || fileInputStream.read(bArr) == -1) {
                    break;
                } else {
                    byte[] bArr3 = encrypt(bArr, instance);
                    fileOutputStream.write(bArr3, 0, bArr3.length);
                    i15 = i16;
                }
            }
        } else {
            while (true){
                int read2 = fileInputStream.read(bArr);
                if (read2 != -1){
                    // The whole 100-byte buffer is encrypted on every read, so every block in the
                    // output comes from a 100-byte piece.
                    byte[] encryptedData2 = encrypt(bArr, instance);
                    fileOutputStream.write(encryptedData2, 0, encryptedData2.length);
                }else {
                    break;
                }
            }
        }
        fileInputStream.close();
        fileOutputStream.close();
        return true;
    }

    /**
     * Splits the string's bytes into 100-byte pieces and encrypts each one separately, then
     * concatenates the blocks. For example, 250 bytes give i = 2 full pieces and a 50-byte
     * remainder, which makes three blocks.
     */
    public static byte[] encryptString(String str) throws Exception {
        RSAPublicKey loadPublicKey = getPublicKey();
        if (loadPublicKey == null) {
            return null;
        } else {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, loadPublicKey);
            byte[] bArr = str.getBytes();
            int i = bArr.length / DEFAULT_EN_CHUNK_SIZE;
            int i2 = bArr.length % DEFAULT_EN_CHUNK_SIZE;
            int i3 = 0;
            // A single piece buffer is reused; encrypt returns a new array each time, so reuse
            // does not corrupt earlier output.
            byte[] bArr3 = new byte[DEFAULT_EN_CHUNK_SIZE];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Input of up to 100 bytes fits in one block and skips the splitting.
            if (bArr.length <= 100) {
                return encrypt(str.getBytes(), cipher);
            }
            int i4 = 0;
            while (i4 < i) {
                byte[] bArr2;
                for (int i5 = 0; i5 < DEFAULT_EN_CHUNK_SIZE; i5++) {
                    bArr3[i5] = bArr[(i4 * 100) + i5];
                }
                bArr2 = encrypt(bArr3, cipher);
                byteArrayOutputStream.write(bArr2, 0, bArr2.length);
                i4++;
            }
            byte[] bArr4 = new byte[i2];
            while (i3 < i2) {
                bArr4[i3] = bArr[(i * 100) + i3];
                i3++;
            }
            bArr4 = encrypt(bArr4, cipher);
            byteArrayOutputStream.write(bArr4, 0, bArr4.length);
            return byteArrayOutputStream.toByteArray();
        }
    }

    private static RSAPrivateKey getPrivateKey() throws Exception {
        if (sPrivateKeyFile == null && sPrivateKeyValue.isEmpty()) {
            return null;
        } else {
            // The file's PEM body, joined by loadRSAKey, takes precedence over the stored string;
            // both paths end in Base64 decoding to DER bytes.
            byte[] bArr = sPrivateKeyFile != null ? XMediaBASE64Util.decode(loadRSAKey(sPrivateKeyFile)) : XMediaBASE64Util.decode(sPrivateKeyValue);
            // The private key must be PKCS#8-encoded; any other format makes generatePrivate
            // throw.
            PKCS8EncodedKeySpec pKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(bArr);
            return (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(pKCS8EncodedKeySpec);
        }
    }

    private static RSAPublicKey getPublicKey() throws Exception {
        if (sPublicKeyFile == null && sPublicKeyValue.isEmpty()) {
            return null;
        } else {
            byte[] bArr = sPublicKeyFile != null ? XMediaBASE64Util.decode(loadRSAKey(sPublicKeyFile)) : XMediaBASE64Util.decode(sPublicKeyValue);
            // The public key must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
            // throws.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bArr);
            return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(x509EncodedKeySpec);
        }
    }

    /**
     * Returns false if either built-in string is null or empty. Otherwise both value setters
     * succeed, because they reject only null or empty input.
     */
    public static boolean init(Context context) {
        if (TextUtils.isEmpty(sRPriKey) || TextUtils.isEmpty(sRPubKey)) {
            return false;
        }
        if (initPrivateKeyValue(sRPriKey) && initPublicKeyValue(sRPubKey)) {
            return true;
        }
        return false;
    }

    /**
     * The file must be non-null; it is only checked for existence here, and its content is parsed
     * later on each private-key use.
     */
    public static boolean initPrivateKeyFile(File file) {
        if (file.exists()) {
            sPrivateKeyFile = file;
            sPrivateKeyValue = "";
            return true;
        } else {
            return false;
        }
    }

    public static boolean initPrivateKeyValue(String str) {
        if (str != null && !str.isEmpty()) {
            sPrivateKeyValue = str;
            sPrivateKeyFile = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The public-key counterpart of initPrivateKeyFile: it installs the file and clears the string
     * value.
     */
    public static boolean initPublicKeyFile(File file) {
        if (file.exists()) {
            sPublicKeyFile = file;
            sPublicKeyValue = "";
            return true;
        } else {
            return false;
        }
    }

    public static boolean initPublicKeyValue(String str) {
        if (str != null && !str.isEmpty()) {
            sPublicKeyValue = str;
            sPublicKeyFile = null;
            return true;
        } else {
            return false;
        }
    }

    // Reads a PEM key file, skipping the "-----" header and footer lines
    private static String loadRSAKey(File file) throws Exception {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
        StringBuilder stringBuilder = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                fileInputStream.close();
                bufferedReader.close();
                return stringBuilder.toString();
            } else if (readLine.charAt(0) != '-') {
                stringBuilder.append(readLine);
                stringBuilder.append('\r');
            }
        }
    }
}
