/*
 * Hands out one lazily created shared factory, built under a lock, which makes a new cipher object
 * for each request.
 */
package io.github.brideria.cipherizy.algorithm;

import io.github.brideria.cipherizy.ICipher;

public class CipherFactory {

    private static final String LOCK = "CipherFactory::LOCK";
    private static CipherFactory INSTANCE;

    public enum Algorithm {
        AES,
    }

    private CipherFactory() {
    }

    public static CipherFactory getInstance() {
        synchronized (LOCK) {
            if (INSTANCE == null)
                INSTANCE = new CipherFactory();
            return INSTANCE;
        }
    }

    public ICipher get(final Algorithm algorithm) {
        // Each call builds a fresh AESCipher, and a null algorithm falls through to the null
        // return.
        if (algorithm == CipherFactory.Algorithm.AES) return new AESCipher();
        else return null;
    }
}
