/*
 * Lets one side ask a remote speech-recognition surface to activate and to report its bounds, over
 * a message pipe. MANAGER builds a Proxy that turns each call into a message and a Stub that
 * validates incoming headers, decodes the params and calls the implementation. activate is one-way
 * and travels through accept; getBounds sets the response flag and travels through
 * acceptWithResponder. Its reply returns along two helpers: on the implementation side a responder
 * serializes the bounds under the original request id, and on the caller side a forwarding
 * receiver decodes that reply and hands the bounds to the caller's callback.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.BadMessageException;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.system.Core;

class SpeechRecognitionSurface_Internal {

    /**
     * Descriptor and factory for this interface, also given to the control-message helpers in the
     * stub.
     */
    public static final Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy> MANAGER =
            new Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.SpeechRecognitionSurface";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub<SpeechRecognitionSurface> buildStub(Core core, SpeechRecognitionSurface impl, int interfaceId) {
                    return new SpeechRecognitionSurfaceStub(core, impl, interfaceId);
                }

                @Override
                public SpeechRecognitionSurface[] buildArray(int size) {
                    return new SpeechRecognitionSurface[size];
                }
            };

    /**
     * Ordinals shared by proxy, stub and the response helpers; the reply to getBounds reuses
     * GET_BOUNDS_ORDINAL so the forwarding receiver can recognise it.
     */
    private static final int ACTIVATE_ORDINAL = 0;

    private static final int GET_BOUNDS_ORDINAL = 1;

    /**
     * Caller-side end; activate returns at once, while getBounds returns before the reply arrives
     * and delivers it later through the callback.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionSurface.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void activate() {
            SpeechRecognitionSurfaceActivateParams _message = new SpeechRecognitionSurfaceActivateParams();
            try {
                // No response flag is set, so the stub handles this message in accept.
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, ACTIVATE_ORDINAL)));
            } catch (BadMessageException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void getBounds(SpeechRecognitionSurface.GetBounds_Response callback) {
            // The header sets MESSAGE_EXPECTS_RESPONSE_FLAG, and the callback is wrapped in a
            // receiver that the pipe will call with the matching reply message.
            SpeechRecognitionSurfaceGetBoundsParams _message = new SpeechRecognitionSurfaceGetBoundsParams();
            try {
                getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, GET_BOUNDS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback(callback));
            } catch (BadMessageException e) {
                // Serialization failure is rethrown unchecked since the interface method declares
                // no checked exception.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Receiving end: one-way messages arrive at accept, request messages at acceptWithResponder.
     */
    static final class SpeechRecognitionSurfaceStub extends Stub<SpeechRecognitionSurface> {
        SpeechRecognitionSurfaceStub(Core core, SpeechRecognitionSurface impl, int interfaceId) {
            super(core, impl, interfaceId);
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only bit 4 may accompany an empty flag set. Example: flags 4 pass, while a
                // getBounds request carrying the response flag fails here with
                // InvalidHeaderException.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionSurface_Internal.MANAGER,  messageWithHeader);
                    case ACTIVATE_ORDINAL:
                        {
                            // The empty struct is decoded only to validate the payload; decoding
                            // errors become UnmarshalException in the catch below.
                            SpeechRecognitionSurfaceActivateParams.deserialize(messageWithHeader.getPayload());
                            getImpl().activate();
                            // The case breaks instead of returning, so the return true after the
                            // switch reports the message as handled.
                            break;
                        }
                    default:
                        // getBounds has no case here; arriving without the response flag it is
                        // rejected as an unknown method.
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must carry the response flag, optionally with bit 4, and nothing else.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), SpeechRecognitionSurface_Internal.MANAGER,  messageWithHeader, receiver);
                    case GET_BOUNDS_ORDINAL:
                        {
                            SpeechRecognitionSurfaceGetBoundsParams.deserialize(messageWithHeader.getPayload());
                            // The responder keeps the receiver and this request's id, so the
                            // implementation may answer later and the reply is matched to this
                            // request.
                            getImpl().getBounds(new SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            break;
                        }
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }
    }

    /**
     * Empty argument struct for activate: 8 bytes, header only, accepted only as version 0.
     */
    static final class SpeechRecognitionSurfaceActivateParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSurfaceActivateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceActivateParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceActivateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceActivateParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null; the stack depth is restored in finally even when validation
         * throws.
         */
        public static SpeechRecognitionSurfaceActivateParams decode(@Nullable Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSurfaceActivateParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SpeechRecognitionSurfaceActivateParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * @see Struct#encode(Encoder)
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty argument struct for the getBounds request, handled the same way as the activate
     * struct.
     */
    static final class SpeechRecognitionSurfaceGetBoundsParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSurfaceGetBoundsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceGetBoundsParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceGetBoundsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceGetBoundsParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSurfaceGetBoundsParams decode(@Nullable Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSurfaceGetBoundsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SpeechRecognitionSurfaceGetBoundsParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * @see Struct#encode(Encoder)
         */
        @Override
        protected final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Reply struct: 16 bytes, an 8-byte header followed by one pointer slot for bounds at offset
     * 8.
     */
    static final class SpeechRecognitionSurfaceGetBoundsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * May be null: the pointer is read and written as nullable, so an absent rectangle travels
         * as a null pointer.
         */
        public @Nullable org.chromium.gfx.mojom.Rect bounds;

        private SpeechRecognitionSurfaceGetBoundsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceGetBoundsResponseParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSurfaceGetBoundsResponseParams decode(@Nullable Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSurfaceGetBoundsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SpeechRecognitionSurfaceGetBoundsResponseParams(mainDataHeader.elementsOrVersion);
                // Reads the pointer at offset 8 with nullability allowed and decodes the rectangle
                // it points to, giving null for a null pointer.
                result.bounds = org.chromium.gfx.mojom.Rect.decode(decoder.readPointer(8, true));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        /**
         * @see Struct#encode(Encoder)
         */
        @Override
        protected final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes bounds into the pointer slot at offset 8, allowing null to match the decoding
            // side.
            structEncoder.encode(bounds, 8, true);
        }
    }

    /**
     * Caller-side receiver for one getBounds reply; it unpacks the message and hands the bounds to
     * the stored callback.
     */
    static class SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback implements MessageReceiver {

        private final SpeechRecognitionSurface.GetBounds_Response mCallback;

        SpeechRecognitionSurfaceGetBoundsResponseParamsForwardToCallback(
                SpeechRecognitionSurface.GetBounds_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message for another method is not consumed; returning false tells the caller
                // it was not handled.
                if (header.getMethodId() != GET_BOUNDS_ORDINAL) {
                    return false;
                }
                // Only a plain response is accepted: the flags must equal MESSAGE_IS_RESPONSE_FLAG
                // exactly, so any extra bit also yields false.
                if (!header.hasExactFlags(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                SpeechRecognitionSurfaceGetBoundsResponseParams response = SpeechRecognitionSurfaceGetBoundsResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback may receive null, since the decoded bounds are nullable.
                mCallback.call(response.bounds);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }

        /**
         * Holds no resources, so there is nothing to release.
         */
        @Override
        public void close() {
          // Ignored.
        }

    }

    /**
     * Implementation-side callback that turns the bounds into a reply message sent back along the
     * request's receiver.
     */
    static class SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder implements SpeechRecognitionSurface.GetBounds_Response {

        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        /**
         * Copied into the reply header so the caller side can pair the reply with its getBounds
         * request.
         */
        private final long mRequestId;

        SpeechRecognitionSurfaceGetBoundsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call(org.chromium.gfx.mojom.Rect bounds) {
            // Wraps the bounds, which may be null, in a fresh reply struct of version 0.
            SpeechRecognitionSurfaceGetBoundsResponseParams _response = new SpeechRecognitionSurfaceGetBoundsResponseParams();
            _response.bounds = bounds;
            try {
                ServiceMessage _message = _response.serializeWithHeader(
                        mCore,
                        new MessageHeader(0, GET_BOUNDS_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
                // The reply uses GET_BOUNDS_ORDINAL and MESSAGE_IS_RESPONSE_FLAG, the exact values
                // the forwarding receiver checks for.
                mMessageReceiver.accept(_message);
            } catch (BadMessageException e) {
                // Serialization failure is rethrown unchecked because call declares no checked
                // exception.
                throw new IllegalStateException(e);
            }
        }
    }

}
