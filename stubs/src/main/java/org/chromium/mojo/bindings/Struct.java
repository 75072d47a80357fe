// Replacement, written for this project, of the outside message layer: the base of every struct
// that travels in a message.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Struct {
    private final int mEncodedBaseSize;

    /** The version is the one that a decoded header gave; encoding writes the struct's own. */
    protected Struct(int size, int version) {
        mEncodedBaseSize = size;
    }

    /** Encodes the header, then this struct behind it. */
    public ServiceMessage serializeWithHeader(Core core, MessageHeader header) {
        Encoder encoder = new Encoder(core, header.getSize() + mEncodedBaseSize);
        header.encode(encoder);
        encode(encoder);
        return encoder.getMessage().asServiceMessage();
    }

    protected abstract void encode(Encoder encoder);
}
