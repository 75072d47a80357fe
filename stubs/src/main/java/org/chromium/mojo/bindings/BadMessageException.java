// Replacement, written for this project, of the outside message layer: a message that a receiver
// refuses.
package org.chromium.mojo.bindings;

public class BadMessageException extends RuntimeException {
    public BadMessageException(String message) {
        super(message);
    }

    public BadMessageException(Throwable cause) {
        super(cause);
    }
}
