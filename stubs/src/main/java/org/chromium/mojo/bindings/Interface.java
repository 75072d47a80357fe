// Replacement, written for this project, of the outside message layer: the base of every
// interface, its proxies and the Manager that builds a proxy and a stub for it. A proxy built on a
// stub, manager.buildProxy(core, manager.buildStub(core, impl, 0)), is a connection in process.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public interface Interface {
    /** The caller's side of an interface: its calls become messages. */
    interface Proxy extends Interface {
    }

    abstract class AbstractProxy implements Proxy {
        /** Where the proxy's messages go. */
        public static final class Handler {
            private final Core mCore;
            private final MessageReceiverWithResponder mMessageReceiver;

            Handler(Core core, MessageReceiverWithResponder messageReceiver) {
                mCore = core;
                mMessageReceiver = messageReceiver;
            }

            public Core getCore() {
                return mCore;
            }

            public MessageReceiverWithResponder getMessageReceiver() {
                return mMessageReceiver;
            }
        }

        private final Handler mHandler;

        protected AbstractProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            mHandler = new Handler(core, messageReceiver);
        }

        public Handler getProxyHandler() {
            return mHandler;
        }
    }

    abstract class Manager<I extends Interface, P extends Proxy> {
        public abstract String getName();

        public abstract int getVersion();

        public abstract P buildProxy(Core core, MessageReceiverWithResponder messageReceiver);

        public abstract Stub<I> buildStub(Core core, I impl, int interfaceId);

        public abstract I[] buildArray(int size);
    }
}
