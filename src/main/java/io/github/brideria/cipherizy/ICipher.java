package io.github.brideria.cipherizy;

import java.io.File;

/**
 * Cryptographic service that provides bytes encryption/decryption operation.
 */
public interface ICipher {

    /**
     * Encrypt the data passed with provided key and iv.
     *
     * @param key   encryption secret key.
     * @param iv    encryption iv [initialization vector].
     * @param value bytes to be encrypted.
     * @return encrypted bytes.
     */
    byte[] encrypt(final byte[] key, final byte[] iv, final byte[] value) throws CipherException;

    /**
     * Encrypt a file with the provided key and IV, returning the encrypted bytes.
     *
     * @param key  encryption key.
     * @param iv   encryption initialization vector.
     * @param file file to be encrypted.
     * @return encrypted bytes.
     * @throws CipherException if some error occurs during the encryption process.
     */
    byte[] encrypt(final byte[] key, final byte[] iv, final File file) throws CipherException;

    /**
     * Encrypt a message with the provided key and IV, returning the encrypted bytes.
     *
     * @param key     encryption key.
     * @param iv      encryption initialization vector.
     * @param message encryption message expressed in {@link String} object.
     * @return encrypted bytes.
     * @throws CipherException if some error occurs during the encryption process.
     */
    byte[] encryptFromString(final byte[] key, final byte[] iv, final String message) throws CipherException;

    /**
     * Decrypt the bytes passed with provided key and iv.
     *
     * @param key   decryption secret key.
     * @param iv    decryption iv [initialization vector].
     * @param value encrypted bytes to be decrypted.
     * @return original bytes.
     */
    byte[] decrypt(final byte[] key, final byte[] iv, final byte[] value) throws CipherException;

    /**
     * Decrypt the data passed with provided key, iv and save it as file.
     *
     * @param key   decryption secret key.
     * @param iv    decryption iv [initialization vector].
     * @param value encrypted bytes to be decrypted.
     * @return original file generated from bytes.
     */
    File decryptToFile(final byte[] key, final byte[] iv, final byte[] value) throws CipherException;

    /**
     * Decrypt the data passed with provided key, iv and return it as a string.
     *
     * @param key   decryption secret key.
     * @param iv    decryption iv [initialization vector].
     * @param value encrypted bytes to be decrypted.
     * @return original message generated from bytes.
     */
    String decryptToString(final byte[] key, final byte[] iv, final byte[] value) throws CipherException;
}
