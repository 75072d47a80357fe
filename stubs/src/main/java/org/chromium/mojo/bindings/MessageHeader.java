// Replacement, written for this project, of the outside message layer: the header in front of
// every message, itself a struct of 32 bytes: interface id at 8, method id at 12, flags at 16 and
// the request id at 24.
package org.chromium.mojo.bindings;

public class MessageHeader {
    public static final int NO_FLAG = 0;
    public static final int MESSAGE_EXPECTS_RESPONSE_FLAG = 1;
    public static final int MESSAGE_IS_RESPONSE_FLAG = 2;

    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};

    private final int mSize;
    private final int mInterfaceId;
    private final int mMethodId;
    private final int mFlags;
    private final long mRequestId;

    public MessageHeader(int interfaceId, int methodId) {
        this(interfaceId, methodId, NO_FLAG, 0L);
    }

    public MessageHeader(int interfaceId, int methodId, int flags, long requestId) {
        mSize = VERSION_ARRAY[0].size;
        mInterfaceId = interfaceId;
        mMethodId = methodId;
        mFlags = flags;
        mRequestId = requestId;
    }

    MessageHeader(Message message) {
        Decoder decoder = new Decoder(message);
        mSize = decoder.readAndValidateDataHeader(VERSION_ARRAY).size;
        mInterfaceId = decoder.readInt(8);
        mMethodId = decoder.readInt(12);
        mFlags = decoder.readInt(16);
        mRequestId = decoder.readLong(24);
    }

    void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        encoder0.encode(mInterfaceId, 8);
        encoder0.encode(mMethodId, 12);
        encoder0.encode(mFlags, 16);
        encoder0.encode(mRequestId, 24);
    }

    /** The size of the header on the wire: the payload starts there. */
    int getSize() {
        return mSize;
    }

    public int getMethodId() {
        return mMethodId;
    }

    public int getFlags() {
        return mFlags;
    }

    public boolean hasFlag(int flag) {
        return (mFlags & flag) == flag;
    }

    public boolean hasExactFlags(int flags) {
        return mFlags == flags;
    }

    public long getRequestId() {
        return mRequestId;
    }
}
