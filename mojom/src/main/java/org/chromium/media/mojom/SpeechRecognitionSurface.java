/*
 * Declares a surface with a one-way activate and a getBounds whose reply may carry a null Rect.
 * The tests show that a null returned by the implementation reaches the caller's callback as null.
 */
package org.chromium.media.mojom;

import org.chromium.build.annotations.Nullable;
import org.chromium.mojo.bindings.Interface;

/** The surface that shows speech recognition results. */
public interface SpeechRecognitionSurface extends Interface {
    interface Proxy extends SpeechRecognitionSurface, Interface.Proxy {
    }

    Interface.Manager<SpeechRecognitionSurface, SpeechRecognitionSurface.Proxy> MANAGER =
            SpeechRecognitionSurface_Internal.MANAGER;

    void activate();

    void getBounds(GetBounds_Response callback);

    interface GetBounds_Response {
        void call(@Nullable org.chromium.gfx.mojom.Rect bounds);
    }
}
