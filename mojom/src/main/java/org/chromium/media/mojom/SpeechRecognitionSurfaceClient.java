/*
 * Declares two one-way notifications that take no arguments and expect no reply. The surface test
 * checks that they reach the implementation in the order they are called.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/** Told of what happens to a SpeechRecognitionSurface. */
public interface SpeechRecognitionSurfaceClient extends Interface {
    interface Proxy extends SpeechRecognitionSurfaceClient, Interface.Proxy {
    }

    Interface.Manager<SpeechRecognitionSurfaceClient, SpeechRecognitionSurfaceClient.Proxy> MANAGER =
            SpeechRecognitionSurfaceClient_Internal.MANAGER;

    void onSessionEnded();

    void onFullscreenToggled();
}
