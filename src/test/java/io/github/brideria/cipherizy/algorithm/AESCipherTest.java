/*
 * Tests the AES cipher from the factory with a fixed key, iv and one-block plaintext whose first
 * ciphertext block is known in advance. It then round-trips bytes, a file and non-ASCII text, and
 * checks the failure paths. The constants are public so the wrapper test in the other package can
 * import them.
 */
package io.github.brideria.cipherizy.algorithm;

import io.github.brideria.cipherizy.CipherException;
import io.github.brideria.cipherizy.ICipher;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

public class AESCipherTest {

    // NIST SP 800-38A, F.2.1 CBC-AES128.Encrypt, first block.
    public static final byte[] KEY = hex("2b7e151628aed2a6abf7158809cf4f3c");
    public static final byte[] IV = hex("000102030405060708090a0b0c0d0e0f");
    public static final byte[] PLAIN = hex("6bc1bee22e409f96e93d7e117393172a");
    public static final byte[] FIRST_BLOCK = hex("7649abac8119b246cee98e9b12e9197d");

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final ICipher cipher = CipherFactory.getInstance().get(CipherFactory.Algorithm.AES);

    /**
     * Parses two hex digits per byte; values above 7f wrap to negative through the cast, so "ff"
     * gives -1, and an odd-length string drops its last digit.
     */
    private static byte[] hex(final String text) {
        final byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    @Test
    public void encryptsKnownAnswerAndDecryptsBack() throws CipherException {
        final byte[] encrypted = cipher.encrypt(KEY, IV, PLAIN);
        assertArrayEquals(FIRST_BLOCK, Arrays.copyOf(encrypted, 16));
        assertArrayEquals(PLAIN, cipher.decrypt(KEY, IV, encrypted));
    }

    @Test
    public void roundTripsFile() throws Throwable {
        final File file = folder.newFile();
        Files.write(file.toPath(), PLAIN);
        final File decrypted = cipher.decryptToFile(KEY, IV, cipher.encrypt(KEY, IV, file));
        // decryptToFile writes to the system temp directory, not the rule's folder, so the rule
        // does not clean it up.
        decrypted.deleteOnExit();
        assertArrayEquals(PLAIN, Files.readAllBytes(decrypted.toPath()));
    }

    @Test
    public void roundTripsString() throws CipherException {
        // Mixes two- and three-byte UTF-8 characters, so a wrong charset on either side would
        // change the text.
        final String message = "Grüße, 世界 €";
        assertEquals(message, cipher.decryptToString(KEY, IV, cipher.encryptFromString(KEY, IV, message)));
    }

    @Test
    public void failsAsCipherException() {
        assertThrows(CipherException.class, () -> cipher.encrypt(new byte[5], IV, PLAIN));
        assertThrows(CipherException.class, () -> cipher.encrypt(KEY, IV, new File(folder.getRoot(), "missing")));
        // The factory answers a null algorithm with null instead of throwing.
        assertNull(CipherFactory.getInstance().get(null));
    }
}
