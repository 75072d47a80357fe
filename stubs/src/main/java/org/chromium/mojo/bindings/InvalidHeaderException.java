// Replacement, written for this project, of the outside message layer: a message header with
// flags that the receiver does not take.
package org.chromium.mojo.bindings;

public class InvalidHeaderException extends BadMessageException {
    public InvalidHeaderException(String message) {
        super(message);
    }
}
