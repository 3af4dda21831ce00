/*
 * Contract for encrypting and decrypting byte arrays with caller-supplied key and IV bytes,
 * returning either bytes or a String; every operation may fail with CipherException.
 */
package io.github.brideria.cipher;

public interface ICipher {

    byte[] encrypt(final byte[] input, final byte[] key, final byte[] iv) throws CipherException;

    String encryptToString(final byte[] input, final byte[] key, final byte[] iv) throws CipherException;

    byte[] decrypt(final byte[] input, final byte[] key, final byte[] iv) throws CipherException;

    String decryptToString(final byte[] input, final byte[] key, final byte[] iv) throws CipherException;
}
