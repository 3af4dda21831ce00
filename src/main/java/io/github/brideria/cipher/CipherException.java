/*
 * Checked exception that wraps an underlying cause, so callers must catch or declare it.
 */
package io.github.brideria.cipher;

public class CipherException extends Throwable {
    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
