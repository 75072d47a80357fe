// Replacement, written for this project, of the outside message layer: serves the control
// messages of every stub, a version query and a version requirement. Their params are public so
// that a peer can build such a message.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public final class InterfaceControlMessagesHelper {
    /** The params of a version query (RUN_MESSAGE_ID): no fields. */
    public static final class RunMessageParams extends Struct {
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};

        public RunMessageParams() {
            super(8, 0);
        }

        public static RunMessageParams decode(Decoder decoder) {
            decoder.readAndValidateDataHeader(VERSION_ARRAY);
            return new RunMessageParams();
        }

        @Override
        protected void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]);
        }
    }

    /**
     * The reply to a version query, and the params of a version requirement
     * (RUN_OR_CLOSE_PIPE_MESSAGE_ID): one version at offset 8.
     */
    public static final class VersionParams extends Struct {
        private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public int version;

        public VersionParams() {
            super(16, 0);
        }

        public static VersionParams decode(Decoder decoder) {
            decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VersionParams result = new VersionParams();
            result.version = decoder.readInt(8);
            return result;
        }

        @Override
        protected void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY[0]).encode(version, 8);
        }
    }

    private InterfaceControlMessagesHelper() {
    }

    /** Answers a version query through the responder with the manager's version. */
    public static boolean handleRun(Core core, Interface.Manager<?, ?> manager,
            ServiceMessage message, MessageReceiver responder) {
        RunMessageParams.decode(new Decoder(message.getPayload()));
        VersionParams response = new VersionParams();
        response.version = manager.getVersion();
        responder.accept(response.serializeWithHeader(core,
                new MessageHeader(0, InterfaceControlMessagesConstants.RUN_MESSAGE_ID,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                        message.getHeader().getRequestId())));
        return true;
    }

    /** Returns whether the manager's version meets the requirement; false: close the pipe. */
    public static boolean handleRunOrClosePipe(
            Interface.Manager<?, ?> manager, ServiceMessage message) {
        return manager.getVersion()
                >= VersionParams.decode(new Decoder(message.getPayload())).version;
    }
}
