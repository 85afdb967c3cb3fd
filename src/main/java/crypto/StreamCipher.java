/*
 * Contract for wrapping streams so that data is encrypted on write and decrypted on read against
 * an entity, plus the fixed byte count encryption adds; GcmStreamCipher implements it.
 */
package crypto;

import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCipher {
    InputStream decryptStream(InputStream decryptedStream, Entity ent) throws IOException, CryptoInitializationException, KeyChainException;

    OutputStream encryptStream(OutputStream encryptedStream, Entity ent, byte[] buffer) throws IOException, CryptoInitializationException, KeyChainException;

    int overhead();
}
