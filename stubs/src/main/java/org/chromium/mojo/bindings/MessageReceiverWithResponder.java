// Replacement, written for this project, of the outside message layer: a receiver of requests
// whose reply goes to the given responder.
package org.chromium.mojo.bindings;

public interface MessageReceiverWithResponder extends MessageReceiver {
    boolean acceptWithResponder(Message message, MessageReceiver responder)
            throws BadMessageException;
}
