// Replacement, written for this project, of the outside message layer: a message read as its
// header and the payload struct behind it.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;

public class ServiceMessage extends Message {
    private final MessageHeader mHeader;

    ServiceMessage(Message message) {
        super(message.getData(), message.getHandles());
        mHeader = new MessageHeader(message);
    }

    public MessageHeader getHeader() {
        return mHeader;
    }

    /** The payload, with the same handle list, since handles are indexed per message. */
    public Message getPayload() {
        ByteBuffer data = getData().duplicate();
        data.position(data.position() + mHeader.getSize());
        return new Message(data.slice(), getHandles());
    }

    @Override
    public ServiceMessage asServiceMessage() {
        return this;
    }
}
