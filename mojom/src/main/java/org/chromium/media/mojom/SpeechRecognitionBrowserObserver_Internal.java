/*
 * Gives the method-less observer interface its binding glue. A manager names the interface,
 * reports version 0 and builds the other two pieces: a proxy with nothing of its own to send, and
 * a stub. The stub takes one-way messages through accept and messages that want a reply through
 * acceptWithResponder. Each of those two methods first checks the header flags exactly, then
 * dispatches on the method id to a control-message helper, and rethrows decoding failures as
 * UnmarshalException.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.system.Core;

/**
 * Glue for SpeechRecognitionBrowserObserver. The interface has no methods, so its stub serves the
 * two control messages alone.
 */
class SpeechRecognitionBrowserObserver_Internal {

    public static final Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy> MANAGER =
            new Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.SpeechRecognitionBrowserObserver";
                }

                @Override
                public int getVersion() {
                    // handleRun reports this version to a version query, and handleRunOrClosePipe
                    // compares requirements against it. Requiring 0 is met; requiring 1 makes
                    // accept return false.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub<SpeechRecognitionBrowserObserver> buildStub(Core core, SpeechRecognitionBrowserObserver impl, int interfaceId) {
                    return new SpeechRecognitionBrowserObserverStub(core, impl, interfaceId);
                }

                @Override
                public SpeechRecognitionBrowserObserver[] buildArray(int size) {
                    return new SpeechRecognitionBrowserObserver[size];
                }
            };

    /**
     * Declares no calls; everything it can send comes from AbstractProxy, built on the core and
     * the receiver that buildProxy passes in.
     */
    static final class Proxy extends Interface.AbstractProxy implements SpeechRecognitionBrowserObserver.Proxy {
        Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
    }

    /**
     * Stub stores the implementation, and getImpl returns it, as the browser test checks. No
     * message reaches the implementation, because the interface has no methods to dispatch to.
     */
    static final class SpeechRecognitionBrowserObserverStub extends Stub<SpeechRecognitionBrowserObserver> {
        SpeechRecognitionBrowserObserverStub(Core core, SpeechRecognitionBrowserObserver impl, int interfaceId) {
            super(core, impl, interfaceId);
        }

        @Override
        public boolean accept(Message message) throws org.chromium.mojo.bindings.BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages start from no flags. Bit 4 is copied in when present, so it is
                // allowed either way. Any other bit fails the exact check: with flags 8, the
                // expected value stays 0 and the message is "expected flags: 0, but got: 8".
                int flags = MessageHeader.NO_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                // Only the run-or-close-pipe control message may arrive without a responder. The
                // run message needs a reply, so acceptWithResponder handles it.
                switch(header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_OR_CLOSE_PIPE_MESSAGE_ID:
                        // The helper reads the required version from the payload and returns
                        // whether this manager's version meets it. A false result means the caller
                        // should close the pipe.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognitionBrowserObserver_Internal.MANAGER,  messageWithHeader);
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Any decoding failure in the header or payload reaches the caller as this one
                // exception type.
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) throws org.chromium.mojo.bindings.BadMessageException {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expects-response flag is required and bit 4 stays optional, so a
                // one-way message sent down this path fails the flag check.
                int flags = MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.hasExactFlags(flags)) {
                    throw new org.chromium.mojo.bindings.InvalidHeaderException("expected flags: " + flags + ", but got: " + header.getFlags());
                }
                switch(header.getMethodId()) {
                    case org.chromium.mojo.bindings.InterfaceControlMessagesConstants.RUN_MESSAGE_ID:
                        // handleRun answers the query through receiver, using this stub's core to
                        // build the reply. The reply carries the response flag and the request's
                        // id, which is what ControlMessages.queryVersion checks.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), SpeechRecognitionBrowserObserver_Internal.MANAGER,  messageWithHeader, receiver);
                    default:
                        throw new org.chromium.mojo.bindings.UnknownMethodException("unknown method: " + header.getMethodId());
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                throw new org.chromium.mojo.bindings.UnmarshalException(e);
            }
        }
    }
}
