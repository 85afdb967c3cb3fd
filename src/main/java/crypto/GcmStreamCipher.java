/*
 * Frames data encrypted with the native GCM cipher. encryptStream writes a version byte of 1, the
 * configured cipher id and a fresh IV from the key provider, then returns a stream that encrypts
 * the payload with the configured tag length. decryptStream reads and checks those header bytes,
 * reads an IV of the configured length and returns a decrypting stream. Both directions feed the
 * version, the cipher id and the entity bytes to the cipher as additional authenticated data
 * through feedHeader, so the same entity must be given on both sides. overhead reports the fixed
 * byte count these headers and the tag add.
 */
package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.cipher.NativeGCMCipher;
import com.facebook.crypto.cipher.NativeGCMCipherException;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.Assertions;
import com.facebook.crypto.util.NativeCryptoLibrary;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.crypto.DecryptingInputStream;
import app.crypto.EncryptingOutputStream;

import keys.KeyProvider;

/**
 * Implements stream encryption / decryption that encodes the following data into
 * the cipher text:
 * <p>
 * - crypto version byte
 * - cipher id byte
 * - IV bytes, size defined by cipher
 * - encrypted payload
 */
public class GcmStreamCipher implements StreamCipher {

    public final NativeCryptoLibrary keyChain;
    public final KeyProvider keyProvider;
    public final CryptoConfig params;

    public GcmStreamCipher(NativeCryptoLibrary keyChain, KeyProvider keyProvider, CryptoConfig params) {
        this.keyChain = keyChain;
        this.keyProvider = keyProvider;
        this.params = params;
    }

    @Override
    public InputStream decryptStream(
            InputStream decryptedStream,
            final Entity ent) throws IOException, CryptoInitializationException, KeyChainException {
        // Extract encrypted stream items
        byte cryptoVersion = (byte) decryptedStream.read();
        // read() returns -1 at end of stream; cast to byte that stays -1 and fails the version
        // check below.
        byte cipherId = (byte) decryptedStream.read();

        Assertions.checkArgumentForIO(cryptoVersion == 1, "Unexpected crypto version " + cryptoVersion);
        Assertions.checkArgumentForIO(cipherId == params.cipherId, "Unexpected cipher ID " + cipherId);

        DataInputStream dataStream = new DataInputStream(decryptedStream);
        // The IV length is not stored in the stream; both sides must use the same CryptoConfig.
        byte[] nonce = new byte[params.ivLength];
        // readFully throws EOFException if the stream ends before ivLength bytes arrive.
        dataStream.readFully(nonce);

        NativeGCMCipher cipher = new NativeGCMCipher(keyChain);
        cipher.decryptInit(keyProvider.getKey(), nonce);

        byte[] aad = ent.getBytes();
        // The AAD goes in the same order encryptStream uses (version, cipher id, entity bytes);
        // any other order or entity gives a different tag.
        feedHeader(cipher, cryptoVersion, cipherId, aad);

        // The underlying stream is now positioned just past the IV, at the start of the encrypted
        // payload.
        return new DecryptingInputStream(decryptedStream, cipher, params.tagLength);
    }

    @Override
    public OutputStream encryptStream(OutputStream encryptedStream, final Entity ent, byte[] buffer) throws IOException, CryptoInitializationException, KeyChainException {
        byte cryptoVersion = 1;
        byte cipherId = (byte) params.cipherId;

        // Write stream items
        encryptedStream.write(cryptoVersion);
        encryptedStream.write(cipherId);

        byte[] nonce = keyProvider.nextIv();
        NativeGCMCipher cipher = new NativeGCMCipher(keyChain);
        cipher.encryptInit(keyProvider.getKey(), nonce);

        // The IV is written in clear after the two header bytes so decryptStream can read it back;
        // it is not fed as AAD.
        encryptedStream.write(nonce);

        // Authenticate header
        byte[] aad = ent.getBytes();
        feedHeader(cipher, cryptoVersion, cipherId, aad);

        return new EncryptingOutputStream(encryptedStream, cipher, buffer, params.tagLength);
    }

    @Override
    public int overhead() {
        // If ivLength were 12 and tagLength 16, this would be 2 + 12 + 16 = 30 bytes.
        return 2  // version + cipher id
                + params.ivLength // iv
                + params.tagLength; // authentication tag
    }

    public final void feedHeader(
            NativeGCMCipher cipher,
            byte cryptoVersion,
            byte cipherId,
            byte[] aad) throws NativeGCMCipherException {
        // Each header byte is passed as its own one-byte array, ahead of the entity bytes.
        cipher.updateAad(new byte[]{cryptoVersion}, 1);
        cipher.updateAad(new byte[]{cipherId}, 1);
        cipher.updateAad(aad, aad.length);
    }
}
