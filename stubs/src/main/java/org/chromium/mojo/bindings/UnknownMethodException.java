// Replacement, written for this project, of the outside message layer: a method id that the
// receiver does not serve.
package org.chromium.mojo.bindings;

public class UnknownMethodException extends BadMessageException {
    public UnknownMethodException(String message) {
        super(message);
    }
}
