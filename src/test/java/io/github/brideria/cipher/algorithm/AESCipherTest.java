/*
 * Checks that this package's AES wrapper reaches the same cipher by reusing the other package's
 * test constants. It covers the first ciphertext block, a byte round trip, and Base64 agreement of
 * encryptToString. It also sends UTF-8 text through decryptToString and checks that a 5-byte key
 * surfaces as this package's CipherException.
 */
package io.github.brideria.cipher.algorithm;

import io.github.brideria.cipher.CipherException;
import io.github.brideria.cipher.ICipher;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import static io.github.brideria.cipherizy.algorithm.AESCipherTest.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class AESCipherTest {

    @Test
    public void handsEachCallOnToAes() throws CipherException {
        final ICipher cipher = CipherFactory.getInstance().get(CipherFactory.Algorithm.AES);
        final byte[] encrypted = cipher.encrypt(PLAIN, KEY, IV);
        // Only the first 16 bytes are compared because padding appends a second block.
        assertArrayEquals(FIRST_BLOCK, Arrays.copyOf(encrypted, 16));
        assertArrayEquals(PLAIN, cipher.decrypt(encrypted, KEY, IV));
        assertEquals(Base64.getEncoder().encodeToString(encrypted), cipher.encryptToString(PLAIN, KEY, IV));
        final byte[] text = cipher.encrypt("Grüße".getBytes(StandardCharsets.UTF_8), KEY, IV);
        assertEquals("Grüße", cipher.decryptToString(text, KEY, IV));
        assertThrows(CipherException.class, () -> cipher.encrypt(PLAIN, new byte[5], IV));
    }
}
