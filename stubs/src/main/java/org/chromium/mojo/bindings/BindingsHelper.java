// Replacement, written for this project, of the outside message layer: sizes of the wire format.
package org.chromium.mojo.bindings;

public final class BindingsHelper {
    /** An array length that is not fixed by the definition. */
    public static final int UNSPECIFIED_ARRAY_LENGTH = -1;
    public static final int ARRAY_HEADER_SIZE = 8;
    public static final int POINTER_SIZE = 8;

    private BindingsHelper() {
    }
}
