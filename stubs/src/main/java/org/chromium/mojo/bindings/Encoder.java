// Replacement, written for this project, of the outside message layer: writes structs, arrays,
// strings and interfaces in the wire format. Little-endian; every struct and array is appended at
// the end of the message, on an 8-byte boundary; a pointer holds the offset of its target from the
// pointer's own position, 0 for null.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.mojo.system.Core;

public class Encoder {
    /** The message under construction, shared by the encoders of all its structs and arrays. */
    private static final class State {
        final Core core;
        final List<Stub<?>> handles = new ArrayList<>();
        ByteBuffer data;
        int end;

        State(Core core, int sizeHint) {
            this.core = core;
            data = ByteBuffer.allocate(Math.max(sizeHint, 8)).order(ByteOrder.LITTLE_ENDIAN);
        }

        /** Appends size bytes, rounded up to a multiple of 8, and returns where they start. */
        int claim(int size) {
            int start = end;
            end = start + (size + 7) / 8 * 8;
            if (end > data.capacity()) {
                ByteBuffer larger = ByteBuffer.allocate(Math.max(end, 2 * data.capacity()))
                        .order(ByteOrder.LITTLE_ENDIAN);
                System.arraycopy(data.array(), 0, larger.array(), 0, start);
                data = larger;
            }
            return start;
        }
    }

    private final State mState;
    private final int mBase;

    public Encoder(Core core, int sizeHint) {
        this(new State(core, sizeHint), 0);
    }

    private Encoder(State state, int base) {
        mState = state;
        mBase = base;
    }

    public Message getMessage() {
        ByteBuffer data = ByteBuffer.wrap(Arrays.copyOf(mState.data.array(), mState.end));
        return new Message(data.order(ByteOrder.LITTLE_ENDIAN), mState.handles);
    }

    /** Appends a struct or array with this header and returns the encoder of its fields. */
    public Encoder getEncoderAtDataOffset(DataHeader dataHeader) {
        Encoder encoder = new Encoder(mState, mState.claim(dataHeader.size));
        encoder.encode(dataHeader.size, 0);
        encoder.encode(dataHeader.elementsOrVersion, 4);
        return encoder;
    }

    /** Writes null; for a non-nullable field it is the decoder that refuses it. */
    public void encodeNullPointer(int offset, boolean nullable) {
        encode(0L, offset);
    }

    /** A fixed expectedLength is checked by the decoder. */
    public Encoder encodePointerArray(int length, int offset, int expectedLength) {
        return encodeArray(offset, length, BindingsHelper.POINTER_SIZE * length);
    }

    public void encode(String v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        Encoder array = encodeArray(offset, bytes.length, bytes.length);
        mState.data.put(array.mBase + BindingsHelper.ARRAY_HEADER_SIZE, bytes);
    }

    public void encode(int v, int offset) {
        mState.data.putInt(mBase + offset, v);
    }

    void encode(long v, int offset) {
        mState.data.putLong(mBase + offset, v);
    }

    public void encode(boolean v, int offset, int bit) {
        if (v) {
            int index = mBase + offset;
            mState.data.put(index, (byte) (mState.data.get(index) | (1 << bit)));
        }
    }

    public void encode(Struct v, int offset, boolean nullable) {
        if (v == null) {
            encodeNullPointer(offset, nullable);
            return;
        }
        encodePointerToNext(offset);
        v.encode(this);
    }

    /**
     * Writes an interface as its index in the message's handle list and its version: the handle is
     * the manager's stub for v. Null is index -1, which a non-nullable field's decoder refuses.
     */
    public <I extends Interface> void encode(
            I v, int offset, boolean nullable, Interface.Manager<I, ?> manager) {
        if (v == null) {
            encode(-1, offset);
            encode(0, offset + 4);
            return;
        }
        mState.handles.add(manager.buildStub(mState.core, v, 0));
        encode(mState.handles.size() - 1, offset);
        encode(manager.getVersion(), offset + 4);
    }

    /** Points the pointer at offset to what is appended next. */
    private void encodePointerToNext(int offset) {
        encode((long) (mState.end - (mBase + offset)), offset);
    }

    private Encoder encodeArray(int offset, int length, int elementsSize) {
        encodePointerToNext(offset);
        return getEncoderAtDataOffset(
                new DataHeader(BindingsHelper.ARRAY_HEADER_SIZE + elementsSize, length));
    }
}
