/*
 * Encrypts and decrypts with AES, keeping no key or cipher state between calls. Every public
 * method only converts its input or output (file contents, UTF-8 text, a temporary file) and
 * passes through encrypt or decrypt into process. process builds the Cipher, runs it and maps any
 * failure to CipherException.
 */
package io.github.brideria.cipherizy.algorithm;

import io.github.brideria.cipherizy.CipherException;
import io.github.brideria.cipherizy.ICipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

/**
 * AES in CBC mode with PKCS5 padding; the key and iv are given on each call.
 */
class AESCipher implements ICipher {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    @Override
    public byte[] encrypt(final byte[] key, final byte[] iv, final byte[] value) throws CipherException {
        return process(Cipher.ENCRYPT_MODE, key, iv, value);
    }

    @Override
    public byte[] encrypt(final byte[] key, final byte[] iv, final File file) throws CipherException {
        try {
            // Reads the whole file into memory; a read failure becomes a CipherException naming
            // the file.
            return encrypt(key, iv, Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new CipherException("Unable to read file " + file, e);
        }
    }

    @Override
    public byte[] encryptFromString(final byte[] key, final byte[] iv, final String message) throws CipherException {
        return encrypt(key, iv, message.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public byte[] decrypt(final byte[] key, final byte[] iv, final byte[] value) throws CipherException {
        return process(Cipher.DECRYPT_MODE, key, iv, value);
    }

    @Override
    public File decryptToFile(final byte[] key, final byte[] iv, final byte[] value) throws CipherException {
        // Decrypting before the file is created means a bad key or padding error leaves no
        // temporary file behind.
        final byte[] decrypted = decrypt(key, iv, value);
        try {
            // With a null suffix the file gets ".tmp" in the default temp directory, and the
            // caller owns and must delete it.
            final File file = File.createTempFile("cipherizy", null);
            Files.write(file.toPath(), decrypted);
            return file;
        } catch (IOException e) {
            throw new CipherException("Unable to write the decrypted file", e);
        }
    }

    @Override
    public String decryptToString(final byte[] key, final byte[] iv, final byte[] value) throws CipherException {
        // Malformed UTF-8 sequences in the decrypted bytes are replaced rather than raising an
        // error.
        return new String(decrypt(key, iv, value), StandardCharsets.UTF_8);
    }

    private byte[] process(final int mode, final byte[] key, final byte[] iv, final byte[] value) throws CipherException {
        try {
            // A new Cipher per call keeps no cipher state between calls or threads.
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key must be 16, 24 or 32 bytes and the iv 16 bytes, else init throws a
            // GeneralSecurityException. A null or empty key makes SecretKeySpec throw
            // IllegalArgumentException, caught below as well.
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // PKCS5 padding always adds at least one byte, so a 16-byte input encrypts to 32
            // bytes. On decrypt, wrong key or corrupted data usually shows up as a padding error
            // here.
            return cipher.doFinal(value);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CipherException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }
}
