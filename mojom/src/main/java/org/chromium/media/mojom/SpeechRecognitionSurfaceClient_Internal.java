/*
 * Carries the two one-way notifications of the speech-recognition surface client (session ended,
 * fullscreen toggled) between a local caller and a remote implementation over a message pipe.
 * MANAGER ties the pieces together: it builds a Proxy, which serializes an empty params struct
 * under a method ordinal and hands it to the pipe's receiver, and a Stub, which checks the
 * incoming header, decodes the same struct and calls the matching method on the implementation.
 * Both sides rely on the shared ordinal constants and on the params structs agreeing on size and
 * version.
 */
package org.chromium.media.mojom;

import java.nio.ByteBuffer;
import java.util.ArrayList;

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

class SpeechRecognitionSurfaceClient_Internal {

    /**
     * Factory and descriptor for this interface; the stub passes it to the control-message helpers
     * so they can answer queries about the interface, such as its version of 0.
     */
    public static final Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy> MANAGER =
            new Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.SpeechRecognitionSurfaceClient";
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
                public Stub<SpeechRecognitionSurfaceClient> buildStub(Core core, SpeechRecognitionSurfaceClient impl, int interfaceId) {
                    return new SpeechRecognitionSurfaceClientStub(core, impl, interfaceId);
                }

                @Override
                public SpeechRecognitionSurfaceClient[] buildArray(int size) {
                    return new SpeechRecognitionSurfaceClient[size];
                }
            };

    /**
     * Method ids on the wire; proxy and stub must use the same values, and renumbering one would
     * make a stub dispatch a message to the other method.
     */
    private static final int ON_SESSION_ENDED_ORDINAL = 0;

    private static final int ON_FULLSCREEN_TOGGLED_ORDINAL = 1;

    /**
     * Caller-side end: each method turns a call into one outgoing message and returns without
     * waiting, since neither method has a reply.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionSurfaceClient.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSessionEnded() {
            SpeechRecognitionSurfaceClientOnSessionEndedParams _message = new SpeechRecognitionSurfaceClientOnSessionEndedParams();
            try {
                // The header carries only the ordinal and no response flag, so the message goes
                // through accept rather than acceptWithResponder.
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, ON_SESSION_ENDED_ORDINAL)));
            } catch (BadMessageException e) {
                // Serialization failure is rethrown unchecked because the interface method
                // signature declares no checked exception.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onFullscreenToggled() {
            SpeechRecognitionSurfaceClientOnFullscreenToggledParams _message = new SpeechRecognitionSurfaceClientOnFullscreenToggledParams();
            try {
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, ON_FULLSCREEN_TOGGLED_ORDINAL)));
            } catch (BadMessageException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Receiving end that decodes incoming messages and invokes the bound implementation.
     */
    static final class SpeechRecognitionSurfaceClientStub extends Stub<SpeechRecognitionSurfaceClient> {
        SpeechRecognitionSurfaceClientStub(Core core, SpeechRecognitionSurfaceClient impl, int interfaceId) {
            super(core, impl, interfaceId);
        }

        @Override
        public boolean accept(Message message) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must carry no flags except, optionally, bit 4. Example: flags 4 give
                // expected 4 and pass; a message with MESSAGE_EXPECTS_RESPONSE_FLAG set gives
                // expected NO_FLAG and is rejected with InvalidHeaderException.
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    // Interface control messages are answered by the shared helper instead of the
                    // implementation.
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionSurfaceClient_Internal.MANAGER,  messageWithHeader);
                    case ON_SESSION_ENDED_ORDINAL:
                        {
                            // The decoded struct has no fields and is dropped; decoding still
                            // checks the payload header, and any DeserializationException it
                            // raises becomes an UnmarshalException below.
                            SpeechRecognitionSurfaceClientOnSessionEndedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onSessionEnded();
                            return true;
                        }
                    case ON_FULLSCREEN_TOGGLED_ORDINAL:
                        {
                            SpeechRecognitionSurfaceClientOnFullscreenToggledParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onFullscreenToggled();
                            return true;
                        }
                    // Any id outside the control message and the two ordinals is rejected rather
                    // than ignored.
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) throws BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the response flag is required; only the control run message has a case, so
                // other ids reach the default case and are rejected.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), SpeechRecognitionSurfaceClient_Internal.MANAGER,  messageWithHeader, receiver);
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }
    }

    /**
     * Empty argument struct for onSessionEnded: 8 bytes with no fields, so encoding and decoding
     * move only the data header.
     */
    static final class SpeechRecognitionSurfaceClientOnSessionEndedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * Versions this struct accepts when decoding; the one entry means only version 0 with size
         * 8 passes validation.
         */
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSurfaceClientOnSessionEndedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceClientOnSessionEndedParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceClientOnSessionEndedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceClientOnSessionEndedParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        /**
         * A null decoder gives null. The stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when header validation throws.
         */
        public static SpeechRecognitionSurfaceClientOnSessionEndedParams decode(@org.chromium.build.annotations.Nullable Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSurfaceClientOnSessionEndedParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the header is kept in the new instance.
                result = new SpeechRecognitionSurfaceClientOnSessionEndedParams(mainDataHeader.elementsOrVersion);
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
            // Writes the header only; the returned encoder is not needed because there are no
            // fields to place.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Empty argument struct for onFullscreenToggled, decoded and encoded the same way as the
     * session-ended struct.
     */
    static final class SpeechRecognitionSurfaceClientOnFullscreenToggledParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private SpeechRecognitionSurfaceClientOnFullscreenToggledParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionSurfaceClientOnFullscreenToggledParams() {
            this(0);
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams deserialize(ByteBuffer data) {
            return deserialize(new Message(data, new ArrayList<>()));
        }

        public static SpeechRecognitionSurfaceClientOnFullscreenToggledParams decode(@org.chromium.build.annotations.Nullable Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionSurfaceClientOnFullscreenToggledParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new SpeechRecognitionSurfaceClientOnFullscreenToggledParams(mainDataHeader.elementsOrVersion);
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

}
