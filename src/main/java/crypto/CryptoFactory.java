package crypto;

import java.security.SecureRandom;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.util.NativeCryptoLibrary;

import keys.KeyProvider;

/**
 * Abstract factory for crypto instances that share a native loader.
 */
public abstract class CryptoFactory {

    public final NativeCryptoLibrary keyChain;
    public final SecureRandom random;

    public CryptoFactory(NativeCryptoLibrary mkeyChain, SecureRandom mRandom) {
        keyChain = mkeyChain;
        random = mRandom;
    }

    /**
     * Creates a crypto instance with 256-bit key parameters.
     */
    public GcmCrypto newCrypto(KeyProvider keyProviderSharedMemory) {
        // Every instance built here uses CryptoConfig.KEY_256 and this factory's loader; the
        // random field is not passed on.
        return new GcmCrypto(keyProviderSharedMemory, keyChain, CryptoConfig.KEY_256);
    }


    /**
     * @return A crypto instance for the given key provider
     */
    public GcmCrypto createCrypto(KeyProvider keyProviderSharedMemory) {
        // Same result as newCrypto; subclasses may override either one.
        return newCrypto(keyProviderSharedMemory);
    }

}
