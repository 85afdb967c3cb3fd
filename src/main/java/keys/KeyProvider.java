package keys;

import com.facebook.crypto.exception.KeyChainException;

/**
 * Supplies the cipher key, and a fresh IV for each encrypted stream.
 */
public interface KeyProvider {

    /**
     * Implementations report failure by throwing KeyChainException, as both methods declare.
     */
    byte[] getKey() throws KeyChainException;

    byte[] nextIv() throws KeyChainException;
}
