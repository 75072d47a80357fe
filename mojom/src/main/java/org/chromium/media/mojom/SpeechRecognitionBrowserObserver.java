/*
 * Declares an interface with no methods of its own. Its MANAGER comes from
 * SpeechRecognitionBrowserObserver_Internal and builds the proxies and stubs that carry only
 * control messages.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/** An observer that a SpeechRecognitionClientBrowserInterface is handed. */
public interface SpeechRecognitionBrowserObserver extends Interface {
    interface Proxy extends SpeechRecognitionBrowserObserver, Interface.Proxy {
    }

    Interface.Manager<SpeechRecognitionBrowserObserver, SpeechRecognitionBrowserObserver.Proxy> MANAGER =
            SpeechRecognitionBrowserObserver_Internal.MANAGER;
}
