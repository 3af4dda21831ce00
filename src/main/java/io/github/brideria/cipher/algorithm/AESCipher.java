/*
 * Adapts this package's ICipher to the AES cipher of the cipherizy package. Each method reorders
 * its arguments from (input, key, iv) to (key, iv, input), calls the wrapped instance, and turns
 * that package's CipherException into this package's one. encryptToString is the only method that
 * adds work of its own, Base64-encoding what encrypt returns.
 */
package io.github.brideria.cipher.algorithm;

import io.github.brideria.cipher.CipherException;
import io.github.brideria.cipher.ICipher;

import java.util.Base64;

/**
 * Hands each call on to the AES cipher of io.github.brideria.cipherizy, in this package's argument order and exception.
 */
class AESCipher implements ICipher {

    /**
     * Fetched once per instance from the other package's factory and shared by all four methods.
     */
    private final io.github.brideria.cipherizy.ICipher aes = io.github.brideria.cipherizy.algorithm.CipherFactory
            .getInstance().get(io.github.brideria.cipherizy.algorithm.CipherFactory.Algorithm.AES);

    @Override
    public byte[] encrypt(final byte[] input, final byte[] key, final byte[] iv) throws CipherException {
        try {
            return aes.encrypt(key, iv, input);
        } catch (io.github.brideria.cipherizy.CipherException e) {
            throw rethrown(e);
        }
    }

    @Override
    public String encryptToString(final byte[] input, final byte[] key, final byte[] iv) throws CipherException {
        return Base64.getEncoder().encodeToString(encrypt(input, key, iv));
    }

    @Override
    public byte[] decrypt(final byte[] input, final byte[] key, final byte[] iv) throws CipherException {
        try {
            return aes.decrypt(key, iv, input);
        } catch (io.github.brideria.cipherizy.CipherException e) {
            throw rethrown(e);
        }
    }

    @Override
    public String decryptToString(final byte[] input, final byte[] key, final byte[] iv) throws CipherException {
        try {
            // Takes raw ciphertext bytes, not the Base64 text that encryptToString returns.
            return aes.decryptToString(key, iv, input);
        } catch (io.github.brideria.cipherizy.CipherException e) {
            throw rethrown(e);
        }
    }

    /**
     * Returned rather than thrown so that callers write throw rethrown(e) and the compiler sees
     * the catch block end. Only the message and cause are carried over, so the wrapped exception's
     * own stack trace is not in the chain.
     */
    private static CipherException rethrown(final io.github.brideria.cipherizy.CipherException e) {
        return new CipherException(e.getMessage(), e.getCause());
    }
}
