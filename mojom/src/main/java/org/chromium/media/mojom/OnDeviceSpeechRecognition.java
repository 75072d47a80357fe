package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Asks whether on-device speech recognition is available for a list of languages at a quality
 * (SpeechRecognitionQuality), and installs it.
 */
public interface OnDeviceSpeechRecognition extends Interface {
    interface Proxy extends OnDeviceSpeechRecognition, Interface.Proxy {
    }

    Interface.Manager<OnDeviceSpeechRecognition, OnDeviceSpeechRecognition.Proxy> MANAGER =
            OnDeviceSpeechRecognition_Internal.MANAGER;

    void available(String[] languages, int quality, Available_Response callback);

    /** Gets an AvailabilityStatus. */
    interface Available_Response {
        void call(int status);
    }

    void install(String[] languages, int quality, Install_Response callback);

    interface Install_Response {
        void call(boolean success);
    }
}
