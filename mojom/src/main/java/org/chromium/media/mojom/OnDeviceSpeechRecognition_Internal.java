/*
 * Mojo bindings for an on-device speech recognition interface with two request/response methods,
 * available and install, each sending a list of language strings and a quality enum value. On the
 * calling side, Proxy packs the arguments into a params struct and serializes it under a header
 * carrying the method ordinal and the expects-response flag. It also registers a ForwardToCallback
 * receiver that decodes the reply struct and hands its single field to the caller's callback. On
 * the serving side, the stub checks header flags, decodes the params chosen by ordinal and calls
 * the implementation with a ProxyToResponder, which serializes the result back under the original
 * request id. Proxy, stub and every responder must agree on the ordinals and on the byte offsets
 * used by each struct's encode and decode.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.BadMessageException;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesConstants;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InvalidHeaderException;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.bindings.UnknownMethodException;
import org.chromium.mojo.bindings.UnmarshalException;
import org.chromium.mojo.system.Core;

class OnDeviceSpeechRecognition_Internal {
    /**
     * Factory and identity for the interface: the name string and version 0 describe it, and the
     * bindings layer calls buildProxy and buildStub to wrap a message pipe on either side. The
     * stub also passes this object to InterfaceControlMessagesHelper, so control messages are
     * answered from this name and version.
     */
    public static final Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy> MANAGER = new Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy>() {
        public String getName() {
            return "media.mojom.OnDeviceSpeechRecognition";
        }

        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub<OnDeviceSpeechRecognition> buildStub(Core core, OnDeviceSpeechRecognition impl, int interfaceId) {
            return new OnDeviceSpeechRecognitionStub(core, impl, interfaceId);
        }

        @Override
        public OnDeviceSpeechRecognition[] buildArray(int size) {
            return new OnDeviceSpeechRecognition[size];
        }
    };

    /**
     * Method ids written into every message header. The proxy sends them, the stub switches on
     * them, and the responders and ForwardToCallback receivers compare against them, so changing
     * one value on only one side makes messages land on the wrong method or be refused.
     */
    private static final int AVAILABLE_ORDINAL = 0;

    private static final int INSTALL_ORDINAL = 1;

    OnDeviceSpeechRecognition_Internal() {
    }

    /**
     * Client side: each method serializes a request and leaves the reply to a per-call receiver,
     * so the caller is never blocked waiting for the result.
     */
    static final class Proxy extends Interface.AbstractProxy implements OnDeviceSpeechRecognition.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void available(String[] languages, int quality, final OnDeviceSpeechRecognition.Available_Response callback) {
            OnDeviceSpeechRecognitionAvailableParams _message = new OnDeviceSpeechRecognitionAvailableParams();
            _message.languages = languages;
            _message.quality = quality;
            try {
                // The header carries AVAILABLE_ORDINAL and the expects-response flag, and the
                // serialized struct plus its receiver go to acceptWithResponder together, so the
                // reply can be routed back to this callback.
                getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),new MessageHeader(0, AVAILABLE_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback(callback));
            } catch (BadMessageException e) {
                // Encoding problems in an outgoing request are turned into an unchecked
                // IllegalStateException, so the caller sees a runtime failure rather than a
                // checked exception.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void install(String[] languages, int quality, final OnDeviceSpeechRecognition.Install_Response callback) {
            OnDeviceSpeechRecognitionInstallParams _message = new OnDeviceSpeechRecognitionInstallParams();
            _message.languages = languages;
            _message.quality = quality;
            try {
                getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),new MessageHeader(0, INSTALL_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)), new OnDeviceSpeechRecognitionInstallResponseParamsForwardToCallback(callback));
            } catch (BadMessageException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Service side: takes incoming messages, checks header flags, decodes parameters and forwards
     * calls to the implementation returned by getImpl().
     */
    static final class OnDeviceSpeechRecognitionStub extends Stub<OnDeviceSpeechRecognition> {
        OnDeviceSpeechRecognitionStub(Core core, OnDeviceSpeechRecognition impl, int interfaceId) {
            super(core, impl, interfaceId);
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No flag is expected; flag 4 is tolerated if present, anything else is rejected.
                int validFlags = MessageHeader.NO_FLAG;
                // Flag value 4 is added to the allowed set only when it is already present, so its
                // presence alone never fails the exact-flags check. For example, header flags 4
                // give validFlags 4 and the check passes, while a message carrying the
                // expects-response flag fails it here.
                if (header.hasFlag(4)) {
                    validFlags |= 4;
                }
                if (!header.hasExactFlags(validFlags)) {
                    throw new InvalidHeaderException(
                            "expected flags: " + validFlags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    // Interface control "run or close pipe" message.
                    case InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        throw new UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (DeserializationException e) {
                // Decode failures are rethrown as UnmarshalException, so a malformed payload ends
                // in the bindings' error path instead of a partial call.
                throw new UnmarshalException(e);
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The "expects response" flag must be set; flag 4 is tolerated if present.
                int validFlags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(4)) {
                    validFlags |= 4;
                }
                if (!header.hasExactFlags(validFlags)) {
                    throw new InvalidHeaderException(
                            "expected flags: " + validFlags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    case AVAILABLE_ORDINAL: {
                        OnDeviceSpeechRecognitionAvailableParams data = OnDeviceSpeechRecognitionAvailableParams.deserialize(messageWithHeader.getPayload());
                        // The responder records the request id from this header so the eventual
                        // reply can be matched to this request. The method returns true right
                        // after handing off, so the implementation may answer later.
                        getImpl().available(data.languages, data.quality, new OnDeviceSpeechRecognitionAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case INSTALL_ORDINAL: {
                        OnDeviceSpeechRecognitionInstallParams data = OnDeviceSpeechRecognitionInstallParams.deserialize(messageWithHeader.getPayload());
                        // Mirrors the available case with the install params struct and the
                        // boolean responder.
                        getImpl().install(data.languages, data.quality, new OnDeviceSpeechRecognitionInstallResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control "run" message.
                    case InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // Interface control "run" queries are answered by the helper using
                        // MANAGER, not by the implementation.
                        return InterfaceControlMessagesHelper.handleRun(getCore(),MANAGER, messageWithHeader, receiver);
                    default:
                        throw new UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (DeserializationException e) {
                throw new UnmarshalException(e);
            }
        }
    }

    /**
     * Wire layout: the data header sits at the struct start, the languages array pointer is at
     * offset 8, and the quality int is at offset 16. With the int padded to 8 bytes this gives the
     * 24-byte STRUCT_SIZE.
     */
    static final class OnDeviceSpeechRecognitionAvailableParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks the incoming header
         * against this single size and version.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] languages;
        public int quality;

        private OnDeviceSpeechRecognitionAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionAvailableParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionAvailableParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Wraps raw bytes in a Message with an empty handle list, since this struct carries no
         * handles.
         */
        public static OnDeviceSpeechRecognitionAvailableParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder yields null. The stack depth is raised before reading and lowered in
         * finally, so nesting is tracked even when validation throws partway through.
         */
        public static OnDeviceSpeechRecognitionAvailableParams decode(@Nullable Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            OnDeviceSpeechRecognitionAvailableParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new OnDeviceSpeechRecognitionAvailableParams(mainDataHeader.elementsOrVersion);
                // The false argument marks the languages pointer as non-nullable, so a null
                // pointer in the payload is refused during decoding rather than producing a null
                // array.
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // The element count comes from the array's own header;
                    // UNSPECIFIED_ARRAY_LENGTH imposes no fixed length, so zero languages decodes
                    // to an empty array.
                    DataHeader languagesHeader = decoder1.readDataHeaderForPointerArray(org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                    result.languages = new String[languagesHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < languagesHeader.elementsOrVersion; ++i1) {
                        // Each element is a string pointer found after the array header, one
                        // pointer-size slot per index. For example, with an 8-byte array header
                        // and 8-byte pointers, index 2 is read at 8 + 8 * 2 = 24.
                        result.languages[i1] = decoder1.readString(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i1, false);
                    }
                }
                result.quality = decoder0.readInt(16);
                // validate rejects quality values the enum does not accept, and toKnownValue then
                // maps what passed to the value stored in the field.
                SpeechRecognitionQuality.validate(result.quality);
                result.quality = SpeechRecognitionQuality.toKnownValue(result.quality);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            // Must use the same offsets as decode (pointer at 8, int at 16), or the peer reads the
            // fields from the wrong bytes.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (languages == null) {
                // Writes a null pointer at offset 8 when the array is absent, passing false to
                // mark the field as non-nullable.
                encoder0.encodeNullPointer(8, false);
            } else {
                // Allocates a pointer array sized to languages.length and links it from offset 8;
                // the strings are then written at the same element offsets decode reads.
                Encoder encoder1 = encoder0.encodePointerArray(languages.length, 8, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < languages.length; ++i0) {
                    encoder1.encode(languages[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
                }
            }
            encoder0.encode(quality, 16);
        }
    }

    /**
     * Client-side receiver for the available reply: it checks the response header, decodes the
     * status and passes it to the caller's callback.
     */
    static class OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback implements MessageReceiver {
        private final OnDeviceSpeechRecognition.Available_Response mCallback;

        OnDeviceSpeechRecognitionAvailableResponseParamsForwardToCallback(OnDeviceSpeechRecognition.Available_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply for a different ordinal, or with flags other than exactly is-response,
                // makes this return false instead of throwing, and the callback is not invoked.
                if (header.getMethodId() != OnDeviceSpeechRecognition_Internal.AVAILABLE_ORDINAL) {
                    return false;
                }
                // Only the "is response" flag may be set.
                if (!header.hasExactFlags(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceSpeechRecognitionAvailableResponseParams response = OnDeviceSpeechRecognitionAvailableResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs at most once per receiver, with the status already validated
                // and mapped during decoding.
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                throw new UnmarshalException(e);
            }
        }

        @Override
        public void close() {
        }
    }

    /**
     * Reply layout: data header followed by the status int at offset 8, giving a 16-byte struct.
     */
    static final class OnDeviceSpeechRecognitionAvailableResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int status;

        private OnDeviceSpeechRecognitionAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionAvailableResponseParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionAvailableResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionAvailableResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionAvailableResponseParams decode(@Nullable Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            OnDeviceSpeechRecognitionAvailableResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new OnDeviceSpeechRecognitionAvailableResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder0.readInt(8);
                // Status values the enum does not accept make decoding fail before the callback is
                // reached.
                AvailabilityStatus.validate(result.status);
                result.status = AvailabilityStatus.toKnownValue(result.status);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 must match the readInt(8) in decode.
            encoder0.encode(status, 8);
        }
    }

    /**
     * Implementation-side callback for available: holds the core, the reply receiver and the
     * request id taken from the incoming request header.
     */
    static class OnDeviceSpeechRecognitionAvailableResponseParamsProxyToResponder implements OnDeviceSpeechRecognition.Available_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceSpeechRecognitionAvailableResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(int status) {
            OnDeviceSpeechRecognitionAvailableResponseParams _response = new OnDeviceSpeechRecognitionAvailableResponseParams();
            _response.status = status;
            try {
                ServiceMessage _message = _response.serializeWithHeader(
                        mCore,
                        new MessageHeader(
                                0,
                                AVAILABLE_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                mRequestId));
                mMessageReceiver.accept(_message);
            } catch (BadMessageException e) {
                // A BadMessageException while sending the reply becomes an unchecked
                // IllegalStateException, so the implementation sees a runtime failure.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Same layout and rules as the available params: a non-nullable languages pointer at 8 and
     * quality at 16 in 24 bytes, kept as a separate type so each method decodes its own struct.
     */
    static final class OnDeviceSpeechRecognitionInstallParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String[] languages;
        public int quality;

        private OnDeviceSpeechRecognitionInstallParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionInstallParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionInstallParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionInstallParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionInstallParams decode(@Nullable Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            OnDeviceSpeechRecognitionInstallParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new OnDeviceSpeechRecognitionInstallParams(mainDataHeader.elementsOrVersion);
                // Non-nullable, as in the available params, so a null languages pointer in the
                // payload is refused.
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    DataHeader languagesHeader = decoder1.readDataHeaderForPointerArray(org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                    result.languages = new String[languagesHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < languagesHeader.elementsOrVersion; ++i1) {
                        result.languages[i1] = decoder1.readString(org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i1, false);
                    }
                }
                result.quality = decoder0.readInt(16);
                SpeechRecognitionQuality.validate(result.quality);
                // Quality goes through the same validate-then-map step as in the available
                // request.
                result.quality = SpeechRecognitionQuality.toKnownValue(result.quality);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (languages == null) {
                // Writes a null pointer at offset 8 when the array is absent, passing false to
                // mark the field as non-nullable, as in the available params.
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(languages.length, 8, org.chromium.mojo.bindings.BindingsHelper.UNSPECIFIED_ARRAY_LENGTH);
                for (int i0 = 0; i0 < languages.length; ++i0) {
                    encoder1.encode(languages[i0], org.chromium.mojo.bindings.BindingsHelper.ARRAY_HEADER_SIZE + org.chromium.mojo.bindings.BindingsHelper.POINTER_SIZE * i0, false);
                }
            }
            encoder0.encode(quality, 16);
        }
    }

    /**
     * Client-side receiver for the install reply; it works like the available receiver but checks
     * INSTALL_ORDINAL and delivers a boolean.
     */
    static class OnDeviceSpeechRecognitionInstallResponseParamsForwardToCallback implements MessageReceiver {
        private final OnDeviceSpeechRecognition.Install_Response mCallback;

        OnDeviceSpeechRecognitionInstallResponseParamsForwardToCallback(OnDeviceSpeechRecognition.Install_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A reply carrying the available ordinal is refused here by returning false, which
                // keeps the two response types from being mixed up.
                if (header.getMethodId() != OnDeviceSpeechRecognition_Internal.INSTALL_ORDINAL) {
                    return false;
                }
                // Only the "is response" flag may be set.
                if (!header.hasExactFlags(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                OnDeviceSpeechRecognitionInstallResponseParams response = OnDeviceSpeechRecognitionInstallResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded success flag is handed to the callback unchanged; unlike the status,
                // a boolean has no validate step.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                throw new UnmarshalException(e);
            }
        }

        @Override
        public void close() {
        }
    }

    /**
     * Reply layout: data header, then the success flag packed as bit 0 of the byte at offset 8;
     * the field is padded so the struct is 16 bytes.
     */
    static final class OnDeviceSpeechRecognitionInstallResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        private OnDeviceSpeechRecognitionInstallResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public OnDeviceSpeechRecognitionInstallResponseParams() {
            this(0);
        }

        public static OnDeviceSpeechRecognitionInstallResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static OnDeviceSpeechRecognitionInstallResponseParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static OnDeviceSpeechRecognitionInstallResponseParams decode(@Nullable Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            OnDeviceSpeechRecognitionInstallResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new OnDeviceSpeechRecognitionInstallResponseParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 of byte 8, matching the encode(success, 8, 0) call below.
                result.success = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Implementation-side callback for install: saves the request id from the incoming header so
     * the reply is paired with the right pending request.
     */
    static class OnDeviceSpeechRecognitionInstallResponseParamsProxyToResponder implements OnDeviceSpeechRecognition.Install_Response {
        private final Core mCore;
        private final MessageReceiver mMessageReceiver;
        private final long mRequestId;

        OnDeviceSpeechRecognitionInstallResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(boolean success) {
            OnDeviceSpeechRecognitionInstallResponseParams _response = new OnDeviceSpeechRecognitionInstallResponseParams();
            _response.success = success;
            try {
                ServiceMessage _message = _response.serializeWithHeader(
                        mCore,
                        new MessageHeader(
                                0,
                                INSTALL_ORDINAL,
                                MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                                mRequestId));
                mMessageReceiver.accept(_message);
            } catch (BadMessageException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
