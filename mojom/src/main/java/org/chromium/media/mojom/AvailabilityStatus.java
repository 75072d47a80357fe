/*
 * Holds the four availability states as int constants 0 to 3. validate throws
 * DeserializationException for any value outside that range, for example 4 or -1, and toKnownValue
 * returns its input unchanged.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DeserializationException;

/** Whether on-device speech recognition can be had for a list of languages. */
public final class AvailabilityStatus {
    public static final int UNAVAILABLE = 0;
    public static final int DOWNLOADABLE = 1;
    public static final int DOWNLOADING = 2;
    public static final int AVAILABLE = 3;

    private AvailabilityStatus() {
    }

    public static void validate(int value) {
        if (value < UNAVAILABLE || value > AVAILABLE) {
            throw new DeserializationException("invalid AvailabilityStatus: " + value);
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
