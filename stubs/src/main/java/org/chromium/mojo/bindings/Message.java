// Replacement, written for this project, of the outside message layer: the bytes of a message and
// its handle list. Message pipes are not rebuilt, so a handle is the stub that an interface sent
// in the message is bound to.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.util.List;

public class Message {
    private final ByteBuffer mData;
    private final List<Stub<?>> mHandles;

    public Message(ByteBuffer data, List<Stub<?>> handles) {
        mData = data;
        mHandles = handles;
    }

    /** The bytes from the buffer's position on. */
    public ByteBuffer getData() {
        return mData;
    }

    public List<Stub<?>> getHandles() {
        return mHandles;
    }

    /** Reads the message header; throws DeserializationException when it is malformed. */
    public ServiceMessage asServiceMessage() {
        return new ServiceMessage(this);
    }
}
