/*
 * Builds the control messages the tests send to stubs, all on one shared core. queryVersion sends
 * a version query, checks that exactly one well-formed reply came back and decodes the version
 * from it. requirement only builds a version-requirement message, and the caller passes it to
 * accept. Replies stores whatever a stub sends back, so the query can be checked after
 * acceptWithResponder returns.
 */
package org.chromium.media.mojom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.InterfaceControlMessagesConstants;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/** What a peer sends: the two control messages, and a collector of replies. */
final class ControlMessages {
    /**
     * The test classes import this core statically, so their stubs, proxies and messages share it.
     */
    static final Core CORE = new Core();

    static final class Replies implements MessageReceiver {
        /**
         * Kept in arrival order; queryVersion expects exactly one entry.
         */
        final List<Message> messages = new ArrayList<>();

        @Override
        public boolean accept(Message message) {
            // ArrayList.add returns true, so every message counts as accepted.
            return messages.add(message);
        }

        @Override
        public void close() {
        }
    }

    private ControlMessages() {
    }

    /** Sends a version query with request id 7 and returns the version that the reply carries. */
    static int queryVersion(MessageReceiverWithResponder receiver) {
        Replies replies = new Replies();
        // The reply list is read right after this call, so the stub must both return true and
        // deliver its reply before the call returns.
        assertTrue(receiver.acceptWithResponder(
                new InterfaceControlMessagesHelper.RunMessageParams().serializeWithHeader(CORE,
                        new MessageHeader(0, InterfaceControlMessagesConstants.RUN_MESSAGE_ID,
                                MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 7L)),
                replies));
        assertEquals(1, replies.messages.size());
        ServiceMessage reply = replies.messages.get(0).asServiceMessage();
        assertEquals(InterfaceControlMessagesConstants.RUN_MESSAGE_ID, reply.getHeader().getMethodId());
        // The reply must have the response flag alone set and must echo the request id 7.
        assertTrue(reply.getHeader().hasExactFlags(MessageHeader.MESSAGE_IS_RESPONSE_FLAG));
        assertEquals(7L, reply.getHeader().getRequestId());
        return InterfaceControlMessagesHelper.VersionParams.decode(new Decoder(reply.getPayload())).version;
    }

    /** A version requirement: the stub keeps the pipe (true) when it meets the version. */
    static Message requirement(int version) {
        InterfaceControlMessagesHelper.VersionParams params = new InterfaceControlMessagesHelper.VersionParams();
        params.version = version;
        // The header has no flags, so a stub takes this message through accept, and the boolean
        // that accept returns is the verdict.
        return params.serializeWithHeader(CORE,
                new MessageHeader(0, InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID));
    }
}
