// Replacement, written for this project, of the outside message layer: a receiver's report of a
// payload that could not be decoded.
package org.chromium.mojo.bindings;

public class UnmarshalException extends BadMessageException {
    public UnmarshalException(DeserializationException cause) {
        super(cause);
    }
}
