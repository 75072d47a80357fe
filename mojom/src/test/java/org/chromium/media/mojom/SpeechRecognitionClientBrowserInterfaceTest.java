/*
 * Tests the browser interface bindings through a stub and proxy wired together. Calls must reach a
 * recording Browser, and an observer handed over must arrive as a proxy whose receiver is a stub
 * around the caller's own object. A null observer must be refused before it reaches the Browser.
 * The stub must report version 1 to the control messages.
 */
package org.chromium.media.mojom;

import static org.chromium.media.mojom.ControlMessages.CORE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.Stub;
import org.chromium.mojo.bindings.UnmarshalException;
import org.junit.jupiter.api.Test;

class SpeechRecognitionClientBrowserInterfaceTest {
    private static final class Browser implements SpeechRecognitionClientBrowserInterface {
        final List<SpeechRecognitionBrowserObserver> observers = new ArrayList<>();
        /**
         * Counts removed1 calls; each test starts at 0 on a fresh instance.
         */
        int removed;

        @Override
        public void bindSpeechRecognitionBrowserObserver(SpeechRecognitionBrowserObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removed1() {
            removed++;
        }
    }

    private final Browser mBrowser = new Browser();
    /**
     * Kept as a field so that the control-message test can send to the stub directly, bypassing
     * the proxy.
     */
    private final Stub<SpeechRecognitionClientBrowserInterface> mStub =
            SpeechRecognitionClientBrowserInterface.MANAGER.buildStub(CORE, mBrowser, 0);
    private final SpeechRecognitionClientBrowserInterface mProxy =
            SpeechRecognitionClientBrowserInterface.MANAGER.buildProxy(CORE, mStub);

    @Test
    void boundObserverArrivesAsAProxyOnTheCallersObserver() {
        SpeechRecognitionBrowserObserver observer = new SpeechRecognitionBrowserObserver() {};
        mProxy.bindSpeechRecognitionBrowserObserver(observer);
        assertEquals(1, mBrowser.observers.size());
        SpeechRecognitionBrowserObserver.Proxy received =
                assertInstanceOf(SpeechRecognitionBrowserObserver.Proxy.class, mBrowser.observers.get(0));
        // Reaches through the proxy handler to its receiver, which must be a Stub whose
        // implementation is the very object the caller passed in.
        MessageReceiverWithResponder receiver = ((Interface.AbstractProxy) received).getProxyHandler().getMessageReceiver();
        assertSame(observer, assertInstanceOf(Stub.class, receiver).getImpl());
        // That inner stub reports the observer's manager version, 0, not the browser's 1.
        assertEquals(0, ControlMessages.queryVersion(receiver));
    }

    @Test
    void removed1ReachesTheBrowser() {
        mProxy.removed1();
        assertEquals(1, mBrowser.removed);
    }

    @Test
    void bindWithoutAnObserverIsRefused() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> mProxy.bindSpeechRecognitionBrowserObserver(null));
        assertInstanceOf(UnmarshalException.class, e.getCause());
        assertTrue(mBrowser.observers.isEmpty());
    }

    @Test
    void stubAnswersControlMessagesWithVersion1() {
        // Version 1: a requirement of 1 keeps the pipe and a requirement of 2 does not.
        assertEquals(1, ControlMessages.queryVersion(mStub));
        assertTrue(mStub.accept(ControlMessages.requirement(1)));
        assertFalse(mStub.accept(ControlMessages.requirement(2)));
    }
}
