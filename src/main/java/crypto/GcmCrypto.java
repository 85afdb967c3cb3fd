package crypto;

import app.crypto.ExposedByteArrayStream;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.NativeCryptoLibrary;

import keys.KeyProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encrypts and decrypts byte arrays and streams with a GCM stream cipher.
 *
 */

public class GcmCrypto  {

    public final KeyProvider keyProvider;
    public final NativeCryptoLibrary keyChain;
    public final StreamCipher streamCipher;

    public GcmCrypto(KeyProvider keyProvider, NativeCryptoLibrary keyChain, CryptoConfig params) {
        // Wrapped once here. The stream cipher gets the checked provider, so every key and IV it
        // draws is length-checked.
        this.keyProvider = new CheckedKeyProvider(keyProvider, params);
        this.keyChain = keyChain;
        this.streamCipher = new GcmStreamCipher(keyChain, this.keyProvider, params);
    }

    public byte[] decrypt(byte[] encrypted, Entity entity) throws KeyChainException, CryptoInitializationException, IOException {
        // Plaintext length is the ciphertext minus header, IV and tag, and is used only to presize
        // the buffer. Example: ivLength 12 and tagLength 16 give overhead 30, so 130 bytes in
        // yields 100 out.
        int outputSize = encrypted.length - overhead();
        InputStream decrypted = decryptStream(new ByteArrayInputStream(encrypted), entity);

        ExposedByteArrayStream baos = new ExposedByteArrayStream(outputSize);

        byte[] buffer = new byte[1024];

        int bytesRead;

        while ((bytesRead = decrypted.read(buffer)) != -1) {
            baos.write(buffer, 0, bytesRead);
        }

        decrypted.close();

        return baos.getExactBuffer();
    }

    public byte[] encrypt(byte[] plainText, Entity entity) throws KeyChainException, CryptoInitializationException, IOException {
        int outputSize = plainText.length + overhead();

        ExposedByteArrayStream baos = new ExposedByteArrayStream(outputSize);

        OutputStream out = encryptStream(baos, entity, null);

        out.write(plainText);
        // The buffer is read only after close, so anything the encrypting stream writes on close
        // is included.
        out.close();

        byte[] encrypted = baos.getExactBuffer();
        return encrypted;
    }


    /**
     * Wraps the provided encrypted stream with a decrypting stream.
     *
     * @param decryptedStream Stream holding the encrypted payload
     * @param entity          Entity describing the source, for AAD
     * @return Stream that yields the decrypted data
     */
    public InputStream decryptStream(InputStream decryptedStream, Entity entity) throws IOException, CryptoInitializationException, KeyChainException {
        return streamCipher.decryptStream(decryptedStream, entity);
    }

    /**
     * Overhead added to the data by encryption.
     *
     * @return the additional number of bytes added by the encrypted stream
     */
    public int overhead() {
        return streamCipher.overhead();
    }

    /**
     * Wraps provided {@link OutputStream} with encrypting stream.
     *
     * @param encryptedStream Stream that will receive encrypted payload.
     * @param entity          Entity describing the destination, for AAD
     * @return Stream that stores encrypted data into the provided encrypted stream
     */
    public OutputStream encryptStream(OutputStream encryptedStream, final Entity entity, byte[] plainTextBuffer) throws IOException, CryptoInitializationException, KeyChainException {
        return streamCipher.encryptStream(encryptedStream, entity, plainTextBuffer);
    }

    /**
     * Any Throwable while loading, including linkage errors, reports the native code as
     * unavailable.
     */
    public boolean isAvailable() {
        try {
            keyChain.ensureCryptoLoaded();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }
}
