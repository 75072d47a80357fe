/*
 * Carries calls on SpeechRecognitionClientBrowserInterface across a message pipe. A caller holds a
 * Proxy built through MANAGER. Each Proxy method fills a params struct, serializes it behind a
 * header carrying the method ordinal, and hands it to the message receiver without waiting for a
 * reply. On the other end, the Stub checks the header flags, switches on the ordinal, deserializes
 * the matching params struct and calls the implementation. The ordinal constants are shared by
 * both sides, so the same number must select the same method in Proxy and Stub.
 */
package org.chromium.media.mojom;

import org.chromium.build.annotations.Nullable;

class SpeechRecognitionClientBrowserInterface_Internal {
    /**
     * Describes the interface to the bindings and builds its proxies, stubs and arrays. The Stub
     * passes this same instance to the control-message helpers.
     */
    public static final
            org.chromium.mojo.bindings.Interface.Manager<SpeechRecognitionClientBrowserInterface, SpeechRecognitionClientBrowserInterface.Proxy>
            MANAGER =
                    new org.chromium.mojo.bindings.Interface
                            .Manager<
                            SpeechRecognitionClientBrowserInterface,
                            SpeechRecognitionClientBrowserInterface.Proxy>() {
                        @Override
                        public String getName() {
                            return "media.mojom.SpeechRecognitionClientBrowserInterface";
                        }

                        @Override
                        public int getVersion() {
                            return 1;
                        }

                        @Override
                        public SpeechRecognitionClientBrowserInterface.Proxy buildProxy(
                                org.chromium.mojo.system.Core core,
                                org.chromium.mojo.bindings.MessageReceiverWithResponder
                                        messageReceiver) {
                            // Inside this class, Proxy resolves to the nested Proxy class below,
                            // which implements the interface's Proxy type that the method returns.
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public org.chromium.mojo.bindings.Stub<
                                        SpeechRecognitionClientBrowserInterface>
                                buildStub(
                                        org.chromium.mojo.system.Core core,
                                        SpeechRecognitionClientBrowserInterface impl,
                                        int interfaceId) {
                            return new SpeechRecognitionClientBrowserInterfaceStub(
                                    core, impl, interfaceId);
                        }

                        @Override
                        public SpeechRecognitionClientBrowserInterface[] buildArray(int size) {
                            // Lets generic binding code create a typed array, which Java generics
                            // cannot do from an erased type parameter.
                            return new SpeechRecognitionClientBrowserInterface[size];
                        }
                    };

    /**
     * Method ordinals written into each outgoing header and matched by the Stub's switch.
     * Renumbering one side without the other would route a call to the wrong method or to the
     * unknown-method error.
     */
    private static final int BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL = 0;

    private static final int REMOVED_1_ORDINAL = 1;

    static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements SpeechRecognitionClientBrowserInterface.Proxy {
        Proxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bindSpeechRecognitionBrowserObserver(
                SpeechRecognitionBrowserObserver observer) {
            // The observer is assigned without a null check, and encode later writes it with
            // nullable set to false.
            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                    _message =
                            new SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams();
            _message.observer = observer;
            try {
                // Flags 0 in the header mark a one-way message. This is why accept is used instead
                // of acceptWithResponder, and why nothing is returned to the caller.
                getProxyHandler()
                        .getMessageReceiver()
                        .accept(
                                _message.serializeWithHeader(
                                        getProxyHandler().getCore(),
                                        new org.chromium.mojo.bindings.MessageHeader(
                                                0, BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL)));
            } catch (org.chromium.mojo.bindings.BadMessageException e) {
                // The overriding method declares no checked exceptions, so the checked
                // BadMessageException has to be rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void removed1() {
            // The params struct for removed1 has no fields, so the message carries only the 8-byte
            // struct header after the message header.
            SpeechRecognitionClientBrowserInterfaceRemoved1Params _message =
                    new SpeechRecognitionClientBrowserInterfaceRemoved1Params();

            try {
                getProxyHandler()
                        .getMessageReceiver()
                        .accept(
                                _message.serializeWithHeader(
                                        getProxyHandler().getCore(),
                                        new org.chromium.mojo.bindings.MessageHeader(0, REMOVED_1_ORDINAL)));
            } catch (org.chromium.mojo.bindings.BadMessageException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Turns incoming messages into calls on the implementation returned by getImpl(), and serves
     * control messages for this interface.
     */
    static final class SpeechRecognitionClientBrowserInterfaceStub
            extends org.chromium.mojo.bindings.Stub<SpeechRecognitionClientBrowserInterface> {
        SpeechRecognitionClientBrowserInterfaceStub(
                org.chromium.mojo.system.Core core,
                SpeechRecognitionClientBrowserInterface impl,
                int interfaceId) {
            super(core, impl, interfaceId);
        }

        /**
         * Handles messages that expect no response. Because NO_FLAG is the base expectation, a
         * message with MESSAGE_EXPECTS_RESPONSE_FLAG set fails the flag check here and must arrive
         * through acceptWithResponder.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message)
                throws org.chromium.mojo.bindings.BadMessageException {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                int flags = org.chromium.mojo.bindings.MessageHeader.NO_FLAG;
                // Flag 4 may be set in addition to the expected flags.
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                // hasExactFlags rejects any bit outside the expected set. For example, a header
                // carrying only flag 4 passes, but one with any other bit also set throws
                // InvalidHeaderException before any dispatch happens.
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException(
                            "expected flags: "
                                    + flags
                                    + ", but got: "
                                    + header.getFlags());
                }

                switch (header.getMethodId()) {
                    // A control message that runs or closes the pipe is answered by the shared
                    // helper using MANAGER, not by the implementation.
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        SpeechRecognitionClientBrowserInterface_Internal.MANAGER,
                                        messageWithHeader);
                    case BIND_SPEECH_RECOGNITION_BROWSER_OBSERVER_ORDINAL:
                        {
                            // The payload is decoded fully before the implementation is called, so
                            // a malformed message never reaches
                            // bindSpeechRecognitionBrowserObserver. Returning true reports the
                            // message as handled.
                            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                                    data =
                                            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                                                    .deserialize(messageWithHeader.getPayload());
                            getImpl()
                                    .bindSpeechRecognitionBrowserObserver(
                                            data.observer);
                            return true;
                        }
                    case REMOVED_1_ORDINAL:
                        {
                            // The decoded struct is discarded because it has no fields. Decoding
                            // still validates the struct header, so a malformed payload throws
                            // before removed1 is invoked.
                            SpeechRecognitionClientBrowserInterfaceRemoved1Params
                                    .deserialize(messageWithHeader.getPayload());
                            getImpl().removed1();
                            return true;
                        }
                    // An ordinal outside the cases above, including any number a newer peer might
                    // send, is rejected here.
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException(
                                "unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decoding failure from any case is wrapped as UnmarshalException rather than
                // escaping as DeserializationException.
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }

        /**
         * Neither interface method has a reply, so the only method id accepted here is the control
         * RUN message. The flags must include MESSAGE_EXPECTS_RESPONSE_FLAG, with flag 4
         * optionally added.
         */
        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver responder)
                throws org.chromium.mojo.bindings.BadMessageException {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                int flags = org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                // Flag 4 may be set in addition to the expected flags.
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException(
                            "expected flags: "
                                    + flags
                                    + ", but got: "
                                    + header.getFlags());
                }

                switch (header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // The helper is given the core and the responder so that it can send the
                        // answer back to the caller.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                SpeechRecognitionClientBrowserInterface_Internal.MANAGER,
                                messageWithHeader,
                                responder);
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException(
                                "unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }
    }

    /**
     * Wire form of the single argument of bindSpeechRecognitionBrowserObserver: one interface
     * field placed after the struct header.
     */
    static final class SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * The 8-byte struct header plus one 8-byte interface slot at offset 8 gives 16. Changing
         * the field layout means changing this size and both offsets together.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed. readAndValidateDataHeader checks each incoming header against
         * this list, and encode writes DEFAULT_STRUCT_INFO, which is the same entry.
         */
        private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        /**
         * Set by the Proxy before sending, and filled by decode on the receiving side.
         */
        public SpeechRecognitionBrowserObserver observer;

        /**
         * Keeps the version read from the incoming header, so a decoded struct records what the
         * sender wrote.
         */
        private SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Structs built for sending always start at version 0.
         */
        public SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams() {
            this(0);
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                deserialize(java.nio.ByteBuffer data) {
            // Wraps the raw bytes in a Message with an empty handle list, so only the bytes in the
            // buffer are supplied to the decoder.
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<>()));
        }

        public static SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                decode(@Nullable org.chromium.mojo.bindings.Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // The depth is raised before reading and lowered in the finally block, so the count
            // stays balanced even when header validation throws.
            decoder.increaseStackDepth();
            SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams
                    result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result =
                        new SpeechRecognitionClientBrowserInterfaceBindSpeechRecognitionBrowserObserverParams(
                                mainDataHeader.elementsOrVersion);
                // Reads the interface from byte offset 8, the same offset encode writes to. The
                // false argument marks the field as not nullable.
                result.observer =
                        decoder.readServiceInterface(8, false, SpeechRecognitionBrowserObserver.MANAGER);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writes the struct header described by DEFAULT_STRUCT_INFO and returns an encoder
            // positioned at this struct, so that field offsets count from the header's start.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offset 8 sits just past the 8-byte header. It must stay equal to the offset used in
            // decode and fit within STRUCT_SIZE.
            encoder1.encode(
                    this.observer,
                    8,
                    false,
                    SpeechRecognitionBrowserObserver.MANAGER);
        }
    }

    /**
     * Wire form of the removed1 call. It has no fields, so the struct is only its 8-byte header,
     * and STRUCT_SIZE is 8.
     */
    static final class SpeechRecognitionClientBrowserInterfaceRemoved1Params
            extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        private static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        private static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        private SpeechRecognitionClientBrowserInterfaceRemoved1Params(int version) {
            super(STRUCT_SIZE, version);
        }

        public SpeechRecognitionClientBrowserInterfaceRemoved1Params() {
            this(0);
        }

        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params deserialize(
                java.nio.ByteBuffer data) {
            return deserialize(
                    new org.chromium.mojo.bindings.Message(data, new java.util.ArrayList<>()));
        }

        /**
         * Follows the same steps as the other decode: it returns null for a null decoder and
         * balances the stack depth in finally. Only the header is read.
         */
        public static SpeechRecognitionClientBrowserInterfaceRemoved1Params decode(@Nullable org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            SpeechRecognitionClientBrowserInterfaceRemoved1Params result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // The version from the validated header is kept even though no field depends on
                // it.
                result =
                        new SpeechRecognitionClientBrowserInterfaceRemoved1Params(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        protected final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Only the struct header is written. The returned encoder is not kept because there
            // are no fields to write through it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
