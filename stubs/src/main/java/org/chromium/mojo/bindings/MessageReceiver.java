// Replacement, written for this project, of the outside message layer: anything that takes
// messages.
package org.chromium.mojo.bindings;

public interface MessageReceiver {
    /** Returns whether the message was handled. */
    boolean accept(Message message) throws BadMessageException;

    void close();
}
