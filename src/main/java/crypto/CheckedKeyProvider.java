package crypto;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;

import keys.KeyProvider;

/**
 * Wrapper for a {@link KeyProvider} which performs some sanity checks
 * on the keys returned.
 */
public class CheckedKeyProvider implements KeyProvider {

    public final KeyProvider delegate;
    public final CryptoConfig sizes;

    public CheckedKeyProvider(KeyProvider delegate, CryptoConfig sizes) {
        this.delegate = delegate;
        this.sizes = sizes;
    }

    @Override
    public byte[] nextIv() throws KeyChainException {
        byte[] key = delegate.nextIv();
        // Lengths come from the CryptoConfig passed in. A mismatch throws IllegalStateException
        // instead of handing a wrongly sized key or IV on.
        checkLength(key, sizes.ivLength, "IV");
        return key;
    }

    @Override
    public byte[] getKey() throws KeyChainException {
        byte[] key = delegate.getKey();
        checkLength(key, sizes.keyLength, "Key");
        return key;
    }

    /**
     * A null array throws NullPointerException at key.length.
     */
    public final void checkLength(byte[] key, int expectedLength, String keyType) {
        if (key.length != expectedLength) {
            throw new IllegalStateException(keyType + " should be " + expectedLength + " bytes long but is " + key.length);
        }
    }
}
