/*
 * Lazily created singleton that hands out cipher implementations by algorithm; getInstance is the
 * only way to obtain it because the constructor is private.
 */
package io.github.brideria.cipher.algorithm;

import io.github.brideria.cipher.ICipher;

public class CipherFactory {

    public enum Algorithm {
        AES,
    }

    private static final String LOCK = "CipherFactory::LOCK";
    private static CipherFactory INSTANCE;

    private CipherFactory() {
    }

    public static CipherFactory getInstance() {
        synchronized (LOCK) {
            if (INSTANCE == null) {
                INSTANCE = new CipherFactory();
            }

            return INSTANCE;
        }
    }

    /**
     * Builds a new cipher on every call; any value other than AES, including null, returns null.
     */
    public ICipher get(final Algorithm algorithm) {
        if (algorithm == Algorithm.AES) {
            return new AESCipher();
        }

        return null;
    }
}
