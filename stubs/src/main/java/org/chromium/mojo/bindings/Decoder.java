// Replacement, written for this project, of the outside message layer: reads what Encoder writes
// and refuses, with a DeserializationException, whatever does not fit the wire format.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Decoder {
    private static final int MAX_STACK_DEPTH = 100;

    /** The message being read, shared by the decoders of all its structs and arrays. */
    private static final class State {
        final Message message;
        final ByteBuffer data;
        int stackDepth;

        State(Message message) {
            this.message = message;
            data = message.getData().slice().order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    private final State mState;
    private final int mBase;

    public Decoder(Message message) {
        this(new State(message), 0);
    }

    private Decoder(State state, int base) {
        mState = state;
        mBase = base;
    }

    public void increaseStackDepth() {
        if (++mState.stackDepth > MAX_STACK_DEPTH) {
            throw new DeserializationException("nested deeper than " + MAX_STACK_DEPTH);
        }
    }

    public void decreaseStackDepth() {
        --mState.stackDepth;
    }

    /**
     * Accepts a header whose version is in the table with exactly that size, or newer than the last
     * entry with at least its size.
     */
    public DataHeader readAndValidateDataHeader(DataHeader[] versionArray) {
        DataHeader header = readDataHeader();
        for (DataHeader known : versionArray) {
            if (known.elementsOrVersion == header.elementsOrVersion && known.size == header.size) {
                return header;
            }
        }
        DataHeader last = versionArray[versionArray.length - 1];
        if (header.elementsOrVersion > last.elementsOrVersion && header.size >= last.size) {
            return header;
        }
        throw new DeserializationException("unknown struct header: size " + header.size
                + ", version " + header.elementsOrVersion);
    }

    /** Returns the decoder of the pointer's target, or null for a nullable null pointer. */
    public Decoder readPointer(int offset, boolean nullable) {
        long pointer = readLong(offset);
        if (pointer == 0) {
            if (!nullable) {
                throw new DeserializationException("null pointer for a non-nullable field");
            }
            return null;
        }
        long target = mBase + offset + pointer;
        if (pointer < 0 || target > mState.data.limit()) {
            throw new DeserializationException("pointer out of the message: " + pointer);
        }
        return new Decoder(mState, (int) target);
    }

    public DataHeader readDataHeaderForPointerArray(int expectedLength) {
        return readArrayHeader(BindingsHelper.POINTER_SIZE, expectedLength);
    }

    public String readString(int offset, boolean nullable) {
        Decoder decoder = readPointer(offset, nullable);
        if (decoder == null) {
            return null;
        }
        DataHeader header = decoder.readArrayHeader(1, BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
        byte[] bytes = new byte[header.elementsOrVersion];
        mState.data.get(decoder.mBase + BindingsHelper.ARRAY_HEADER_SIZE, bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int readInt(int offset) {
        return mState.data.getInt(mBase + offset);
    }

    long readLong(int offset) {
        return mState.data.getLong(mBase + offset);
    }

    public boolean readBoolean(int offset, int bit) {
        return (mState.data.get(mBase + offset) & (1 << bit)) != 0;
    }

    /**
     * Reads an interface written by Encoder and returns the manager's proxy on the stub that the
     * message carries for it, or null for a nullable one that is missing.
     */
    public <P extends Interface.Proxy> P readServiceInterface(
            int offset, boolean nullable, Interface.Manager<?, P> manager) {
        int index = readInt(offset);
        if (index == -1) {
            if (!nullable) {
                throw new DeserializationException("no interface for a non-nullable field");
            }
            return null;
        }
        List<Stub<?>> handles = mState.message.getHandles();
        if (index < 0 || index >= handles.size()) {
            throw new DeserializationException("no handle " + index + " in the message");
        }
        Stub<?> stub = handles.get(index);
        return manager.buildProxy(stub.getCore(), stub);
    }

    /** Reads a struct or array header that lies wholly inside the message. */
    private DataHeader readDataHeader() {
        if (mBase + 8L > mState.data.limit()) {
            throw new DeserializationException("header out of the message at " + mBase);
        }
        DataHeader header = new DataHeader(readInt(0), readInt(4));
        if (header.size < 8 || mBase + (long) header.size > mState.data.limit()) {
            throw new DeserializationException("size out of the message: " + header.size);
        }
        return header;
    }

    private DataHeader readArrayHeader(int elementSize, int expectedLength) {
        DataHeader header = readDataHeader();
        long elements = Integer.toUnsignedLong(header.elementsOrVersion);
        if (header.size < BindingsHelper.ARRAY_HEADER_SIZE + elementSize * elements) {
            throw new DeserializationException("array of " + elements + " in " + header.size);
        }
        if (expectedLength != BindingsHelper.UNSPECIFIED_ARRAY_LENGTH
                && elements != expectedLength) {
            throw new DeserializationException(
                    "expected " + expectedLength + " elements, but got: " + elements);
        }
        return header;
    }
}
