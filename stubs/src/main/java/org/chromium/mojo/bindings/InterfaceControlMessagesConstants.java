// Replacement, written for this project, of the outside message layer: the method ids of the
// control messages that every stub serves.
package org.chromium.mojo.bindings;

public final class InterfaceControlMessagesConstants {
    /** A version query, answered with the interface's version. */
    public static final int RUN_MESSAGE_ID = -1;
    /** A version requirement: the pipe is kept when the interface meets it, closed otherwise. */
    public static final int RUN_OR_CLOSE_PIPE_MESSAGE_ID = -2;

    private InterfaceControlMessagesConstants() {
    }
}
