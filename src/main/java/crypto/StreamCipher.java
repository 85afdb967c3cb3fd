package crypto;

import errors.CryptoInitException;
import errors.KeyUnavailableException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encrypt and decrypt must agree on framing. overhead() is the number of bytes encryption adds
 * beyond the payload.
 */
public interface StreamCipher {
    InputStream decryptStream(InputStream decryptedStream, CastModule ent) throws IOException, CryptoInitException, KeyUnavailableException;

    OutputStream encryptStream(OutputStream encryptedStream, CastModule ent, byte[] buffer) throws IOException, CryptoInitException, KeyUnavailableException;

    int overhead();
}
