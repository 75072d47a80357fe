/*
 * Declares two one-way calls with no reply callback: one hands over a
 * SpeechRecognitionBrowserObserver, the other, removed1, carries nothing. The tests show that its
 * stub reports version 1.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/** The browser's side of a speech recognition client. */
public interface SpeechRecognitionClientBrowserInterface extends Interface {
    interface Proxy extends SpeechRecognitionClientBrowserInterface, Interface.Proxy {
    }

    Interface.Manager<SpeechRecognitionClientBrowserInterface,
            SpeechRecognitionClientBrowserInterface.Proxy> MANAGER =
                    SpeechRecognitionClientBrowserInterface_Internal.MANAGER;

    void bindSpeechRecognitionBrowserObserver(SpeechRecognitionBrowserObserver observer);

    void removed1();
}
