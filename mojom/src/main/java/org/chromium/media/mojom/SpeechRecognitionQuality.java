/*
 * Holds the three quality levels as int constants 0 to 2. validate throws DeserializationException
 * for any value outside them, so 3 fails, and toKnownValue passes its input through unchanged.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/** The quality levels of on-device speech recognition. */
public final class SpeechRecognitionQuality {
    public static final int COMMAND = 0;
    public static final int DICTATION = 1;
    public static final int CONVERSATION = 2;

    private SpeechRecognitionQuality() {
    }

    public static void validate(int value) {
        if (value < COMMAND || value > CONVERSATION) {
            throw new DeserializationException("invalid SpeechRecognitionQuality: " + value);
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
