// Replacement, written for this project, of the outside message layer: bytes that the decoder
// refuses.
package org.chromium.mojo.bindings;

public class DeserializationException extends BadMessageException {
    public DeserializationException(String message) {
        super(message);
    }
}
