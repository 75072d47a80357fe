// Replacement, written for this project, of the outside message layer: the implementation's side
// of an interface, which turns messages into calls on it.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Stub<I extends Interface> implements MessageReceiverWithResponder {
    private final Core mCore;
    private final I mImpl;

    /** In process a stub serves one interface alone, so the interface id is not kept. */
    public Stub(Core core, I impl, int interfaceId) {
        mCore = core;
        mImpl = impl;
    }

    public Core getCore() {
        return mCore;
    }

    public I getImpl() {
        return mImpl;
    }

    @Override
    public void close() {
    }
}
