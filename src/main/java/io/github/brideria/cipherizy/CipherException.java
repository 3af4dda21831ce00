/*
 * Checked throwable that wraps a message and its underlying cause for cipher failures.
 */
package io.github.brideria.cipherizy;

public class CipherException extends Throwable {
    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
